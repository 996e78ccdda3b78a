package lt.selmera.chart.models;

/**
 * The role of a column of a chart data model: the key (category or x), the value, the extent of
 * a floating value, an extra dimension (z), or the style of each data point.
 */
public enum DataColumnType {
	KEY, VALUE, EXTENT, EXTRA, STYLE
}

package lt.selmera.chart.style.tags;

/**
 * The text of a labeled chart.
 */
public enum LabeledChartPaintTags implements AbstractPaintTags {
	DEFAULT
}

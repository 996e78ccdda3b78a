package lt.selmera.chart.engine;

/**
 * A symbol drawn on the data points of a series.
 */
public interface Marker {
}

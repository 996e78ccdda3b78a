package lt.selmera.chart.engine;

/**
 * A node of the layout tree a ViewContainer holds: a chart, a label, a legend, or a view
 * arranging others.
 */
public interface View {
}

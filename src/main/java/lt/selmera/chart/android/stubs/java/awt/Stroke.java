package lt.selmera.chart.android.stubs.java.awt;

/**
 * Empty interface; BasicStroke implements it without any required methods.
 */
public interface Stroke {
}

package lt.selmera.chart.android.stubs.java.awt;

/**
 * Empty interface declaring no methods, so implementing it requires nothing.
 */
public interface Shape {
}

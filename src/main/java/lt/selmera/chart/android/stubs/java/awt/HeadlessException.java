package lt.selmera.chart.android.stubs.java.awt;

/**
 * Thrown by Toolkit when an image cannot be loaded.
 */
public class HeadlessException extends RuntimeException {

	private static final long serialVersionUID = -2890064588218597046L;

	public HeadlessException() {
	}
}

package lt.selmera.chart.android.stubs.java.awt;

/**
 * A width and a height in whole pixels.
 */
public class Dimension {

	public int width;
	public int height;

	public Dimension(int width, int height) {
		this.width = width;
		this.height = height;
	}
}

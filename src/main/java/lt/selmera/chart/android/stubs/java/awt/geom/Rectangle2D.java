package lt.selmera.chart.android.stubs.java.awt.geom;

/**
 * A rectangle in floating point, as measured around a string by Font.getStringBounds: x and y
 * are its top-left corner relative to the text origin on the baseline.
 */
public class Rectangle2D {

	private final double x, y, width, height;

	public Rectangle2D(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}
}

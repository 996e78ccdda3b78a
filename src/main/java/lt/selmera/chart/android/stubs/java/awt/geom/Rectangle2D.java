package lt.selmera.chart.android.stubs.java.awt.geom;

/**
 * The size in floating point of a string, as measured by Font.getStringBounds.
 */
public class Rectangle2D {

	private final double width, height;

	public Rectangle2D(double width, double height) {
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

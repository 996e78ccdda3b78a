/*
 * A line segment held as two end points in public fields; the constructor stores them through
 * setLine, which sets all four together.
 */
package lt.selmera.math.geom;

/**
 * Line segment from (x1, y1) to (x2, y2).
 */
public class Line2D implements Primitive2D {

	private static final long serialVersionUID = -1187960475357225457L;

	public double x1, y1, x2, y2;

	public Line2D(double x1, double y1, double x2, double y2) {
		setLine(x1, y1, x2, y2);
	}

	public void setLine(double x1, double y1, double x2, double y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	/**
	 * The bounds are built from the two end points, passed as Point2D values.
	 */
	public Rectangle2D getBounds2D() {
		return new Rectangle2D(new Point2D(x1, y1), new Point2D(x2, y2));
	}
}

/*
 * A mutable 2D point; its GeneralPoint setters let projectors and mappers write their results into
 * it.
 */
package lt.selmera.math.geom;

import java.io.Serializable;

/**
 * Mutable 2D point.
 */
public class Point2D implements GeneralPoint, Serializable {

	private static final long serialVersionUID = -4120893318384004862L;

	public double x, y;

	public Point2D() {
	}

	public Point2D(double x, double y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Copies p's coordinates, so later changes to p do not reach the new point.
	 */
	public Point2D(Point2D p) {
		this(p.x, p.y);
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}
}

package lt.selmera.math.geom;

import java.util.ArrayList;
import java.util.List;

/**
 * Polygon built point by point; only its bounding rectangle is read.
 */
public class Polygon2D implements Primitive2D {

	private static final long serialVersionUID = 6312087011207359014L;

	/** The corners in the order they were added. */
	private final List<Point2D> points = new ArrayList<Point2D>();

	public void addPoint(double x, double y) {
		points.add(new Point2D(x, y));
	}

	public void addPoint(Point2D point) {
		addPoint(point.x, point.y);
	}

	/**
	 * Ends the outline; it changes nothing, as the bounds do not depend on it.
	 */
	public void close() {
	}

	/**
	 * @return the smallest rectangle holding every point, or an empty one at (0, 0) for no points
	 */
	public Rectangle2D getBounds2D() {
		if (points.isEmpty()) {
			return new Rectangle2D();
		}
		double minX = Double.POSITIVE_INFINITY, minY = Double.POSITIVE_INFINITY;
		double maxX = Double.NEGATIVE_INFINITY, maxY = Double.NEGATIVE_INFINITY;
		for (Point2D p : points) {
			minX = Math.min(minX, p.x);
			minY = Math.min(minY, p.y);
			maxX = Math.max(maxX, p.x);
			maxY = Math.max(maxY, p.y);
		}
		return new Rectangle2D(minX, minY, maxX - minX, maxY - minY);
	}
}

package lt.selmera.math.geom;

/**
 * Mutable rectangle: top-left corner (x, y), width and height. A width or height of 0 or less
 * makes it empty.
 */
public class Rectangle2D implements Primitive2D {

	private static final long serialVersionUID = 2710913476578457036L;

	public double x, y, width, height;

	public Rectangle2D() {
	}

	public Rectangle2D(double x, double y, double width, double height) {
		setFrame(x, y, width, height);
	}

	/**
	 * The rectangle spanned by two opposite corners, in any order.
	 */
	public Rectangle2D(Point2D corner1, Point2D corner2) {
		setFrame(corner1, corner2);
	}

	public void setFrame(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Spans the rectangle between two opposite corners, in any order.
	 */
	public void setFrame(Point2D corner1, Point2D corner2) {
		setFrame(Math.min(corner1.x, corner2.x), Math.min(corner1.y, corner2.y), Math.abs(corner2.x - corner1.x),
				Math.abs(corner2.y - corner1.y));
	}

	/**
	 * @return whether the two share some inner area; an empty rectangle intersects nothing, and
	 *         rectangles that only touch do not intersect
	 */
	public boolean intersects(Rectangle2D r) {
		return width > 0 && height > 0 && r.width > 0 && r.height > 0 && r.x < x + width && x < r.x + r.width
				&& r.y < y + height && y < r.y + r.height;
	}

	/**
	 * @return the common part of the two, with a negative width or height when they do not
	 *         overlap in that direction
	 */
	public Rectangle2D createIntersection(Rectangle2D r) {
		double x1 = Math.max(x, r.x);
		double y1 = Math.max(y, r.y);
		return new Rectangle2D(x1, y1, Math.min(x + width, r.x + r.width) - x1, Math.min(y + height, r.y + r.height)
				- y1);
	}

	/**
	 * @return a copy of this rectangle
	 */
	public Rectangle2D getBounds2D() {
		return new Rectangle2D(x, y, width, height);
	}
}

package lt.selmera.math.geom;

import lt.selmera.chart.util.DoubleComparator;

public class Vector2D {
	public double x1, x2, y1, y2;

	public Vector2D(double x1, double y1, double x2, double y2) {
		this.x1 = x1;
		this.x2 = x2;
		this.y1 = y1;
		this.y2 = y2;
	}

	/**
	 * Vector from the origin to (x2, y2).
	 */
	public Vector2D(double x2, double y2) {
		this.x1 = 0;
		this.x2 = x2;
		this.y1 = 0;
		this.y2 = y2;
	}

	/**
	 * Gets a vector perpendicular to the input vector
	 * 
	 * @param v
	 *            vector to get a perpendicular to (normalized in place)
	 * @return perpendicular to the input vector
	 */
	public static Point2D getPerpendicular(Point2D v) {
		Point2D u = new Point2D();
		double abs_x = Math.abs(v.x);
		double abs_y = Math.abs(v.y);
		// v is overwritten with its unit form. A zero-length v becomes NaN but still yields (1,
		// 0), since the branches test the original absolute values.
		double length = Math.sqrt(v.x * v.x + v.y * v.y);
		v.x = v.x / length;
		v.y = v.y / length;

		if (abs_x == 0) {
			u.x = 1;
			u.y = 0;
		} else if (abs_y == 0) {
			u.x = 0;
			u.y = 1;
		} else if (abs_x < abs_y) {
			double q = -v.x / v.y;
			u.x = 1 / Math.sqrt(q * q + 1);
			u.y = q * u.x;
		} else {
			double q = -v.y / v.x;
			u.y = 1 / Math.sqrt(q * q + 1);
			u.x = q * u.y;
		}
		return u;
	}

	/**
	 * check if point is on the left side of a line. Is point D on the left
	 * side of line A B
	 * 
	 * @param A
	 *            line point 1
	 * @param B
	 *            line point 2
	 * @param D
	 *            point to test position
	 * @return &gt;0 displays that the point is on the left side of the line,
	 *         &lt;0 on the right, and =0 is on the line.
	 */
	public static double side(Point2D A, Point2D B, Point2D D) {
		// Cross product of AB and AD. For A = (0,0), B = (1,0) and D = (0,1) it gives 1, the left
		// side.
		return ((B.x - A.x) * (D.y - A.y) - (B.y - A.y) * (D.x - A.x));
	}

	/**
	 * Gets angle in degrees between two vectors
	 * 
	 * @param v
	 *            vector
	 */
	public double angleWithVector(Vector2D v) {
		// The result is in [0, 180]. A zero-length vector makes it NaN.
		return Math.toDegrees(StrictMath.acos(((this.x2 - this.x1) * (v.x2 - v.x1) + (this.y2 - this.y1) * (v.y2 - v.y1))
				/ (this.length() * v.length())));
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof Vector2D)) {
			return false;
		}
		Vector2D v = (Vector2D) o;
		if (!(DoubleComparator.equals(v.x1, x1) && DoubleComparator.equals(v.x2, x2)
				&& DoubleComparator.equals(v.y1, y1) && DoubleComparator.equals(v.y2, y2))) {
			return false;
		}
		return true;
	}

	/**
	 * Gets middle point between the starting and ending points
	 */
	public Point2D getMidPoint() {
		return new Point2D((x1 + x2) / 2, (y1 + y2) / 2);
	}

	public double getX1() {
		return x1;
	}

	public double getX2() {
		return x2;
	}

	public double getY1() {
		return y1;
	}

	public double getY2() {
		return y2;
	}

	@Override
	public int hashCode() {
		long bits = Double.doubleToLongBits(x1) + Double.doubleToLongBits(y1) * 37 + Double.doubleToLongBits(x2) * 43
				+ Double.doubleToLongBits(y2) * 47;
		return (((int) bits) ^ ((int) (bits >> 32)));
	}

	/**
	 * Gets the length of the line
	 */
	public double length() {
		return Math.sqrt(StrictMath.pow(this.x2 - this.x1, 2) + StrictMath.pow(this.y2 - this.y1, 2));
	}
}

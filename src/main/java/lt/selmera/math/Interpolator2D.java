package lt.selmera.math;

/**
 * Estimates a value z at any (x, y) from known sample points.
 */
public interface Interpolator2D {

	double interpolateAt(double x, double y);

	/**
	 * A known sample: value z at (x, y).
	 */
	public static class Point {

		public double x, y, z;

		public Point(double x, double y, double z) {
			this.x = x;
			this.y = y;
			this.z = z;
		}
	}
}

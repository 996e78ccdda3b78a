package lt.selmera.math;

import lt.selmera.math.geom.Point2D;

/**
 * Calculates natural cubic spline curves through the given data.
 */
public class NaturalCubicSpline {

	/** Point array. */
	private Point2D xy[];
	
	/**
	 * Calculates the cubic spline that interpolates value y[0] through
	 * value y[n] whose second derivative is equal to 0 at y[0] and y[n]
	 * (also called zero curvature cubic splines). Returns array of n cubics
	 * of the interpolating spline given data at x[j]=j, j=0,..,n.
	 * 
	 * @param n Number of segments.
	 * @param y Value array.
	 * @return Calculated values.
	 */
	Cubic[] calcNaturalCubic(int n, double[] y){
		// Requires n >= 1 and y.length >= n + 1. Knots sit at parameter 0..n, not at real x
		// values.
		double gamma[] = new double[n + 1];
		double delta[] = new double[n + 1];
		double D[] = new double[n + 1];
		
		// We solve the equation [2 1 ] [D[0]] = [3(x[1] - x[0]) ]
		// |1 4 1 | |D[1]| |3(x[2] - x[0]) |
		// | 1 4 1 | | . | = | . |
		// | ..... | | . | | . |
		// | 1 4 1| | . | |3(x[n] - x[n-2])|
		// [ 1 2] [D[n]] [3(x[n] - x[n-1])]
		//
		// by using row operations to convert the matrix to upper triangular
		// and then back sustitution. The D[i] are the derivatives at the knots.
		gamma[0] = 1.0/2.0;

		// Forward elimination of the tridiagonal system, where gamma holds the reciprocal pivots.
		// For n = 2, gamma is 0.5, then 1/3.5 ≈ 0.2857, then 1/(2 - 0.2857) ≈ 0.5833.
		for (int i = 1; i < n; i++){
			gamma[i] = 1/(4-gamma[i-1]);
		}
		gamma[n] = 1/(2-gamma[n-1]);

		delta[0] = 3 * (y[1] - y[0]) * gamma[0];
		for (int i = 1; i < n; i++){
			delta[i] = (3 * (y[i+1] - y[i-1]) - delta[i-1]) * gamma[i];
		}
		delta[n] = (3 * (y[n] - y[n-1]) - delta[n-1]) * gamma[n];

		// Back substitution from the last knot down.
		D[n] = delta[n];
		for (int i = n-1; i >= 0; i--){
			D[i] = delta[i] - gamma[i]*D[i+1];
		}

		/* now compute the coefficients of the cubics */
		Cubic cubics[] = new Cubic[n];
		for (int i = 0; i < n; i++){
			// The first coefficient is y[i] and all four sum to y[i+1], so adjacent segments meet
			// at the knots.
			cubics[i] = new Cubic(y[i], D[i], 3*(y[i+1] - y[i]) - 2*D[i] - D[i+1],
					2*(y[i] - y[i+1]) + D[i] + D[i+1]);
		}

		return cubics;
	}

	/**
	 * Return the cubic spline line segments that represents the fit
	 * @return Point2D[]
	 */
	public Point2D[] getLines() {
		return xy;
	}

	/**
	 * Calculate the cubic spline that fits the data that are given as
	 * individual x- and y-values.
	 * @param x The x-values array.
	 * @param y The y-values array.
	 * @param points Number of data points.
	 * @param bands Number of line segments per section.
	 */
	public void setData(double[] x, double[] y, int points, int bands) {
		// Fewer than two points leaves xy as it was, which is null if it was never set.
		if (points < 2) {
			return;
		}

		// x and y are splined separately against the same parameter, so the result is a parametric
		// curve and x need not be sorted.
		Cubic[] xCubics = calcNaturalCubic(points-1, x);
		Cubic[] yCubics = calcNaturalCubic(points-1, y);

		// Use bands per section
		xy = new Point2D[bands*(points-1)+1];
		// For 4 points and 10 bands, there are 3 segments and 31 points. The start is added once,
		// and each segment then adds u = 1/bands..1, so shared knots are not duplicated.
		xy[0] = new Point2D(xCubics[0].eval(0), yCubics[0].eval(0));

		int offs = 1;
		for (int cubicNum = 0; cubicNum < xCubics.length; cubicNum++){
			for (int i = 1; i <= bands; i++){
				// Loop to make lines for the display
				double u = (double) i / (double) bands;
				double xu = xCubics[cubicNum].eval(u);
				double yu = yCubics[cubicNum].eval(u);
				xy[offs] = new Point2D(xu, yu);
				offs++;
			}
		}
	}
}

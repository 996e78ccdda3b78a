package lt.selmera.math;

/**
 * Multivariate interpolation class, that finds the neighbours of given point and gives
 * mean weighted distanced interpolation to other values.
 * 
 *
 */
public class NeighbourInterpolator implements Interpolator2D {

	/**
	 * Points used in finding interpolated neighbours.
	 */
	private Interpolator2D.Point[] points = new Interpolator2D.Point[0];
	
	/**
	 * Construcotr with argument of points.
	 * @param points Known points.
	 */
	public NeighbourInterpolator(Interpolator2D.Point[] points) {
		this.points = points;
	}
	
	@Override
	public double interpolateAt(double x, double y) {
		double num = 0.0;
	    double denom = 0.0;
	    double freespaceSquared = 0.0;
	    double distanceSquared = 0.0;
	    double deltaX = 0.0;
	    double deltaY = 0.0;
	    
	    // Go through all points in array
	    for (int i = points.length - 1; i >= 0; i--) {
	        Interpolator2D.Point p = points[i];
	        
	        // Getting the difference in coordinates between the unknown point and current
	        deltaX = p.x - x;
	        deltaY = p.y - y;
	        // An exact hit returns that point's z, which also avoids dividing by zero below.
	        // Scanning runs from the end, so among coinciding points the last in the array wins.
	        if ((deltaX == 0) && (deltaY == 0)) {
	            return p.z;
	        }
	        
	        // Measuring distances
	        distanceSquared = (deltaX * deltaX) + (deltaY * deltaY);
	        // The weight is 1/d^4, the squared distance squared again, so a point at distance 2
	        // weighs 1/16 of one at distance 1.
	        freespaceSquared = (distanceSquared * distanceSquared);
	        
	        // Using those measures as inverse distance weights
	        denom += (1 / freespaceSquared);
	        num += (p.z / freespaceSquared);
	    }
	    
	    // Finally getting the weighted value
	    // With no points both sums are 0, so the result is NaN.
	    return num / denom;
	}

}

/*
 * Checks NaturalCubicSpline through three points, and NeighbourInterpolator at and between two
 * samples.
 */
package lt.selmera.math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lt.selmera.math.geom.Point2D;

@RunWith(RobolectricTestRunner.class)
public class MathTest {

	@Test
	public void splineRunsThroughThreePoints() {
		NaturalCubicSpline spline = new NaturalCubicSpline();
		spline.setData(new double[] { 0, 1, 2 }, new double[] { 0, 1, 0 }, 3, 4);
		Point2D[] p = spline.getLines();
		// Two segments of four steps each give 2 * 4 + 1 = 9 points, with p[4] and p[8] ending on
		// the data points.
		assertEquals(9, p.length);
		assertEquals(1, p[4].x, 1e-12);
		assertEquals(1, p[4].y, 1e-12);
		assertEquals(0, p[8].y, 1e-12);
		// The first segment's y is 1.5u - 0.5u^3.
		assertEquals(0.5, p[2].x, 1e-12);
		// At u = 0.5: 1.5 * 0.5 - 0.5 * 0.125 = 0.75 - 0.0625 = 0.6875.
		assertEquals(0.6875, p[2].y, 1e-12);
	}

	@Test
	public void interpolatorAtAndBetweenSamples() {
		NeighbourInterpolator ni = new NeighbourInterpolator(new Interpolator2D.Point[] {
				new Interpolator2D.Point(0, 0, 1), new Interpolator2D.Point(2, 0, 3) });
		assertEquals(1, ni.interpolateAt(0, 0), 0);
		assertEquals(3, ni.interpolateAt(2, 0), 0);
		// (1, 5) is equally far from both samples, so the weights match and the result is their
		// mean.
		assertEquals(2, ni.interpolateAt(1, 5), 1e-12);
		// Weights 1/d^4: 16 for the first sample, 1/5.0625 for the second.
		assertEquals((16 + 3 / 5.0625) / (16 + 1 / 5.0625), ni.interpolateAt(0.5, 0), 1e-12);
	}
}

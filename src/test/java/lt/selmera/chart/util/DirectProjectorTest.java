/*
 * Checks that DirectProjector.instance leaves coordinates unchanged. The two-argument project
 * fills and returns the given output point, the one-argument form returns a new point, and a
 * projected rectangle keeps its bounds.
 */
package lt.selmera.chart.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lt.selmera.math.geom.Point2D;
import lt.selmera.math.geom.Rectangle2D;

@RunWith(RobolectricTestRunner.class)
public class DirectProjectorTest {

	@Test
	public void projectsOntoItself() {
		Point2D in = new Point2D(3, 4);
		Point2D out = new Point2D();
		assertSame(out, DirectProjector.instance.project(in, out));
		assertEquals(3, out.x, 0);
		assertEquals(4, out.y, 0);
		Point2D copy = (Point2D) DirectProjector.instance.project(in);
		assertNotSame(in, copy);
		assertEquals(3, copy.x, 0);
		assertEquals(4, copy.y, 0);
		Rectangle2D b = DirectProjector.instance.project(new Rectangle2D(1, 2, 3, 4)).getBounds2D();
		// Joining the four bounds into one string checks them all in a single assertion.
		assertEquals("1.0 2.0 3.0 4.0", b.x + " " + b.y + " " + b.width + " " + b.height);
	}
}

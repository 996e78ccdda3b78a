/*
 * Checks the 2D box that Text3D.compute2DPolygon builds around a string. The box is the measured
 * width by ascent plus descent, anchored on the baseline at the 3D point shifted by the given
 * offsets, and it is turned on its side by a quarter-turn rotation.
 */
package lt.selmera.math.geom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import lt.selmera.chart.android.stubs.java.awt.Font;
import lt.selmera.chart.android.stubs.java.awt.Graphics2D;
import lt.selmera.chart.android.stubs.java.awt.font.LineMetrics;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Text3DTest {

	@Test
	public void outlineBoxFitsTheMeasuredText() {
		Font font = new Font("sans-serif", Font.BOLD, 20);
		Text3D text = new Text3D("Chart", new Point3D(10, 50, 3));
		text.setFont(font);
		// Metrics are truncated to int here, and the box matches these truncated values exactly.
		int width = (int) font.getStringBounds("Chart", null).getWidth();
		LineMetrics lm = font.getLineMetrics("Chart", null);
		int ascent = (int) lm.getAscent();
		int descent = (int) lm.getDescent();
		assertTrue(width > 40 && ascent > 10 && descent > 0);

		Rectangle2D box = text.compute2DPolygon(new Graphics2D(), 1, 2).getBounds2D();
		// Offsets 1 and 2 move the anchor from (10, 50) to (11, 52), and the box starts one ascent
		// above that baseline.
		assertEquals(11, box.x, 1e-9);
		assertEquals(52 - ascent, box.y, 1e-9);
		assertEquals(width, box.width, 1e-9);
		assertEquals(ascent + descent, box.height, 1e-9);

		text.setRotation(Math.PI / 2);
		box = text.compute2DPolygon(new Graphics2D(), 0, 0).getBounds2D();
		// After a quarter turn, width and height swap and the descent lies left of the anchor x.
		assertEquals(10 - descent, box.x, 1e-9);
		assertEquals(ascent + descent, box.width, 1e-9);
		assertEquals(width, box.height, 1e-9);
	}
}

/*
 * Tests two parts of AbstractPie3DLabelsLayouter through an anonymous subclass whose layout only
 * stores the list. calculateLabelPosition places a label on a circle around the centre in the x-z
 * plane and lifts it by the level along y. isPieDifficult flags a list holding a slice under five
 * degrees.
 */
package lt.selmera.chart.chart3D.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lt.selmera.chart.engine.Projector;
import lt.selmera.math.geom.Point3D;

@RunWith(RobolectricTestRunner.class)
public class AbstractPie3DLabelsLayouterTest {

	private final AbstractPie3DLabelsLayouter layouter = new AbstractPie3DLabelsLayouter() {
		private static final long serialVersionUID = 1L;

		@Override
		public void layout(ArrayList<Pie3DSliceLabelEntry> list, Projector projector) {
			// Storing the list is all isPieDifficult needs, so the projector is never used and
			// null is fine.
			pieLabelList = list;
		}
	};

	private boolean difficult(double... angles) {
		ArrayList<Pie3DSliceLabelEntry> list = new ArrayList<Pie3DSliceLabelEntry>();
		for (double angle : angles) {
			list.add(new Pie3DSliceLabelEntry(angle));
		}
		layouter.layout(list, null);
		return layouter.isPieDifficult();
	}

	private void assertPoint(double x, double y, double z, Point3D p) {
		assertEquals(x, p.x, 1e-9);
		assertEquals(y, p.y, 1e-9);
		assertEquals(z, p.z, 1e-9);
	}

	@Test
	public void labelSitsOnThePiePlaneAtItsAngle() {
		// cos of the angle goes to x, sin to z; the level lifts along y
		assertPoint(1, 1.5, 3, layouter.calculateLabelPosition(2, 90, new Point3D(1, 1, 1), 0.5));
		assertPoint(-1, 1, 1, layouter.calculateLabelPosition(2, 180, new Point3D(1, 1, 1), 0));
	}

	@Test
	public void aSliceThinnerThanFiveDegreesMakesThePieDifficult() {
		// 3 degrees is under the limit; 5 is not, so the bound is strict; an empty list is not
		// difficult.
		assertTrue(difficult(90, 3, 267));
		assertFalse(difficult(5, 355));
		assertFalse(difficult());
	}
}

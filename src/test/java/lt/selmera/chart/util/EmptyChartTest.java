/*
 * Checks that an EmptyChart given a no-data exception paints only the exception's message. A chart
 * object that would fill its clip red leaves no pixel outside the message box, and the box holds
 * black text on a transparent background. The hit map reports the chart's first object with the
 * NULL series tag at the centre, in a box sized to the message.
 */
package lt.selmera.chart.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.android.stubs.java.awt.Font;
import lt.selmera.chart.engine.AbstractChartObject;
import lt.selmera.chart.engine.AbstractGraphics;
import lt.selmera.chart.engine.CanvasGraphics;
import lt.selmera.chart.engine.ChartObject;
import lt.selmera.chart.engine.ChartObjectsMap;
import lt.selmera.chart.style.tags.SeriesPaintTags;
import lt.selmera.chart.swing.JChartPanel;
import lt.selmera.math.geom.Rectangle2D;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmptyChartTest {

	@Test
	public void noDataShowsItsMessageAndNothingElse() {
		EmptyChart chart = new EmptyChart();
		// Fills its whole clip with red if drawn, so any red pixel would show the object was
		// painted despite the no-data state.
		chart.setObjects(new ChartObject[] { new AbstractChartObject() {
			private static final long serialVersionUID = 1L;

			public void draw(AbstractGraphics g2d) {
				g2d.setColor(Color.RED);
				g2d.fill(g2d.getClipBounds());
			}
		} });
		chart.setNoData(new IllegalStateException("Nothing to show"));
		JChartPanel panel = new JChartPanel(chart);
		Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		panel.paint(new CanvasGraphics(new Canvas(bitmap)), new Rectangle2D(0, 0, 200, 100));

		ChartObjectsMap.Part part = panel.getChartObjectsMap().getPartAt(100, 50);
		assertSame(chart.getObjects()[0], part.object);
		assertSame(SeriesPaintTags.NULL, part.tag);
		// the box fits the message in bold italic 12 px, with 4 px margins
		double width = new Font("dialog", Font.BOLD | Font.ITALIC, 12).getStringBounds("Nothing to show", null).getWidth();
		// The rounded-up text width plus 2 x 4 px of margin.
		assertEquals(Math.ceil(width) + 8, part.area.width, 1e-9);
		int inside = 0, outside = 0;
		for (int x = 0; x < 200; x++) {
			for (int y = 0; y < 100; y++) {
				int pixel = bitmap.getPixel(x, y);
				if (x >= part.area.x && x < part.area.x + part.area.width && y >= part.area.y
						&& y < part.area.y + part.area.height) {
					// black text on no background
					inside += pixel != 0 && (pixel & 0xFFFFFF) == 0 ? 1 : 0;
				} else {
					outside += pixel != 0 ? 1 : 0;
				}
			}
		}
		// Over 30 such pixels show the text was drawn; no visible pixel outside the box shows
		// nothing else was.
		assertTrue(inside > 30);
		assertEquals(0, outside);
	}
}

/*
 * Checks that GradientPaintUtil.paint with GRADIENT_FILL fills an area with the gradient set on a
 * style, from its first colour at the top to its second at the bottom. A null second colour is
 * chosen and stored in the GradientStyle. The graphics paint set before the call is back
 * afterwards.
 */
package lt.selmera.chart.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.engine.CanvasGraphics;
import lt.selmera.chart.style.GradientStyle;
import lt.selmera.chart.style.Style;
import lt.selmera.chart.style.enums.PaintMode;
import lt.selmera.chart.style.tags.GridPaintTags;
import lt.selmera.math.geom.Rectangle2D;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GradientPaintUtilTest {

	@Test
	public void fillsWithTheStyleGradient() {
		Bitmap bitmap = Bitmap.createBitmap(10, 100, Bitmap.Config.ARGB_8888);
		CanvasGraphics g = new CanvasGraphics(new Canvas(bitmap));
		// Set beforehand so the last assertion can check that painting leaves the graphics' paint
		// as it found it.
		g.setColor(Color.GRAY);
		Style style = new Style();
		GradientStyle<GridPaintTags> gradient = new GradientStyle<GridPaintTags>(style, GridPaintTags.DEFAULT);
		gradient.setColors(Color.RED, null);

		GradientPaintUtil.paint(gradient, style, PaintMode.GRADIENT_FILL, g, new Rectangle2D(0, 0, 10, 100));

		// top to bottom unless set; the missing colour is picked and kept
		Color second = gradient.getColors()[1];
		assertNotNull(second);
		assertNear(Color.RED, bitmap.getPixel(5, 0));
		assertNear(second, bitmap.getPixel(5, 99));
		// Halfway down the 100 px column, each channel is the mean of red (255, 0, 0) and the
		// second colour, for example red = (255 + r) / 2.
		assertNear(new Color((255 + second.getRed()) / 2, second.getGreen() / 2, second.getBlue() / 2), bitmap
				.getPixel(5, 50));
		assertSame(Color.GRAY, g.getPaint());
	}

	/**
	 * Compares RGB within 3 per channel and ignores alpha, allowing for rounding along the
	 * gradient.
	 */
	private static void assertNear(Color expected, int pixel) {
		assertEquals(expected.getRed(), android.graphics.Color.red(pixel), 3);
		assertEquals(expected.getGreen(), android.graphics.Color.green(pixel), 3);
		assertEquals(expected.getBlue(), android.graphics.Color.blue(pixel), 3);
	}
}

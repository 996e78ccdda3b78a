/*
 * Checks ColorUtil brightness changes and its three complement methods (RGB, hue and RYB), and
 * ColorSpaceCMYK conversions to RGB and through CIE XYZ.
 */
package lt.selmera.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lt.selmera.chart.android.stubs.java.awt.Color;

@RunWith(RobolectricTestRunner.class)
public class ColorTest {

	@Test
	public void hsbRoundTripAndComplements() {
		for (Color c : ColorUtil.pureColors) {
			assertEquals(c, ColorUtil.changeBrightness(c, 1.0));
		}
		// Doubling a brightness of 0x80 reaches full brightness, giving opaque white.
		assertEquals(0xFFFFFFFF, ColorUtil.changeBrightness(0xFF808080, 2.0));
		// Each channel inverted: 255 minus (255, 0, 0).
		assertEquals(new Color(0, 255, 255), ColorUtil.getComplementaryColorFromRGB(Color.RED));
		// Blue's hue 2/3 plus a half passes 1 and wraps to yellow.
		assertEquals(new Color(255, 255, 0), ColorUtil.getComplementaryColorFromHue(new Color(0, 0, 255)));
		assertEquals(new Color(0, 255, 0), ColorUtil.getComplementaryColorFromRYB(Color.RED));
		// On the way back from RYB, float rounding takes one component just past 1 here.
		assertEquals(new Color(159, 79, 0), ColorUtil.getComplementaryColorFromRYB(new Color(0, 3, 159)));
	}

	@Test
	public void cmykRoundTrip() {
		ColorSpaceCMYK cmyk = new ColorSpaceCMYK();
		// Magenta 0.5 leaves half of green, 127.5, rounded to 128; full yellow removes all blue.
		assertEquals(new Color(255, 128, 0), cmyk.createColor(0f, 0.5f, 1f, 0f));
		float[] in = { 0.6f, 0.2f, 0f, 0.4f };
		float[] back = cmyk.fromCIEXYZ(cmyk.toCIEXYZ(in));
		for (int i = 0; i < 4; i++) {
			assertEquals(in[i], back[i], 1e-3);
		}
		// No ink at all is white, whose Y in XYZ is 1.
		assertEquals(1.0, cmyk.toCIEXYZ(new float[] { 0f, 0f, 0f, 0f })[1], 1e-3);
	}
}

/*
 * Checks the palettes of the two two-colour themes. getPalette(n) returns n distinct colours
 * inside each theme's per-channel limits and keeps one centre per colour in lists that a later
 * call resizes. For OrangeBlueTheme, the palette starts with parentColor.
 */
package lt.selmera.chart.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lt.selmera.chart.android.stubs.java.awt.Color;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {

	@Test
	public void twoColourPalettesAreDistinctAndWithinLimits() {
		for (Abstract2ColorsThemes theme : new Abstract2ColorsThemes[] { new OrangeBlueTheme(), new OrangeGreenTheme() }) {
			Color[] palette = theme.getPalette(40);
			// The set collapses equal colours, so a size of 40 means all 40 differ.
			assertEquals(40, new HashSet<Color>(Arrays.asList(palette)).size());
			assertEquals(40, theme.redCenters.size());
			for (int i = 0; i < palette.length; i++) {
				Color c = palette[i];
				assertTrue(c.getRed() >= theme.redLeftLimit && c.getRed() <= theme.redRightLimit);
				assertTrue(c.getGreen() >= theme.greenLeftLimit && c.getGreen() <= theme.greenRightLimit);
				assertTrue(c.getBlue() >= theme.blueLeftLimit && c.getBlue() <= theme.blueRightLimit);
				// Each blue component equals the blue centre stored at the same index.
				assertEquals(c.getBlue(), theme.blueCenters.get(i).intValue());
			}
			// After the earlier call for 40, the centre lists now hold 3 entries, matching the
			// latest request.
			assertEquals(3, theme.getPalette(3).length);
			assertEquals(3, theme.greenCenters.size());
		}
		assertEquals(new OrangeBlueTheme().parentColor, new OrangeBlueTheme().getPalette(5)[0]);
	}
}

/*
 * Derives each series colour from one main colour through ColorUtil, by position index out of max.
 */
package lt.selmera.chart.themes;

import java.util.List;

import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.util.ColorUtil;

public class ParametricDesaturationTheme extends ParametricTheme {

	private static final long serialVersionUID = -2793678601451512727L;
	private Color mainColor;


	public ParametricDesaturationTheme(Color mainColor, String name) {
		super(name);
		this.mainColor = mainColor;
	}

	@Override
	public Color getColor(int index, int max) {
		// Negative max becomes 0 and index is clamped into 0..max, e.g. index 7 with max 5 gives
		// 5.
		max = Math.max(max, 0);
		index = Math.max(Math.min(index, max), 0);
		
		List<Color> palette = ColorUtil.generateGenericColorVariations(new Color[]{mainColor}, index, max);
		
		return palette.get(0);
	}

}

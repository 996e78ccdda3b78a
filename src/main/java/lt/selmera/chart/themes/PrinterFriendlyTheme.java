/*
 * Keeps charts in black, white and grays: series colours form an even gray ramp from black to
 * white, grid lines are light gray on white, and marker colours are red.
 */
package lt.selmera.chart.themes;

import java.util.ArrayList;

import lt.selmera.chart.android.stubs.java.awt.Color;

public class PrinterFriendlyTheme extends Abstract2ColorsThemes {

	private static final long serialVersionUID = 3434706647578627922L;

	Color color1 = Color.BLACK;
	Color color2 = Color.BLACK;

	public PrinterFriendlyTheme() {
		palette_size = 13;
	}

	@Override
	public Color[] getAxesColors() {
		return new Color[]{
				Color.black,
				Color.black,
				Color.black,
				Color.black
		};
	}

	@Override
	public Color getBackgroundColor() {
		return Color.WHITE;
	}

	@Override
	public Color[] getGridColors() {
		return new Color[] {
				Color.WHITE, Color.GRAY.brighter()
		};
	}

	@Override
	public Color[] getLegendColors() {
		return new Color[]{
				Color.WHITE,
				Color.BLACK,
				Color.BLACK
		};
	}

	@Override
	public Color[] getMarkerColors() {
		return new Color[]{
				Color.RED,
				Color.RED
		};
	}

	@Override
	public Color[] getMarkerLineColors() {
		return new Color[]{
				Color.BLACK,
				Color.WHITE,
				Color.BLACK
		};
	}

	@Override
	public Color[] getPalette(int max) {
		int level = 0;

		ArrayList<Color> grays = new ArrayList<Color>();

		for(int i = 0; i < max; i++) {
			// Integer division gives i*255/(max-1), so max 3 yields 0, 127 and 255; max 1 takes
			// the zero branch and gives one black, and max 0 gives an empty array.
			level = (max-1) == 0 ? 0 : ((i*255) / (max-1));
			grays.add(new Color(level, level, level));
		}

		Color[] colors = new Color[max];
		grays.toArray(colors);
		return colors;
	}

}

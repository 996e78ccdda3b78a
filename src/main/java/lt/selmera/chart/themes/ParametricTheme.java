/*
 * Base for themes that compute series colours from position: subclasses implement getColor(index,
 * max), getPalette calls it for indexes 0 to max-1, and getForegroundColor darkens that same
 * colour through ColorUtil. Axes, grid and legend colours are fixed black and white.
 */
package lt.selmera.chart.themes;

import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.util.ColorUtil;

public abstract class ParametricTheme extends AbstractColorThemes {

	private static final long serialVersionUID = 6077912980512410156L;
	
	private String name = null;

	public ParametricTheme(String name) {
		this.name = name;
	}

	@Override
	public Color[] getAxesColors() {
		return new Color[]{Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK};
	}

	@Override
	public Color getBackgroundColor() {
		return Color.WHITE;
	}


	public abstract Color getColor(int index, int max);
	
	public Color getForegroundColor(int index, int max) {
		return ColorUtil.getDarkerColor(getColor(index, max));
	}
	

	@Override
	public Color[] getGridColors() {
		return new Color[]{
				Color.BLACK, Color.BLACK
				};
	}

	@Override
	public Color[] getLegendColors() {
		return new Color[]{
				Color.WHITE, Color.BLACK, Color.BLACK
			};
	}

	@Override
	public Color[] getMarkerColors() {
		return null;
	}

	@Override
	public Color[] getMarkerLineColors() {
		return null;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Color[] getPalette(int max) {
		// A negative max fails in the array allocation; zero yields an empty array.
		Color palette[] = new Color[max];
		for(int i= 0; i < max ; i ++){
			palette[i] = getColor(i, max);
		}
		return palette;
	}

}

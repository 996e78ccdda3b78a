/*
 * Defines a fixed chart colour scheme: white background, black axes, light-cyan and slate-blue
 * grid and legend colours, and series colours taken in order from a 20-entry table of blues, cyans
 * and greens.
 */
package lt.selmera.chart.themes;

import lt.selmera.chart.android.stubs.java.awt.Color;

public class OceanInRainTheme extends AbstractColorThemes {
	
	private static final long serialVersionUID = -5308267395814720487L;

	/**
	 * Series colour table; getPalette copies from its start, so its 20 entries cap the palette
	 * length.
	 */
	private Color[] ocean = new Color[] {
			new Color( 0, 191, 255),
			new Color (200, 245, 255),
			new Color( 0, 217, 217),
			new Color( 0, 129, 242),
			new Color( 162, 214, 255),
			new Color( 0, 163, 217),
			new Color( 0, 255, 255),
			new Color( 153, 182, 255),
			new Color( 163, 255, 166),
			new Color(  0, 179, 179),
			new Color(  0, 0, 217),
			new Color(  0, 255, 186),
			new Color( 130,155, 217),
			new Color( 216 , 255, 166),
			new Color( 173 , 178, 217),
			new Color( 0 , 179, 131),
			new Color( 204 , 209, 255),
			new Color( 0, 0 ,179),
			new Color( 0, 0, 255),
			new Color( 107 , 127, 179),
		};
	public OceanInRainTheme(){
		this.palette_size = 20;
	}

	@Override
	public Color[] getAxesColors() {
		return new Color[] { Color.black, Color.black, Color.black, Color.black};
	}

	@Override
	public Color getBackgroundColor() {
		return Color.WHITE;
	}

	@Override
	public Color[] getGridColors() {
		return new Color[] {
				new Color( 179, 255, 255),
				new Color( 102 , 102, 204)
			};
	}

	@Override
	public Color[] getLegendColors() {
		return new Color[]{
				new Color( 179, 255, 255),
				Color.BLACK,
				new Color( 102 , 102, 204)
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
	public Color[] getPalette(int size) {
		Color[] c = new Color[size];
		System.arraycopy(ocean, 0, c, 0, size);
		return c;
	}

}

/*
 * Defines a fixed chart colour scheme that uses the 20-entry blue-and-green series table with
 * sunset accents: a golden-yellow first axis colour, lilac and magenta grid and legend colours,
 * and a white background.
 */
package lt.selmera.chart.themes;

import lt.selmera.chart.android.stubs.java.awt.Color;

public class OceanInSunsetTheme extends AbstractColorThemes {

	private static final long serialVersionUID = 2089200425836308396L;
	private Color[]
				  ocean = new Color[] {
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
	/**
	 * Sets the inherited palette_size to 20, the length of the ocean table below.
	 */
	public OceanInSunsetTheme(){
			this.palette_size = 20;
	}

	@Override
	public Color[] getAxesColors() {
		return new Color[] {
				new Color( 245, 200, 0),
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
				new Color( 230, 166, 230),
				new Color( 255 , 0, 249)
				};
	}

	@Override
	public Color[] getLegendColors() {
		return new Color[]{
				new Color( 230, 166, 230),
				Color.BLACK,
				new Color( 255 , 0, 249)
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

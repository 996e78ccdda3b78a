/*
 * Defines a fixed chart colour scheme on a white background whose series colours come in order
 * from a 23-entry table of deep blues, purples and grays. A periwinkle blue is the first axis
 * colour, while the grid and legend pair a very pale blue with a pale cream. Every getter builds a
 * new array on each call, so callers may alter the results freely.
 */
package lt.selmera.chart.themes;

import lt.selmera.chart.android.stubs.java.awt.Color;

public class SilentNightInWinterTheme extends AbstractColorThemes {

	/**
	 * Series colour table; getPalette copies from its start, so its 23 entries cap the palette
	 * length.
	 */
	private Color[]
						 night = new Color[] {
					          new Color(   0 ,   0, 168),
							  new Color( 127 ,  48, 217),
							  new Color( 161 , 146, 179),
							  new Color(   4 , 123, 191),
							  new Color( 139 ,   0, 196),
							  new Color( 108 , 108, 217),
							  new Color( 166 , 166, 166),
							  new Color( 174 , 118, 196),
							  new Color(  81 , 136, 148),
							  new Color( 196 , 178, 217),
							  new Color(  38 ,  38,  38),
							  new Color( 231 , 209, 255),
							  new Color(  89 ,  89, 179),
							  new Color( 150 ,  56, 255),
							  new Color(   0 ,   0, 129),
							  new Color( 128 , 128, 255),
							  new Color( 204 , 204, 204),
							  new Color(   3 ,  98, 153),
							  new Color(  86 ,   0, 120),
							  new Color( 113 ,   0, 158),
							  new Color(  77 ,  77,  77),
							  new Color( 140 ,  95, 158),
							  new Color( 104 ,  39, 179)
							};
	private static final long serialVersionUID = -4670374221943783341L;
	
			    /**
			     * Sets the inherited palette_size to 23, matching the length of the night table.
			     */
			    public SilentNightInWinterTheme(){
					this.palette_size = 23;
				}
				@Override
				public Color[] getAxesColors(){
				  return new Color[] { new Color( 153 , 182, 255),
									   Color.black,
										  Color.black,
										  Color.black
						             };
				}
				@Override
				public Color getBackgroundColor(){
					return Color.WHITE;
				}

				@Override
				public Color[] getGridColors(){
				    return new Color[] {
			                new Color( 240 , 245, 250),
							new Color( 255 , 255, 235)
						     };
				}

				@Override
				public Color[] getLegendColors(){
					return new Color[]{
								new Color( 240 , 245, 250),
								Color.BLACK,
								new Color( 255 , 255, 235)
						        };
				}


				@Override
				public Color[] getMarkerColors(){
					return null;
				}

				@Override
				public Color[] getMarkerLineColors(){
					return null;
				}


				@Override
				public Color[] getPalette(int size){
			    	Color[] palette = new Color[size];
			    	System.arraycopy(night, 0, palette, 0, size);
			    	return palette;
				}

}

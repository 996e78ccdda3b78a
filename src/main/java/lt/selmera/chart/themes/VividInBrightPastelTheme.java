/*
 * Supplies a chart color theme: a fixed table of 23 saturated series colors that getPalette hands
 * out in order, on a white background with light and mid blue accents for the axes, grid and
 * legend. Each getter builds a new array on every call, so a caller can change the returned array
 * without changing the theme, but the Color objects from vivid are shared.
 */
package lt.selmera.chart.themes;

import lt.selmera.chart.android.stubs.java.awt.Color;

public class VividInBrightPastelTheme extends AbstractColorThemes
{
	private static final long	serialVersionUID	= -8259189690356796299L;

	private Color[] vivid = new Color[] 
			
		{	new Color (0xff,0x00,0xff),
			new Color (0x00,0xff,0x00),
			new Color (0xff,0xff,0x00),
			new Color (0x00,0xff,0xf9),
			new Color (0xff,0x7b,0x00),
			new Color (0x9c,0x00,0xff),
			new Color (0xcd,0xff,0x00),
			new Color (0x16,0xc4,0xf6),
			new Color (0xff,0xd0,0x00),
			new Color (0x00,0xa8,0x00),
			new Color (0xff,0x55,0x00),
			new Color (0x99,0x00,0xa2),
			new Color (0x00,0xd0,0xc8),
			new Color (0xec,0x10,0xaa),
			new Color (0x00,0x00,0xff),
			new Color (0x00,0xcf,0x00),
			new Color (0x99,0x00,0x00),
			new Color (0xc6,0xe4,0x2c),
			new Color (0x80,0x80,0xff),
			new Color (0xff,0x66,0xff),
			new Color (0x00,0xff,0x9a),
			new Color (0xe3,0x66,0x00),
			new Color (0xff,0xea,0x24)
		};
	
	public VividInBrightPastelTheme()
	{
		super();
		// 0x17 is 23, the number of entries in vivid, so this is the largest size getPalette can
		// serve.
		palette_size = 0x17;		
	}

	public Color[] getAxesColors()
	{
		return new Color[]{
							new Color(0x93,0xd6,0xfd),
							Color.BLACK,
							Color.BLACK,
							Color.BLACK
						   };
	}

	public Color getBackgroundColor()
	{
		return Color.WHITE;
	}

	public Color[] getGridColors()
	{
		return new Color[]{
							new Color(0xdd,0xee,0xf9),
							new Color(0x93,0xd6,0xfd)						
						   };
	}

	public Color[] getLegendColors()
	{
		return new Color[]{
							new Color(0xdd,0xee,0xf9),
							Color.BLACK,
							new Color(0x93,0xd6,0xfd)
						   };
	}

	public Color[] getMarkerColors()
	{
		// Returns null, not an empty array, so callers must handle the missing marker colors
		// themselves.
		return null;
	}

	public Color[] getMarkerLineColors()
	{
		return null;
	}

	public Color[] getPalette(int size)
	{
		// size must be from 0 to 23: a larger size makes arraycopy throw
		// IndexOutOfBoundsException, and a negative size fails when the array is created. For
		// example, size 3 yields the first three vivid entries in table order.
		Color[] pal = new Color[size];
		System.arraycopy(vivid, 0, pal, 0, size);
		
		return pal;
	}
}

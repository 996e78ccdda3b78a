/*
 * Configures a two-colour theme: the constructor fills inherited fields with peach and orange grid
 * colours, a lime parent colour and per-channel limits, while the getters return black axes, a
 * white background, and legend and marker-line arrays that reuse the peach grid colour.
 */
package lt.selmera.chart.themes;

import java.util.ArrayList;

import lt.selmera.chart.android.stubs.java.awt.Color;

public class OrangeGreenTheme extends Abstract2ColorsThemes {

	private static final long serialVersionUID = -7746430471128127716L;

	public OrangeGreenTheme(){
		gridBg = new Color( 255 , 204,153 );
		gridFg = new Color( 255 , 128, 0 );
		
		red = 204;
		green = 255;
		blue = 0;
		// parentColor is built from the channel values just set, here 204, 255, 0.
		parentColor = new Color(red, green, blue);

		redLeftLimit = 90;
		redRightLimit = 243;
		// Each range is the right limit minus the left: red 243-90=153, green 255-205=50, blue
		// 240-178=62, so range below totals 265.
		redRange = redRightLimit - redLeftLimit;

		greenLeftLimit = 205;
		greenRightLimit = 255;
		greenRange = greenRightLimit - greenLeftLimit;

		blueLeftLimit = 178;
		blueRightLimit = 240;
		blueRange = blueRightLimit - blueLeftLimit;

		range = redRange + greenRange + blueRange;

		// The centre lists start empty on each new instance.
		redCenters = new ArrayList<Integer>();
		greenCenters = new ArrayList<Integer>();
		blueCenters = new ArrayList<Integer>();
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
		return Color.white;
	}

	@Override
	public Color[] getGridColors() {
		return new Color[]{
							gridBg, gridFg
					  };
	}

	@Override
	public Color[] getLegendColors() {
		return new Color[] {
							gridBg,
							Color.BLACK,
							Color.BLACK,
					  };
	}

	@Override
	public Color[] getMarkerColors() {
		return null;
	}

	@Override
	public Color[] getMarkerLineColors() {
		return new Color[]{
					            Color.RED,
								gridBg,
								Color.BLACK
						 };
	}

	@Override
	public String getName() {
		return "Orange Green";
	}

}

/*
 * Configures a two-colour theme: the constructor fills inherited fields with peach and orange grid
 * colours, a sky-blue parent colour and per-channel limits, while the getters return black axes, a
 * white background, and legend and marker-line arrays that reuse the peach grid colour.
 */
package lt.selmera.chart.themes;

import java.util.ArrayList;

import lt.selmera.chart.android.stubs.java.awt.Color;

public class OrangeBlueTheme extends Abstract2ColorsThemes {

	private static final long serialVersionUID = -3764118962743227810L;
	public OrangeBlueTheme(){
		gridBg = new Color( 255 , 204,153 );
		gridFg = new Color( 255 , 128, 0 );
		
		red = 22;
		green = 196;
		blue = 246;
		// parentColor is built from the three channel values just set, here 22, 196, 246.
		parentColor = new Color(red, green, blue);
		
		redLeftLimit = 22;
		redRightLimit = 243;
		// Each range is the right limit minus the left: red 243-22=221, green 230-100=130, blue
		// 246-150=96, so range below totals 447.
		redRange = redRightLimit - redLeftLimit;

		greenLeftLimit = 100;
		greenRightLimit = 230;
		greenRange = greenRightLimit - greenLeftLimit;

		blueLeftLimit = 150;
		blueRightLimit = 246;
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
		return "Orange Blue";
	}

}

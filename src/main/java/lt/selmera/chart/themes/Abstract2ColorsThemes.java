package lt.selmera.chart.themes;

import java.util.ArrayList;

import lt.selmera.chart.android.stubs.java.awt.Color;

/**
 * Theme whose palette is generated around one parent colour, each channel kept within its left
 * and right limits. Subclasses set every field in their constructor.
 */
public abstract class Abstract2ColorsThemes extends AbstractColorThemes {

	private static final long serialVersionUID = 1961637271683213548L;

	/** Grid background and foreground. */
	protected Color gridBg, gridFg;

	/** The colour (red, green, blue) the palette starts from. */
	protected Color parentColor;
	protected int red, green, blue;

	/** Channel limits; each range is right limit minus left limit, and range is their sum. */
	protected int redLeftLimit, redRightLimit, redRange;
	protected int greenLeftLimit, greenRightLimit, greenRange;
	protected int blueLeftLimit, blueRightLimit, blueRange;
	protected int range;

	/** The channel values of the last palette, colour by colour. */
	protected ArrayList<Integer> redCenters, greenCenters, blueCenters;

	/**
	 * Walks from the parent colour, each channel first pulled into its limits, through the
	 * channels in turn: red moves redRange steps, then green greenRange, then blue blueRange,
	 * each wrapping from its right limit to its left. The colours sit evenly along that walk of
	 * range steps, the first on the parent colour, so up to range + 1 of them are distinct. Their
	 * channels are recorded in the centre lists, which are cleared first.
	 */
	@Override
	public Color[] getPalette(int size) {
		redCenters.clear();
		greenCenters.clear();
		blueCenters.clear();
		Color[] palette = new Color[size];
		for (int i = 0; i < size; i++) {
			int step = size > 1 ? (int) ((long) i * range / (size - 1)) : 0;
			int r = channel(red, redLeftLimit, redRightLimit, Math.min(step, redRange));
			int g = channel(green, greenLeftLimit, greenRightLimit, Math.min(Math.max(step - redRange, 0), greenRange));
			int b = channel(blue, blueLeftLimit, blueRightLimit,
					Math.min(Math.max(step - redRange - greenRange, 0), blueRange));
			redCenters.add(r);
			greenCenters.add(g);
			blueCenters.add(b);
			palette[i] = new Color(r, g, b);
		}
		return palette;
	}

	/**
	 * @return start pulled into left..right, moved offset steps on, wrapping past right to left
	 */
	private static int channel(int start, int left, int right, int offset) {
		int from = Math.min(Math.max(start, left), right) - left;
		return left + (from + offset) % (right - left + 1);
	}
}

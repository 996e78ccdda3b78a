package lt.selmera.chart.themes;

import lt.selmera.chart.android.stubs.java.awt.Color;

/**
 * Grayscale theme whose shade runs from black to white over the palette size.
 */
public class ParametricGrayscaleTheme extends ParametricTheme {

	private static final long serialVersionUID = -2315637373793172491L;

	public ParametricGrayscaleTheme() {
		super("Grayscale");
	}

	@Override
	public Color getColor(int index, int max) {
		max = Math.max(max, 0);
		index = Math.max(Math.min(index, max), 0);
		
		// Even steps from 0 to 255. For example, max 5 gives 0, 63, 127, 191, 255. A max of 0 or 1
		// yields black.
		int l = (max-1) == 0 ? 0 : ((index*255) / (max-1));
		return new Color(l, l, l);
	}

}

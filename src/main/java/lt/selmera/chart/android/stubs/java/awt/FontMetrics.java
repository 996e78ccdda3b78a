package lt.selmera.chart.android.stubs.java.awt;

import android.graphics.Paint;

/**
 * Character advance widths of a font, rounded to whole pixels.
 */
public class FontMetrics {

	private final Paint paint = new Paint();

	public FontMetrics(Font font) {
		font.applyTo(paint);
	}

	/**
	 * @return the widths of the characters 0 to 255, indexed by character
	 */
	public int[] getWidths() {
		int[] widths = new int[256];
		for (char c = 0; c < 256; c++) {
			widths[c] = charWidth(c);
		}
		return widths;
	}

	public int charWidth(char c) {
		return Math.round(paint.measureText(String.valueOf(c)));
	}
}

package lt.selmera.chart.util;

import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.android.stubs.java.awt.image.BufferedImage;

/**
 * Formula rendering helper; it currently produces no image.
 * 
 */
public final class FormulaPainter
{
	private FormulaPainter()
	{}

	/**
	 * Always returns <code>null</code> in this implementation
	 * 
	 * @param formula
	 *            the string containing the formula
	 * @param size
	 *            font size
	 * @param color
	 *            the color of the formula
	 * @param style
	 *            the style of the formula
	 */
	public static BufferedImage getImage(String formula, double size, Color color, int style)
	{
		// Every argument is ignored, so callers must handle a null result for any formula.
		return null;
	}
}

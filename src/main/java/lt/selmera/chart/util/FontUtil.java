/*
 * Looks up character widths, caching the width table of the last FontMetrics passed in.
 */
package lt.selmera.chart.util;

import lt.selmera.chart.android.stubs.java.awt.FontMetrics;

public final class FontUtil
{
	private int[] _tempCharWidths;
	private FontMetrics _tempMetricsForWidths;

	public int getCharWidth(char c, FontMetrics fm)
	{
		// The cache is reused only for the identical FontMetrics object, compared by reference,
		// not for an equal one.
		if (_tempCharWidths == null || fm != _tempMetricsForWidths)
		{
			this._tempCharWidths = fm.getWidths();
			this._tempMetricsForWidths = fm;
		}

		if (c < 256)
		{
			// This index assumes the width table covers character codes 0 to 255.
			return _tempCharWidths[c];
		}
		return fm.charWidth(c);
	}
}

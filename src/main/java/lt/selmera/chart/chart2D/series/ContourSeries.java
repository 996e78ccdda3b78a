package lt.selmera.chart.chart2D.series;

import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.engine.AbstractChartObject;

/**
 * A contour plot: the bands between contour levels are painted in the colours of a palette, low to high.
 */
public abstract class ContourSeries extends AbstractChartObject {

	private static final long serialVersionUID = 219722625710786L;

	/**
	 * Keeps nothing: this port paints no contour, so the palette (StyleLoader reads one) is not stored.
	 */
	public void setColorPalette(Color[] colorPalette) {
	}
}

package lt.selmera.chart.chart2D.series;

import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.engine.AbstractChartObject;

/**
 * A 2D colour map of a surface: values are painted in the colours of a palette, low to high.
 */
public abstract class SurfaceSeries extends AbstractChartObject {

	private static final long serialVersionUID = 32731107715977L;

	/**
	 * Keeps nothing: this port paints no surface, so the palette (StyleLoader reads one) is not stored.
	 */
	public void setColorPalette(Color[] colorPalette) {
	}
}

package lt.selmera.chart.chart3D.series;

import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.engine.AbstractChartObject;

/**
 * A surface in a 3D chart, painted in the colours of a palette, low to high.
 */
public abstract class Surface3DSeries extends AbstractChartObject {

	private static final long serialVersionUID = 13008568018338L;

	/**
	 * Keeps nothing: this port paints no surface, so the palette (StyleLoader reads one) is not stored.
	 */
	public void setColorPalette(Color[] colorPalette) {
	}
}

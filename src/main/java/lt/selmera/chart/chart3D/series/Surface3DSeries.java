package lt.selmera.chart.chart3D.series;

import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.engine.AbstractChartObject;

/**
 * A surface in a 3D chart, painted in the colours of a palette, low to high.
 */
public abstract class Surface3DSeries extends AbstractChartObject {

	private static final long serialVersionUID = 13008568018338L;

	protected Color[] colorPalette;

	public void setColorPalette(Color[] colorPalette) {
		this.colorPalette = colorPalette;
	}
}

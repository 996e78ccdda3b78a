package lt.selmera.chart.chart2D.series;

import lt.selmera.chart.engine.AbstractChartObject;

/**
 * A pie that details part of a main pie (pie of pie). Its sectors are the main series' sectors.
 */
public abstract class SupplementalPieSeries extends AbstractChartObject {

	private static final long serialVersionUID = -4200968498957282713L;

	private final PieSeries mainSeries;

	protected SupplementalPieSeries(PieSeries mainSeries) {
		this.mainSeries = mainSeries;
	}

	public PieSeries getMainSeries() {
		return mainSeries;
	}
}

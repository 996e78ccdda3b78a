package lt.selmera.chart.engine;

import lt.selmera.chart.MultiSeriesChartBase;

/**
 * Anything drawn inside a chart: a series, an axis, a grid, a marker line.
 */
public interface ChartObject {

	void draw(AbstractGraphics g2d);

	/**
	 * Called by the chart the object is put in.
	 */
	void setChart(MultiSeriesChartBase chart);
}

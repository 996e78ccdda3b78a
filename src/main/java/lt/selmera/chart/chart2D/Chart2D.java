/*
 * Adds nothing to MultiSeriesChartBase; it declares only its own serialization version number.
 */
package lt.selmera.chart.chart2D;

import lt.selmera.chart.MultiSeriesChartBase;

/**
 * A two-dimensional chart.
 */
public class Chart2D extends MultiSeriesChartBase {

	private static final long serialVersionUID = -5830126427064468016L;
}

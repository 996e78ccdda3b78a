package lt.selmera.chart.engine;

import java.io.Serializable;

/**
 * One line of a legend: the label of a data point or series.
 */
public class LegendEntry implements Serializable {

	private static final long serialVersionUID = -7706470866349581658L;

	public final String label;

	public LegendEntry(String label) {
		this.label = label;
	}
}

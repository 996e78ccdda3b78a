package lt.selmera.chart.engine;

import java.io.Serializable;

import lt.selmera.chart.style.Style;

/**
 * One line of a legend: the label of a data point or series and the style its symbol is painted
 * in (null for the series' own).
 */
public class LegendEntry implements Serializable {

	private static final long serialVersionUID = -7706470866349581658L;

	public final String label;
	public final Style style;

	public LegendEntry(String label, Style style) {
		this.label = label;
		this.style = style;
	}
}

package lt.selmera.chart.engine;

import java.io.Serializable;

import lt.selmera.chart.style.Style;

/**
 * Base of the legends: the view listing what the series' colours and symbols stand for.
 */
public abstract class AbstractLegend implements View, Serializable {

	private static final long serialVersionUID = -2308434766018866010L;

	public Style style = new Style();
}

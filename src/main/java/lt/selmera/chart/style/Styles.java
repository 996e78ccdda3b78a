package lt.selmera.chart.style;

import java.io.Serializable;

/**
 * Style of one data point, kept in a series' STYLE metadata column.
 */
public class Styles implements Serializable {

	private static final long serialVersionUID = 2206372096530532416L;

	private final Style style = new Style();

	public Style getStyle() {
		return style;
	}
}

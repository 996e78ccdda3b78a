package lt.selmera.chart.view;

import java.io.Serializable;

import lt.selmera.chart.engine.View;
import lt.selmera.chart.style.Style;

/**
 * A line of text in a view tree, such as a chart's title.
 */
public class LabelView implements View, Serializable {

	private static final long serialVersionUID = -4861522437716932120L;

	public Style style = new Style();

	public LabelView(String text) {
	}
}

package lt.selmera.chart.view;

import lt.selmera.chart.engine.View;

/**
 * A chart decorated with labels, such as its title.
 */
public class LabeledChart extends DecoratedView {

	private static final long serialVersionUID = 6405946384407446453L;

	public LabeledChart(View chart, LabelView... labels) {
		super(chart, labels);
	}
}

package lt.selmera.chart;

import java.io.Serializable;

import lt.selmera.chart.engine.AreaProjector;
import lt.selmera.chart.engine.ChartObject;
import lt.selmera.chart.engine.Projector;
import lt.selmera.chart.engine.View;
import lt.selmera.chart.engine.ViewContainer;
import lt.selmera.chart.style.Style;

/**
 * A chart holding several chart objects (series, axes, grids, markers). Its projector maps the
 * unit plane onto the chart's area.
 */
public abstract class MultiSeriesChartBase implements View, Serializable {

	private static final long serialVersionUID = 4154305606367311307L;

	public Style style = new Style();
	private ChartObject[] objects;
	private ViewContainer container;
	private final Projector projector = new AreaProjector();

	public ChartObject[] getObjects() {
		return objects;
	}

	/**
	 * Puts the objects in this chart, in drawing order.
	 */
	public void setObjects(ChartObject[] objects) {
		this.objects = objects;
		for (ChartObject object : objects) {
			object.setChart(this);
		}
	}

	/**
	 * @return false: a chart is never in draft mode, where its objects would leave out costly
	 *         details
	 */
	public boolean isDraftMode() {
		return false;
	}

	/**
	 * @return the container showing this chart
	 */
	public ViewContainer container() {
		return container;
	}

	public void setContainer(ViewContainer container) {
		this.container = container;
	}

	public Projector projector() {
		return projector;
	}
}

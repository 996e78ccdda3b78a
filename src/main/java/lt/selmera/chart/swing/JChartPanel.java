package lt.selmera.chart.swing;

import java.io.Serializable;

import lt.selmera.chart.MultiSeriesChartBase;
import lt.selmera.chart.engine.AbstractGraphics;
import lt.selmera.chart.engine.ChartObject;
import lt.selmera.chart.engine.ChartObjectsMap;
import lt.selmera.chart.engine.View;
import lt.selmera.chart.engine.ViewContainer;
import lt.selmera.chart.style.Style;
import lt.selmera.math.geom.Rectangle2D;

/**
 * Hosts a view tree, paints a chart view and keeps the hit areas the chart paints.
 */
public class JChartPanel implements ViewContainer, Serializable {

	private static final long serialVersionUID = -6992262402226962290L;

	public Style style = new Style();
	private final View view;
	private final ChartObjectsMap chartObjectsMap = new ChartObjectsMap();

	public JChartPanel(View view) {
		this.view = view;
	}

	public View getView() {
		return view;
	}

	public ChartObjectsMap getChartObjectsMap() {
		return chartObjectsMap;
	}

	/**
	 * Paints the view into the area when it is a chart: the chart draws its objects in order,
	 * with its plane filling the area.
	 */
	public void paint(AbstractGraphics g2d, Rectangle2D area) {
		if (view instanceof MultiSeriesChartBase) {
			MultiSeriesChartBase chart = (MultiSeriesChartBase) view;
			chart.setContainer(this);
			chart.projector().setProjectionArea(area);
			if (chart.getObjects() != null) {
				for (ChartObject object : chart.getObjects()) {
					object.draw(g2d);
				}
			}
		}
	}
}

package lt.selmera.chart.swing;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import lt.selmera.chart.MultiSeriesChartBase;
import lt.selmera.chart.engine.AbstractGraphics;
import lt.selmera.chart.engine.ChartObject;
import lt.selmera.chart.engine.ChartObjectsMap;
import lt.selmera.chart.engine.View;
import lt.selmera.chart.engine.ViewContainer;
import lt.selmera.chart.style.Style;
import lt.selmera.chart.view.DecoratedView;
import lt.selmera.chart.view.ViewGrid;
import lt.selmera.math.geom.Rectangle2D;

/**
 * Hosts a view tree, paints it and keeps the hit areas its charts paint.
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
	 * Paints the tree into the area: a chart draws its objects in order with its plane filling
	 * the area; the views of a decorated view share its area, where only charts paint; a grid's
	 * views stand side by side in equal columns.
	 */
	public void paint(AbstractGraphics g2d, Rectangle2D area) {
		paint(view, g2d, area);
	}

	private void paint(View v, AbstractGraphics g2d, Rectangle2D area) {
		if (v instanceof MultiSeriesChartBase) {
			MultiSeriesChartBase chart = (MultiSeriesChartBase) v;
			chart.setContainer(this);
			chart.projector().setProjectionArea(area);
			if (chart.getObjects() != null) {
				for (ChartObject object : chart.getObjects()) {
					object.draw(g2d);
				}
			}
		} else if (v instanceof DecoratedView) {
			for (View child : Collections.list(((DecoratedView) v).getViews())) {
				paint(child, g2d, area);
			}
		} else if (v instanceof ViewGrid) {
			List<View> children = Collections.list(((ViewGrid) v).getViews());
			double width = area.width / children.size();
			for (int i = 0; i < children.size(); i++) {
				paint(children.get(i), g2d, new Rectangle2D(area.x + i * width, area.y, width, area.height));
			}
		}
	}
}

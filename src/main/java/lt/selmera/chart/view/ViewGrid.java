package lt.selmera.chart.view;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import lt.selmera.chart.engine.View;
import lt.selmera.chart.style.Style;

/**
 * Views laid out side by side in a row of equal cells.
 */
public class ViewGrid implements View, Serializable {

	private static final long serialVersionUID = 1722893170405432718L;

	public Style style = new Style();
	private final List<View> views;

	public ViewGrid(View... views) {
		this.views = Arrays.asList(views.clone());
	}

	/**
	 * @return the views, from the left
	 */
	public Enumeration<View> getViews() {
		return Collections.enumeration(views);
	}
}

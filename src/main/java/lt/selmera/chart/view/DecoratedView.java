package lt.selmera.chart.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import lt.selmera.chart.engine.View;
import lt.selmera.chart.style.Style;

/**
 * A view shown with decorations about it, such as labels or a legend.
 */
public class DecoratedView implements View, Serializable {

	private static final long serialVersionUID = -3327698424451555386L;

	public Style style = new Style();
	private final List<View> views = new ArrayList<View>();

	public DecoratedView(View view, View... decorations) {
		views.add(view);
		views.addAll(Arrays.asList(decorations));
	}

	/**
	 * @return the decorated view, then its decorations
	 */
	public Enumeration<View> getViews() {
		return Collections.enumeration(views);
	}
}

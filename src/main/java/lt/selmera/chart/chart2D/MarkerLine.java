package lt.selmera.chart.chart2D;

import lt.selmera.chart.engine.AbstractChartObject;
import lt.selmera.chart.mapper.AxisMapper;
import lt.selmera.chart.mapper.PlaneMapper;
import lt.selmera.chart.style.enums.Alignment;
import lt.selmera.chart.style.enums.Orientation;

/**
 * A line marking a value (the level) on an axis, with an optional label. The label sits at
 * plane position "label"/"position" along the line (0.5, halfway, unless set), horizontal, right
 * of the line.
 */
public abstract class MarkerLine extends AbstractChartObject {

	private static final long serialVersionUID = -2786566315233364131L;

	protected PlaneMapper mapper;
	protected AxisMapper axisMapper;
	/** The marked value; null marks nothing. */
	protected Object level;
	protected String label;

	public MarkerLine(PlaneMapper mapper, AxisMapper axisMapper) {
		this.mapper = mapper;
		this.axisMapper = axisMapper;
		style.setObject("label", "position", 0.5);
		style.setObject("label", "orientation", Orientation.HORIZONTAL);
		style.setObject("label", "alignment", Alignment.RIGHT);
	}

	public void setLevel(Object level) {
		this.level = level;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public boolean isLabelEmpty() {
		return label == null || label.length() == 0;
	}
}

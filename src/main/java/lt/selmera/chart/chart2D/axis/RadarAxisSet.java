package lt.selmera.chart.chart2D.axis;

import lt.selmera.chart.engine.AbstractChartObject;

/**
 * The spokes of a radar chart, in drawing order around the centre.
 */
public abstract class RadarAxisSet extends AbstractChartObject {

	private static final long serialVersionUID = 7010327786432960937L;

	private final Axis2DRadar[] axes;

	protected RadarAxisSet(Axis2DRadar... axes) {
		this.axes = axes;
	}

	public Axis2DRadar[] getAxes() {
		return axes;
	}
}

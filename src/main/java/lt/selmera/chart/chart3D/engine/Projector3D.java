package lt.selmera.chart.chart3D.engine;

import lt.selmera.chart.engine.AreaProjector;

/**
 * Projector of a 3D chart. The front face of the chart's unit box fills the projection area, so
 * the box is as wide as the area; its depth is given in the same screen units. Plane points lie
 * on the front face.
 */
public class Projector3D extends AreaProjector {

	private static final long serialVersionUID = 1906245815405434627L;

	private final double depth;

	public Projector3D(double depth) {
		this.depth = depth;
	}

	@Override
	public Object clone() {
		Projector3D copy = new Projector3D(depth);
		copy.setProjectionArea(getProjectionAreaReference());
		return copy;
	}

	/**
	 * @return the width of the chart box in screen units
	 */
	public double getChartScaleX() {
		return getProjectionAreaReference().width;
	}

	/**
	 * @return the depth of the chart box in screen units
	 */
	public double getChartScaleZ() {
		return depth;
	}
}

package lt.selmera.chart.mapper;

import java.io.Serializable;

/**
 * Maps a number to its place in 0..1 along the range minimum..maximum; values outside the range
 * fall outside 0..1. The axis spans the projection range of the chart's area: 0..1, all of it.
 */
public class AxisMapper implements Serializable {

	private static final long serialVersionUID = -4730519113914549478L;

	private final double minimum;
	private final double maximum;
	private final AxisScale scale;
	private final Range projectionRange = new Range(0, 1);

	/**
	 * @param markCount marks spread evenly over the range, both ends included
	 * @param subdivisions parts each gap between marks is cut into at the sub scale; below 2
	 *            gives no sub scale
	 */
	public AxisMapper(double minimum, double maximum, int markCount, int subdivisions) {
		this(minimum, maximum, AxisScale.even(markCount,
				subdivisions < 2 ? null : AxisScale.even((markCount - 1) * subdivisions + 1, null)));
	}

	protected AxisMapper(double minimum, double maximum, AxisScale scale) {
		this.minimum = minimum;
		this.maximum = maximum;
		this.scale = scale;
	}

	/**
	 * @param value a Number
	 */
	public double map(Object value) {
		return (((Number) value).doubleValue() - minimum) / (maximum - minimum);
	}

	public AxisScale getScale() {
		return scale;
	}

	public Range getProjectionRange() {
		return projectionRange;
	}
}

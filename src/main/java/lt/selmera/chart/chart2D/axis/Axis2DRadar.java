package lt.selmera.chart.chart2D.axis;

import lt.selmera.chart.mapper.Axis;
import lt.selmera.chart.mapper.AxisMapper;
import lt.selmera.chart.style.Style;

/**
 * One spoke of a radar chart: an axis running out from the centre, painted in its own style.
 */
public class Axis2DRadar extends Axis {

	private static final long serialVersionUID = -1452870474426839442L;

	public Style style = new Style();

	public Axis2DRadar(AxisMapper mapper) {
		super(mapper);
	}
}

package lt.selmera.chart.chart3D.series;

import java.io.Serializable;

import lt.selmera.chart.chart3D.engine.Transformation3D;
import lt.selmera.chart.engine.Projector;
import lt.selmera.chart.mapper.AxisMapper;
import lt.selmera.chart.models.ChartDataModel;
import lt.selmera.chart.models.DataColumnType;
import lt.selmera.chart.style.enums.Orientation;

/**
 * Geometry of the bars of a 3D bar chart: where each bar of the model starts and ends along its
 * value axis, as mapped positions, and the transformation that places a unit box there. A vertical
 * bar grows along the y axis from its VALUE, a horizontal one along the x axis from its KEY.
 */
public abstract class Bar3DStrategy<ChartProjector extends Projector> implements Serializable {

	private static final long serialVersionUID = 3457830195462873023L;

	protected ChartDataModel model;
	protected Orientation orientation = Orientation.VERTICAL;
	protected AxisMapper xMapper;
	protected AxisMapper yMapper;
	protected AxisMapper zMapper;
	/** The value bars start from. */
	protected Object baseValue = 0.0;

	/**
	 * @return the mapped position where the bar starts
	 */
	public abstract double getBarBottom(int index, Object baseValue);

	/**
	 * @return the mapped position where the bar ends
	 */
	public abstract double getBarTop(int index);

	/**
	 * @return a Transformation3D made with the placement of the unit box (x and z -0.5..0.5, y
	 *         0..1) as the bar, or null for a bar wholly outside the chart
	 */
	protected abstract Transformation3D getTransformation(Orientation orientation, int seriesIndex, int index,
			double actualWidth, double actualDepth, ChartProjector projector);

	/**
	 * The top of the part below the bar: a bar spans from the base to its value in the column, so
	 * it starts at the lower of the two mapped positions.
	 */
	protected double getBottomBarTop(int index, DataColumnType column, AxisMapper mapper, Object base) {
		return Math.min(mapper.map(model.getValueAt(column, index)), mapper.map(base));
	}

	/**
	 * @return the mapped position of zero
	 */
	protected double getZeroValue(AxisMapper mapper) {
		return mapper.map(0.0);
	}
}

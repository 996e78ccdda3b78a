/*
 * Builds the 3D box transformation for each floating bar. The bar's bottom and top both add the
 * mapped extent value. getTransformation reads getBarBottom and getBarTop, then narrows and
 * re-centres the box wherever it crosses 0 or 1 on the key (x) or extra (z) axis. It returns null
 * when nothing of the box is left.
 */
package lt.selmera.chart.chart3D.series;

import lt.selmera.chart.chart3D.engine.Projector3D;
import lt.selmera.chart.chart3D.engine.Transformation3D;
import lt.selmera.chart.engine.Projector;
import lt.selmera.chart.models.DataColumnType;
import lt.selmera.chart.style.enums.Orientation;

/**
 * Provides logic for floating bars 3D chart
 */
public class FloatingBar3DStrategy<ChartProjector extends Projector> extends Bar3DStrategy<ChartProjector> {

	private static final long serialVersionUID = -5269060230029987587L;

	/* (non-Javadoc)
	 * @see Bar3DStrategy#getBarBottom(int, java.lang.Object)
	 */
	@Override
	public double getBarBottom(int index, Object baseValue) {
		Object extentValue = model.getValueAt(DataColumnType.EXTENT, index);

		switch (orientation) {
		case VERTICAL:
			// Each mapped term includes the mapped zero, so subtracting it twice leaves it counted
			// once: with zero at 0.1, value 0.5, extent 0.3 and base 0.1, the sum is
			// 0.5+0.3+0.1-0.2 = 0.7.
			return getBottomBarTop(index, DataColumnType.VALUE, yMapper, baseValue) + yMapper.map(extentValue)
				+ yMapper.map(baseValue) - getZeroValue(yMapper) * 2;
		default:
			return getBottomBarTop(index, DataColumnType.KEY, xMapper, baseValue) + xMapper.map(extentValue)
				+ xMapper.map(baseValue) - getZeroValue(xMapper) * 2;
		}
	}

	/* (non-Javadoc)
	 * @see Bar3DStrategy#getBarTop(int)
	 */
	@Override
	public double getBarTop(int index) {
		// The top uses this row's extent, so both ends of the bar move by the same offset.
		return getBarTopValue(index, model.getValueAt(DataColumnType.EXTENT, index));
	}

	protected double getBarTopValue(int index, Object extentValue) {
		double barTop;
		switch (orientation) {
		case VERTICAL:
			barTop = yMapper.map(model.getValueAt(DataColumnType.VALUE, index)) + yMapper.map(extentValue)
				+ yMapper.map(baseValue) - getZeroValue(yMapper) * 2;
			break;
		default:
			barTop = xMapper.map(model.getValueAt(DataColumnType.KEY, index)) + xMapper.map(extentValue)
				+ xMapper.map(baseValue) - getZeroValue(xMapper) * 2;
		}
		return barTop;
	}

	/* (non-Javadoc)
	 * @see Bar3DStrategy#getTransformation(Orientation, int, int, double, double, Projector)
	 */
	@Override
	protected Transformation3D getTransformation(Orientation orientation, int seriesIndex, int index,
			double actualWidth, double actualDepth, ChartProjector projector) {

		Projector3D projector3D = (Projector3D) projector;

		double base = getBarBottom(index, baseValue);
		// A bottom below the axis floor is clipped to 0, so the height is measured from the floor.
		if (base < 0.0) base = 0.0;
		double normWidth = actualWidth/projector3D.getChartScaleX();
		double normHeight = getBarTop(index) - base;

		double normDepth = actualDepth/projector3D.getChartScaleZ();

		double relativeX = xMapper.map(model.getValueAt(DataColumnType.KEY, index));
		double realWidth;
		
		// Example: relativeX 0.02 and normWidth 0.1 give realWidth 0.07, and the centre moves by
		// 0.015 to 0.035, so the box spans 0 to 0.07.
		if((relativeX - normWidth/2) <= 0) {
			realWidth = relativeX + normWidth/2;
			if(realWidth < 0) {
				return null;
			}
			relativeX += (normWidth - realWidth)/2;
		} else if((relativeX + normWidth/2) >= 1) {
			realWidth = 1 - relativeX + normWidth/2;
			if(realWidth < 0) {
				return null;
			}
			relativeX -= (normWidth - realWidth)/2;
		} else {
			realWidth = normWidth;
		}

		double relativeZ = zMapper.map(model.getValueAt(DataColumnType.EXTRA, index));
		double depth;
		// Depth is clipped against the z range just as width is clipped against x.
		if((relativeZ - normDepth/2) <= 0) {
			depth = relativeZ + normDepth/2;
			if(depth < 0) {
				return null;
			}
			relativeZ += (normDepth - depth)/2;
		} else if((relativeZ + normDepth/2) >= 1) {
			depth = 1 - relativeZ + normDepth/2;
			if(depth < 0) {
				return null;
			}
			relativeZ -= (normDepth - depth)/2;
		} else {
			depth = normDepth;
		}

		// Subtracting 0.5 moves the unit-range x and z positions so they are centred on the
		// origin.
		return new Transformation3D(
				realWidth, normHeight, depth,
				relativeX - 0.5, base, relativeZ - 0.5,
				0, 0, 0);
	}

}

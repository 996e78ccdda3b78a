package lt.selmera.chart.engine;

import lt.selmera.chart.mapper.AxisMapper;
import lt.selmera.chart.mapper.PlaneMapper;
import lt.selmera.math.geom.GeneralPoint;

/**
 * A grid over a plane: lines at the marks of the horizontal (x) and vertical (y) axes' scales.
 * The depth of an axis is how many scale levels (the scale and its sub scales) are drawn: 1 unless
 * set.
 */
public abstract class AbstractGrid extends AbstractChartObject {

	private static final long serialVersionUID = 8000125387232962870L;

	protected PlaneMapper mapper;
	protected AxisMapper xMapper;
	protected AxisMapper yMapper;
	protected int xDepth = 1;
	protected int yDepth = 1;

	public AbstractGrid(PlaneMapper mapper, AxisMapper horizontalMapper, AxisMapper verticalMapper) {
		this.mapper = mapper;
		this.xMapper = horizontalMapper;
		this.yMapper = verticalMapper;
	}

	public void setDepth(int xDepth, int yDepth) {
		this.xDepth = xDepth;
		this.yDepth = yDepth;
	}

	/**
	 * Draws the lines (and stripes) of one axis: vertical lines for the x axis, horizontal ones for
	 * the y axis.
	 * 
	 * @param zeroPoint a point to map into
	 */
	protected abstract void drawGrid(AxisMapper axisMapper, int depth, boolean isVertical, AbstractGraphics g2d,
			Projector projector, GeneralPoint zeroPoint);
}

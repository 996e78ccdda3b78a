package lt.selmera.chart.mapper;

import java.io.Serializable;

/**
 * The marks of an axis at one level, each with its ticks: positions in 0..1 along the axis. A
 * value mark has one tick; a category mark has two, the edges of its cell. A finer level hangs
 * below as the sub scale.
 */
public class AxisScale implements Serializable {

	private static final long serialVersionUID = 2301840771633484437L;

	private final double[][] markTicks;
	private final AxisScale subScale;

	public AxisScale(double[][] markTicks, AxisScale subScale) {
		this.markTicks = markTicks;
		this.subScale = subScale;
	}

	/**
	 * marks one-tick marks spread evenly from 0 to 1, e.g. 5 marks at 0, .25, .5, .75 and 1.
	 */
	public static AxisScale even(int marks, AxisScale subScale) {
		double[][] ticks = new double[marks][];
		for (int i = 0; i < marks; i++) {
			ticks[i] = new double[] { marks == 1 ? 0 : i / (marks - 1.0) };
		}
		return new AxisScale(ticks, subScale);
	}

	public int getMarkCount() {
		return markTicks.length;
	}

	/**
	 * @return the mark's ticks, not to be changed
	 * @throws ArrayIndexOutOfBoundsException for a mark outside 0..getMarkCount()-1
	 */
	public double[] mapMarkTicks(int mark) {
		return markTicks[mark];
	}

	/**
	 * @return the next finer level, or null for none
	 */
	public AxisScale getSubScale() {
		return subScale;
	}
}

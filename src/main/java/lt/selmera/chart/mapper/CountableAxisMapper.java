package lt.selmera.chart.mapper;

import java.util.Arrays;

/**
 * Maps categories: n categories cut the axis into n equal cells and a category maps to the
 * middle of its cell. A value that is no category maps to -1, off the axis. Each scale mark is a
 * category, its two ticks the edges of the cell.
 */
public class CountableAxisMapper extends AxisMapper {

	private static final long serialVersionUID = 7208167092858150871L;

	private final Object[] categories;

	public CountableAxisMapper(Object... categories) {
		super(0, categories.length, cells(categories.length));
		this.categories = categories.clone();
	}

	private static AxisScale cells(int n) {
		double[][] ticks = new double[n][];
		for (int i = 0; i < n; i++) {
			ticks[i] = new double[] { i / (double) n, (i + 1) / (double) n };
		}
		return new AxisScale(ticks, null);
	}

	@Override
	public double map(Object value) {
		int i = Arrays.asList(categories).indexOf(value);
		return i < 0 ? -1 : (i + 0.5) / categories.length;
	}
}

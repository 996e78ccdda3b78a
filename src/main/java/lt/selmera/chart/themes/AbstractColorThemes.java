package lt.selmera.chart.themes;

import java.io.Serializable;

import lt.selmera.chart.android.stubs.java.awt.Color;

/**
 * A named colour theme: colours for the axes, background, grid, legend and markers, and a
 * palette for the series.
 */
public abstract class AbstractColorThemes implements Serializable {

	private static final long serialVersionUID = -3105357553917512484L;

	/** Number of colours the theme's own palette holds. */
	protected int palette_size;

	public abstract Color[] getAxesColors();

	public abstract Color getBackgroundColor();

	public abstract Color[] getGridColors();

	public abstract Color[] getLegendColors();

	public abstract Color[] getMarkerColors();

	public abstract Color[] getMarkerLineColors();

	/**
	 * @return size colours for the series
	 */
	public abstract Color[] getPalette(int size);

	/**
	 * @return the class name without "Theme", split into words: OceanInSunTheme gives
	 *         "Ocean In Sun"
	 */
	public String getName() {
		String name = getClass().getSimpleName();
		if (name.endsWith("Theme")) {
			name = name.substring(0, name.length() - "Theme".length());
		}
		return name.replaceAll("(?<=[a-z])(?=[A-Z])", " ");
	}
}

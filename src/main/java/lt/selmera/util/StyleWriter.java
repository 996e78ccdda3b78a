/*
 * Walks a view container's tree and prints one text line per style entry, each prefixed by a path
 * of "ClassName!index#" segments. saveStyles sets the shared out writer and writes the root
 * segment. writeView and writeViews then recurse through decorated views, grids, legends, labels
 * and charts, and writeChart goes on into chart objects, radar axes, pie sectors and markers.
 * Every branch ends in writeStyle, which uses toString to turn each value into "type[value]" text
 * and drops entries it cannot render.
 */
package lt.selmera.util;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import lt.selmera.chart.MultiSeriesChartBase;
import lt.selmera.chart.android.stubs.java.awt.BasicStroke;
import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.android.stubs.java.awt.Font;
import lt.selmera.chart.chart2D.axis.Axis2DRadar;
import lt.selmera.chart.chart2D.axis.RadarAxisSet;
import lt.selmera.chart.chart2D.series.AbstractPieSeries;
import lt.selmera.chart.chart2D.series.MarkerDecorableSeries;
import lt.selmera.chart.chart2D.series.PieSeries;
import lt.selmera.chart.chart2D.series.SeriesHelper;
import lt.selmera.chart.chart2D.series.SupplementalPieSeries;
import lt.selmera.chart.chart3D.series.Pie3DSeries;
import lt.selmera.chart.engine.AbstractChartObject;
import lt.selmera.chart.engine.AbstractLegend;
import lt.selmera.chart.engine.ChartObject;
import lt.selmera.chart.engine.MarkerEntry;
import lt.selmera.chart.engine.View;
import lt.selmera.chart.engine.ViewContainer;
import lt.selmera.chart.marker.AbstractMarker;
import lt.selmera.chart.models.DataColumnType;
import lt.selmera.chart.style.Key;
import lt.selmera.chart.style.Style;
import lt.selmera.chart.style.Styles;
import lt.selmera.chart.style.enums.PaintMode;
import lt.selmera.chart.swing.JChartPanel;
import lt.selmera.chart.view.DecoratedView;
import lt.selmera.chart.view.LabelView;
import lt.selmera.chart.view.LabeledChart;
import lt.selmera.chart.view.ViewGrid;

/**
 * Writes every style of a view tree as the lines StyleLoader reads: the style's path of
 * ClassName!index# segments, then "; ;tag;attribute; = type[value]". Only colours, fonts, basic
 * strokes, paint modes and nulls are written, the values StyleLoader can read back.
 */
public class StyleWriter extends StylePersistence {

	/**
	 * Set anew by each saveStyles call and read by writeStyle, so the private writers only work
	 * inside a saveStyles call.
	 */
	private PrintWriter out;

	/**
	 * Writes in the platform default charset, which StyleLoader reads; the stream is flushed, not
	 * closed.
	 */
	public void saveStyles(OutputStream stream, ViewContainer container) {
		// The writer wraps the caller's stream and is flushed but never closed here, so the stream
		// stays open for the caller.
		out = new PrintWriter(new OutputStreamWriter(stream));
		if (container != null) {
			// The root segment always has index 0; for example a JChartPanel container gives
			// "JChartPanel!0#".
			String path = getClassName(container) + "!" + 0 + "#";
			// Only a JChartPanel contributes a style of its own; any other container adds just its
			// path segment.
			if (container instanceof JChartPanel) {
				writeStyle(path, ((JChartPanel) container).style);
			}
			writeView(path, container.getView(), 0);
		}
		out.flush();
	}

	/**
	 * Builds the paths of the view's styles as StyleLoader does.
	 */
	private void writeView(String path, View view, int index) {
		if (view == null) {
			return;
		}
		// These checks are separate ifs, not an else-if chain, so a view that matches several
		// types is written under each matching path.
		if (view instanceof DecoratedView) {
			// The segment names the class literal, not the view's own class: LabeledChart for a
			// labeled chart, DecoratedView for any other decorated view, with the index passed in.
			// For example, index 2 under "JChartPanel!0#" gives "JChartPanel!0#DecoratedView!2#".
			String decoratedPath = path + getClassName(view instanceof LabeledChart ? LabeledChart.class : DecoratedView.class)
					+ "!" + index + "#";
			writeStyle(decoratedPath, ((DecoratedView) view).style);
			// Passing false gives every child of a decorated view index 0.
			writeViews(decoratedPath, ((DecoratedView) view).getViews(), false);
		}
		if (view instanceof ViewGrid) {
			// A grid's own segment is always index 0, whatever index it was handed, while its
			// children are numbered by position.
			String gridPath = path + getClassName(ViewGrid.class) + "!" + 0 + "#";
			writeStyle(gridPath, ((ViewGrid) view).style);
			writeViews(gridPath, ((ViewGrid) view).getViews(), true);
		}
		if (view instanceof AbstractLegend) {
			// Legends and charts use their concrete class name with index 0, whereas label views
			// below keep the index passed in.
			writeStyle(path + getClassName(view) + "!" + 0 + "#", ((AbstractLegend) view).style);
		}
		if (view instanceof MultiSeriesChartBase) {
			writeChart(path + getClassName(view) + "!" + 0 + "#", (MultiSeriesChartBase) view);
		}
		if (view instanceof LabelView) {
			writeStyle(path + getClassName(view) + "!" + index + "#", ((LabelView) view).style);
		}
	}

	/**
	 * @param numbered whether the children are numbered by position, or all addressed as 0
	 */
	private void writeViews(String path, Enumeration<? extends View> views, boolean numbered) {
		int index = 0;
		while (views.hasMoreElements()) {
			// For example, three children of a grid get indexes 0, 1 and 2, while three children
			// of a decorated view all get 0.
			writeView(path, views.nextElement(), numbered ? index++ : 0);
		}
	}

	/**
	 * Chart objects are numbered per concrete class, in the chart's order.
	 */
	private void writeChart(String chartPath, MultiSeriesChartBase chart) {
		writeStyle(chartPath, chart.style);
		// With a null object list, only the chart's own style is written.
		if (chart.getObjects() == null) {
			return;
		}
		// Counts are kept per concrete Class, so two subclasses of one type are numbered
		// separately.
		Map<Class<?>, Integer> classInstances = new HashMap<Class<?>, Integer>();
		for (ChartObject object : chart.getObjects()) {
			// Objects of other types are skipped and advance no counter.
			if (!(object instanceof AbstractChartObject)) {
				continue;
			}
			AbstractChartObject aco = (AbstractChartObject) object;
			// The map stores the last index given to each class. For the objects A, B, A this
			// gives A!0, B!0 and A!1.
			Integer index = classInstances.containsKey(aco.getClass()) ? classInstances.get(aco.getClass()) + 1 : 0;
			classInstances.put(aco.getClass(), index);
			String objectPath = chartPath + getClassName(aco) + "!" + index + "#";
			writeStyle(objectPath, aco.style);
			if (aco instanceof RadarAxisSet) {
				// Radar axes go under an extra segment holding the chart's class name with index
				// 0, then are numbered 0, 1, 2 in getAxes order.
				String axesPath = objectPath + getClassName(chart) + "!" + 0 + "#";
				int i = 0;
				for (Axis2DRadar axis : ((RadarAxisSet) aco).getAxes()) {
					writeStyle(axesPath + getClassName(axis) + "!" + i++ + "#", axis.style);
				}
			}
			// a supplemental pie writes the main series' sectors under its own path
			AbstractPieSeries pie = aco instanceof SupplementalPieSeries ? ((SupplementalPieSeries) aco).getMainSeries()
					: aco instanceof PieSeries || aco instanceof Pie3DSeries ? (AbstractPieSeries) aco : null;
			// Sectors are written only when a metadata model exists. Their count is the number of
			// legend entries, and sector j's Styles is read from the STYLE column. A sector whose
			// Styles is null is skipped, but its number is still used up.
			if (pie != null && pie.getMetaDataModel() != null) {
				int sectorCount = pie.createLegendEntries().length;
				for (int j = 0; j < sectorCount; j++) {
					Styles styles = (Styles) SeriesHelper.getMetaData(pie.getMetaDataModel(), pie.getDataModel(),
							DataColumnType.STYLE, j);
					if (styles != null) {
						writeStyle(objectPath + getClassName(pie.getMetaDataModel()) + "!" + j + "#", styles.getStyle());
					}
				}
			}
			if (aco instanceof MarkerDecorableSeries) {
				for (MarkerEntry entry : ((MarkerDecorableSeries) aco).getMarkers()) {
					if (entry.getMarker() instanceof AbstractMarker) {
						// The segment index here is the entry's vertical alignment value, not a
						// running count.
						writeStyle(objectPath + getClassName(entry.getMarker()) + "!" + entry.getVerticalAlignment() + "#",
								((AbstractMarker) entry.getMarker()).style);
					}
				}
			}
		}
	}

	private void writeStyle(String path, Style style) {
		// Each entry becomes one line such as path + "; ;tag;attribute; =
		// java.awt.Color[16711680]". Lines follow the map's iteration order.
		for (Map.Entry<Key, Object> entry : style.getObjects().entrySet()) {
			String value = toString(entry.getValue());
			// Values that toString cannot render are left out silently.
			if (value != null) {
				out.println(path + "; ;" + entry.getKey().getTag() + ";" + entry.getKey().getAttribute() + "; = " + value);
			}
		}
	}

	/**
	 * @return "type[value]" as StyleLoader reads it, or null for a value it cannot read
	 */
	private String toString(Object value) {
		// A null value is still written, as "java.lang.Object[null]".
		if (value == null) {
			return Object.class.getName() + "[null]";
		}
		if (value instanceof Color) {
			// Masking with 0xFFFFFF drops the alpha byte and writes the 24-bit RGB in decimal. For
			// example, ARGB 0xFF00FF00 gives 65280.
			return "java.awt.Color[" + (((Color) value).getRGB() & 0xFFFFFF) + "]";
		}
		if (value instanceof Font) {
			Font f = (Font) value;
			// The fields follow the type name in brackets, separated by semicolons: name, style,
			// size, then the underline flag.
			return "java.awt.Font[" + f.getName() + ";" + f.getStyle() + ";" + f.getSize() + ";" + f.isUnderline() + "]";
		}
		if (value instanceof BasicStroke) {
			// Only the line width is kept; dash, cap and join settings are not written.
			return "java.awt.BasicStroke[" + ((BasicStroke) value).getLineWidth() + "]";
		}
		if (value instanceof PaintMode) {
			// The mode's string form goes inside brackets, after the enum's fully qualified name.
			return PaintMode.class.getName() + "[" + value + "]";
		}
		// Any other type yields null, which makes writeStyle omit that entry.
		return null;
	}
}

/*
 * Exercises style persistence on a small tree: a panel holding a labeled chart with a title, whose
 * 2D chart carries two grids with a marker line between them. One test feeds StyleLoader a text
 * file of path-keyed style lines and checks which objects each line reaches and how many undo
 * actions are recorded. The other builds a ChangeThemeAction, overwrites the styles as a theme
 * would, and checks that undo restores each earlier value.
 */
package lt.selmera.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.Stack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lt.selmera.chart.android.stubs.java.awt.BasicStroke;
import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.android.stubs.java.awt.Font;
import lt.selmera.chart.android.stubs.java.awt.font.TextAttribute;
import lt.selmera.chart.chart2D.Chart2D;
import lt.selmera.chart.chart2D.Grid;
import lt.selmera.chart.chart2D.VerticalMarkerLine;
import lt.selmera.chart.engine.ChartObject;
import lt.selmera.chart.mapper.Axis;
import lt.selmera.chart.mapper.AxisMapper;
import lt.selmera.chart.mapper.CountableAxisMapper;
import lt.selmera.chart.style.Key;
import lt.selmera.chart.style.PaintStyle;
import lt.selmera.chart.style.enums.PaintMode;
import lt.selmera.chart.style.tags.GridPaintTags;
import lt.selmera.chart.swing.JChartPanel;
import lt.selmera.chart.themes.AbstractColorThemes;
import lt.selmera.chart.themes.OrangeBlueTheme;
import lt.selmera.chart.view.LabelView;
import lt.selmera.chart.view.LabeledChart;

@RunWith(RobolectricTestRunner.class)
public class StylePersistenceTest {

	/**
	 * Path prefix from the panel down to the 2D chart: each segment is a class name, '!', an index
	 * or '*', closed by '#'.
	 */
	private static final String CHART = "JChartPanel!0#LabeledChart!0#Chart2D!0#";

	private final Grid grid0 = new Grid(new AxisMapper(0, 100, 5, 2), new CountableAxisMapper("a", "b"));
	private final Grid grid1 = new Grid(new AxisMapper(0, 100, 5, 2), new CountableAxisMapper("a", "b"));
	private final VerticalMarkerLine marker = new VerticalMarkerLine(new Axis(new AxisMapper(0, 100, 2, 0)));
	private final LabelView title = new LabelView("Sales");
	private final Chart2D chart = new Chart2D();
	private final JChartPanel panel = new JChartPanel(new LabeledChart(chart, title));
	private final Font underlined = new Font("serif", Font.BOLD, 14).deriveFont(
			Collections.singletonMap(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON));

	{
		// The marker sits between the two grids, yet the Grid!1 line is expected to reach grid1,
		// so the index counts grids only.
		chart.setObjects(new ChartObject[] { grid0, marker, grid1 });
	}

	@Test
	public void loadSetsTheMatchingStylesOnly() {
		// The fourth line leaves LabeledChart out of its path; the expected undo count of 5 (two
		// for grid1's background, two for paint mode, one for the font) leaves no action for it.
		String file = CHART + "Grid!1#; ;horizontal;background; = java.awt.Color[255]\n"
				+ CHART + "AbstractGrid!*#; ;;paintMode; = " + PaintMode.class.getName() + "[PAINT]\n"
				+ "JChartPanel!0#LabeledChart!0#LabelView!0#; ;;font; = java.awt.Font[serif;1;14;true]\n"
				+ "JChartPanel!0#Chart2D!0#Grid!0#; ;;background; = java.awt.Color[rgb;1;0;0]\n";
		Stack<EditStyleAction> undo = new Stack<EditStyleAction>();
		new StyleLoader().loadStyles(new ByteArrayInputStream(file.getBytes()), panel, undo);

		assertEquals(new Color(0, 0, 255), grid1.style.getObject("horizontal", "background"));
		// Grid!1 must not spill onto grid0, which keeps no horizontal background.
		assertFalse(grid0.style.getObjects().containsKey(new Key("horizontal", "background")));
		assertEquals(PaintMode.PAINT, grid0.getPaintMode());
		assertEquals(PaintMode.PAINT, grid1.getPaintMode());
		// The marker is not a grid, so the AbstractGrid!* line is expected to leave its paint mode
		// at FILL_PAINT.
		assertEquals(PaintMode.FILL_PAINT, marker.getPaintMode());
		assertEquals(underlined, title.style.getObject("font"));
		// one action per property set (grid1's line is applied for its class name and again for
		// its own path): nothing else was touched
		assertEquals(5, undo.size());
		assertTrue(chart.style.getObjects().isEmpty() && panel.style.getObjects().isEmpty());
	}

	@Test
	public void themeChangeUndoneBringsTheOldStylesBack() {
		PaintStyle<GridPaintTags> paint0 = new PaintStyle<GridPaintTags>(grid0.style);
		paint0.setBackground(GridPaintTags.DEFAULT, Color.WHITE);
		paint0.setForeground(GridPaintTags.OUTLINE, null);
		new PaintStyle<GridPaintTags>(grid1.style).setBackground(GridPaintTags.DEFAULT, Color.BLACK);
		grid0.style.setObject("stroke", new BasicStroke(2));
		title.style.setObject("font", underlined);
		marker.style.setObject("foreground", new Color(0.2f, 0.4f, 0.6f));

		// Built after the initial styles and before any change, so undo is expected to return
		// exactly to those values.
		ChangeThemeAction action = new ChangeThemeAction(panel);
		AbstractColorThemes theme = new OrangeBlueTheme();
		// Acts as a theme being applied: grid colours, paint mode, stroke, title font and marker
		// colour all change after the action exists.
		paint0.setBackground(GridPaintTags.DEFAULT, theme.getGridColors()[0]);
		paint0.setForeground(GridPaintTags.OUTLINE, theme.getGridColors()[1]);
		paint0.setPaintMode(PaintMode.GRADIENT_FILL);
		grid0.style.setObject("stroke", new BasicStroke(1));
		title.style.setObject("font", new Font("sans", Font.PLAIN, 10));
		marker.style.setObject("foreground", theme.getMarkerLineColors()[0]);
		action.undo();

		assertEquals(Color.WHITE, paint0.getBackground(GridPaintTags.DEFAULT));
		// The outline foreground was null before the action, so undo must bring the null back
		// rather than keep the theme colour.
		assertNull(paint0.getForeground(GridPaintTags.OUTLINE));
		assertEquals(PaintMode.FILL_PAINT, grid0.getPaintMode());
		assertEquals(2f, ((BasicStroke) grid0.style.getObject("stroke")).getLineWidth(), 0);
		assertEquals(Color.BLACK, grid1.style.getObject("default", "background"));
		assertEquals(underlined, title.style.getObject("font"));
		assertEquals(new Color(0.2f, 0.4f, 0.6f), marker.style.getObject("foreground"));
		// Never set in this test, the label position still reads 0.5 after undo.
		assertEquals(0.5, marker.style.getObject("label", "position"));
	}
}

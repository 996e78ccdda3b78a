/*
 * Paints 2D chart objects through a JChartPanel onto a 220 x 220 ARGB bitmap, then checks single
 * pixel colours and the ChartObjectsMap hit test that painting fills. The grid test checks
 * alternating row and column stripes, mark lines over stripes, the outline and the transparent
 * margin. The marker test checks that only a level inside the axis range is drawn and hit-tested,
 * and that its label gets its background.
 */
package lt.selmera.chart.chart2D;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.engine.CanvasGraphics;
import lt.selmera.chart.engine.ChartObject;
import lt.selmera.chart.engine.ChartObjectsMap;
import lt.selmera.chart.mapper.Axis;
import lt.selmera.chart.mapper.AxisMapper;
import lt.selmera.chart.mapper.CountableAxisMapper;
import lt.selmera.chart.style.PaintStyle;
import lt.selmera.chart.style.tags.AbstractPaintTags;
import lt.selmera.chart.style.tags.GridPaintTags;
import lt.selmera.chart.style.tags.MarkerPaintTags;
import lt.selmera.chart.style.tags.MarkerTextPaintTags;
import lt.selmera.chart.swing.JChartPanel;
import lt.selmera.math.geom.Rectangle2D;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Chart2DDrawingTest {

	private static final Color YELLOW = new Color(255, 255, 0);
	private static final Color GREEN = new Color(0, 255, 0);
	private static final Color BLUE = new Color(0, 0, 255);

	private ChartObjectsMap map;
	/**
	 * Fresh for each test, since JUnit creates a new instance per test method; draw paints into it
	 * and rgb reads it back.
	 */
	private final Bitmap bitmap = Bitmap.createBitmap(220, 220, Bitmap.Config.ARGB_8888);

	/** Draws the objects in a chart, in a panel that puts its plane in area. */
	private void draw(Rectangle2D area, ChartObject... objects) {
		Chart2D chart = new Chart2D();
		chart.setObjects(objects);
		JChartPanel panel = new JChartPanel(chart);
		// area places the plane in bitmap pixels, so (10, 10, 200, 200) puts the plane between 10
		// and 210 on both axes.
		panel.paint(new CanvasGraphics(new Canvas(bitmap)), area);
		map = panel.getChartObjectsMap();
	}

	private int rgb(int x, int y) {
		return bitmap.getPixel(x, y);
	}

	@Test
	public void gridPaintsStripesLinesAndOutline() {
		// x: 0..100 with marks every 50 px and sub marks every 25 px; y: 4 categories, 50 px each
		Grid grid = new Grid(new AxisMapper(0, 100, 5, 2), new CountableAxisMapper("a", "b", "c", "d"));
		grid.setDepth(2, 1);
		PaintStyle<GridPaintTags> ps = new PaintStyle<GridPaintTags>(grid.style);
		ps.setBackground(GridPaintTags.DEFAULT, Color.WHITE);
		ps.setBackground(GridPaintTags.HORIZONTAL, YELLOW);
		ps.setForeground(GridPaintTags.HORIZONTAL, BLUE);
		ps.setBackground(GridPaintTags.VERTICAL, GREEN);
		ps.setForeground(GridPaintTags.VERTICAL, Color.RED);
		ps.setForeground(GridPaintTags.OUTLINE, Color.BLACK);

		draw(new Rectangle2D(10, 10, 200, 200), grid);

		// Stripes alternate by category from the bottom up: a takes the HORIZONTAL background, and
		// b keeps the DEFAULT white.
		assertEquals(YELLOW.getRGB(), rgb(47, 185)); // category a, rows 160..209
		assertEquals(Color.WHITE.getRGB(), rgb(47, 135)); // category b
		// Columns alternate the same way: x 20 lies between the sub marks at 10 and 35 and is
		// green, while x 47, between 35 and 60, shows the row colour instead.
		assertEquals(GREEN.getRGB(), rgb(20, 135)); // between sub marks 0 and 1
		// y 160 is the boundary between categories a and b, where a horizontal line is drawn.
		assertEquals(BLUE.getRGB(), rgb(47, 160));
		assertEquals(Color.RED.getRGB(), rgb(35, 135)); // sub mark
		// The green stripe that starts at x 60 does not hide its line, so the line shows on top of
		// the stripe.
		assertEquals(Color.RED.getRGB(), rgb(60, 135)); // sub mark at the left edge of a stripe
		// The outline lies on the plane edges, here x 10 and y 210; x 5 is left of the plane and
		// stays fully transparent.
		assertEquals(Color.BLACK.getRGB(), rgb(10, 135));
		assertEquals(Color.BLACK.getRGB(), rgb(120, 210));
		assertEquals(0, rgb(5, 135));
		// A point inside the plane hits the grid, reported with the OUTLINE tag; a point outside
		// the plane has no part.
		assertSame(grid, map.getPartAt(100, 100).object);
		assertSame(GridPaintTags.OUTLINE, map.getPartAt(100, 100).tag);
		assertNull(map.getPartAt(5, 5));
	}

	@Test
	public void markerLineIsDrawnOnlyForAValueInRange() {
		// the plane takes the left half of the bitmap
		AxisMapper axis = new AxisMapper(0, 100, 2, 0);
		// Levels 50 and 150 on a 0..100 axis; on a 100 px plane one unit is one pixel, so 50 lands
		// at x 50 and 150 falls outside.
		VerticalMarkerLine inside = marker(axis, 50);
		VerticalMarkerLine outside = marker(axis, 150);

		draw(new Rectangle2D(0, 0, 100, 100), inside, outside);

		assertEquals(Color.RED.getRGB(), rgb(50, 70));
		assertEquals(0, rgb(150, 70));
		assertSame(inside, map.getPartAt(50, 70).object);
		assertNull(map.getPartAt(150, 70));
		// the label at 0.8 of the height, kept inside the plane
		ChartObjectsMap.Part label = map.getPartAt(99, 20);
		assertSame(MarkerTextPaintTags.LABEL, label.tag);
		// One pixel right of the label box's left edge samples inside the box.
		assertEquals(YELLOW.getRGB(), rgb((int) label.area.x + 1, 20));
	}

	/**
	 * Builds a red marker line with a "Max" label on a yellow background; the "position" entry
	 * under "label" sets where along the height the label goes.
	 */
	private VerticalMarkerLine marker(AxisMapper axis, double level) {
		VerticalMarkerLine line = new VerticalMarkerLine(new Axis(axis));
		line.setLevel(level);
		line.setLabel("Max");
		line.style.setObject("label", "position", 0.8);
		// PaintStyle wraps line.style, so the colours set here are the ones the line and label
		// paint with.
		PaintStyle<AbstractPaintTags> ps = new PaintStyle<AbstractPaintTags>(line.style);
		ps.setForeground(MarkerPaintTags.DEFAULT, Color.RED);
		ps.setBackground(MarkerTextPaintTags.LABEL, YELLOW);
		return line;
	}
}

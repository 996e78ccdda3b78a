/*
 * Builds a grid over two axis mappers and a vertical marker line on the x axis, then styles each
 * by wrapping its style field in PaintStyle or TextStyle and setting colours by tag from one
 * theme. Chart2D holds both objects, and JChartPanel paints them through CanvasGraphics onto an
 * Android Canvas over a Bitmap. NATIVE graphics mode makes Robolectric draw real pixels, so the
 * PNG written from the Bitmap has content. Last, one parsed logical formula is evaluated for three
 * values.
 */
package lt.selmera.chart;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.chart2D.Chart2D;
import lt.selmera.chart.chart2D.Grid;
import lt.selmera.chart.chart2D.VerticalMarkerLine;
import lt.selmera.chart.engine.CanvasGraphics;
import lt.selmera.chart.engine.ChartObject;
import lt.selmera.chart.mapper.Axis;
import lt.selmera.chart.mapper.AxisMapper;
import lt.selmera.chart.style.PaintStyle;
import lt.selmera.chart.style.TextStyle;
import lt.selmera.chart.style.tags.AbstractPaintTags;
import lt.selmera.chart.style.tags.GridPaintTags;
import lt.selmera.chart.style.tags.MarkerPaintTags;
import lt.selmera.chart.style.tags.MarkerTextPaintTags;
import lt.selmera.chart.swing.JChartPanel;
import lt.selmera.chart.themes.AbstractColorThemes;
import lt.selmera.chart.themes.OrangeBlueTheme;
import lt.selmera.math.LogicalParser;
import lt.selmera.math.geom.Rectangle2D;

/**
 * The chart library's example (kept out of "mvn test" by its name; the README gives its command):
 * a grid and a marker line in a JChartPanel, coloured from a theme, drawn onto a Bitmap and written
 * to target/chart-example.png; then a logical formula evaluated.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartExample {

	@Test
	public void run() throws Exception {
		AbstractColorThemes theme = new OrangeBlueTheme();
		// The x axis spans 0 to 100 and the y axis 0 to 50.
		AxisMapper x = new AxisMapper(0, 100, 5, 2);
		Grid grid = new Grid(x, new AxisMapper(0, 50, 6, 0));
		grid.setDepth(2, 1);
		PaintStyle<GridPaintTags> gridPaint = new PaintStyle<GridPaintTags>(grid.style);
		gridPaint.setBackground(GridPaintTags.DEFAULT, theme.getBackgroundColor());
		gridPaint.setBackground(GridPaintTags.VERTICAL, theme.getGridColors()[0]);
		gridPaint.setForeground(GridPaintTags.VERTICAL, theme.getGridColors()[1]);
		gridPaint.setForeground(GridPaintTags.HORIZONTAL, theme.getGridColors()[1]);
		gridPaint.setForeground(GridPaintTags.OUTLINE, theme.getAxesColors()[0]);

		// The marker is mapped through the x axis, so a level of 70 is the x value 70.
		VerticalMarkerLine marker = new VerticalMarkerLine(new Axis(x));
		marker.setLevel(70);
		marker.setLabel("Target 70");
		// The theme's marker colours are used in order: 0 for the line, 1 for the label
		// background, 2 for the label text.
		Color[] markerColors = theme.getMarkerLineColors();
		PaintStyle<AbstractPaintTags> markerPaint = new PaintStyle<AbstractPaintTags>(marker.style);
		markerPaint.setForeground(MarkerPaintTags.DEFAULT, markerColors[0]);
		markerPaint.setBackground(MarkerTextPaintTags.LABEL, markerColors[1]);
		new TextStyle<AbstractPaintTags>(marker.style).setColor(MarkerTextPaintTags.LABEL, markerColors[2]);

		Chart2D chart = new Chart2D();
		chart.setObjects(new ChartObject[] { grid, marker });
		JChartPanel panel = new JChartPanel(chart);
		Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		// The drawing area is inset by 20 on each side of the 400 by 300 bitmap: 20 + 360 = 380
		// and 20 + 260 = 280.
		panel.paint(new CanvasGraphics(new Canvas(bitmap)), new Rectangle2D(20, 20, 360, 260));
		File png = new File("target/chart-example.png");
		// The relative path resolves against the working directory, and the target directory must
		// already exist or opening the stream fails.
		FileOutputStream out = new FileOutputStream(png);
		// PNG is lossless, so the quality value of 100 has no effect on the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// The length is read after the stream is closed, so it counts every byte written.
		System.out.println("Drew a 0..100 grid with a marker line at 70 in the " + theme.getName()
				+ " theme's colours into " + png.getPath() + " (" + png.length() + " bytes)");

		String formula = "x > 2 && x <= 5";
		LogicalParser parser = new LogicalParser(formula);
		// By the formula, only 3 lies above 2 and at most 5; both 1 and 6 are outside.
		for (double value : new double[] { 1, 3, 6 }) {
			System.out.println(formula + " for x = " + value + ": " + parser.eval(value));
		}
	}
}

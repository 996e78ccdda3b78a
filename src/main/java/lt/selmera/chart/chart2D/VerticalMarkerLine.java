/*
 * Draws a vertical marker line at one axis value across the plot, with an optional label, and
 * records their areas in the chart objects map. draw converts level to a normalized position
 * through the axis mapper and narrows a cloned projector to the axis's projection range. It then
 * projects the line's ends at normalized y 1 and 0, and finally sizes, clamps and aligns the label
 * against the line and the plot edges before painting it.
 */
package lt.selmera.chart.chart2D;

import lt.selmera.chart.android.stubs.java.awt.BasicStroke;
import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.android.stubs.java.awt.Dimension;
import lt.selmera.chart.android.stubs.java.awt.Font;
import lt.selmera.chart.android.stubs.java.awt.Stroke;
import lt.selmera.chart.chart2D.engine.PlaneMapper2D;
import lt.selmera.chart.engine.AbstractGraphics;
import lt.selmera.chart.engine.ChartObjectsMap;
import lt.selmera.chart.engine.Projector;
import lt.selmera.chart.mapper.Axis;
import lt.selmera.chart.mapper.AxisMapper;
import lt.selmera.chart.mapper.PlaneMapper;
import lt.selmera.chart.style.enums.Alignment;
import lt.selmera.chart.style.enums.Orientation;
import lt.selmera.chart.style.enums.PaintMode;
import lt.selmera.chart.style.tags.MarkerPaintTags;
import lt.selmera.chart.style.tags.MarkerTextPaintTags;
import lt.selmera.chart.text.Graphics2DFallback;
import lt.selmera.chart.text.Rotated90TextPainter;
import lt.selmera.chart.text.TextPainter;
import lt.selmera.chart.util.ShapePainter;
import lt.selmera.math.geom.Line2D;
import lt.selmera.math.geom.Point2D;
import lt.selmera.math.geom.Rectangle2D;

/**
 * Marks value on particular x axis value
 */
public class VerticalMarkerLine extends MarkerLine {

	private static final long serialVersionUID = 926350382540484387L;

	public VerticalMarkerLine(Axis axis) {
		this(new PlaneMapper2D(), axis.getMapper());
	}

	public VerticalMarkerLine(PlaneMapper planeMapper, AxisMapper axisMapper) {
		super(planeMapper, axisMapper);

	}

	@Override
	public void draw(AbstractGraphics g2d) {
		ChartObjectsMap cmap = getChart().container().getChartObjectsMap();

		// paint mark line
		Stroke stroke = paintStyle.getStroke();

		Graphics2DFallback.strategy.setStroke(g2d, stroke);
		if (this.level != null) {
			// Values mapping outside 0..1 lie off the axis and draw nothing; the stroke set above
			// stays on g2d.
			double mark = axisMapper.map(this.level);
			if (mark < 0 || mark > 1) {
				return;
			}
			// The projector is cloned so narrowing its area below leaves the chart's own projector
			// unchanged.
			Projector projector = (Projector) getChart().projector().clone();
			Rectangle2D paRef = projector.getProjectionAreaReference();
			double minimum = axisMapper.getProjectionRange().getMinimum()
					.doubleValue();
			double maximum = axisMapper.getProjectionRange().getMaximum()
					.doubleValue();
			double minx = paRef.x;

			double w = paRef.width;

			// The area is shrunk vertically by the whole-pixel stroke width and shifted down by
			// half of it, so a width of 3 on height 200 at y 20 gives y 21.5 and height 197.
			// Horizontally it covers only the axis's range: x 50, width 400 and range 0.25..0.75
			// give x 150 and width 200.
			double offset = 0;
			// set projector area, remove bounds for shape's stroke
			if (stroke != null && stroke instanceof BasicStroke) {
				offset = Math.floor(((BasicStroke) stroke).getLineWidth());
			}
			double h = paRef.height - offset;
			if (h < 0) {
				h = 0;
			}

			projector
					.setProjectionArea(new Rectangle2D(minx + w * minimum, paRef.y
							+ offset / 2, w * (maximum - minimum), h));

			Point2D term = new Point2D();

			mapper.map(mark, 1, term);
			projector.project(term, term);

			// Coordinates are floored to whole pixels; the end at normalized y 1 becomes markY1
			// and the one at y 0 becomes markY2.
			double markX = Math.floor(term.x);
			double markY1 = Math.floor(term.y);

			mapper.map(mark, 0, term);
			projector.project(term, term);

			double markX2 = Math.floor(term.x);
			double markY2 = Math.floor(term.y);

			ShapePainter.paintOutline(g2d, MarkerPaintTags.DEFAULT, new Line2D(
					markX, markY1, markX2, markY2), style);
			// The hit region is the line's box padded by 2 pixels on each side, so a straight
			// vertical line gets a region 4 pixels wide.
			Rectangle2D markRect = new Rectangle2D();
			markRect.setFrame(markX - 2, markY1 - 2, markX2 - markX + 4, markY2
					- markY1 + 4);

			// paint label
			if (!isLabelEmpty()) {
				// The marker's own font is used unless it is missing, or merely equals the general
				// text font while a label-specific font differs; then the label font wins. Colour
				// below follows the same rule.
				Font f = textStyle.getFont(MarkerTextPaintTags.DEFAULT);
				if (f == null || (f.equals(textStyle.getFont())
								&& !f.equals(textStyle.getFont(MarkerTextPaintTags.LABEL)))) {
					f = textStyle.getFont(MarkerTextPaintTags.LABEL);
				}

				g2d.setFont(f);
				// position is a normalized y along the line, and the label starts centred on that
				// point.
				Double pos = (Double) style
						.getObject("label", "position");
				Point2D txtp = new Point2D();
				mapper.map(mark, pos.doubleValue(), txtp);
				projector.project(txtp, txtp);
				TextPainter painter;
				// orientation
				Orientation orientation = (Orientation) style.getProperty(
						"label", "orientation");
				if (orientation == Orientation.VERTICAL) {
					painter = new Rotated90TextPainter(label);
				} else {
					painter = new TextPainter(label);
				}
				painter.setVerticalMargin(0);
				painter.setHorizontalMargin(30);

				Dimension minSize = painter.getMinimumSize(g2d);
				Rectangle2D bounds = new Rectangle2D(txtp.x - minSize.width / 2.0,
						txtp.y - minSize.height / 2.0, minSize.width,
						minSize.height);

				// align labels outside lines
				Alignment align = (Alignment) style.getProperty("label",
						"alignment");
				// keep label within the line's vertical span

				if (bounds.y < markY1) {
					bounds.y = markY1;
				}
				if (bounds.y + bounds.height > markY2) {
					bounds.y = markY2 - bounds.height;
				}

				// LEFT and BOTTOM move the label so its right edge sits 2 pixels left of the line,
				// then clamp it to the projection area's left edge; RIGHT and TOP mirror this
				// against the right edge. Any other alignment keeps the label centred on the line.
				switch (align) {
					case LEFT :
					case BOTTOM :
						bounds.x -= minSize.width / 2.0 + 2.0;
						mapper.map(0, pos, txtp);
						projector.project(txtp, txtp);
						if (bounds.x < txtp.x) {
							bounds.x = txtp.x;
						}
						break;
					case RIGHT :
					case TOP :
						bounds.x += minSize.width / 2.0 + 2.0;
						mapper.map(1, pos, txtp);
						projector.project(txtp, txtp);
						if (bounds.x + bounds.width > txtp.x) {
							bounds.x = txtp.x - bounds.width;
						}
				}

				// The label background is painted before the text. Both regions are registered
				// only here; without a label, only the line's region is recorded.
				ShapePainter.paint(g2d, MarkerTextPaintTags.LABEL,
						PaintMode.FILL_PAINT, bounds, style);
				cmap.mapChartObject(this, MarkerPaintTags.DEFAULT, markRect);
				cmap.mapChartObject(this, MarkerTextPaintTags.LABEL, bounds);

				Color c = textStyle.getColor(MarkerTextPaintTags.DEFAULT);
				if (c == null
						|| (c.equals(textStyle.getColor())
								&& !c.equals(textStyle
										.getColor(MarkerTextPaintTags.LABEL)))) {
					c = textStyle.getColor(MarkerTextPaintTags.LABEL);
				}
				g2d.setColor(c);
				painter.paint(g2d, bounds);

			} else {
				cmap.mapChartObject(this, MarkerPaintTags.DEFAULT, markRect);
			}
		}
	}
}

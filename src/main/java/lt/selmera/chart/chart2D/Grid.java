/*
 * Paints a 2D chart's plot background, alternating stripes and grid lines for the two axes, then
 * an outline. draw projects the unit corners (0,0) and (1,1) to get the plot rectangle and fills
 * it. It then calls drawGrid for yMapper and then xMapper, so grid lines lie over the background
 * and under the outline. drawGrid walks each scale level down to the configured depth and hands it
 * to a countable or analog routine, which fills stripes between mark pairs on the deepest level
 * and then draws a line per tick. mapMarker turns a normalized mark into the two projected
 * endpoints of its line, and scratch points and rectangles kept in fields are reused across calls.
 */
package lt.selmera.chart.chart2D;

import lt.selmera.chart.chart2D.engine.PlaneMapper2D;
import lt.selmera.chart.engine.AbstractGraphics;
import lt.selmera.chart.engine.AbstractGrid;
import lt.selmera.chart.engine.ChartObjectsMap;
import lt.selmera.chart.engine.Projector;
import lt.selmera.chart.mapper.AxisMapper;
import lt.selmera.chart.mapper.AxisScale;
import lt.selmera.chart.mapper.CountableAxisMapper;
import lt.selmera.chart.mapper.PlaneMapper;
import lt.selmera.chart.style.tags.GridPaintTags;
import lt.selmera.chart.text.Graphics2DFallback;
import lt.selmera.chart.util.ShapePainter;
import lt.selmera.math.geom.GeneralPoint;
import lt.selmera.math.geom.Line2D;
import lt.selmera.math.geom.Point2D;
import lt.selmera.math.geom.Rectangle2D;

public class Grid extends AbstractGrid {

	private static final long serialVersionUID = 5146293028082152281L;
	/**
	 * Scratch geometry allocated on first use and overwritten on every draw, so these fields hold
	 * no meaningful state between calls beyond the allocation itself.
	 */
	private Point2D tempPoint1;
	private Rectangle2D drawRect;
	private Point2D tempPoint2;
	private Rectangle2D tempRect;
	private Line2D tempLine;

	/**
	 * When false, draw trims one pixel from the top (or bottom) of the plot rectangle through the
	 * clip, leaving that edge row unpainted.
	 */
	private boolean drawTop = true;
	private boolean drawBottom = true;
	private Rectangle2D tempClipRect;

	public Grid(AxisMapper horizontalMapper, AxisMapper verticalAxisMapper) {
		super(new PlaneMapper2D(), horizontalMapper, verticalAxisMapper);
	}

	public Grid(PlaneMapper planeMapper, AxisMapper horizontalMapper,
			AxisMapper verticalAxisMapper) {
		super(planeMapper, horizontalMapper, verticalAxisMapper);
	}

	/**
	 * Draws one scale level of a continuous axis in two passes, stripes first and then lines, so
	 * lines are painted over the filled bands. Stripes appear only on the deepest level (level + 1
	 * == depth) and fill between each odd mark and the one before it, giving bands 0–1, 2–3 and so
	 * on. Draft mode skips the stripes but still draws every line.
	 */
	private void drawGridForAnalogAxis(int depth, boolean isVertical,
			AbstractGraphics g2d, Projector projector, GeneralPoint zeroPoint,
			Point2D tmpPoint1, Point2D tmpPoint2, AxisScale scale,
			Point2D prevMark1, Point2D prevMark2, int level) {

		// tempRect is also used by paintBars; it is reset with setFrame before each use, so each
		// use starts from fresh values.
		if (tempRect == null) {
			tempRect = new Rectangle2D();
		}

		if (tempLine == null) {
			tempLine = new Line2D(0, 0, 0, 0);
		}

		Rectangle2D clipRect = g2d.getClipBounds();

		for (int i = 0; i < scale.getMarkCount(); i++) {
			double[] tick = scale.mapMarkTicks(i);
			mapMarker(isVertical, projector, zeroPoint, tmpPoint1, tmpPoint2,
					tick[0]);
			if (level + 1 == depth) {
				if (i % 2 == 1) {
					mapMarker(isVertical, projector, zeroPoint, prevMark1,
							prevMark2, scale.mapMarkTicks(i - 1)[0]);
					if (!getChart().isDraftMode()) {
						paintBars(isVertical, g2d, tmpPoint1, tmpPoint2,
								prevMark1, prevMark2);
					}
				}
			}
		}

		for (int i = 0; i < scale.getMarkCount(); i++) {
			double[] tick = scale.mapMarkTicks(i);
			// A mark may carry several ticks; the first is skipped when it equals the previous
			// mark's tick at this mark's last index, so a boundary shared by adjacent marks is not
			// stroked twice.
			int firstTick = 0;
			if (tick.length > 1 && i > 0
					&& scale.mapMarkTicks(i - 1)[tick.length - 1] == tick[0]) {
				firstTick = 1;
			}
			for (int ti = firstTick; ti < tick.length; ti++) {
				mapMarker(isVertical, projector, zeroPoint, tmpPoint1,
						tmpPoint2, tick[ti]);
				double x = Math.min(tmpPoint1.x, tmpPoint2.x);
				double y = Math.min(tmpPoint1.y, tmpPoint2.y);
				// The line's bounding box gets one extra pixel in each dimension so an
				// axis-aligned line still has area for the clip test; a line from (10,50) to
				// (200,50) gives a 191×1 box.
				double w = Math.abs(tmpPoint2.x - tmpPoint1.x) + 1;
				double h = Math.abs(tmpPoint2.y - tmpPoint1.y) + 1;
				tempRect.setFrame(x, y, w, h);
				if (clipRect.intersects(tempRect)) {
					GridPaintTags paintTag = (isVertical ? GridPaintTags.VERTICAL
							: GridPaintTags.HORIZONTAL);
					tempLine.setLine(tmpPoint1.x, tmpPoint1.y, tmpPoint2.x,
							tmpPoint2.y);
					ShapePainter.paintOutline(g2d, paintTag, tempLine, style);
				}
			}
		}
	}

	/**
	 * Same stripes-then-lines scheme as the analog version, with two differences: the stripe
	 * loop's bounds are widened by probing the scale, and in draft mode the stripe loop stops at
	 * the first odd mark instead of skipping it.
	 */
	private void drawGridForCountableAxis(int depth, boolean isVertical,
			AbstractGraphics g2d, Projector projector, GeneralPoint zeroPoint,
			Point2D tmpPoint1, Point2D tmpPoint2, AxisScale scale,
			Point2D prevMark1, Point2D prevMark2, int level) {

		Rectangle2D clip = g2d.getClipBounds();

		if (tempRect == null) {
			tempRect = new Rectangle2D();
		}

		if (tempLine == null) {
			tempLine = new Line2D(0, 0, 0, 0);
		}

		// The scale is probed with indices just outside its marks; a probe that throws leaves the
		// default bound, while one that returns lets the stripe loop start at 0 or run up to
		// markCount.
		int startMark = 1;
		try {
			scale.mapMarkTicks(-1);
			startMark = 0;
		} catch (Exception e) {
		}
		int endMark = scale.getMarkCount();
		try {
			scale.mapMarkTicks(scale.getMarkCount() + 1);
			endMark = scale.getMarkCount() + 1;
		} catch (Exception e) {
		}

		for (int i = startMark; i < endMark; i++) {
			double[] mark = scale.mapMarkTicks(i);
			mapMarker(isVertical, projector, zeroPoint, tmpPoint1, tmpPoint2,
					mark[0]);
			if (level + 1 == depth) {
				if (i % 2 == 1) {
					mapMarker(isVertical, projector, zeroPoint, prevMark1,
							prevMark2, scale.mapMarkTicks(i - 1)[0]);
					if (!getChart().isDraftMode()) {
						paintBars(isVertical, g2d, tmpPoint1, tmpPoint2,
								prevMark1, prevMark2);
					} else {
						// draft mode
						break;
					}
				}
			}
		}

		// The line pass covers only indices 0 to markCount - 1, whatever the probes found.
		for (int i = 0; i < scale.getMarkCount(); i++) {
			double[] tick = scale.mapMarkTicks(i);

			int firstTick = 0;
			if (tick.length > 1 && i > 0
					&& scale.mapMarkTicks(i - 1)[tick.length - 1] == tick[0]) {
				firstTick = 1;
			}
			for (int ti = firstTick; ti < tick.length; ti++) {
				mapMarker(isVertical, projector, zeroPoint, tmpPoint1,
						tmpPoint2, tick[ti]);
				double x = Math.min(tmpPoint1.x, tmpPoint2.x);
				double y = Math.min(tmpPoint1.y, tmpPoint2.y);
				double w = Math.abs(tmpPoint2.x - tmpPoint1.x) + 1;
				double h = Math.abs(tmpPoint2.y - tmpPoint1.y) + 1;
				tempRect.setFrame(x, y, w, h);
				if (clip.intersects(tempRect)) {
					GridPaintTags paintTag = (isVertical ? GridPaintTags.VERTICAL
							: GridPaintTags.HORIZONTAL);
					tempLine.setLine(tmpPoint1.x, tmpPoint1.y, tmpPoint2.x,
							tmpPoint2.y);
					ShapePainter.paintOutline(g2d, paintTag, tempLine, style);
				}
			}
		}
	}

	/**
	 * Horizontal lines (isVertical false) run from normalized x 0 to 1 at y = mark, and vertical
	 * lines from y 0 to 1 at x = mark. Both endpoints are projected into the caller's points,
	 * overwriting them.
	 */
	private void mapMarker(boolean isVertical, Projector projector,
			GeneralPoint zeroPoint, Point2D tmpPoint1, Point2D tmpPoint2,
			double mark) {
		if (!isVertical) {
			// hline
			projector.project(mapper.map(0, mark, zeroPoint), tmpPoint1);
			projector.project(mapper.map(1, mark, zeroPoint), tmpPoint2);
		} else {
			// vline
			projector.project(mapper.map(mark, 0, zeroPoint), tmpPoint1);
			projector.project(mapper.map(mark, 1, zeroPoint), tmpPoint2);
		}
	}

	/**
	 * Fills the band between the previous mark (prevMark1/prevMark2) and the current one
	 * (tmpPoint1/tmpPoint2), only when a background is styled for that direction's tag. For
	 * vertical stripes the width is the x distance between the marks: prevMark1.x 100 and
	 * tmpPoint1.x 140 give 40. For horizontal stripes the height is the y distance and the width
	 * spans the line.
	 */
	private void paintBars(boolean isVertical, AbstractGraphics g2d,
			Point2D tmpPoint1, Point2D tmpPoint2, Point2D prevMark1,
			Point2D prevMark2) {
		// paint stripe
		if (isVertical) {
			if (paintStyle.getBackground(GridPaintTags.VERTICAL) != null) {
				if (tempRect == null) {
					tempRect = new Rectangle2D(prevMark1.x, prevMark2.y,
							Math.abs(prevMark1.x - tmpPoint1.x),
							Math.abs(tmpPoint2.y - tmpPoint1.y));
				} else {
					tempRect.setFrame(prevMark1.x, prevMark2.y, Math
							.abs(prevMark1.x - tmpPoint1.x), Math.abs(tmpPoint2.y
							- tmpPoint1.y));
				}
				// The fill is skipped when the band lies entirely outside the clip.
				if (g2d.getClipBounds().intersects(tempRect)) {
					ShapePainter.paintFill(g2d, GridPaintTags.VERTICAL,
							getPaintMode(), tempRect, style);
				}
			}
		} else {
			if (paintStyle.getBackground(GridPaintTags.HORIZONTAL) != null) {
				if (tempRect == null) {
					tempRect = new Rectangle2D(tmpPoint1.x, tmpPoint1.y,
							Math.abs(tmpPoint2.x - tmpPoint1.x), Math
									.abs(tmpPoint1.y - prevMark1.y));
				} else {
					tempRect.setFrame(tmpPoint1.x, tmpPoint1.y, Math
							.abs(tmpPoint2.x - tmpPoint1.x), Math.abs(tmpPoint1.y
							- prevMark1.y));
				}
				if (g2d.getClipBounds().intersects(tempRect)) {
					ShapePainter.paintFill(g2d, GridPaintTags.HORIZONTAL,
							getPaintMode(), tempRect, style);
				}
			}
		}
	}

	@Override
	public void draw(AbstractGraphics g2d) {
		// Background and outline are registered in the chart objects map only when the plot
		// rectangle meets the clip, so hit regions match what was painted.
		ChartObjectsMap cmap = getChart().container().getChartObjectsMap();

		Graphics2DFallback.strategy.setHints(g2d, paintStyle.getRenderingHints());
		if(getChart().isDraftMode())
			Graphics2DFallback.strategy.setAntialiasing(g2d, false);
		
		Projector projector = getProjector();

		if (tempPoint1 == null) {
			tempPoint1 = new Point2D();
		}
		// The projected origin in tempPoint1 is also passed to drawGrid as zeroPoint.
		projector.project(mapper.map(0, 0, tempPoint1), tempPoint1);
		if (tempPoint2 == null) {
			tempPoint2 = new Point2D();
		}
		projector.project(mapper.map(1, 1, tempPoint2), tempPoint2);
		if (drawRect == null) {
			drawRect = new Rectangle2D(tempPoint1, tempPoint2);
		} else {
			drawRect.setFrame(tempPoint1, tempPoint2);
		}

		Rectangle2D oldClip = null;
		// With drawTop false and drawBottom true, the clip becomes the old clip intersected with a
		// rectangle one pixel lower and one pixel shorter. oldClip stays null otherwise, which
		// tells the end of draw whether to restore it.
		if (!drawBottom || !drawTop) {
			oldClip = g2d.getClipBounds();
			int top = drawTop ? 0 : 1;
			int bottom = drawBottom ? 0 : 1;
			if (tempClipRect == null) {
				tempClipRect = new Rectangle2D();
			}
			tempClipRect.setFrame(drawRect.x, drawRect.y + top, drawRect.width,
					drawRect.height - top - bottom);
			g2d.setClip(oldClip.createIntersection(tempClipRect));
		}

		boolean intersects = g2d.getClipBounds().intersects(drawRect);
		if (intersects) {
			ShapePainter.paintFill(g2d, GridPaintTags.DEFAULT, getPaintMode(),
					drawRect, style);
			cmap.mapChartObject(this, GridPaintTags.DEFAULT, drawRect);
		}
		// yMapper is drawn as horizontal lines and xMapper as vertical ones.
		if (yMapper != null) {
			drawGrid(yMapper, yDepth, false, g2d, projector, tempPoint1);
		}
		if (xMapper != null) {
			drawGrid(xMapper, xDepth, true, g2d, projector, tempPoint1);
		}
		if (intersects && paintStyle.getForeground(GridPaintTags.OUTLINE) != null) {
			ShapePainter.paintOutline(g2d, GridPaintTags.OUTLINE, drawRect,
					style);
			cmap.mapChartObject(this, GridPaintTags.OUTLINE, drawRect);
		}
		if (oldClip != null) {
			g2d.setClip(oldClip);
		}
	}

	/**
	 * Visits the scale and its sub-scales, one per level, for up to depth levels. On a level with
	 * more than two marks, the spacing between marks 0 and 1 is measured across the lines; under 7
	 * pixels the method returns, so that level and every finer one are skipped.
	 * prevMark1/prevMark2 are copies of mark 0's endpoints, so later writes to tmpPoint1/tmpPoint2
	 * leave them unchanged.
	 */
	@Override
	protected void drawGrid(AxisMapper axisMapper, int depth,
			boolean isVertical, AbstractGraphics g2d, Projector projector,
			GeneralPoint zeroPoint) {
		Point2D tmpPoint1 = new Point2D();
		Point2D tmpPoint2 = new Point2D();

		AxisScale scale = axisMapper.getScale();
		Point2D prevMark1 = new Point2D();
		Point2D prevMark2 = new Point2D();
		for (int level = 0; level < depth && scale != null; level++, scale = scale
				.getSubScale()) {

			if (scale.getMarkCount() > 2) {

				mapMarker(isVertical, projector, zeroPoint, tmpPoint1,
						tmpPoint2, scale.mapMarkTicks(0)[0]);

				prevMark1 = new Point2D(tmpPoint1);
				prevMark2 = new Point2D(tmpPoint2);
				mapMarker(isVertical, projector, zeroPoint, tmpPoint1,
						tmpPoint2, scale.mapMarkTicks(1)[0]);
				// marks too dense to draw
				if (isVertical) {
					if (Math.abs(prevMark2.x - tmpPoint2.x) < 7) {
						return;
					}
				} else {
					if (Math.abs(prevMark2.y - tmpPoint2.y) < 7) {
						return;
					}
				}
			}

			if (axisMapper instanceof CountableAxisMapper) {
				drawGridForCountableAxis(depth, isVertical, g2d, projector,
						zeroPoint, tmpPoint1, tmpPoint2, scale, prevMark1,
						prevMark2, level);
			} else {
				drawGridForAnalogAxis(depth, isVertical, g2d, projector,
						zeroPoint, tmpPoint1, tmpPoint2, scale, prevMark1,
						prevMark2, level);
			}
			// Leaving here on the last level avoids one more getSubScale call from the loop
			// update.
			if (level + 1 == depth) {
				break;
			}
		}
	}

}

package lt.selmera.chart.util;

import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.engine.AbstractGraphics;
import lt.selmera.chart.style.GradientStyle;
import lt.selmera.chart.style.PaintStyle;
import lt.selmera.chart.style.Style;
import lt.selmera.chart.style.enums.PaintMode;
import lt.selmera.chart.style.tags.AbstractPaintTags;
import lt.selmera.chart.text.Graphics2DFallback;
import lt.selmera.math.geom.Primitive;
import lt.selmera.math.geom.Rectangle2D;

/**
 * Fills and outlines shapes as a tag's settings in a Style say: the fill is the tag's background
 * colour, or its gradient in the GRADIENT modes; the outline is the foreground colour drawn with
 * the style's stroke. An unset colour paints nothing.
 */
public final class ShapePainter {

	private ShapePainter() {
	}

	/**
	 * Fills the shape, then outlines it when the mode paints outlines (PAINT, FILL_PAINT,
	 * GRADIENT_FILL_PAINT).
	 */
	public static void paint(AbstractGraphics g, AbstractPaintTags tag, PaintMode mode, Rectangle2D shape, Style style) {
		paintFill(g, tag, mode, shape, style);
		if (mode == PaintMode.PAINT || mode == PaintMode.FILL_PAINT || mode == PaintMode.GRADIENT_FILL_PAINT) {
			paintOutline(g, tag, shape, style);
		}
	}

	/**
	 * Fills the shape when the mode fills: FILL and FILL_PAINT with the background colour, the
	 * GRADIENT modes with the tag's gradient.
	 */
	public static void paintFill(AbstractGraphics g, AbstractPaintTags tag, PaintMode mode, Rectangle2D shape,
			Style style) {
		if (mode == PaintMode.GRADIENT_FILL || mode == PaintMode.GRADIENT_FILL_PAINT) {
			GradientPaintUtil.paint(new GradientStyle<AbstractPaintTags>(style, tag), style, mode, g, shape);
		} else if (mode == PaintMode.FILL || mode == PaintMode.FILL_PAINT) {
			Color background = new PaintStyle<AbstractPaintTags>(style).getBackground(tag);
			if (background != null) {
				g.setColor(background);
				g.fill(shape);
			}
		}
	}

	public static void paintOutline(AbstractGraphics g, AbstractPaintTags tag, Primitive shape, Style style) {
		PaintStyle<AbstractPaintTags> paintStyle = new PaintStyle<AbstractPaintTags>(style);
		Color foreground = paintStyle.getForeground(tag);
		if (foreground != null) {
			Graphics2DFallback.strategy.setStroke(g, paintStyle.getStroke());
			g.setColor(foreground);
			g.draw(shape);
		}
	}
}

package lt.selmera.chart.text;

import lt.selmera.chart.android.stubs.java.awt.Dimension;
import lt.selmera.chart.android.stubs.java.awt.font.LineMetrics;
import lt.selmera.chart.android.stubs.java.awt.geom.Rectangle2D;
import lt.selmera.chart.engine.AbstractGraphics;

/**
 * Measures a line of text in the graphics' font and draws it centred in a rectangle. The
 * minimum size adds the margins on both sides.
 */
public class TextPainter {

	private final String text;
	private int horizontalMargin;
	private int verticalMargin;

	public TextPainter(String text) {
		this.text = text;
	}

	public void setHorizontalMargin(int margin) {
		horizontalMargin = margin;
	}

	public void setVerticalMargin(int margin) {
		verticalMargin = margin;
	}

	/**
	 * @return the text's width and line height, rounded up, plus the margins
	 */
	public Dimension getMinimumSize(AbstractGraphics g) {
		Rectangle2D b = g.getFont().getStringBounds(text, g.getFontRenderContext());
		return new Dimension((int) Math.ceil(b.getWidth()) + 2 * horizontalMargin, (int) Math.ceil(b.getHeight()) + 2
				* verticalMargin);
	}

	/**
	 * Draws the text centred in bounds, in the graphics' font and paint.
	 */
	public void paint(AbstractGraphics g, lt.selmera.math.geom.Rectangle2D bounds) {
		Rectangle2D b = g.getFont().getStringBounds(text, g.getFontRenderContext());
		LineMetrics lm = g.getFont().getLineMetrics(text, g.getFontRenderContext());
		double x = bounds.x + (bounds.width - b.getWidth()) / 2;
		double baseline = bounds.y + (bounds.height - b.getHeight()) / 2 + lm.getAscent();
		g.drawString(text, (float) x, (float) baseline);
	}
}

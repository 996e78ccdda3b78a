package lt.selmera.chart.text;

import lt.selmera.chart.android.stubs.java.awt.Dimension;
import lt.selmera.chart.engine.AbstractGraphics;
import lt.selmera.math.geom.Rectangle2D;

/**
 * Text turned a quarter counter-clockwise, read from bottom to top. Its width and height swap;
 * the horizontal margin runs along the text, so it lies vertically on screen.
 */
public class Rotated90TextPainter extends TextPainter {

	public Rotated90TextPainter(String text) {
		super(text);
	}

	@Override
	public Dimension getMinimumSize(AbstractGraphics g) {
		Dimension d = super.getMinimumSize(g);
		return new Dimension(d.height, d.width);
	}

	@Override
	public void paint(AbstractGraphics g, Rectangle2D bounds) {
		double cx = bounds.x + bounds.width / 2;
		double cy = bounds.y + bounds.height / 2;
		g.rotate(-Math.PI / 2, cx, cy);
		super.paint(g, new Rectangle2D(cx - bounds.height / 2, cy - bounds.width / 2, bounds.height, bounds.width));
		g.rotate(Math.PI / 2, cx, cy);
	}
}

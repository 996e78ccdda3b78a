package lt.selmera.chart.engine;

import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.android.stubs.java.awt.Font;
import lt.selmera.chart.android.stubs.java.awt.Graphics2D;
import lt.selmera.chart.android.stubs.java.awt.Paint;
import lt.selmera.chart.android.stubs.java.awt.Stroke;
import lt.selmera.math.geom.Primitive;
import lt.selmera.math.geom.Rectangle2D;

/**
 * Device-independent drawing surface the chart objects paint on. As in AWT, a null font, colour,
 * paint or stroke is ignored and the current one stays.
 */
public abstract class AbstractGraphics extends Graphics2D {

	protected AbstractGraphics() {
		font = new Font("dialog", Font.PLAIN, 12);
	}

	@Override
	public void setFont(Font font) {
		if (font != null) {
			super.setFont(font);
		}
	}

	public Font getFont() {
		return font;
	}

	/**
	 * @return a copy of the current clip rectangle; never null
	 */
	public abstract Rectangle2D getClipBounds();

	public abstract void setClip(Rectangle2D clip);

	/**
	 * Makes the colour the paint of later fills, outlines and text.
	 */
	public void setColor(Color color) {
		setPaint(color);
	}

	public abstract Paint getPaint();

	public abstract void setPaint(Paint paint);

	public abstract void setStroke(Stroke stroke);

	public abstract void setAntialiasing(boolean antialias);

	/**
	 * Fills the inside of the primitive with the current paint.
	 */
	public abstract void fill(Primitive primitive);

	/**
	 * Strokes the outline of the primitive with the current paint and stroke.
	 */
	public abstract void draw(Primitive primitive);

	/**
	 * Draws text in the current font and paint, its baseline starting at (x, y).
	 */
	public abstract void drawString(String text, float x, float y);

	/**
	 * Turns later drawing by theta radians (positive is clockwise on screen) around (x, y).
	 */
	public abstract void rotate(double theta, double x, double y);
}

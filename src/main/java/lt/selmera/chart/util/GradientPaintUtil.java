package lt.selmera.chart.util;

import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.android.stubs.java.awt.GradientPaint;
import lt.selmera.chart.android.stubs.java.awt.Paint;
import lt.selmera.chart.engine.AbstractGraphics;
import lt.selmera.chart.style.GradientStyle;
import lt.selmera.chart.style.Style;
import lt.selmera.chart.style.enums.PaintMode;
import lt.selmera.math.geom.Primitive;
import lt.selmera.math.geom.Rectangle2D;

/**
 * Utility class to paint a <code>Primitive</code> with a gradient paint.
 * <p>
 * This class is final and has a private constructor. No instances of this class are allowed.
 * 
 */
public final class GradientPaintUtil
{

	private GradientPaintUtil()
	{} // no instances needed

	/**
	 * Paints the given <code>Primitive</code> with a <code>GradientPaint</code>
	 * 
	 * @param style
	 *            the <code>GradientStyle</code> to be used
	 * @param state
	 *            the current state
	 * @param mode
	 *            the paint mode
	 * @param gr
	 *            the graphics context used to paint
	 * @param primitive
	 *            the primitive to paint
	 */
	public static void paint(GradientStyle<?> style, Style state, PaintMode mode, AbstractGraphics gr,
			Primitive primitive)
	{
		// Saved so the caller's paint can be restored after the fill.
		Paint tempPaint = gr.getPaint();

		Color c1 = style.getColors()[0];
		Color c2 = style.getColors()[1];

		// A missing color gets a random one that is written back to the style, so later paints
		// reuse it instead of picking a new one.
		if (c1 == null)
		{
			c1 = ParseUtil.getColor("random");
			style.setColors(c1, c2);
		}

		if (c2 == null)
		{
			c2 = ParseUtil.getColor("random");
			style.setColors(c1, c2);
		}

		float x1Scale = style.getGradientStart()[0];
		float y1Scale = style.getGradientStart()[1];
		float x2Scale = style.getGradientEnd()[0];
		float y2Scale = style.getGradientEnd()[1];
		float factor = style.getGradientFactor();
		boolean cyclic = style.isCyclic();

		Rectangle2D bounds = primitive.getBounds2D();

		double x = bounds.x;
		double y = bounds.y;
		double width = bounds.width;
		double height = bounds.height;

		// Start and end are fractions of the bounds. Example: x=10, width=100, start 0 and end 1
		// give x1=10 and x2=110; factor 0.5 puts the second gradient point at 60.
		double x1 = x + x1Scale * width;
		double y1 = y + y1Scale * height;
		double x2 = x + x2Scale * width;
		double y2 = y + y2Scale * height;
		double xIntermediate = (1.0f - factor) * x1 + factor * x2;
		double yIntermediate = (1.0f - factor) * y1 + factor * y2;

		// The gradient runs from the start point to the intermediate point; cyclic decides whether
		// it repeats beyond that point.
		gr.setPaint(new GradientPaint((float) x1, (float) y1, c1, (float) xIntermediate, (float) yIntermediate, c2,
				cyclic));
		gr.fill(primitive);
		gr.setPaint(tempPaint);

	}
}

package lt.selmera.chart.text;

import lt.selmera.chart.android.stubs.java.awt.RenderingHints;
import lt.selmera.chart.android.stubs.java.awt.Stroke;
import lt.selmera.chart.engine.AbstractGraphics;

/**
 * Applies rendering state to a graphics context, passing over settings a style leaves unset
 * (null hints or stroke), so the context keeps its own.
 */
public class Graphics2DFallback {

	/** The strategy the painters use. */
	public static Graphics2DFallback strategy = new Graphics2DFallback();

	/**
	 * Turns antialiasing on or off as the hints ask.
	 */
	public void setHints(AbstractGraphics g, RenderingHints hints) {
		if (hints != null) {
			g.setAntialiasing(hints.doAntialias);
		}
	}

	public void setAntialiasing(AbstractGraphics g, boolean antialias) {
		g.setAntialiasing(antialias);
	}

	public void setStroke(AbstractGraphics g, Stroke stroke) {
		if (stroke != null) {
			g.setStroke(stroke);
		}
	}
}

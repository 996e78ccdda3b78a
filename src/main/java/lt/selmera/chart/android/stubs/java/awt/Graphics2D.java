package lt.selmera.chart.android.stubs.java.awt;

import lt.selmera.chart.android.stubs.java.awt.font.FontRenderContext;

/**
 * Text-measuring context: holds the current font and gives the context fonts measure in.
 */
public class Graphics2D {

	private final FontRenderContext fontRenderContext = new FontRenderContext();

	/** The current font, for subclasses that draw text. */
	protected Font font;

	public void setFont(Font font) {
		this.font = font;
	}

	public FontRenderContext getFontRenderContext() {
		return fontRenderContext;
	}
}

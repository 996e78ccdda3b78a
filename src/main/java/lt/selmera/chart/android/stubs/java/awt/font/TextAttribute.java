package lt.selmera.chart.android.stubs.java.awt.font;

/**
 * Keys of the attribute map given to Font.deriveFont. Only underlining is known.
 */
public final class TextAttribute {

	/** Underline key; its value UNDERLINE_ON underlines the text. */
	public static final TextAttribute UNDERLINE = new TextAttribute();

	public static final Integer UNDERLINE_ON = Integer.valueOf(0);

	private TextAttribute() {
	}
}

package lt.selmera.chart.android.stubs.java.awt;

import java.io.Serializable;
import java.util.Map;

import android.graphics.Paint;
import android.graphics.Typeface;

import lt.selmera.chart.android.stubs.java.awt.font.FontRenderContext;
import lt.selmera.chart.android.stubs.java.awt.font.LineMetrics;
import lt.selmera.chart.android.stubs.java.awt.font.TextAttribute;
import lt.selmera.chart.android.stubs.java.awt.geom.Rectangle2D;

/**
 * Font description: family name, style (PLAIN, BOLD, ITALIC or BOLD | ITALIC, the same values
 * as Android's Typeface styles), size in pixels and underlining. Text is measured with an
 * Android Paint set up by applyTo.
 */
public class Font implements Serializable {

	private static final long serialVersionUID = -4206021311591459213L;

	public static final int PLAIN = 0;
	public static final int BOLD = 1;
	public static final int ITALIC = 2;

	private final String name;
	private final int style;
	private final int size;
	private final boolean underline;

	public Font(String name, int style, int size) {
		this(name, style, size, false);
	}

	private Font(String name, int style, int size, boolean underline) {
		this.name = name;
		this.style = style & (BOLD | ITALIC);
		this.size = size;
		this.underline = underline;
	}

	public String getName() {
		return name;
	}

	public int getStyle() {
		return style;
	}

	public int getSize() {
		return size;
	}

	public boolean isUnderline() {
		return underline;
	}

	/**
	 * A copy with the given attributes applied. TextAttribute.UNDERLINE mapped to UNDERLINE_ON
	 * underlines, mapped to anything else removes the underline; other keys are ignored.
	 */
	public Font deriveFont(Map<?, ?> attributes) {
		boolean underlined = underline;
		if (attributes.containsKey(TextAttribute.UNDERLINE)) {
			underlined = TextAttribute.UNDERLINE_ON.equals(attributes.get(TextAttribute.UNDERLINE));
		}
		return new Font(name, style, size, underlined);
	}

	/**
	 * Sets paint's typeface, text size and underlining to this font.
	 */
	public void applyTo(Paint paint) {
		paint.setTypeface(Typeface.create(name, style));
		paint.setTextSize(size);
		paint.setUnderlineText(underline);
	}

	/**
	 * @return the advance width of s and the line height
	 */
	public Rectangle2D getStringBounds(String s, FontRenderContext frc) {
		Paint paint = new Paint();
		applyTo(paint);
		Paint.FontMetrics fm = paint.getFontMetrics();
		return new Rectangle2D(paint.measureText(s), fm.descent - fm.ascent);
	}

	public LineMetrics getLineMetrics(String s, FontRenderContext frc) {
		Paint paint = new Paint();
		applyTo(paint);
		Paint.FontMetrics fm = paint.getFontMetrics();
		return new LineMetrics(-fm.ascent, fm.descent);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Font)) {
			return false;
		}
		Font f = (Font) obj;
		return style == f.style && size == f.size && underline == f.underline
				&& (name == null ? f.name == null : name.equals(f.name));
	}

	@Override
	public int hashCode() {
		return (name == null ? 0 : name.hashCode()) ^ (style << 1) ^ (size << 3) ^ (underline ? 1 : 0);
	}
}

package lt.selmera.chart.style;

import java.io.Serializable;

import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.android.stubs.java.awt.Font;
import lt.selmera.chart.style.tags.AbstractPaintTags;

/**
 * Typed view of the fonts and text colours kept in a Style. A tagged getter gives the untagged
 * value when the tag has none of its own.
 */
public class TextStyle<T extends AbstractPaintTags> implements Serializable {

	private static final long serialVersionUID = 6753328744791815187L;

	private static final String FONT = "font";
	private static final String COLOR = "color";

	private final Style style;

	public TextStyle(Style style) {
		this.style = style;
	}

	public Font getFont(T tag) {
		return (Font) style.getProperty(tag.getTag(), FONT);
	}

	public Font getFont() {
		return (Font) style.getObject(FONT);
	}

	public void setFont(T tag, Font font) {
		style.setObject(tag.getTag(), FONT, font);
	}

	public void setFont(Font font) {
		style.setObject(FONT, font);
	}

	public Color getColor(T tag) {
		return (Color) style.getProperty(tag.getTag(), COLOR);
	}

	public Color getColor() {
		return (Color) style.getObject(COLOR);
	}

	public void setColor(T tag, Color color) {
		style.setObject(tag.getTag(), COLOR, color);
	}

	public void setColor(Color color) {
		style.setObject(COLOR, color);
	}
}

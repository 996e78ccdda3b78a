/*
 * Reads and writes the paint settings of one Style under fixed attribute names, so other views of
 * the same Style and style files using these names see the same values. Tagged getters use
 * Style.getProperty, which falls back to the untagged value only when the tag has no entry, while
 * untagged getters read the untagged entry alone. Setters store values under the tag or untagged
 * key, and a null stored for a tag hides the default.
 */
package lt.selmera.chart.style;

import java.io.Serializable;

import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.android.stubs.java.awt.RenderingHints;
import lt.selmera.chart.android.stubs.java.awt.Stroke;
import lt.selmera.chart.style.enums.PaintMode;
import lt.selmera.chart.style.tags.AbstractPaintTags;

/**
 * Typed view of the fill (background) and outline (foreground) colours, paint mode, stroke and
 * rendering hints kept in a Style. A tagged getter gives the untagged value when the tag has none
 * of its own.
 */
public class PaintStyle<T extends AbstractPaintTags> implements Serializable {

	private static final long serialVersionUID = -1540541062431466624L;

	/**
	 * These strings form the Style keys, so renaming one leaves values stored under the old name
	 * unread.
	 */
	private static final String BACKGROUND = "background";
	private static final String FOREGROUND = "foreground";
	private static final String PAINT_MODE = "paintMode";
	private static final String STROKE = "stroke";
	private static final String RENDERING_HINTS = "renderingHints";

	/**
	 * Kept by reference, so changes made through this view show at once in every other view of the
	 * same Style.
	 */
	private final Style style;

	public PaintStyle(Style style) {
		this.style = style;
	}

	/**
	 * If "label" has no background and the untagged one is red, this returns red, but a null set
	 * for "label" returns null.
	 */
	public Color getBackground(T tag) {
		return (Color) style.getProperty(tag.getTag(), BACKGROUND);
	}

	public Color getBackground() {
		return (Color) style.getObject(BACKGROUND);
	}

	public void setBackground(T tag, Color color) {
		style.setObject(tag.getTag(), BACKGROUND, color);
	}

	public void setBackground(Color color) {
		style.setObject(BACKGROUND, color);
	}

	public Color getForeground(T tag) {
		return (Color) style.getProperty(tag.getTag(), FOREGROUND);
	}

	public Color getForeground() {
		return (Color) style.getObject(FOREGROUND);
	}

	public void setForeground(T tag, Color color) {
		style.setObject(tag.getTag(), FOREGROUND, color);
	}

	public void setForeground(Color color) {
		style.setObject(FOREGROUND, color);
	}

	public PaintMode getPaintMode(T tag) {
		return (PaintMode) style.getProperty(tag.getTag(), PAINT_MODE);
	}

	public PaintMode getPaintMode() {
		return (PaintMode) style.getObject(PAINT_MODE);
	}

	public void setPaintMode(T tag, PaintMode mode) {
		style.setObject(tag.getTag(), PAINT_MODE, mode);
	}

	public void setPaintMode(PaintMode mode) {
		style.setObject(PAINT_MODE, mode);
	}

	/**
	 * Stroke and hints have only untagged getters here, so values stored for a tag are not read by
	 * this class.
	 */
	public Stroke getStroke() {
		return (Stroke) style.getObject(STROKE);
	}

	public RenderingHints getRenderingHints() {
		return (RenderingHints) style.getObject(RENDERING_HINTS);
	}
}

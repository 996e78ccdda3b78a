package lt.selmera.chart.style;

import java.io.Serializable;

import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.style.tags.AbstractPaintTags;

/**
 * Typed view of the gradient fill of one part (tag) kept in a Style: two colours, the start and end
 * points as x,y fractions of the filled bounds, the factor (0..1) placing the second colour on the
 * way from start to end, and whether the gradient repeats. Unset, the gradient runs once from the
 * top to the bottom of the bounds; unset colours are null.
 */
public class GradientStyle<T extends AbstractPaintTags> implements Serializable {

	private static final long serialVersionUID = -4893236690402335874L;

	private static final String COLOR1 = "gradientColor1";
	private static final String COLOR2 = "gradientColor2";
	private static final String START = "gradientStart";
	private static final String END = "gradientEnd";
	private static final String FACTOR = "gradientFactor";
	private static final String CYCLIC = "gradientCyclic";

	private final Style style;
	private final String tag;

	/**
	 * @param tag the part whose gradient this is
	 */
	public GradientStyle(Style style, T tag) {
		this.style = style;
		this.tag = tag.getTag();
	}

	private Object get(String attribute, Object unset) {
		Object value = style.getProperty(tag, attribute);
		return value == null ? unset : value;
	}

	public Color[] getColors() {
		return new Color[] { (Color) get(COLOR1, null), (Color) get(COLOR2, null) };
	}

	public void setColors(Color c1, Color c2) {
		style.setObject(tag, COLOR1, c1);
		style.setObject(tag, COLOR2, c2);
	}

	public float[] getGradientStart() {
		return (float[]) get(START, new float[] { 0, 0 });
	}

	public float[] getGradientEnd() {
		return (float[]) get(END, new float[] { 0, 1 });
	}

	public float getGradientFactor() {
		return ((Number) get(FACTOR, 1f)).floatValue();
	}

	public boolean isCyclic() {
		return (Boolean) get(CYCLIC, Boolean.FALSE);
	}
}

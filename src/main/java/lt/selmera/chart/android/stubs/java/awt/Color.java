package lt.selmera.chart.android.stubs.java.awt;

import java.io.Serializable;

import lt.selmera.chart.android.stubs.java.awt.color.ColorSpace;

/**
 * Immutable sRGB colour packed as ARGB (alpha in bits 24-31, red 16-23, green 8-15, blue 0-7),
 * with the HSB conversions of java.awt.Color.
 */
public class Color implements Paint, Serializable {

	private static final long serialVersionUID = 118526816881161077L;

	public static final Color white = new Color(255, 255, 255);
	public static final Color WHITE = white;
	public static final Color GRAY = new Color(128, 128, 128);
	public static final Color black = new Color(0, 0, 0);
	public static final Color BLACK = black;
	public static final Color RED = new Color(255, 0, 0);

	/** Scale used by brighter(), as in AWT. */
	private static final double FACTOR = 0.7;

	private final int value;

	/**
	 * Opaque colour from 0..255 components.
	 * 
	 * @throws IllegalArgumentException if a component is outside 0..255
	 */
	public Color(int r, int g, int b) {
		this(r, g, b, 255);
	}

	/**
	 * Opaque colour from 0..1 components, rounded to the nearest 0..255 step.
	 * 
	 * @throws IllegalArgumentException if a component is outside 0..1
	 */
	public Color(float r, float g, float b) {
		this(toByte(r), toByte(g), toByte(b), 255);
	}

	/**
	 * Opaque colour from packed 0xRRGGBB; the top byte is ignored.
	 */
	public Color(int rgb) {
		value = 0xFF000000 | rgb;
	}

	/**
	 * Colour given in the components of cs, converted with cs.toRGB; only the first three
	 * values of that result are used.
	 */
	public Color(ColorSpace cs, float[] components, float alpha) {
		this(cs.toRGB(components), toByte(alpha));
	}

	private Color(float[] rgb, int alpha) {
		this(toByte(rgb[0]), toByte(rgb[1]), toByte(rgb[2]), alpha);
	}

	private Color(int r, int g, int b, int a) {
		if ((r | g | b | a) < 0 || r > 255 || g > 255 || b > 255 || a > 255) {
			throw new IllegalArgumentException("Color parameter outside of expected range: " + r + ", " + g + ", " + b
					+ ", " + a);
		}
		value = (a << 24) | (r << 16) | (g << 8) | b;
	}

	private static int toByte(float f) {
		if (f < 0f || f > 1f) {
			throw new IllegalArgumentException("Color parameter outside of expected range: " + f);
		}
		return (int) (f * 255 + 0.5f);
	}

	public int getRed() {
		return (value >> 16) & 0xFF;
	}

	public int getGreen() {
		return (value >> 8) & 0xFF;
	}

	public int getBlue() {
		return value & 0xFF;
	}

	/**
	 * @return the packed ARGB value
	 */
	public int getRGB() {
		return value;
	}

	/**
	 * Divides each component by 0.7 (capped at 255). Black becomes (3, 3, 3), and components
	 * between 0 and 3 are lifted to 3 first, so that every colour does get brighter. Alpha is
	 * kept.
	 */
	public Color brighter() {
		int r = getRed();
		int g = getGreen();
		int b = getBlue();
		int i = (int) (1.0 / (1.0 - FACTOR));
		if (r == 0 && g == 0 && b == 0) {
			return new Color(i, i, i, value >>> 24);
		}
		r = (r > 0 && r < i) ? i : r;
		g = (g > 0 && g < i) ? i : g;
		b = (b > 0 && b < i) ? i : b;
		return new Color(Math.min((int) (r / FACTOR), 255), Math.min((int) (g / FACTOR), 255),
				Math.min((int) (b / FACTOR), 255), value >>> 24);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Color && ((Color) obj).value == value;
	}

	@Override
	public int hashCode() {
		return value;
	}

	/**
	 * Converts 0..255 components to hue, saturation and brightness, each in 0..1.
	 * 
	 * @param hsbvals array to fill, or null for a new one
	 * @return hsbvals, or the new array
	 */
	public static float[] RGBtoHSB(int r, int g, int b, float[] hsbvals) {
		if (hsbvals == null) {
			hsbvals = new float[3];
		}
		int cmax = Math.max(Math.max(r, g), b);
		int cmin = Math.min(Math.min(r, g), b);
		float saturation = cmax == 0 ? 0f : (float) (cmax - cmin) / (float) cmax;
		float hue = 0f;
		if (saturation != 0f) {
			float span = cmax - cmin;
			float redc = (cmax - r) / span;
			float greenc = (cmax - g) / span;
			float bluec = (cmax - b) / span;
			if (r == cmax) {
				hue = bluec - greenc;
			} else if (g == cmax) {
				hue = 2.0f + redc - bluec;
			} else {
				hue = 4.0f + greenc - redc;
			}
			hue = hue / 6.0f;
			if (hue < 0) {
				hue = hue + 1.0f;
			}
		}
		hsbvals[0] = hue;
		hsbvals[1] = saturation;
		hsbvals[2] = cmax / 255.0f;
		return hsbvals;
	}

	/**
	 * Converts hue, saturation and brightness to an opaque packed ARGB value. Only the
	 * fractional part of the hue counts, so 1.2 is the same hue as 0.2.
	 */
	public static int HSBtoRGB(float hue, float saturation, float brightness) {
		int r, g, b;
		if (saturation == 0) {
			r = g = b = (int) (brightness * 255.0f + 0.5f);
		} else {
			float h = (hue - (float) Math.floor(hue)) * 6.0f;
			float f = h - (float) Math.floor(h);
			float p = brightness * (1.0f - saturation);
			float q = brightness * (1.0f - saturation * f);
			float t = brightness * (1.0f - (saturation * (1.0f - f)));
			float[] rgb;
			switch ((int) h) {
			case 0:
				rgb = new float[] { brightness, t, p };
				break;
			case 1:
				rgb = new float[] { q, brightness, p };
				break;
			case 2:
				rgb = new float[] { p, brightness, t };
				break;
			case 3:
				rgb = new float[] { p, q, brightness };
				break;
			case 4:
				rgb = new float[] { t, p, brightness };
				break;
			default:
				rgb = new float[] { brightness, p, q };
				break;
			}
			r = (int) (rgb[0] * 255.0f + 0.5f);
			g = (int) (rgb[1] * 255.0f + 0.5f);
			b = (int) (rgb[2] * 255.0f + 0.5f);
		}
		return 0xFF000000 | (r << 16) | (g << 8) | b;
	}

	public static Color getHSBColor(float h, float s, float b) {
		return new Color(HSBtoRGB(h, s, b));
	}

	/**
	 * Reads an opaque colour from "#RRGGBB", "0xRRGGBB" or a decimal or octal number, by the
	 * rules of Integer.decode.
	 * 
	 * @throws NumberFormatException if nm is not such a number
	 */
	public static Color decode(String nm) {
		return new Color(Integer.decode(nm).intValue());
	}
}

package lt.selmera.util;

import java.util.HashMap;
import java.util.Iterator;

import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.android.stubs.java.awt.color.ColorSpace;

/**
 * Defines CMYK color space.
 */
public class ColorSpaceCMYK extends ColorSpace {

	private static final long serialVersionUID = 5859284214704395263L;
	/**
	 * tolerance used while calling equals(float[] f1, float[] f2, int size).
	 * Default value is 10e-10
	 */
	private static float tolerance = (float) 10e-10;
	/**
	 * holds cmyk<=>rgb color mapping. Synchronized
	 */
	private static HashMap<float[], float[]> colors = new HashMap<float[], float[]>();

	public ColorSpaceCMYK() {
		super(9, 4);
	}

	/**
	 * Keys are arrays, which hash by identity, so the lookups below scan every entry with a
	 * tolerance compare instead of using get. Entries are only ever added.
	 */
	private static void addColor(float[] cmyk, float[] rgb) {
		synchronized (colors) {
			colors.put(cmyk, rgb);
		}
	}

	/**
	 * compares two float arrays to be equal
	 * 
	 * @param f1
	 * @param f2
	 * @param size
	 *            how much elements to compare in f1 and f2
	 * @return true if arrays contains size count of equal elements
	 */
	private static boolean equals(float[] f1, float[] f2, int size) {
		// Arrays shorter than size never match.
		if ((f1.length < size) || (f2.length < size)) {
			return false;
		}
		for (int i = 0; i < size; i++) {
			if (Math.abs(f1[i] - f2[i]) > tolerance) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Tries to get CMYK color, which tridata represent input rgb color
	 * 
	 * @param rgb
	 *            rgb color
	 * @return CMYK color as float[] if such exists, otherwize null
	 */
	private static float[] getCmykColor(float[] rgb) {
		float[] ret = null;
		synchronized (colors) {
			Iterator<float[]> it = colors.keySet().iterator();
			while (it.hasNext()) {
				float[] cmyk = it.next();
				// Only the first three stored rgb values are compared, so a seven-element array
				// from toRGB also matches.
				if (equals(rgb, colors.get(cmyk), 3)) {
					ret = cmyk;
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * Tries to get rgb color mapped to the input cmyk color
	 * 
	 * @param cmyk
	 *            cmyk color
	 * @return rgb color as float[] if such exists, otherwize null
	 */
	private static float[] getRgbColor(float[] cmyk) {
		float[] ret = null;
		synchronized (colors) {
			Iterator<float[]> it = colors.keySet().iterator();
			while (it.hasNext()) {
				float[] c = it.next();
				if (equals(cmyk, c, 4)) {
					ret = colors.get(c);
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * Clamps the first size entries to [0, 1] in place and returns the same array.
	 */
	private float[] normalize(float[] color, int size) {
		for (int i = 0; i < size; i++) {
			if (color[i] > 1f) {
				color[i] = 1f;
			} else {
				if (color[i] < 0f) {
					color[i] = 0f;
				}
			}
		}
		return color;
	}

	public Color createColor(float c, float m, float y, float k) {
		return createColor(c, m, y, k, 1);
	}

	public Color createColor(float c, float m, float y, float k, float alpha) {
		float[] cmyk = new float[] { c, m, y, k };
		return new Color(this, cmyk, alpha);
	}

	@Override
	public float[] fromCIEXYZ(float[] xyz) {
		return fromRGB(ColorSpace.getInstance(ColorSpace.TYPE_RGB).fromCIEXYZ(xyz));
	}

	@Override
	public float[] fromRGB(float[] rgb) {
		float[] ret;
		// A seven-element array is the output of toRGB, whose last four values hold the source
		// cmyk, so the round trip returns that cmyk unchanged.
		if ((rgb.length == 7)) {
			ret = new float[] { rgb[3], rgb[4], rgb[5], rgb[6] };
		} else {
			ret = getCmykColor(rgb);
			if (ret == null) {
				float[] cmyk = new float[] { 0.0f, 0.0f, 0.0f, 0.0f };
				if (rgb.length >= 3) {
					// w is the black part and b the largest rgb value. For rgb (1, 0.5, 0), w = 0,
					// b = 1 and cmyk = (0, 0.5, 1, 0). Pure black (b = 0) skips the division and
					// gives k = 1. Input with fewer than three values yields all zeros.
					float w = Math.min(Math.min(1f - rgb[0], 1f - rgb[1]), 1f - rgb[2]);
					float b = 1f - w;
					if (b == 0f) {
						cmyk[0] = 0f;
						cmyk[1] = 0f;
						cmyk[2] = 0f;
						cmyk[3] = 1f;
					} else {
						cmyk[0] = (1f - rgb[0] - w) / b;
						cmyk[1] = (1f - rgb[1] - w) / b;
						cmyk[2] = (1f - rgb[2] - w) / b;
						cmyk[3] = w;
					}
				}
				ret = normalize(cmyk, 4);
				// The caller's rgb array is stored as given, not copied.
				addColor(ret, rgb);
			}
		}
		return ret;
	}

	@Override
	public float[] toCIEXYZ(float[] cmyk) {
		return ColorSpace.getInstance(ColorSpace.TYPE_RGB).toCIEXYZ(toRGB(cmyk));
	}

	@Override
	public float[] toRGB(float[] cmyk) {
		// A cache hit returns the stored array itself, shared with other callers.
		float[] ret = getRgbColor(cmyk);
		if (ret == null) {
			// There are seven slots: rgb first, then the source cmyk in slots 3 to 6 for fromRGB.
			// Only the rgb part is clamped to [0, 1]. For cmyk (0, 0.5, 1, 0), rgb is (1, 0.5, 0).
			float[] rgb = new float[] { 0f, 0f, 0f, 0f, 0f, 0f, 0f };
			if (cmyk.length >= 4) {
				float b = 1f - cmyk[3];
				rgb[0] = (1f - cmyk[0]) * b;
				rgb[1] = (1f - cmyk[1]) * b;
				rgb[2] = (1f - cmyk[2]) * b;
				rgb[3] = cmyk[0];
				rgb[4] = cmyk[1];
				rgb[5] = cmyk[2];
				rgb[6] = cmyk[3];
			}
			ret = normalize(rgb, 3);
			addColor(cmyk, ret);
		}
		return ret;
	}
}

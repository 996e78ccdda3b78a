package lt.selmera.chart.android.stubs.java.awt.color;

import java.io.Serializable;

/**
 * A colour space: converts its colour components to and from sRGB (each 0..1) and CIE XYZ.
 * getInstance(TYPE_RGB) gives the built-in sRGB space.
 */
public abstract class ColorSpace implements Serializable {

	private static final long serialVersionUID = -409452704308689724L;

	public static final int TYPE_RGB = 5;

	private static ColorSpace sRGB;

	/**
	 * The kind and the component count are not kept: nothing reads them.
	 */
	protected ColorSpace(int type, int numComponents) {
	}

	/**
	 * @param colorspace TYPE_RGB
	 * @return the shared sRGB space
	 * @throws IllegalArgumentException for any other kind
	 */
	public static synchronized ColorSpace getInstance(int colorspace) {
		if (colorspace != TYPE_RGB) {
			throw new IllegalArgumentException("Unknown color space " + colorspace);
		}
		if (sRGB == null) {
			sRGB = new SRGB();
		}
		return sRGB;
	}

	public abstract float[] toRGB(float[] colorvalue);

	public abstract float[] fromRGB(float[] rgbvalue);

	public abstract float[] toCIEXYZ(float[] colorvalue);

	public abstract float[] fromCIEXYZ(float[] colorvalue);

	/**
	 * sRGB (IEC 61966-2-1) with its D65 white point: components are gamma encoded, XYZ is
	 * linear with white at Y = 1.
	 */
	private static final class SRGB extends ColorSpace {

		private static final long serialVersionUID = 2281357337232405016L;

		private static final double[][] TO_XYZ = { { 0.4124564, 0.3575761, 0.1804375 },
				{ 0.2126729, 0.7151522, 0.0721750 }, { 0.0193339, 0.1191920, 0.9503041 } };

		private static final double[][] FROM_XYZ = { { 3.2404542, -1.5371385, -0.4985314 },
				{ -0.9692660, 1.8760108, 0.0415560 }, { 0.0556434, -0.2040259, 1.0572252 } };

		SRGB() {
			super(TYPE_RGB, 3);
		}

		@Override
		public float[] toRGB(float[] colorvalue) {
			return new float[] { colorvalue[0], colorvalue[1], colorvalue[2] };
		}

		@Override
		public float[] fromRGB(float[] rgbvalue) {
			return new float[] { rgbvalue[0], rgbvalue[1], rgbvalue[2] };
		}

		@Override
		public float[] toCIEXYZ(float[] colorvalue) {
			double[] linear = new double[3];
			for (int i = 0; i < 3; i++) {
				double c = colorvalue[i];
				linear[i] = c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
			}
			return multiply(TO_XYZ, linear);
		}

		@Override
		public float[] fromCIEXYZ(float[] colorvalue) {
			float[] rgb = multiply(FROM_XYZ, new double[] { colorvalue[0], colorvalue[1], colorvalue[2] });
			for (int i = 0; i < 3; i++) {
				double c = Math.min(Math.max(rgb[i], 0.0), 1.0);
				rgb[i] = (float) (c <= 0.0031308 ? c * 12.92 : 1.055 * Math.pow(c, 1 / 2.4) - 0.055);
			}
			return rgb;
		}

		private static float[] multiply(double[][] m, double[] v) {
			float[] out = new float[3];
			for (int i = 0; i < 3; i++) {
				out[i] = (float) (m[i][0] * v[0] + m[i][1] * v[1] + m[i][2] * v[2]);
			}
			return out;
		}
	}
}

package lt.selmera.chart.android.stubs.java.awt;

import android.graphics.PointF;

/**
 * Linear gradient from colour 1 at point 1 to colour 2 at point 2. Beyond the points the end
 * colours continue, or with cyclic set the gradient repeats back and forth (Android's
 * LinearGradient with TileMode CLAMP or MIRROR).
 */
public class GradientPaint implements Paint {

	private final float x1, y1, x2, y2;
	private final Color color1, color2;
	private final boolean cyclic;

	public GradientPaint(float x1, float y1, Color color1, float x2, float y2, Color color2, boolean cyclic) {
		this.x1 = x1;
		this.y1 = y1;
		this.color1 = color1;
		this.x2 = x2;
		this.y2 = y2;
		this.color2 = color2;
		this.cyclic = cyclic;
	}

	public PointF getPoint1() {
		return new PointF(x1, y1);
	}

	public Color getColor1() {
		return color1;
	}

	public PointF getPoint2() {
		return new PointF(x2, y2);
	}

	public Color getColor2() {
		return color2;
	}

	public boolean isCyclic() {
		return cyclic;
	}
}

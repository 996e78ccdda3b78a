package lt.selmera.chart.android.stubs.java.awt;

/**
 * Anything that can fill a shape: a Color, a GradientPaint or a TexturePaint.
 */
public interface Paint {
}

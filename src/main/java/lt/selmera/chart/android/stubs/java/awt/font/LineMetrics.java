package lt.selmera.chart.android.stubs.java.awt.font;

/**
 * Vertical metrics of a line of text: how far it reaches above and below the baseline.
 */
public class LineMetrics {

	private final float ascent;
	private final float descent;

	public LineMetrics(float ascent, float descent) {
		this.ascent = ascent;
		this.descent = descent;
	}

	/** @return the distance from the baseline up to the top of the text, positive */
	public float getAscent() {
		return ascent;
	}

	/** @return the distance from the baseline down to the bottom of the text, positive */
	public float getDescent() {
		return descent;
	}
}

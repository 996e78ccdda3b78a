package lt.selmera.chart.engine;

import java.io.Serializable;

import lt.selmera.chart.style.enums.Alignment;

/**
 * A marker a series carries and where it sits against a data point: TOP, CENTER or BOTTOM.
 */
public class MarkerEntry implements Serializable {

	private static final long serialVersionUID = 4489604658128773302L;

	private final Marker marker;
	private final Alignment verticalAlignment;

	public MarkerEntry(Marker marker, Alignment verticalAlignment) {
		this.marker = marker;
		this.verticalAlignment = verticalAlignment;
	}

	public Marker getMarker() {
		return marker;
	}

	public Alignment getVerticalAlignment() {
		return verticalAlignment;
	}
}

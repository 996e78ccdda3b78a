/*
 * Holds two Number bounds as given, without checking their order or null, and the getters return
 * those same objects.
 */
package lt.selmera.chart.mapper;

import java.io.Serializable;

/**
 * A span from a minimum to a maximum.
 */
public class Range implements Serializable {

	private static final long serialVersionUID = -1622949208613964744L;

	private final Number minimum;
	private final Number maximum;

	public Range(Number minimum, Number maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
	}

	public Number getMinimum() {
		return minimum;
	}

	public Number getMaximum() {
		return maximum;
	}
}

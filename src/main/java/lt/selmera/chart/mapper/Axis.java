package lt.selmera.chart.mapper;

import java.io.Serializable;

/**
 * A chart axis; its mapper places values along it.
 */
public class Axis implements Serializable {

	private static final long serialVersionUID = -3407770735218652306L;

	private final AxisMapper mapper;

	public Axis(AxisMapper mapper) {
		this.mapper = mapper;
	}

	public AxisMapper getMapper() {
		return mapper;
	}
}

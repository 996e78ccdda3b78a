package lt.selmera.chart.marker;

import java.io.Serializable;

import lt.selmera.chart.engine.Marker;
import lt.selmera.chart.style.Style;

/**
 * Base of the marker symbols, painted in their own style.
 */
public abstract class AbstractMarker implements Marker, Serializable {

	private static final long serialVersionUID = 5926718231606342207L;

	public Style style = new Style();
}

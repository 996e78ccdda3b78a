package lt.selmera.chart.style;

import java.io.Serializable;

/**
 * A value kept in a style under a key; images (BufferedImageWrapper) derive from it.
 */
public class Entry implements Serializable {

	private static final long serialVersionUID = -6270155406658720155L;

	protected Key key;

	public Entry(Key key) {
		this.key = key;
	}
}

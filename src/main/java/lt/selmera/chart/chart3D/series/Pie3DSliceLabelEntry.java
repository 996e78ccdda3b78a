package lt.selmera.chart.chart3D.series;

import java.io.Serializable;

/**
 * The label of one slice of a 3D pie, as the label layouters see it.
 */
public class Pie3DSliceLabelEntry implements Serializable {

	private static final long serialVersionUID = 2650233128474213151L;

	private final double angle;

	/**
	 * @param angle the angular size of the slice, in degrees
	 */
	public Pie3DSliceLabelEntry(double angle) {
		this.angle = angle;
	}

	public double getAngle() {
		return angle;
	}
}

package lt.selmera.chart.chart2D.engine;

import java.io.Serializable;

import lt.selmera.chart.mapper.PlaneMapper;
import lt.selmera.math.geom.GeneralPoint;

/**
 * The 2D plane is the world plane: a point maps to itself.
 */
public class PlaneMapper2D implements PlaneMapper, Serializable {

	private static final long serialVersionUID = 3581622541009711839L;

	public GeneralPoint map(double x, double y, GeneralPoint out) {
		out.setX(x);
		out.setY(y);
		return out;
	}
}

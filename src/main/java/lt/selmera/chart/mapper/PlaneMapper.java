package lt.selmera.chart.mapper;

import lt.selmera.math.geom.GeneralPoint;

/**
 * Maps a point of the normalised plane (x and y in 0..1) to a world point.
 */
public interface PlaneMapper {

	/**
	 * Writes the world point of plane point (x, y) into out.
	 * 
	 * @return out
	 */
	GeneralPoint map(double x, double y, GeneralPoint out);
}

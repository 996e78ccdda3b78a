package lt.selmera.chart.engine;

import lt.selmera.math.geom.GeneralPoint;
import lt.selmera.math.geom.Rectangle2D;

/**
 * Maps plane or world points onto the screen, into a projection area.
 */
public interface Projector extends Cloneable {

	/**
	 * @return an independent copy, so its projection area can change without touching this one
	 */
	Object clone();

	/**
	 * @return the projection area itself, not to be changed
	 */
	Rectangle2D getProjectionAreaReference();

	/**
	 * Writes the projected point into outPoint, which may be inPoint itself.
	 * 
	 * @return outPoint
	 */
	GeneralPoint project(GeneralPoint inPoint, GeneralPoint outPoint);

	void setProjectionArea(Rectangle2D area);
}

package lt.selmera.chart.engine;

import lt.selmera.math.geom.GeneralPoint;
import lt.selmera.math.geom.Polygon2D;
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
	 * @return a copy of the projection area
	 */
	Rectangle2D getProjectionArea();

	/**
	 * @return the projection area itself, not to be changed
	 */
	Rectangle2D getProjectionAreaReference();

	/**
	 * Readies the projector for a run of project calls.
	 */
	void prepare();

	/**
	 * @return the projected point, as a new point
	 */
	GeneralPoint project(GeneralPoint inPoint);

	/**
	 * Writes the projected point into outPoint, which may be inPoint itself.
	 * 
	 * @return outPoint
	 */
	GeneralPoint project(GeneralPoint inPoint, GeneralPoint outPoint);

	/**
	 * @return the projected rectangle
	 */
	Polygon2D project(Rectangle2D inShape);

	void setProjectionArea(Rectangle2D area);
}

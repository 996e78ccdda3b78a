package lt.selmera.chart.util;

import java.io.Serializable;

import lt.selmera.chart.engine.Projector;
import lt.selmera.math.geom.GeneralPoint;
import lt.selmera.math.geom.Point2D;
import lt.selmera.math.geom.Polygon2D;
import lt.selmera.math.geom.Rectangle2D;

/**
 * Implementation of <code>Projector</code> interface. In this implementation no projection scheduled. The
 * <code>getProjectionXXXReference</code> methods always return an zero <code>Rectangle2D</code>.
 * <p>
 * The best notice is that this class has only one instance: {@link #instance}
 * 
 * @see lt.selmera.chart.engine.Projector
 * @see #instance
 * 
 */
public class DirectProjector implements Projector, Serializable
{

	private static final long serialVersionUID = -2184424306768992015L;
	/**
	 * This instance is a unique instance of the calss. It should be considered as a single instance of the class
	 * 
	 */
	public static final DirectProjector instance = new DirectProjector();

	/**
	 * Private, so callers must use instance.
	 */
	private DirectProjector()
	{}

	public Object clone()
	{
		// Returns null if super.clone throws CloneNotSupportedException, because that exception is
		// swallowed.
		Object object = null;
		try
		{
			object = super.clone();
		}
		catch (CloneNotSupportedException e)
		{}

		return object;
	}

	/**
	 * Returns a zero <code>Rectangle2D</code>
	 * 
	 * @return a zero <code>Rectangle2D</code>
	 */
	public Rectangle2D getProjectionArea()
	{
		// Returns a new rectangle on each call, so a caller may change it without affecting other
		// callers.
		return new Rectangle2D();
	}

	/**
	 * Returns a zero <code>Rectangle2D</code>
	 * 
	 * @return a zero <code>Rectangle2D</code>
	 */
	public Rectangle2D getProjectionAreaReference()
	{
		return new Rectangle2D();
	}

	/**
	 * Does nothing in this implementation
	 */
	public void prepare()
	{}

	/**
	 * Returns a copy of the <code>inPoint</code>
	 * 
	 * @param inPoint
	 *            the point to be projected
	 * @return a copy of the <code>inPoint</code>
	 */
	public GeneralPoint project(GeneralPoint inPoint)
	{
		// inPoint must be a Point2D; any other GeneralPoint throws ClassCastException.
		return new Point2D((Point2D) inPoint);
	}

	/**
	 * Copies the coordinates of the <code>inPoint</code> into the <code>outPoint</code>
	 * 
	 * @param inPoint
	 *            the point to be projected
	 * @param outPoint
	 *            the point where the result is stored
	 * @return the <code>outPoint</code>
	 */
	public GeneralPoint project(GeneralPoint inPoint, GeneralPoint outPoint)
	{
		// Only Point2D input is accepted. outPoint may be any GeneralPoint and is returned so
		// calls can be chained.
		Point2D in = (Point2D) inPoint;
		outPoint.setX(in.x);
		outPoint.setY(in.y);

		return outPoint;
	}

	/**
	 * Returns a <code>Polygon2D</code> which is build with <code>Rectangle2D</code> coordinates
	 * 
	 * @param inShape
	 *            the shape to be projected
	 * @return a <code>Polygon2D</code> which ir build with <code>Rectangle2D</code> coordinates
	 */
	public Polygon2D project(Rectangle2D inShape)
	{
		Polygon2D out = new Polygon2D();
		// Corners are added in the order (x,y), (x,y+h), (x+w,y+h), (x+w,y) before closing.
		// Example: x=1, y=2, w=3, h=4 gives (1,2), (1,6), (4,6), (4,2).
		Point2D point1 = new Point2D(inShape.x, inShape.y);
		Point2D point2 = new Point2D(inShape.x + inShape.width, inShape.y + inShape.height);

		out.addPoint(point1.x, point1.y);
		out.addPoint(point1.x, point2.y);
		out.addPoint(point2.x, point2.y);
		out.addPoint(point2.x, point1.y);
		out.close();

		return out;
	}

	/**
	 * Does nothing in this implementation.
	 */
	public void setProjectionArea(Rectangle2D area)
	{}

}

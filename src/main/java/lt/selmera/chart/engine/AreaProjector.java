package lt.selmera.chart.engine;

import java.io.Serializable;

import lt.selmera.math.geom.GeneralPoint;
import lt.selmera.math.geom.Point2D;
import lt.selmera.math.geom.Rectangle2D;

/**
 * Maps the unit plane onto the projection area: plane x 0..1 runs left to right across it and
 * plane y 0..1 bottom to top. With area (10, 20, 200, 100), (0, 0) goes to (10, 120) and (1, 1)
 * to (210, 20). Points must be Point2D.
 */
public class AreaProjector implements Projector, Serializable {

	private static final long serialVersionUID = -6087034516472935468L;

	private Rectangle2D area = new Rectangle2D();

	@Override
	public Object clone() {
		AreaProjector copy = new AreaProjector();
		copy.area = area.getBounds2D();
		return copy;
	}

	public Rectangle2D getProjectionAreaReference() {
		return area;
	}

	public GeneralPoint project(GeneralPoint inPoint, GeneralPoint outPoint) {
		Point2D in = (Point2D) inPoint;
		outPoint.setX(area.x + in.x * area.width);
		outPoint.setY(area.y + (1 - in.y) * area.height);
		return outPoint;
	}

	public void setProjectionArea(Rectangle2D area) {
		this.area = area.getBounds2D();
	}
}

package lt.selmera.chart.chart3D.engine;

import java.io.Serializable;

/**
 * Stands for the placement of a unit box in the chart's 3D space. The constructor's arguments
 * give the placement: a scale along each axis, turns about the x, then the y, then the z axis
 * (angles in degrees), and a move; the object keeps none of them.
 */
public class Transformation3D implements Serializable {

	private static final long serialVersionUID = -3815316931373640562L;

	public Transformation3D(double scaleX, double scaleY, double scaleZ, double translateX, double translateY,
			double translateZ, double rotateX, double rotateY, double rotateZ) {
	}
}

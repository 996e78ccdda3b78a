package lt.selmera.chart.chart3D.engine;

import java.io.Serializable;

/**
 * Places a unit box in the chart's 3D space: it scales a point along each axis, turns it about
 * the x, then the y, then the z axis (angles in degrees), and moves it.
 */
public class Transformation3D implements Serializable {

	private static final long serialVersionUID = -3815316931373640562L;

	private final double scaleX, scaleY, scaleZ;
	private final double translateX, translateY, translateZ;
	private final double rotateX, rotateY, rotateZ;

	public Transformation3D(double scaleX, double scaleY, double scaleZ, double translateX, double translateY,
			double translateZ, double rotateX, double rotateY, double rotateZ) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.scaleZ = scaleZ;
		this.translateX = translateX;
		this.translateY = translateY;
		this.translateZ = translateZ;
		this.rotateX = rotateX;
		this.rotateY = rotateY;
		this.rotateZ = rotateZ;
	}
}

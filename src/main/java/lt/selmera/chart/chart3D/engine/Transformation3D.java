package lt.selmera.chart.chart3D.engine;

import java.io.Serializable;

import lt.selmera.math.geom.Point3D;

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

	/**
	 * @return the transformed point, as a new point
	 */
	public Point3D transform(Point3D p) {
		double x = p.x * scaleX, y = p.y * scaleY, z = p.z * scaleZ;
		double a = Math.toRadians(rotateX), t;
		t = y * Math.cos(a) - z * Math.sin(a);
		z = y * Math.sin(a) + z * Math.cos(a);
		y = t;
		a = Math.toRadians(rotateY);
		t = x * Math.cos(a) + z * Math.sin(a);
		z = -x * Math.sin(a) + z * Math.cos(a);
		x = t;
		a = Math.toRadians(rotateZ);
		t = x * Math.cos(a) - y * Math.sin(a);
		y = x * Math.sin(a) + y * Math.cos(a);
		x = t;
		return new Point3D(x + translateX, y + translateY, z + translateZ);
	}
}

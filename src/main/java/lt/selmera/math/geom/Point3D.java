/*
 * A mutable 3D point with public fields and getters but no setters, so callers change it by
 * assigning x, y and z directly.
 */
package lt.selmera.math.geom;

import java.io.Serializable;

/**
 * Mutable 3D point.
 */
public class Point3D implements Serializable {

	private static final long serialVersionUID = 5524434725318735618L;

	public double x, y, z;

	public Point3D(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}
}

package lt.selmera.math.geom;

/**
 * A point whose x and y can be set, as projectors and mappers write their results into one.
 */
public interface GeneralPoint {

	void setX(double x);

	void setY(double y);
}

package lt.selmera.math.geom;

import java.io.Serializable;

/**
 * Any drawable geometric shape.
 */
public interface Primitive extends Serializable {

	/**
	 * @return the smallest rectangle holding the shape
	 */
	Rectangle2D getBounds2D();
}

package lt.selmera.math.geom;

/**
 * A shape given in screen (2D) coordinates.
 */
public interface Primitive2D extends Primitive {
}

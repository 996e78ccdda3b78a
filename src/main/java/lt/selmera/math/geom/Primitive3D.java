package lt.selmera.math.geom;

/**
 * A shape given in 3D coordinates, projected before it is drawn.
 */
public interface Primitive3D extends Primitive {
}

package lt.selmera.chart.chart3D.series;

import java.io.Serializable;
import java.util.ArrayList;

import lt.selmera.chart.engine.Projector;
import lt.selmera.chart.style.enums.Pie3DLabelAlignment;
import lt.selmera.math.geom.Point3D;

/**
 * Implements the base for 3D pie slice label layouters.
 */
public abstract class AbstractPie3DLabelsLayouter implements Serializable {

    private static final long serialVersionUID = -8962053368859252324L;

    /** List of objects for holding and processing slice labels data */
    protected ArrayList<Pie3DSliceLabelEntry> pieLabelList = null;

    /** Label alignment describes in what way labels are laid out */
    protected Pie3DLabelAlignment labelAlignment = Pie3DLabelAlignment.HORIZONTAL;

    private double  minAngle = 5.0;

    /**
     *
     * @param radius
     * @param angle
     * @param center
     * @param yLevel
     * @return point on pie plane.
     */
    protected Point3D calculateLabelPosition(double radius, double angle, Point3D center,
            double yLevel) {
        // Angle is in degrees. The pie lies in the x-z plane, so cos goes to x and sin to z, and
        // yLevel only lifts the point along y.
        double x = center.getX() + StrictMath.cos(Math.toRadians(angle)) * radius;
        double z = center.getZ() + StrictMath.sin(Math.toRadians(angle)) * radius;
        double y = center.getY() + yLevel;
        return new Point3D(x, y, z);
    }
    /**
     *
     * @return currently set label alignment
     */
    public Pie3DLabelAlignment getPieLabelAlignment() {
        return labelAlignment;
    }

    /**
     * Check if circumference portion is too small for base strategy
     * to layout it's labels.
     *
     * @return whether current pie is hard to layout for base strategy.
     */
    protected boolean isPieDifficult() {
        // pieLabelList must be set before this is called. An empty list gives false.
        int length = pieLabelList.size();
        boolean difficult = false;
        for (int i = 0; i < length; i++) {
            // Once any slice is narrower than minAngle (5 by default, in the same units as the
            // entry angle), the result stays true. Later slices cannot reset it.
            difficult = pieLabelList.get(i).getAngle() < minAngle ? true : difficult;
        }
        return difficult;
    }

    /**
     * Lays out the given slice labels.
     *
     * @param list
     * @param projector
     */
    public abstract void layout(ArrayList<Pie3DSliceLabelEntry> list, Projector projector);

    /**
     *
     * @param align
     */
    public void setPieLabelAlignment(Pie3DLabelAlignment align) {
        this.labelAlignment = align;
    }

}

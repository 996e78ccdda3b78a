/*
 * Text label fixed at a 3D position, with its own font, color, rotation and selection id.
 * compute2DPolygon measures the text with the graphics context's font metrics and passes each
 * corner of the resulting box to calculatePoint2D. That method rotates the corner about the
 * origin, then shifts it by the position's x and y plus the caller's start offsets. The font must
 * be set before compute2DPolygon runs, since it is dereferenced there.
 */
package lt.selmera.math.geom;

import java.util.ArrayList;
import java.util.List;

import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.android.stubs.java.awt.Font;
import lt.selmera.chart.android.stubs.java.awt.Graphics2D;
import lt.selmera.chart.android.stubs.java.awt.font.FontRenderContext;

public class Text3D implements Primitive3D, Primitive2D {
	private static final long serialVersionUID = 3421105570028228830L;

	private Point2D anchorPoint = new Point2D(0, 0);

	private Color color;

	private Font font;

	public Point3D position;

	private double rotation;

	private int selectionId = -1;

	public String text;

	public Text3D(String text, Point3D position) {
		this.text = text;
		this.position = position;
	}

	/**
	 * Gets positioned point depending on its unrotated rectangular local
	 * coordinates, the given anchor offset and rotation
	 */
	private Point2D calculatePoint2D(double x, double y, double anchorX, double anchorY) {
		// Rotates by rotation radians, then translates; e.g. rotation π/2 maps local (10, 0) to
		// about (position.x + anchorX, 10 + position.y + anchorY).
		double px = StrictMath.cos(rotation) * x - StrictMath.sin(rotation) * y + position.x + anchorX;
		double py = StrictMath.sin(rotation) * x + StrictMath.cos(rotation) * y + position.y + anchorY;
		return new Point2D(px, py);
	}

	public Polygon2D compute2DPolygon(Graphics2D g, double startX, double startY) {
		g.setFont(font);
		FontRenderContext frc = g.getFontRenderContext();
		// The int casts truncate width, ascent and descent to whole units, so the box can come out
		// slightly smaller than the measured text.
		int boxWidth = (int) font.getStringBounds(text, frc).getWidth();
		int ascent = (int) font.getLineMetrics(text, frc).getAscent();
		int descent = (int) font.getLineMetrics(text, frc).getDescent();
		Polygon2D poly = new Polygon2D();
		// Corners go top-left, top-right, bottom-right, bottom-left around the baseline start,
		// with ascent as negative y and descent as positive y. The rotation keeps the four corners
		// in that order, so the outline stays a rectangle.
		poly.addPoint(calculatePoint2D(0, -ascent, startX, startY));
		poly.addPoint(calculatePoint2D(boxWidth, -ascent, startX, startY));
		poly.addPoint(calculatePoint2D(boxWidth, descent, startX, startY));
		poly.addPoint(calculatePoint2D(0, descent, startX, startY));
		poly.close();
		return poly;
	}

	public boolean contains(Point2D point) {
		return false;
	}

	public boolean contains(Rectangle2D rect) {
		return false;
	}

	public List<Point2D> get2DPoints() {
		List<Point2D> p2 = new ArrayList<Point2D>();
		// Drops z; the point is newly created, so editing it leaves position unchanged.
		p2.add(new Point2D(position.x, position.y));
		return p2;
	}

	public List<Point3D> get3DPoints() {
		List<Point3D> p3 = new ArrayList<Point3D>();
		p3.add(new Point3D(position.x, position.y, position.z));
		return p3;
	}

	public double[] get3DPointsArray() {
		return new double[] { position.x, position.y, position.z };
	}

	public Point2D getAnchorPoint() {
		return anchorPoint;
	}

	public Rectangle2D getBounds2D() {
		return new Rectangle2D(0, 0, 0, 0);
	}

	public Color getColor() {
		return color;
	}

	public Font getFont() {
		return font;
	}

	public double getRotation() {
		return rotation;
	}

	public int getSelectionId() {
		return selectionId;
	}

	public boolean intersects(Rectangle2D rect) {
		return false;
	}

	public void setAnchorPoint(Point2D anchorPoint) {
		this.anchorPoint = anchorPoint;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public void setRotation(double rotation) {
		this.rotation = rotation;
	}

	public void setSelectionId(int selectionId) {
		this.selectionId = selectionId;
	}

	@Override
	public String toString() {
		return super.toString() + "=" + text;
	}

}

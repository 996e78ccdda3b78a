/*
 * Adapts the chart's AWT-style drawing calls to an Android Canvas, keeping the current paint and
 * stroke as AWT objects and turning them into settings of one reused Android paint just before
 * each operation. Every fill, draw and drawString first calls preparePaint, which resets the
 * style, shader and dash effect, and draw then adds the BasicStroke settings. Clips are taken
 * relative to the canvas state saved at construction, so each setClip replaces the last instead of
 * narrowing it.
 */
package lt.selmera.chart.engine;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.PointF;
import android.graphics.Shader;

import lt.selmera.chart.android.stubs.java.awt.BasicStroke;
import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.android.stubs.java.awt.GradientPaint;
import lt.selmera.chart.android.stubs.java.awt.Paint;
import lt.selmera.chart.android.stubs.java.awt.Stroke;
import lt.selmera.math.geom.Line2D;
import lt.selmera.math.geom.Primitive;
import lt.selmera.math.geom.Rectangle2D;

/**
 * AbstractGraphics drawing on an Android Canvas. It paints Color and GradientPaint fills, fills
 * Rectangle2D, outlines Rectangle2D and Line2D, strokes with a BasicStroke's width, caps, joins
 * and dashes, and, as AWT does, puts outlines on pixel centres, so a 1 px line at x = 10 covers
 * pixel column 10.
 */
public class CanvasGraphics extends AbstractGraphics {

	/**
	 * Indexed by BasicStroke's end-cap code, so the order must follow those codes, which in AWT
	 * are butt 0, round 1, square 2; a code outside 0..2 throws ArrayIndexOutOfBoundsException.
	 */
	private static final android.graphics.Paint.Cap[] CAPS = { android.graphics.Paint.Cap.BUTT,
			android.graphics.Paint.Cap.ROUND, android.graphics.Paint.Cap.SQUARE };
	private static final android.graphics.Paint.Join[] JOINS = { android.graphics.Paint.Join.MITER,
			android.graphics.Paint.Join.ROUND, android.graphics.Paint.Join.BEVEL };

	private final Canvas canvas;
	/**
	 * Shared by all calls; each call resets what an earlier call could have left behind.
	 */
	private final android.graphics.Paint androidPaint = new android.graphics.Paint();
	/**
	 * Never null, since it starts black and setPaint ignores null.
	 */
	private Paint paint = Color.black;
	/**
	 * If a stroke other than BasicStroke is set, draw keeps the width, caps and joins of the last
	 * BasicStroke used.
	 */
	private Stroke stroke = new BasicStroke();
	private Rectangle2D clip;
	/** The canvas save count holding the state before this clip was set. */
	private final int baseSave;

	/**
	 * The clip starts as the whole canvas.
	 */
	public CanvasGraphics(Canvas canvas) {
		this.canvas = canvas;
		// Must be saved before any clipRect so that setClip can always return to the unclipped
		// state.
		baseSave = canvas.save();
		clip = new Rectangle2D(0, 0, canvas.getWidth(), canvas.getHeight());
	}

	@Override
	public Rectangle2D getClipBounds() {
		return clip.getBounds2D();
	}

	@Override
	public void setClip(Rectangle2D clip) {
		// Unwinding to baseSave removes the previous clip, and because a canvas save also holds
		// the matrix, it removes any rotation made since then too.
		canvas.restoreToCount(baseSave);
		// A fresh save gives the next setClip a level to unwind.
		canvas.save();
		this.clip = clip.getBounds2D();
		canvas.clipRect((float) clip.x, (float) clip.y, (float) (clip.x + clip.width),
				(float) (clip.y + clip.height));
	}

	@Override
	public Paint getPaint() {
		return paint;
	}

	@Override
	public void setPaint(Paint paint) {
		if (paint != null) {
			this.paint = paint;
		}
	}

	@Override
	public void setStroke(Stroke stroke) {
		this.stroke = stroke;
	}

	@Override
	public void setAntialiasing(boolean antialias) {
		androidPaint.setAntiAlias(antialias);
	}

	@Override
	public void fill(Primitive primitive) {
		preparePaint(android.graphics.Paint.Style.FILL);
		if (primitive instanceof Rectangle2D) {
			Rectangle2D r = (Rectangle2D) primitive;
			canvas.drawRect((float) r.x, (float) r.y, (float) (r.x + r.width), (float) (r.y + r.height), androidPaint);
		} else {
			// Only Rectangle2D can be filled; any other primitive throws.
			throw new IllegalArgumentException("Cannot fill " + primitive.getClass().getName());
		}
	}

	@Override
	public void draw(Primitive primitive) {
		preparePaint(android.graphics.Paint.Style.STROKE);
		if (stroke instanceof BasicStroke) {
			BasicStroke s = (BasicStroke) stroke;
			androidPaint.setStrokeWidth(s.getLineWidth());
			androidPaint.setStrokeCap(CAPS[s.getEndCap()]);
			androidPaint.setStrokeJoin(JOINS[s.getLineJoin()]);
			androidPaint.setStrokeMiter(s.getMiterLimit());
			float[] dash = s.getDashArray();
			// A null dash array clears the effect, so an earlier dashed stroke does not carry
			// over.
			androidPaint.setPathEffect(dash == null ? null : new DashPathEffect(dash, s.getDashPhase()));
		}
		// The half-pixel shift centres strokes on pixels: a 1 px line at x = 10 is drawn at 10.5
		// and covers column 10 alone instead of half of columns 9 and 10.
		float c = 0.5f;
		if (primitive instanceof Rectangle2D) {
			Rectangle2D r = (Rectangle2D) primitive;
			canvas.drawRect((float) r.x + c, (float) r.y + c, (float) (r.x + r.width) + c,
					(float) (r.y + r.height) + c, androidPaint);
		} else if (primitive instanceof Line2D) {
			Line2D l = (Line2D) primitive;
			canvas.drawLine((float) l.x1 + c, (float) l.y1 + c, (float) l.x2 + c, (float) l.y2 + c, androidPaint);
		} else {
			throw new IllegalArgumentException("Cannot draw " + primitive.getClass().getName());
		}
	}

	@Override
	public void drawString(String text, float x, float y) {
		preparePaint(android.graphics.Paint.Style.FILL);
		// Uses the inherited font, which AbstractGraphics starts as 12 pt dialog.
		font.applyTo(androidPaint);
		canvas.drawText(text, x, y, androidPaint);
	}

	@Override
	public void rotate(double theta, double x, double y) {
		// Canvas.rotate takes degrees, so theta is converted: π/2 becomes 90.
		canvas.rotate((float) Math.toDegrees(theta), (float) x, (float) y);
	}

	/**
	 * Sets the Android paint to the current Color, or to a shader for a GradientPaint.
	 */
	private void preparePaint(android.graphics.Paint.Style style) {
		androidPaint.setStyle(style);
		androidPaint.setPathEffect(null);
		if (paint instanceof GradientPaint) {
			GradientPaint gp = (GradientPaint) paint;
			PointF p1 = gp.getPoint1();
			PointF p2 = gp.getPoint2();
			// Opaque black keeps the alpha of an earlier Color from dimming the gradient, since
			// the paint's alpha is applied to the shader.
			androidPaint.setColor(android.graphics.Color.BLACK);
			// A cyclic gradient mirrors beyond its two points, and a non-cyclic one holds the end
			// colours.
			androidPaint.setShader(new LinearGradient(p1.x, p1.y, p2.x, p2.y, gp.getColor1().getRGB(), gp
					.getColor2().getRGB(), gp.isCyclic() ? Shader.TileMode.MIRROR : Shader.TileMode.CLAMP));
		} else {
			androidPaint.setShader(null);
			// Any Paint that is not a GradientPaint is cast to Color, so other Paint types throw
			// ClassCastException here.
			androidPaint.setColor(((Color) paint).getRGB());
		}
	}
}

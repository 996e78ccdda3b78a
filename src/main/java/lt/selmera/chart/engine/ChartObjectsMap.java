package lt.selmera.chart.engine;

import java.util.ArrayList;
import java.util.List;

import lt.selmera.chart.style.tags.AbstractPaintTags;
import lt.selmera.math.geom.Rectangle2D;

/**
 * The screen area each part of a chart object was last painted in, for picking and selection.
 */
public class ChartObjectsMap {

	/** A part of an object and the area it covers. */
	public static class Part {
		public final ChartObject object;
		public final AbstractPaintTags tag;
		public final Rectangle2D area;

		Part(ChartObject object, AbstractPaintTags tag, Rectangle2D area) {
			this.object = object;
			this.tag = tag;
			this.area = area;
		}
	}

	/** In painting order, so a later part lies on top. */
	private final List<Part> parts = new ArrayList<Part>();

	/**
	 * Records a copy of the area the part was painted in, replacing the area it had before.
	 */
	public void mapChartObject(ChartObject object, AbstractPaintTags tag, Rectangle2D area) {
		for (int i = 0; i < parts.size(); i++) {
			if (parts.get(i).object == object && parts.get(i).tag == tag) {
				parts.remove(i);
				break;
			}
		}
		parts.add(new Part(object, tag, area.getBounds2D()));
	}

	/**
	 * @return the part painted last (on top) whose area holds the point, or null
	 */
	public Part getPartAt(double x, double y) {
		for (int i = parts.size() - 1; i >= 0; i--) {
			Rectangle2D a = parts.get(i).area;
			if (x >= a.x && y >= a.y && x < a.x + a.width && y < a.y + a.height) {
				return parts.get(i);
			}
		}
		return null;
	}
}

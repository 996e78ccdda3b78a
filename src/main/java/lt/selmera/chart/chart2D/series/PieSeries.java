package lt.selmera.chart.chart2D.series;

import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.android.stubs.java.awt.Dimension;
import lt.selmera.chart.engine.AbstractGraphics;
import lt.selmera.chart.models.ChartDataModel;
import lt.selmera.chart.style.tags.SeriesPaintTags;
import lt.selmera.chart.text.TextPainter;
import lt.selmera.chart.util.ShapePainter;
import lt.selmera.math.geom.Rectangle2D;

/**
 * A 2D pie. A pie without data shows its "empty"/"title" text instead.
 */
public class PieSeries extends AbstractPieSeries {

	private static final long serialVersionUID = 5191404009546651725L;

	/** Room between the empty title and its box. */
	private static final int MARGIN = 4;

	public PieSeries(ChartDataModel dataModel) {
		super(dataModel, null);
		style.setObject(SeriesPaintTags.NULL.getTag(), "title", "No data");
		textStyle.setColor(SeriesPaintTags.NULL, Color.black);
	}

	/**
	 * Without data, paints the empty title centred in the chart's area, in the NULL tag's font and
	 * text colour, on a box filled and outlined in the NULL tag's colours, and records the box as
	 * the NULL part. A null title paints nothing. The sectors of a pie with data are not drawn in
	 * this port.
	 */
	public void draw(AbstractGraphics g2d) {
		String title = (String) style.getObject(SeriesPaintTags.NULL.getTag(), "title");
		if (getDataModel().getRowCount() > 0 || title == null) {
			return;
		}
		g2d.setFont(textStyle.getFont(SeriesPaintTags.NULL));
		TextPainter painter = new TextPainter(title);
		painter.setHorizontalMargin(MARGIN);
		painter.setVerticalMargin(MARGIN);
		Dimension size = painter.getMinimumSize(g2d);
		Rectangle2D area = getProjector().getProjectionAreaReference();
		Rectangle2D box = new Rectangle2D(area.x + (area.width - size.width) / 2, area.y
				+ (area.height - size.height) / 2, size.width, size.height);
		ShapePainter.paint(g2d, SeriesPaintTags.NULL, paintStyle.getPaintMode(SeriesPaintTags.NULL), box, style);
		g2d.setColor(textStyle.getColor(SeriesPaintTags.NULL));
		painter.paint(g2d, box);
		getChart().container().getChartObjectsMap().mapChartObject(this, SeriesPaintTags.NULL, box);
	}
}

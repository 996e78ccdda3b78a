/*
 * Turns a chart into a placeholder that shows a message in place of data. It holds one pie series
 * over a new, empty data model, with the message stored as its title and drawn in bold italic 12
 * point dialog type.
 */
package lt.selmera.chart.util;

import lt.selmera.chart.android.stubs.java.awt.Font;
import lt.selmera.chart.chart2D.Chart2D;
import lt.selmera.chart.chart2D.series.PieSeries;
import lt.selmera.chart.engine.ChartObject;
import lt.selmera.chart.models.ChartDataModel;
import lt.selmera.chart.style.tags.SeriesPaintTags;

public class EmptyChart extends Chart2D
{

	private static final long serialVersionUID = -2626920837495666282L;

	public void setNoData(Exception e)
	{
		// getMessage may return null, which then becomes the stored title.
		setNoData(e.getMessage());
	}

	public void setNoData(String msg)
	{
		ChartDataModel dataModel = new ChartDataModel();

		PieSeries series = new PieSeries(dataModel);

		series.style.setObject("empty", "title", msg);
		// bold italic
		series.getTextStyle().setFont(SeriesPaintTags.NULL, new Font("dialog", Font.BOLD | Font.ITALIC, 12));
		series.getPaintStyle().setBackground(SeriesPaintTags.NULL, null);
		series.getPaintStyle().setForeground(SeriesPaintTags.NULL, null);

		// Replaces any earlier chart objects, so only this one placeholder series remains.
		setObjects(new ChartObject[] { series });
	}
}

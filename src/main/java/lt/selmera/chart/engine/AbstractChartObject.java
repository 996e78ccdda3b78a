package lt.selmera.chart.engine;

import java.io.Serializable;

import lt.selmera.chart.MultiSeriesChartBase;
import lt.selmera.chart.style.PaintStyle;
import lt.selmera.chart.style.Style;
import lt.selmera.chart.style.TextStyle;
import lt.selmera.chart.style.enums.PaintMode;
import lt.selmera.chart.style.tags.AbstractPaintTags;

/**
 * A chart object with its style and the chart it is drawn in. Its parts are filled and outlined
 * (PaintMode.FILL_PAINT) unless the style says otherwise.
 */
public abstract class AbstractChartObject implements ChartObject, Serializable {

	private static final long serialVersionUID = -1913604312823549190L;

	public Style style = new Style();
	protected PaintStyle<AbstractPaintTags> paintStyle = new PaintStyle<AbstractPaintTags>(style);
	protected TextStyle<AbstractPaintTags> textStyle = new TextStyle<AbstractPaintTags>(style);
	private MultiSeriesChartBase chart;

	protected AbstractChartObject() {
		paintStyle.setPaintMode(PaintMode.FILL_PAINT);
	}

	public MultiSeriesChartBase getChart() {
		return chart;
	}

	public void setChart(MultiSeriesChartBase chart) {
		this.chart = chart;
	}

	/**
	 * @return the chart's projector
	 */
	public Projector getProjector() {
		return chart.projector();
	}

	public PaintStyle<AbstractPaintTags> getPaintStyle() {
		return paintStyle;
	}

	public TextStyle<AbstractPaintTags> getTextStyle() {
		return textStyle;
	}

	public PaintMode getPaintMode() {
		return paintStyle.getPaintMode();
	}
}

package lt.selmera.chart.chart3D.series;

import lt.selmera.chart.chart2D.series.AbstractPieSeries;
import lt.selmera.chart.models.ChartDataModel;

/**
 * A pie in a 3D chart, its sectors slices of a disc.
 */
public abstract class Pie3DSeries extends AbstractPieSeries {

	private static final long serialVersionUID = 8416733925186047720L;

	protected Pie3DSeries(ChartDataModel dataModel, ChartDataModel metaDataModel) {
		super(dataModel, metaDataModel);
	}
}

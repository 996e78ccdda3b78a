package lt.selmera.chart.chart2D.series;

import lt.selmera.chart.engine.AbstractChartObject;
import lt.selmera.chart.engine.LegendEntry;
import lt.selmera.chart.models.ChartDataModel;
import lt.selmera.chart.models.DataColumnType;

/**
 * Base of the 2D and 3D pies: a sector per row of the data model, keyed by KEY and sized by
 * VALUE; a metadata model may give sectors their own Styles.
 */
public abstract class AbstractPieSeries extends AbstractChartObject {

	private static final long serialVersionUID = -6535094180781466393L;

	private final ChartDataModel dataModel;
	private final ChartDataModel metaDataModel;

	protected AbstractPieSeries(ChartDataModel dataModel, ChartDataModel metaDataModel) {
		this.dataModel = dataModel;
		this.metaDataModel = metaDataModel;
	}

	public ChartDataModel getDataModel() {
		return dataModel;
	}

	/**
	 * @return the model with the sectors' metadata, or null for none
	 */
	public ChartDataModel getMetaDataModel() {
		return metaDataModel;
	}

	/**
	 * @return an entry per sector, labelled with its key
	 */
	public LegendEntry[] createLegendEntries() {
		LegendEntry[] entries = new LegendEntry[dataModel.getRowCount()];
		for (int i = 0; i < entries.length; i++) {
			entries[i] = new LegendEntry(String.valueOf(dataModel.getValueAt(DataColumnType.KEY, i)));
		}
		return entries;
	}
}

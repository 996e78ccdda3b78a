package lt.selmera.chart.chart2D.series;

import lt.selmera.chart.models.ChartDataModel;
import lt.selmera.chart.models.DataColumnType;

/**
 * Reads the metadata of a series' data points. A metadata model holds, per data point, extras
 * such as its Styles; its rows are matched to the data rows by KEY, so they follow their points
 * whatever order either model has.
 */
public final class SeriesHelper {

	private SeriesHelper() {
	}

	/**
	 * @return the value in the column of the metadata row with the data row's key, or null when
	 *         no metadata row has that key
	 */
	public static Object getMetaData(ChartDataModel metaDataModel, ChartDataModel dataModel, DataColumnType column,
			int row) {
		Object key = dataModel.getValueAt(DataColumnType.KEY, row);
		for (int i = 0; i < metaDataModel.getRowCount(); i++) {
			if (key.equals(metaDataModel.getValueAt(DataColumnType.KEY, i))) {
				return metaDataModel.getValueAt(column, i);
			}
		}
		return null;
	}
}

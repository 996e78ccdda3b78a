package lt.selmera.chart.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import lt.selmera.chart.util.MissingColumnException;

/**
 * Chart data as a table: one column per column type, read by row.
 */
public class ChartDataModel implements DataModel, Serializable {

	private static final long serialVersionUID = 3018273916232960741L;

	private final Map<DataColumnType, List<Object>> columns = new EnumMap<DataColumnType, List<Object>>(
			DataColumnType.class);

	public void setColumn(DataColumnType type, List<?> values) {
		columns.put(type, new ArrayList<Object>(values));
	}

	/**
	 * @return the number of rows: the length of the longest column, 0 for a model without columns
	 */
	public int getRowCount() {
		int rows = 0;
		for (List<Object> column : columns.values()) {
			rows = Math.max(rows, column.size());
		}
		return rows;
	}

	/**
	 * @throws MissingColumnException if the model has no column of that type
	 */
	public Object getValueAt(DataColumnType type, int row) {
		List<Object> column = columns.get(type);
		if (column == null) {
			throw new MissingColumnException(type);
		}
		return column.get(row);
	}
}

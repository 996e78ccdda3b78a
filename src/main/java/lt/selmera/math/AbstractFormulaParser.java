package lt.selmera.math;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lt.selmera.chart.models.DataModel;

/**
 * State shared by formula parsers: the operator prototypes and the data model.
 */
public abstract class AbstractFormulaParser implements Serializable {

	private static final long serialVersionUID = 2468036719402657417L;

	/**
	 * Operator prototypes by symbol; the parsers clone them for each occurrence.
	 */
	protected Map<String, AbstractNode> nodeHash = new HashMap<String, AbstractNode>();

	/**
	 * Data model the formula variables refer to.
	 */
	protected DataModel dataModel;

	public void setDataModel(DataModel model) {
		dataModel = model;
	}

	/**
	 * Releases the parsed tree and the operators.
	 */
	public abstract void dispose();

}

package lt.selmera.chart.models;

/**
 * Tabular data source that formula parsers are handed, so that formula variables can stand for
 * its columns (see FormulaParser.setVariable).
 */
public interface DataModel {

}

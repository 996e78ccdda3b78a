package lt.selmera.chart.engine;

/**
 * Top-level host of a view tree; it keeps the hit areas its views paint.
 */
public interface ViewContainer {

	View getView();

	ChartObjectsMap getChartObjectsMap();
}

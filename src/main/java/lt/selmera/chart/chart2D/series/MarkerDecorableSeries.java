package lt.selmera.chart.chart2D.series;

import java.util.List;

import lt.selmera.chart.engine.MarkerEntry;

/**
 * A series that can carry markers on its data points.
 */
public interface MarkerDecorableSeries {

	List<MarkerEntry> getMarkers();
}

package lt.selmera.chart.style.tags;

/**
 * The line of a marker line.
 */
public enum MarkerPaintTags implements AbstractPaintTags {
	DEFAULT
}

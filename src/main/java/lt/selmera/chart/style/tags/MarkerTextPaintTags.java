package lt.selmera.chart.style.tags;

/**
 * The text of a marker line and its label box.
 */
public enum MarkerTextPaintTags implements AbstractPaintTags {
	DEFAULT, LABEL
}

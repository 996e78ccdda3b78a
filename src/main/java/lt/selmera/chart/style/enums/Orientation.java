package lt.selmera.chart.style.enums;

/**
 * Orientation of a chart (the direction its bars grow) or of a label.
 */
public enum Orientation {
	HORIZONTAL, VERTICAL
}

package lt.selmera.chart.style.enums;

/**
 * Placement of a label against what it labels; CENTER leaves it centred.
 */
public enum Alignment {
	CENTER, LEFT, RIGHT, TOP, BOTTOM
}

package lt.selmera.chart.style.enums;

/**
 * How the labels of a 3D pie are laid out: in horizontal rows beside the pie, or around it.
 */
public enum Pie3DLabelAlignment {
	HORIZONTAL, CIRCULAR
}

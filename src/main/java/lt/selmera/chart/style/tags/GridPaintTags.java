package lt.selmera.chart.style.tags;

/**
 * Parts of a grid: the plane (DEFAULT), its border (OUTLINE), and the lines and stripes along each
 * axis.
 */
public enum GridPaintTags implements AbstractPaintTags {
	DEFAULT, OUTLINE, HORIZONTAL, VERTICAL
}

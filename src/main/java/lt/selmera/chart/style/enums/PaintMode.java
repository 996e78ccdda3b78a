package lt.selmera.chart.style.enums;

/**
 * Which parts of a shape are painted: its fill (plain background colour or gradient), its
 * outline (foreground colour and stroke), or both.
 */
public enum PaintMode {
	FILL, PAINT, FILL_PAINT, GRADIENT_FILL, GRADIENT_FILL_PAINT
}

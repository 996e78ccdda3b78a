package lt.selmera.chart.android.stubs.java.awt.font;

/**
 * The measuring context Graphics2D hands to Font. Fonts are measured through Android's Paint,
 * which needs no further settings, so it carries nothing.
 */
public class FontRenderContext {
}

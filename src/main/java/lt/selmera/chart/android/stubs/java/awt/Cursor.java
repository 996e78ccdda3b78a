package lt.selmera.chart.android.stubs.java.awt;

/**
 * Result type of Toolkit.createCustomCursor, which makes no cursor on Android; it carries
 * nothing.
 */
public class Cursor {
}

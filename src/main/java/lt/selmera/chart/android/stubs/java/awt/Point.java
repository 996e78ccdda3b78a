package lt.selmera.chart.android.stubs.java.awt;

/**
 * Cursor hot spot type; Toolkit.createCustomCursor only takes it and makes no cursor, so it
 * carries nothing.
 */
public class Point {
}

package lt.selmera.util;

/**
 * The kind of style edit an EditStyleAction undoes.
 */
public enum EditStyleActionType {
	None, BackgroundChange, ForegroundChange, PaintModeChange, ColorChange, FontChange, ObjectChange
}

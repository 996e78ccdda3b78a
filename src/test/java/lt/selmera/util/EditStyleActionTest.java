/*
 * Checks that EditStyleAction records a colour, a font or a paint mode of a style when it is
 * built, and writes that value back on undo. Actions built before the changes undo to the old
 * values. Actions built after the changes, undone later, bring the new values back, so one type
 * serves both undo and redo.
 */
package lt.selmera.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.android.stubs.java.awt.Font;
import lt.selmera.chart.style.PaintStyle;
import lt.selmera.chart.style.Style;
import lt.selmera.chart.style.TextStyle;
import lt.selmera.chart.style.enums.PaintMode;
import lt.selmera.chart.style.tags.AbstractPaintTags;
import lt.selmera.chart.style.tags.GridPaintTags;
import lt.selmera.chart.style.tags.MarkerTextPaintTags;

@RunWith(RobolectricTestRunner.class)
public class EditStyleActionTest {

	@Test
	public void undoAndRedoOfColourFontAndPaintModeChanges() {
		Style style = new Style();
		// Both views share one Style, so their settings live in the same object.
		TextStyle<AbstractPaintTags> text = new TextStyle<AbstractPaintTags>(style);
		PaintStyle<AbstractPaintTags> paint = new PaintStyle<AbstractPaintTags>(style);
		Font plain = new Font("serif", Font.PLAIN, 10);
		Font bold = new Font("serif", Font.BOLD, 14);
		text.setColor(Color.BLACK);
		text.setFont(MarkerTextPaintTags.LABEL, plain);
		paint.setPaintMode(GridPaintTags.DEFAULT, PaintMode.FILL);

		// As an undo stack does it: log before the change, and log again before undoing for redo.
		EditStyleAction[] undo = log(text, paint);
		text.setColor(Color.RED);
		text.setFont(MarkerTextPaintTags.LABEL, bold);
		paint.setPaintMode(GridPaintTags.DEFAULT, PaintMode.GRADIENT_FILL);
		// Captured after the changes, these actions hold the new values for redo.
		EditStyleAction[] redo = log(text, paint);

		for (EditStyleAction action : undo) {
			action.undo();
		}
		assertEquals(Color.BLACK, text.getColor());
		assertEquals(plain, text.getFont(MarkerTextPaintTags.LABEL));
		assertEquals(PaintMode.FILL, paint.getPaintMode(GridPaintTags.DEFAULT));

		for (EditStyleAction action : redo) {
			// undo writes back what each action captured, whatever the current values are, so
			// running the later actions acts as redo.
			action.undo();
		}
		assertEquals(Color.RED, text.getColor());
		assertEquals(bold, text.getFont(MarkerTextPaintTags.LABEL));
		assertEquals(PaintMode.GRADIENT_FILL, paint.getPaintMode(GridPaintTags.DEFAULT));
	}

	private static EditStyleAction[] log(TextStyle<?> text, PaintStyle<?> paint) {
		// One action per changed setting; the colour action uses the DEFAULT tag because setColor
		// was called without a tag.
		return new EditStyleAction[] {
				new EditStyleAction(text, MarkerTextPaintTags.DEFAULT, EditStyleActionType.ColorChange),
				new EditStyleAction(text, MarkerTextPaintTags.LABEL, EditStyleActionType.FontChange),
				new EditStyleAction(paint, GridPaintTags.DEFAULT, EditStyleActionType.PaintModeChange) };
	}
}

package lt.selmera.util;

import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.android.stubs.java.awt.Font;
import lt.selmera.chart.style.Key;
import lt.selmera.chart.style.PaintStyle;
import lt.selmera.chart.style.Style;
import lt.selmera.chart.style.TextStyle;
import lt.selmera.chart.style.enums.PaintMode;
import lt.selmera.chart.style.tags.AbstractPaintTags;
import lt.selmera.chart.style.tags.LabeledChartPaintTags;
import lt.selmera.chart.style.tags.MarkerTextPaintTags;

/**
 * Used to log edit actions performed to style objects. Stores all properties needed to undo a style
 * action. Can be used by direct style manipulations or with edit commands.
 */
public class EditStyleAction {
	private Key styleKey = null;
	/**
	 * The pre-edit value is read in the constructor, and undo writes it back. It holds a Color,
	 * Font or PaintMode, or any object for ObjectChange.
	 */
	private Object value = null;
	
	private PaintStyle paintStyle = null;		
	private TextStyle textStyle = null;		
	private Style style = null;				
	private AbstractPaintTags paintTags = null;			
	private EditStyleActionType action = EditStyleActionType.None;

	/**
	 * action stays None, so undo only prints "Unknown action".
	 */
	protected EditStyleAction() { }
	
	/**
	 * Logs an edit action performed to a paint style.
	 * @param paintStyle style changed.
	 * @param paintTags paint tags in use. Value may be null.
	 * @param action action type.
	 */
	public EditStyleAction( PaintStyle<?> paintStyle, AbstractPaintTags paintTags, EditStyleActionType action ) {
		this.paintStyle = paintStyle;
		this.paintTags = paintTags;
		this.action = action;

		// The current value is read here, so the object must be built before the style is changed.
		// Paint styles log only background, foreground and paint-mode actions.
		switch( this.action ) {
			case BackgroundChange:
				logChangeBackground();
				break;

			case ForegroundChange:
				logChangeForeground();
				break;

			case PaintModeChange:
				logChangePaintMode();
				break;

			default:
				System.err.println( "Unknown action" );
		}
	}
	
	/**
	 * Creates a generic object change action that works with styleKey values and any Style implementation.
	 * @param style style being changed. For example, chart style.
	 * @param styleKey key of the property being changed.
	 */
	public EditStyleAction( Style style, Key styleKey ) {
		this.style = style;
		this.styleKey = styleKey;
		this.action = EditStyleActionType.ObjectChange;
		// Reads the property now, so build this before setting the new value.
		logChangeObject();
	}
	
	/**
	 * Logs an edit action performed to a text style.
	 * @param textStyle style changed.
	 * @param paintTags paint tags in use. Value may be null.
	 * @param action action type.
	 */
	public EditStyleAction( TextStyle<?> textStyle, AbstractPaintTags paintTags, EditStyleActionType action ) {
		this.textStyle = textStyle;
		this.paintTags = paintTags;
		this.action = action;

		// Text styles log only color and font actions.
		switch( this.action ) {
			case ColorChange:
				logChangeColor();
				break;

			case FontChange:
				logChangeFont();
				break;
				
			default:
			System.err.println( "Unknown action" );
		}
	}
	
	/**
	 * Logs the pre-edit background color of the paint style.
	 */
	private void logChangeBackground() {
		if( paintTags != null ) {
			value = paintStyle.getBackground( paintTags );
		} else {
			value = paintStyle.getBackground();
		}
	}
	
	/**
	 * Logs the pre-edit color of the text style.
	 */
	private void logChangeColor() {
		if( textStyle != null ) {
			// The DEFAULT tags of LabeledChartPaintTags and MarkerTextPaintTags use the untagged
			// color. undoColorChange uses the same test so the restore hits the same property.
			if( paintTags != null && 
				paintTags != LabeledChartPaintTags.DEFAULT &&
				paintTags != MarkerTextPaintTags.DEFAULT ) {
				value = textStyle.getColor( paintTags );
			} else {
				value = textStyle.getColor();
			}
		}
	}
	
	/**
	 * Logs the pre-edit font of the text style.
	 */
	private void logChangeFont() {
		if( textStyle != null ) {
			if( paintTags != null ) {
				value = textStyle.getFont( paintTags );
			} else {
				value = textStyle.getFont();
			}
		}
		
	}
	
	/**
	 * Logs the pre-edit foreground color of the paint style.
	 */
	private void logChangeForeground() {
		if( paintTags != null ) {
			value = paintStyle.getForeground( paintTags );
		} else {
			value = paintStyle.getForeground();
		}
	}
	
	/**
	 * Logs the pre-edit value of the style property addressed by the style key.
	 */
	private void logChangeObject() {
		if( style != null && styleKey != null ) {
			// A tagged key reads the tag-specific property. undoObjectChange uses the same branch.
			if( styleKey.getTag() != null ) {
				value = style.getObject( styleKey.getTag(), styleKey.getAttribute() );
			} else {
				value = style.getObject( styleKey.getAttribute() );				
			}
		}
	}

	/**
	 * Logs the pre-edit paint mode of the paint style.
	 */
	private void logChangePaintMode() {
		if( paintTags != null ) {
			value = paintStyle.getPaintMode( paintTags );
		} else {
			value = paintStyle.getPaintMode();
		}
	}
	
	/**
	 * Performs an undo of a change of a background color done to the paint style.
	 */
	private void undoBackgroundChange() {
		if( paintStyle != null ) {
			if( paintTags != null ) {
				paintStyle.setBackground( paintTags, (Color)value );
			} else {
				paintStyle.setBackground( (Color)value );
			}
		}
	}
	
	/**
	 * Does the undo at the text style.
	 */
	private void undoColorChange() {
		if( textStyle != null ) {
			if( paintTags != null && 
				paintTags != LabeledChartPaintTags.DEFAULT &&
				paintTags != MarkerTextPaintTags.DEFAULT  ) {
				textStyle.setColor( paintTags, (Color)value );
			} else {
				textStyle.setColor( (Color)value );
			}
		}
	}
	
	/**
	 * Does the undo at the text style.
	 */
	private void undoFontChange() {
		if( textStyle != null ) {
			if( paintTags != null ) {
				textStyle.setFont( paintTags, (Font)value );
			} else {
				textStyle.setFont( (Font)value );
			}
		}
		
	}
	
	/**
	 * Performs an undo of a change of a foreground color done to the paint style.
	 */
	private void undoForegroundChange() {
		if( paintStyle != null ) {
			if( paintTags != null ) {
				paintStyle.setForeground( paintTags, (Color)value );
			} else {
				paintStyle.setForeground( (Color)value );
			}
		}
	}
	
	/**
	 * Does the undo against the specified style property.
	 */
	private void undoObjectChange() {
		if( style != null && styleKey != null ) {
			if( styleKey.getTag() != null ) {
				style.setObject( styleKey.getTag(), styleKey.getAttribute(), value );
			} else {
				style.setObject( styleKey.getAttribute(), value );				
			}
		}
	}
	
	/**
	 * Performs an undo of a change of a paint mode done to the paint style.
	 */
	private void undoPaintModeChange() {
		if( paintStyle != null ) {
			if( paintTags != null ) {
				paintStyle.setPaintMode( paintTags, (PaintMode)value );
			} else {
				paintStyle.setPaintMode( (PaintMode)value );			
			}
		}
	}
	
	/**
	 * Performs an undo action by restoring the logged value
	 * according to the action type.
	 */
	public void undo() {
		// Dispatches on the action fixed at construction. Repeated calls write the same logged
		// value again.
		switch( action ) {
			case BackgroundChange:
				undoBackgroundChange();
				break;
	
			case ForegroundChange:
				undoForegroundChange();
				break;
	
			case PaintModeChange:
				undoPaintModeChange();
				break;
				
			case ColorChange:
				undoColorChange();
				break;

			case FontChange:
				undoFontChange();
				break;
				
			case ObjectChange:
				undoObjectChange();
				break;
				
			default:
				System.err.println( "Unknown action" );
		}
	}
}

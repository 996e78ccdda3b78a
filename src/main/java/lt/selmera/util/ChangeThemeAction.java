/*
 * Saves the container's styles through StyleWriter into a byte buffer on construction, so it must
 * be built before a theme is applied; undo reloads that snapshot through StyleLoader.
 */
package lt.selmera.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import lt.selmera.chart.engine.ViewContainer;

/**
 * Action for change theme
 */
public class ChangeThemeAction extends EditStyleAction {

	private ViewContainer vc;
	private ByteArrayOutputStream baos;
	
	public ChangeThemeAction(ViewContainer vc){
		this.vc = vc;
		baos = new ByteArrayOutputStream();
		new StyleWriter().saveStyles(baos, vc);
	}
	
	@Override
	public void undo(){
		new StyleLoader().loadStyles(new ByteArrayInputStream(baos.toByteArray()), vc, null);

	}
}

/*
 * Supplies image loading and screen size through ImageIO and Android system services. Both image
 * readers print any IOException and rethrow it as HeadlessException. getDefaultToolkit returns a
 * new instance on each call, and instances hold no fields, so any instance behaves the same.
 * getScreenSize needs ImageIO to already hold a Context, otherwise it throws.
 */
package lt.selmera.chart.android.stubs.java.awt;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import java.io.IOException;
import java.net.URL;

import lt.selmera.chart.android.stubs.java.awt.image.ImageProducer;
import lt.selmera.chart.android.stubs.javax.imageio.ImageIO;

public class Toolkit {
	
	public static Toolkit getDefaultToolkit() {
		return new Toolkit();
	}

	/**
	 * Returns null for every request, so callers must handle a null cursor.
	 */
	public Cursor createCustomCursor(Image cursor, Point hotSpot, String name) {
		return null;
	}

	/**
	 * Reads and returns the image from given filename.
	 * 
	 * @throws HeadlessException
	 *             if the image cannot be read from the file
	 */
	public Image createImage(String imagePath) throws HeadlessException {
		try {
			return ImageIO.read(imagePath);
		} catch (IOException e) {
			e.printStackTrace();
			throw new HeadlessException();
		}
	}

	public Image createImage(ImageProducer producer) {
		return new Image(producer);
	}

	public Image getImage(String imagePath) throws HeadlessException {
		return createImage(imagePath);
	}

	public Image getImage(URL imageURL) throws HeadlessException {
		try {
			return ImageIO.read(imageURL);
		} catch (IOException e) {
			e.printStackTrace();
			throw new HeadlessException();
		}
	}

	/**
	 * Returns screen size defined for the activity.
	 */
	public Dimension getScreenSize() {
		Context context = ImageIO.getContext();
		if (context == null) {
			throw new IllegalArgumentException(
					"Current activity is not set.");
		}
		
		// Width and height come from the default display of the window service of the stored
		// context.
		Display screenDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		return new Dimension(screenDisplay.getWidth(), screenDisplay.getHeight());
	}

}

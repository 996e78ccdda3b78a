package lt.selmera.chart.android.stubs.java.awt;

import lt.selmera.chart.android.stubs.java.awt.image.ImageProducer;

/**
 * An image handle. BufferedImage holds the pixels as an Android Bitmap.
 */
public class Image {

	protected Image() {
	}

	/**
	 * The producer is not kept: nothing reads image data back from it.
	 */
	public Image(ImageProducer producer) {
	}
}

/*
 * Wraps an Android Bitmap, which ImageIO.read builds from decoded data and ImageIO.write
 * compresses as JPEG.
 */
package lt.selmera.chart.android.stubs.java.awt.image;

import android.graphics.Bitmap;

import lt.selmera.chart.android.stubs.java.awt.Image;

/**
 * An in-memory image over an Android Bitmap.
 */
public class BufferedImage extends Image {

	private final Bitmap bitmap;

	public BufferedImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}

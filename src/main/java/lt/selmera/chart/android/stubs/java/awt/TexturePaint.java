package lt.selmera.chart.android.stubs.java.awt;

import lt.selmera.chart.android.stubs.java.awt.geom.Rectangle2D;
import lt.selmera.chart.android.stubs.java.awt.image.BufferedImage;

/**
 * Holds only the image given to the constructor and returns it from getImage; the anchor rectangle
 * argument is accepted but not kept.
 */
public class TexturePaint implements Paint {
	
	private BufferedImage bufImg;

	public TexturePaint(BufferedImage bufImg, Rectangle2D anchorRect) {
		this.bufImg = bufImg;
	}

	public BufferedImage getImage() {
		return bufImg;
	}

}

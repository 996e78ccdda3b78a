package lt.selmera.chart.android.stubs.java.awt.image;

/**
 * A source of image data, taken by Toolkit.createImage; it declares nothing.
 */
public interface ImageProducer {
}

package lt.selmera.chart.android.stubs.javax.imageio.stream;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

/**
 * The stream ImageIO.write encodes an image into; bytes are held in memory until flushed to the
 * given stream.
 */
public class MemoryCacheImageOutputStream extends BufferedOutputStream {

	public MemoryCacheImageOutputStream(OutputStream destination) {
		super(destination);
	}
}

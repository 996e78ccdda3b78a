package lt.selmera.chart.android.stubs.javax.imageio.stream;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The stream ImageIO.read decodes an image from; it reads straight through to the given stream.
 */
public class MemoryCacheImageInputStream extends FilterInputStream {

	public MemoryCacheImageInputStream(InputStream stream) {
		super(stream);
	}
}

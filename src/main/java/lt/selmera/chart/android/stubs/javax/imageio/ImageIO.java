package lt.selmera.chart.android.stubs.javax.imageio;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import lt.selmera.chart.android.stubs.java.awt.image.BufferedImage;
import lt.selmera.chart.android.stubs.javax.imageio.stream.MemoryCacheImageInputStream;
import lt.selmera.chart.android.stubs.javax.imageio.stream.MemoryCacheImageOutputStream;

/**
 * Decodes images with BitmapFactory and encodes them with Bitmap.compress. Also holds the
 * Android Context that Toolkit.getScreenSize needs; it is null until set through setContext.
 */
public final class ImageIO {

	private static Context context;

	private ImageIO() {
	}

	public static Context getContext() {
		return context;
	}

	public static void setContext(Context context) {
		ImageIO.context = context;
	}

	/**
	 * @throws IOException if the file cannot be read or holds no image Android can decode
	 */
	public static BufferedImage read(String path) throws IOException {
		return readAndClose(new FileInputStream(path), path);
	}

	/**
	 * @throws IOException if the URL cannot be opened or gives no image Android can decode
	 */
	public static BufferedImage read(URL url) throws IOException {
		return readAndClose(url.openStream(), url);
	}

	/**
	 * Reads one image from the stream, which is left open.
	 * 
	 * @throws IOException if the stream gives no image Android can decode
	 */
	public static BufferedImage read(MemoryCacheImageInputStream stream) throws IOException {
		return decode(stream, "stream");
	}

	private static BufferedImage readAndClose(InputStream in, Object source) throws IOException {
		try {
			return decode(in, source);
		} finally {
			in.close();
		}
	}

	private static BufferedImage decode(InputStream in, Object source) throws IOException {
		Bitmap bitmap = BitmapFactory.decodeStream(in);
		if (bitmap == null) {
			throw new IOException("No image could be decoded from " + source);
		}
		return new BufferedImage(bitmap);
	}

	/**
	 * Writes image to the stream, flushed and left open, as "jpg"/"jpeg" (quality 90), in any
	 * case.
	 * 
	 * @return false, writing nothing, for any other format name
	 */
	public static boolean write(BufferedImage image, String formatName, MemoryCacheImageOutputStream output)
			throws IOException {
		String name = formatName.toLowerCase(Locale.ROOT);
		if (!name.equals("jpg") && !name.equals("jpeg")) {
			return false;
		}
		if (!image.getBitmap().compress(Bitmap.CompressFormat.JPEG, 90, output)) {
			throw new IOException("The image could not be encoded as " + formatName);
		}
		output.flush();
		return true;
	}
}

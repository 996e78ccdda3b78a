/*
 * Checks that Toolkit.getDefaultToolkit().createImage reads a PNG from a path into a BufferedImage
 * whose Bitmap keeps its size and exact pixels, and that a missing path ends in HeadlessException.
 * Also checks that getScreenSize gives a positive size once ImageIO.setContext has the
 * application. Native graphics mode makes Bitmap encoding and decoding real.
 */
package lt.selmera.chart.android.stubs.java.awt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;

import lt.selmera.chart.android.stubs.java.awt.image.BufferedImage;
import lt.selmera.chart.android.stubs.javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolkitTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void loadsAPngFile() throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
		// One opaque fill plus a single red pixel at (2, 1), so reading back checks pixel
		// positions and not just a uniform colour.
		bitmap.eraseColor(0xFF2040C0);
		bitmap.setPixel(2, 1, 0xFFFF0000);
		File file = folder.newFile("chart.png");
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so exact ARGB values can be compared after reading back.
		assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
		out.close();

		Bitmap read = ((BufferedImage) Toolkit.getDefaultToolkit().createImage(file.getPath())).getBitmap();
		assertEquals(3, read.getWidth());
		assertEquals(2, read.getHeight());
		assertEquals(0xFF2040C0, read.getPixel(0, 0));
		assertEquals(0xFFFF0000, read.getPixel(2, 1));
		try {
			Toolkit.getDefaultToolkit().createImage(new File(folder.getRoot(), "none.png").getPath());
			// Reached only if loading did not throw; the catch below takes only HeadlessException,
			// so any other exception also fails the test.
			throw new AssertionError("a missing file must not load");
		} catch (HeadlessException expected) {
		}
	}

	@Test
	public void screenSizeComesFromTheRegisteredContext() {
		ImageIO.setContext(RuntimeEnvironment.getApplication());
		Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
		assertTrue(size.width > 0 && size.height > 0);
	}
}

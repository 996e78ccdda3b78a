/*
 * Checks Java serialisation of BufferedImageWrapper. A wrapped BufferedImage reads back as a
 * Bitmap with the same size and a colour within a lossy tolerance. A wrapper around a plain Image
 * reads back with a null image and uses only its own bytes, so the object written after it still
 * reads correctly.
 */
package lt.selmera.chart.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Color;

import lt.selmera.chart.android.stubs.java.awt.Image;
import lt.selmera.chart.android.stubs.java.awt.image.BufferedImage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BufferedImageWrapperTest {

	@Test
	public void serialisedWrapperReadsBackItsImage() throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
		// A single colour fill keeps compression artefacts small, so any pixel can be sampled
		// against the original.
		bitmap.eraseColor(Color.rgb(32, 64, 192));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(new BufferedImageWrapper(new BufferedImage(bitmap)));
		out.close();

		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		Bitmap read = ((BufferedImage) ((BufferedImageWrapper) in.readObject()).getImage()).getBitmap();
		assertEquals(8, read.getWidth());
		assertEquals(6, read.getHeight());
		int pixel = read.getPixel(4, 3);
		// JPEG is lossy, so the colour comes back only close to the original.
		assertEquals(32, Color.red(pixel), 8);
		assertEquals(64, Color.green(pixel), 8);
		assertEquals(192, Color.blue(pixel), 8);
	}

	@Test
	public void wrapperOfAnotherImageReadsBackEmptyAndLeavesTheStreamIntact() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(new BufferedImageWrapper(new Image(null)));
		// A marker after the wrapper: if reading the wrapper took too few or too many bytes, this
		// string would not come back.
		out.writeObject("next");
		out.close();

		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		// A wrapped Image that is not a BufferedImage reads back as null rather than failing.
		assertNull(((BufferedImageWrapper) in.readObject()).getImage());
		assertEquals("next", in.readObject());
	}
}

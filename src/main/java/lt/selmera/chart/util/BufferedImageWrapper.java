package lt.selmera.chart.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import lt.selmera.chart.android.stubs.java.awt.Image;
import lt.selmera.chart.android.stubs.java.awt.image.BufferedImage;
import lt.selmera.chart.android.stubs.javax.imageio.ImageIO;
import lt.selmera.chart.android.stubs.javax.imageio.stream.MemoryCacheImageInputStream;
import lt.selmera.chart.android.stubs.javax.imageio.stream.MemoryCacheImageOutputStream;
import lt.selmera.chart.style.Entry;
import lt.selmera.chart.style.Key;

public class BufferedImageWrapper extends Entry implements Serializable
{

	private Image image = null;

	public BufferedImageWrapper(Image image)
	{
		// Uses a default Key named "image".
		this(new Key("image", ""), image);
	}

	public BufferedImageWrapper(Key key)
	{
		super(key);
	}

	public BufferedImageWrapper(Key key, Image image)
	{
		this(key);
		setImage(image);
	}

	/**
	 * Customised default deserialization so that we can handle the image.
	 */
	private void readObject(ObjectInputStream in) throws IOException
	{
		// Reads the image straight from the object stream, so this must match the encoding used by
		// writeObject. The leading flag tells whether an image was written at all.
		if (!in.readBoolean())
			return;
		setImage(ImageIO.read(new MemoryCacheImageInputStream(in)));
	}

	/**
	 * Customised default serialisation so that we can handle the image.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// Only a BufferedImage is written, and it is written as JPEG, so pixels come back lossily
		// compressed. Other Image types write no image data, only the false flag.
		out.writeBoolean(image instanceof BufferedImage);
		if (image instanceof BufferedImage)
		{
			ImageIO.write((BufferedImage) getImage(), "jpg", new MemoryCacheImageOutputStream(out));
		}
	}

	public void dispose()
	{
		// Clears both references; getImage returns null afterwards.
		this.image = null;
		this.key = null;
	}

	public Image getImage()
	{
		return image;
	}

	public void setImage(Image image)
	{
		this.image = image;
	}

}

/*
 * Stand-in for the Star Micronics StarIO SDK (not served by any registry), in place of a USB receipt
 * printer: the bytes written to a port are appended to the file "<portName>.prn" in the app's files
 * folder (USB:.prn for "USB:"), and the printer always reports itself online.
 */
package com.starmicronics.stario;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class StarIOPort {
	private final FileOutputStream out;

	private StarIOPort(File file) throws IOException {
		out = new FileOutputStream(file, true);
	}

	public static StarIOPort getPort(String portName, String portSettings, int timeoutMillis,
			Context context) throws StarIOPortException {
		try {
			return new StarIOPort(new File(context.getFilesDir(), portName + ".prn"));
		} catch (IOException e) {
			throw new StarIOPortException(e.toString());
		}
	}

	public static void releasePort(StarIOPort port) throws StarIOPortException {
		try {
			port.out.close();
		} catch (IOException e) {
			throw new StarIOPortException(e.toString());
		}
	}

	public void writePort(byte[] data, int offset, int length) throws StarIOPortException {
		try {
			out.write(data, offset, length);
		} catch (IOException e) {
			throw new StarIOPortException(e.toString());
		}
	}

	public StarPrinterStatus retreiveStatus() throws StarIOPortException {
		return new StarPrinterStatus();
	}
}

package com.mellatix.mobile.fastfood.restaurant.pos;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.mellatix.mobile.fastfood.restaurant.pos.model.BaseEntity;
import com.mellatix.mobile.fastfood.restaurant.pos.model.PrintSettings;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Sends the receipt in extra "print" to the network printer saved in PrintSettings 1 as ESC/POS:
 * the text, a feed and a cut, over TCP port 9100. It shows no screen: a Toast tells whether the job
 * was sent, and the activity finishes.
 */
public class SampleCodeforEpsonComActivity extends Activity {

	/** The printer's raw printing port. */
	static int printerPort = 9100;
	/** ESC d 4: print and feed four lines; GS V 1: partial cut. */
	private static final byte[] FEED_AND_CUT = { 0x1b, 0x64, 0x04, 0x1d, 0x56, 0x01 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String receipt = getIntent().getStringExtra("print");
		final String address = ((PrintSettings) DaoService.getInstance(this).executeService(
				"PrintSettings", "get", new BaseEntity(1L), null)).getPrinterIpAdress();
		new Thread() {
			@Override
			public void run() {
				String result;
				Socket socket = new Socket();
				try {
					socket.connect(new InetSocketAddress(address, printerPort), 5000);
					OutputStream out = socket.getOutputStream();
					out.write(receipt.getBytes());
					out.write(FEED_AND_CUT);
					out.flush();
					result = "Receipt sent to printer " + address;
				} catch (Exception e) {
					result = "Receipt not sent to printer " + address + ": " + e.getMessage();
				} finally {
					try {
						socket.close();
					} catch (Exception e) {
					}
				}
				final String message = result;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(SampleCodeforEpsonComActivity.this, message, Toast.LENGTH_LONG)
								.show();
						finish();
					}
				});
			}
		}.start();
	}
}

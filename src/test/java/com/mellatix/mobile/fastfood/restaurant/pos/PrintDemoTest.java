package com.mellatix.mobile.fastfood.restaurant.pos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.InputStream;
import java.util.Collections;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class PrintDemoTest {

	@Test
	public void sendsTheBillToThePairedPrinter() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		adapter.enable();
		BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
		shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("billdate", "Invoice #: 7\n\rTotal 9.90\n\r").commit();

		PrintDemo demo = Robolectric.buildActivity(PrintDemo.class).setup().get();
		for (long end = System.currentTimeMillis() + 20000; !demo.btnSend.isEnabled() && System.currentTimeMillis() < end;) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		demo.btnSend.performClick();

		BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.randomUUID());
		InputStream printed = shadowOf(socket).getOutputStreamSink();
		byte[] bytes = new byte[printed.available()];
		printed.read(bytes);
		assertEquals("Invoice #: 7\n\rTotal 9.90\n\r", new String(bytes, "GBK"));
	}
}

/*
 * Tests the Bluetooth print screen against Robolectric's shadow adapter. pair() grants the connect
 * permission, enables the adapter and sets the bonded devices. The tests then follow the
 * background connect thread kept in the field mConnPaireDev, the send button, the bytes written to
 * the socket and the thread's life across restart and destroy. The last test checks that the
 * screen finishes when Bluetooth is unsupported.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class PrintDemoTest {

	private static void pair(BluetoothDevice... printers) {
		// The permission is granted first, as bonded-device queries on recent platform levels
		// require BLUETOOTH_CONNECT.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		adapter.enable();
		// LinkedHashSet keeps the argument order, so the first printer given is the first bonded
		// device.
		shadowOf(adapter).setBondedDevices(new LinkedHashSet<BluetoothDevice>(Arrays.asList(printers)));
	}

	@Test
	public void sendsTheBillToThePairedPrinter() throws Exception {
		BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
		pair(printer);
		// The "billdate" preference holds the text the screen sends, including its "\n\r" line
		// ends.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("billdate", "Invoice #: 7\n\rTotal 9.90\n\r").commit();

		PrintDemo demo = Robolectric.buildActivity(PrintDemo.class).setup().get();
		// Sending is enabled only after a printer connects, so the test waits up to 20 seconds for
		// that.
		FreshApp.idleUntil(20000, () -> demo.btnSend.isEnabled());
		demo.btnSend.performClick();

		// The written bytes are read through a socket created from the same shadow device.
		BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.randomUUID());
		InputStream printed = shadowOf(socket).getOutputStreamSink();
		byte[] bytes = new byte[printed.available()];
		printed.read(bytes);
		// The bytes are decoded as GBK; for this ASCII text they match the plain characters.
		assertEquals("Invoice #: 7\n\rTotal 9.90\n\r", new String(bytes, "GBK"));
	}

	/** With two paired printers, the connect thread stops trying once the first one connects. */
	@Test
	public void connectThreadEndsOnceAPrinterConnects() throws Exception {
		pair(ShadowBluetoothDevice.newInstance("00:11:22:33:44:55"), ShadowBluetoothDevice.newInstance("00:11:22:33:44:66"));

		PrintDemo demo = Robolectric.buildActivity(PrintDemo.class).setup().get();
		// The thread is read from the private field by reflection.
		Thread connect = ReflectionHelpers.getField(demo, "mConnPaireDev");
		// The test waits up to 10 seconds for the thread to end.
		FreshApp.idleUntil(10000, () -> !connect.isAlive());
		assertTrue(demo.btnSend.isEnabled());
		assertFalse(connect.isAlive());
	}

	/**
	 * With Bluetooth off the connect thread waits; starting the screen again keeps that one thread,
	 * and destroying the screen ends it without a failure.
	 */
	@Test
	public void connectThreadIsNotRepeatedAndEndsAtDestroy() throws Exception {
		ActivityController<PrintDemo> screen = Robolectric.buildActivity(PrintDemo.class).setup();
		Thread connect = ReflectionHelpers.getField(screen.get(), "mConnPaireDev");
		// A one-element array lets the handler, running on another thread, record a failure that a
		// lambda could not assign to a local variable.
		Throwable[] failure = new Throwable[1];
		connect.setUncaughtExceptionHandler((thread, e) -> failure[0] = e);

		// A full pause-to-resume cycle must leave the same Thread object in the field.
		screen.pause().stop().restart().start().resume();
		assertSame(connect, ReflectionHelpers.getField(screen.get(), "mConnPaireDev"));
		screen.pause().stop().destroy();
		// join waits at most 5 seconds, so the assertion that follows shows whether destroy ended
		// the thread.
		connect.join(5000);
		assertFalse(connect.isAlive());
		assertNull(failure[0]);
	}

	@Test
	public void closesWhereThereIsNoBluetooth() {
		// Marks Bluetooth unsupported, after which the screen must already be finishing once
		// create returns.
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		assertTrue(Robolectric.buildActivity(PrintDemo.class).create().get().isFinishing());
	}
}

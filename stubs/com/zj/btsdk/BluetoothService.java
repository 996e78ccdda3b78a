package com.zj.btsdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the Bluetooth printer maker's SDK (com.zj.btsdk), which cannot be had here. It
 * does the work over android.bluetooth: an RFCOMM serial-port socket to the printer, text written
 * in the named charset. The handler gets what 1 with arg1 the state (2 connecting, 3 connected),
 * what 5 when the connection is lost and what 6 when a connect fails.
 */
public class BluetoothService {

	private static final int MESSAGE_STATE_CHANGE = 1;
	private static final int MESSAGE_CONNECTION_LOST = 5;
	private static final int MESSAGE_UNABLE_CONNECT = 6;
	private static final int STATE_CONNECTING = 2;
	private static final int STATE_CONNECTED = 3;
	private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private final BluetoothAdapter adapter;
	private final Handler handler;
	private BluetoothSocket socket;
	private OutputStream out;

	public BluetoothService(Context context, Handler handler) {
		this.adapter = BluetoothAdapter.getDefaultAdapter();
		this.handler = handler;
	}

	public boolean isAvailable() {
		return adapter != null;
	}

	public boolean isBTopen() {
		return adapter.isEnabled();
	}

	public Set<BluetoothDevice> getPairedDev() {
		return adapter.getBondedDevices();
	}

	public BluetoothDevice getDevByMac(String mac) {
		return adapter.getRemoteDevice(mac);
	}

	/** Connects in the background, then reads until the connection ends. */
	public void connect(final BluetoothDevice device) {
		stop();
		handler.obtainMessage(MESSAGE_STATE_CHANGE, STATE_CONNECTING, -1).sendToTarget();
		new Thread() {
			public void run() {
				BluetoothSocket s;
				try {
					s = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
					adapter.cancelDiscovery();
					s.connect();
					synchronized (BluetoothService.this) {
						socket = s;
						out = s.getOutputStream();
					}
				} catch (IOException e) {
					handler.obtainMessage(MESSAGE_UNABLE_CONNECT).sendToTarget();
					return;
				}
				handler.obtainMessage(MESSAGE_STATE_CHANGE, STATE_CONNECTED, -1).sendToTarget();
				try {
					InputStream in = s.getInputStream();
					byte[] buffer = new byte[256];
					while (in.read(buffer) >= 0) {
					}
				} catch (IOException e) {
				}
				synchronized (BluetoothService.this) {
					if (socket != s) {
						return;
					}
				}
				stop();
				handler.obtainMessage(MESSAGE_CONNECTION_LOST).sendToTarget();
			}
		}.start();
	}

	public void sendMessage(String text, String charset) {
		try {
			OutputStream o;
			synchronized (this) {
				o = out;
			}
			o.write(text.getBytes(charset));
			o.flush();
		} catch (IOException e) {
			stop();
			handler.obtainMessage(MESSAGE_CONNECTION_LOST).sendToTarget();
		}
	}

	public synchronized void stop() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
		socket = null;
		out = null;
	}
}

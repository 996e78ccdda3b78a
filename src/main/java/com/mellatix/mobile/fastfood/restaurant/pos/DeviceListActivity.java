/*
 * Lets the user pick a Bluetooth device. onCreate fills the paired list once and registers the
 * receiver, and a Scan tap starts discovery whose broadcasts fill the second list. A tap on a
 * device row in either list ends the activity with that row's address. onDestroy cancels discovery
 * and unregisters the receiver that onCreate registered.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Lists the paired Bluetooth devices and, after Scan, the devices found nearby. The one tapped is
 * returned to the caller: RESULT_OK with its address under EXTRA_DEVICE_ADDRESS.
 */
public class DeviceListActivity extends Activity {

	public static final String EXTRA_DEVICE_ADDRESS = "device_address";

	private BluetoothAdapter adapter;
	private ArrayAdapter<String> newDevices;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_list);
		// Set first so that leaving by Back, or any finish without a device tap, reports
		// RESULT_CANCELED to the caller.
		setResult(Activity.RESULT_CANCELED);
		adapter = BluetoothAdapter.getDefaultAdapter();

		ArrayAdapter<String> paired = new ArrayAdapter<String>(this, R.layout.device_name);
		for (BluetoothDevice device : adapter.getBondedDevices()) {
			// Rows in both lists are built as name, line break, address, and deviceClick depends
			// on that layout.
			paired.add(device.getName() + "\n" + device.getAddress());
		}
		if (paired.isEmpty()) {
			paired.add("No devices have been paired");
		}
		newDevices = new ArrayAdapter<String>(this, R.layout.device_name);
		ListView pairedList = (ListView) findViewById(R.id.paired_devices);
		pairedList.setAdapter(paired);
		pairedList.setOnItemClickListener(deviceClick);
		ListView newList = (ListView) findViewById(R.id.new_devices);
		newList.setAdapter(newDevices);
		newList.setOnItemClickListener(deviceClick);

		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		registerReceiver(receiver, filter);

		findViewById(R.id.button_scan).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setTitle("Scanning for devices...");
				findViewById(R.id.title_new_devices).setVisibility(View.VISIBLE);
				v.setVisibility(View.GONE);
				newDevices.clear();
				// Cancelling first restarts a scan that is already running; the button hides
				// itself, so Scan runs once per screen.
				adapter.cancelDiscovery();
				adapter.startDiscovery();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adapter.cancelDiscovery();
		unregisterReceiver(receiver);
	}

	private final AdapterView.OnItemClickListener deviceClick = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			String text = ((TextView) view).getText().toString();
			// a device row ends with its 17-character address; the "none" rows have no line break
			if (text.indexOf('\n') < 0) {
				return;
			}
			// A chosen device needs no further scan, so discovery is stopped before returning.
			adapter.cancelDiscovery();
			Intent intent = new Intent();
			intent.putExtra(EXTRA_DEVICE_ADDRESS, text.substring(text.length() - 17));
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	};

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
				BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				// Bonded devices already show in the paired list, so only unbonded finds are
				// added, which keeps a device from appearing in both lists.
				if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
					newDevices.add(device.getName() + "\n" + device.getAddress());
				}
			} else {
				// The filter holds just two actions, so only ACTION_DISCOVERY_FINISHED reaches
				// here; an empty scan gets a placeholder that deviceClick ignores.
				setTitle("Select a device to connect");
				if (newDevices.isEmpty()) {
					newDevices.add("No devices found");
				}
			}
		}
	};
}

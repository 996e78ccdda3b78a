package com.mellatix.mobile.fastfood.restaurant.pos;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.zj.btsdk.BluetoothService;

import java.util.Set;

/**
 * Connects to a Bluetooth receipt printer through BluetoothService and prints the receipt text
 * saved in the "billdate" preference.
 */
public class PrintDemo extends Activity {
	BluetoothService mService = null;
	BluetoothDevice con_dev = null;
	private static final int REQUEST_CONNECT_DEVICE = 1;
	private static final int REQUEST_ENABLE_BT = 2;
	Button btnSearch = null;
	Button btnSend = null;
	Button btnClose = null;
	private volatile int conn_flag = 0;
	private ConnectPaireDev mConnPaireDev = null;
	public StringBuilder finalText;
	public String URLPAGE = "http://pos-server.example/";
 
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		mService = new BluetoothService(this, mHandler);
		// check if Bluetooth device
		if (mService.isAvailable() == false) {
			Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG)
					.show();
			finish();
			return;
		}

		// open Bluetooth
		if (mService.isBTopen() == false) {
			Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
		}
	}

	/**
	 * onstart event
	 * 
	 * @see android.app.Activity#onStart()
	 */
	@Override
	public void onStart() {
		super.onStart();

		try {
			btnSearch = (Button) findViewById(R.id.btnSearch);
			btnSearch.setOnClickListener(new ClickEvent());
			btnSend = (Button) findViewById(R.id.btnSend);
			btnSend.setOnClickListener(new ClickEvent());
			 btnClose = (Button) findViewById(R.id.btnClose);
			btnClose.setOnClickListener(new ClickEvent());
			// Send stays disabled until the handler sees arg1 3 (connected) or after a lost
			// connection.
			btnSend.setEnabled(false);
		} catch (Exception e) {Log.e("???????", e.getMessage());
		}

		// Starts a new auto-connect thread when the activity starts and none is running.
		if (mConnPaireDev == null || !mConnPaireDev.isAlive()) {
			mConnPaireDev = new ConnectPaireDev();
			mConnPaireDev.start();	
		}
	}

	/**
	 * destroy event
	 
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// end the connect thread before the service it uses goes
		if (mConnPaireDev != null) {
			mConnPaireDev.interrupt();
			try {
				mConnPaireDev.join();
			} catch (InterruptedException e) {
			}
		}
		// stop bluetooth service
		if (mService != null)
			mService.stop();
		mService = null;
	}

	/*
	* Handler of incoming messages from clients.
	*/
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// Connection state is kept in conn_flag: -1 means the connect failed, 2 means a
			// connect is in progress, 1 means connected. ConnectPaireDev waits on these values.
			switch (msg.what) {
			case 6:// unable to connect
				Toast.makeText(getApplicationContext(),"Unable to connect device", Toast.LENGTH_SHORT).show();
				conn_flag = -1;
				break;
			case 5:// bluetooth connection was lost
				Toast.makeText(getApplicationContext(),"Device connection was lost", Toast.LENGTH_SHORT).show();
				btnSend.setEnabled(false);
				break;
			case 1:

				switch (msg.arg1) {
				case 0:
				case 1:
					Log.d("????????", "???????.....");
					break;
				case 2:
					Log.d("????????", "????????.....");
					break;

				case 3: // bluetooth connection completed
					Toast.makeText(getApplicationContext(), "Connect successful",
							Toast.LENGTH_SHORT).show();
					
					btnSend.setEnabled(true);
					conn_flag = 1;	
					break;
				}
				break;
			}
		}
	};
	
	/**
	 * Spins until Bluetooth is on, then tries each paired device in turn. Before each connect it
	 * spins until the previous attempt failed (-1), connected (1) or none is pending (0). Once a
	 * device reports connected (1), it resets the flag to 0 and stops trying. It ends when
	 * interrupted, which onDestroy does.
	 */
	public class ConnectPaireDev extends Thread {
		public void run() {			
			while (true) {
				if (isInterrupted()) return;
				if(mService.isBTopen()== true){
					break;
				}
			}			
			Set<BluetoothDevice> pairedDevices = mService.getPairedDev();
			if (pairedDevices.size() > 0) {
				for (BluetoothDevice mdevice : pairedDevices) {
					while(true){
						if (isInterrupted()) return;
						if(conn_flag == -1 || conn_flag == 0 || conn_flag == 1){
							break;
						}
					}

					if(conn_flag == 1){
						conn_flag = 0;
						break;
					}
					conn_flag = 2;
					mService.connect(mdevice);
				}
			}
		}
	}
	
	class ClickEvent implements View.OnClickListener {
		public void onClick(View v) {
			if (v == btnSearch) {
				// Connect a device
				Intent serverIntent = new Intent(PrintDemo.this, DeviceListActivity.class);
				startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
			} else if (v == btnSend) {
				SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(PrintDemo.this);
				String msg = sharedPrefs.getString("billdate", "");
				if (msg.length() > 0) {
					// The text is encoded as GBK. An empty or absent preference sends nothing.
					mService.sendMessage(msg, "GBK");
				}
			} else if (v == btnClose) {
				// Stops the Bluetooth service, then closes this screen and opens a fresh
				// SellActivity.
				mService.stop();
				finish();
				Intent intbill = new Intent(PrintDemo.this, SellActivity.class);
				startActivity(intbill);	
			}
		}
	}
	
	// bluetooth connection, return Activity event
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_CONNECT_DEVICE:
			if (resultCode == Activity.RESULT_OK) { 
				// Get the Mac address
				String address = data.getExtras().getString(
						DeviceListActivity.EXTRA_DEVICE_ADDRESS);
				// Connects to the device picked in DeviceListActivity, separately from the
				// automatic paired-device loop.
				con_dev = mService.getDevByMac(address);
				
		        mService.connect(con_dev);
			}
			break;
		case REQUEST_ENABLE_BT:
			// When the request to enable Bluetooth returns
			if (resultCode == Activity.RESULT_OK) {
				// BT is started
				Toast.makeText(this, "Bluetooth open successful", Toast.LENGTH_LONG).show();
			} else {
				// User did not enable Bluetooth or an error
				finish();
			}
		}
	}
}

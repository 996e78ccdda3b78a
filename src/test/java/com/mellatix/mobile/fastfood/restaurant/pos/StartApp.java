package com.mellatix.mobile.fastfood.restaurant.pos;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import softwaremanagement.LicenceServer;

/**
 * Starts the app under Robolectric, as a device would: `mvn -B -q test -Dtest=StartApp` launches
 * the activity of the manifest's launcher entry with the app's label (-Dlabel="Bluetooth Print"
 * picks the other entry) and prints the texts its views show; -Dtap="Use Demo,Products" then taps
 * the views with those texts in turn, printing each screen a tap opens. It does the device's part first:
 * storage mounted, the phone permission granted with a device id, and the licence URL pointed at
 * the licence server stand-in on this machine. Not a test: the name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		prepareDevice(app);
		PackageManager pm = app.getPackageManager();
		String label = System.getProperty("label", app.getApplicationInfo().loadLabel(pm).toString());
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		for (ResolveInfo entry : pm.queryIntentActivities(main, 0)) {
			System.out.println("launcher entry: " + entry.loadLabel(pm) + " -> " + entry.activityInfo.name);
			if (entry.loadLabel(pm).toString().equals(label)) {
				main.setClassName(app, entry.activityInfo.name);
			}
		}
		Activity activity = open(main);
		for (String text : System.getProperty("tap", "").split(",")) {
			if (text.length() > 0) {
				activity = tap(activity, text);
			}
		}
	}

	/** Starts the activity the intent names, as a device would, and prints what its screen shows. */
	private static Activity open(Intent intent) throws Exception {
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("started " + cls.getSimpleName() + ", the screen shows:");
		print(activity.getWindow().getDecorView());
		return activity;
	}

	/** Taps the view showing text (in the screen or its popup) and returns the screen then in front. */
	private static Activity tap(Activity activity, String text) throws Exception {
		View root = MainMenuPopupList.mpopup != null && MainMenuPopupList.mpopup.isShowing()
				? MainMenuPopupList.popUpView : activity.getWindow().getDecorView();
		java.util.ArrayList<View> found = new java.util.ArrayList<View>();
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// findViewsWithText also finds texts that only contain text: a whole match comes first.
		View view = found.get(0);
		for (View each : found) {
			if (((TextView) each).getText().toString().equals(text)) {
				view = each;
				break;
			}
		}
		if (view.getParent() instanceof android.widget.AdapterView) {
			android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
			list.performItemClick(view, list.getPositionForView(view), 0);
		} else {
			view.performClick();
		}
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("tapped \"" + text + "\"");
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (next != null) {
			activity = open(next);
		} else if (MainMenuPopupList.mpopup != null && MainMenuPopupList.mpopup.isShowing()) {
			System.out.println("the menu shows:");
			print(MainMenuPopupList.popUpView);
		}
		return activity;
	}

	/** What a device gives the app: mounted storage, phone state, Bluetooth on and a licence server. */
	static void prepareDevice(Application app) throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH_CONNECT);
		BluetoothAdapter.getDefaultAdapter().enable();
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
		Apputil.Varified_Url = new LicenceServer().pointAt(Apputil.Varified_Url);
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof Spinner && ((Spinner) view).getSelectedItem() != null) {
			System.out.println("  [" + ((Spinner) view).getSelectedItem() + "]");
		} else if (view instanceof ViewGroup && !(view instanceof Spinner)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}

package com.mellatix.mobile.fastfood.restaurant.pos;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VerifyScreenTest {

	@Test
	public void licenceServerStandInRefuses() throws Exception {
		StartApp.prepareDevice(RuntimeEnvironment.getApplication());
		assertTrue(Apputil.Varified_Url.startsWith("http://127.0.0.1:"));
		VerifyScreen screen = Robolectric.buildActivity(VerifyScreen.class).setup().get();
		((EditText) screen.findViewById(R.id.txtUserId)).setText("Ann Shop");
		((EditText) screen.findViewById(R.id.txtPassword)).setText("5550123456");
		((EditText) screen.findViewById(R.id.txtUrl)).setText("ann@shop.example");
		screen.findViewById(R.id.btnLoginOK).performClick();

		TextView info = null;
		for (long end = System.currentTimeMillis() + 20000; info == null && System.currentTimeMillis() < end;) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			Dialog dialog = ShadowDialog.getLatestDialog();
			info = dialog == null ? null : (TextView) dialog.findViewById(R.id.txtinfo);
		}
		assertTrue(info.getText().toString().startsWith("Verification sent successfully."));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean(Apputil.PREF_LICENCE, true));
		assertFalse(screen.isFinishing());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}

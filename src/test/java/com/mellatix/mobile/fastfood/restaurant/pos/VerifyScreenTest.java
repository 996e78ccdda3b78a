/*
 * Submits the licence verification form with StartApp.prepareDevice having pointed
 * Apputil.Varified_Url at a server on 127.0.0.1. It then idles until the info dialog appears and
 * expects the success text while the stored licence flag is false, the screen stays open, and no
 * next activity is started.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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

	/** The info text of the latest dialog, if it is the app's info dialog. */
	private static TextView info() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// findViewById gives null when the latest dialog has no txtinfo view, so the result is
		// null for any other dialog.
		return dialog == null ? null : (TextView) dialog.findViewById(R.id.txtinfo);
	}

	@Test
	public void licenceServerStandInRefuses() throws Exception {
		StartApp.prepareDevice(RuntimeEnvironment.getApplication());
		assertTrue(Apputil.Varified_Url.startsWith("http://127.0.0.1:"));
		VerifyScreen screen = Robolectric.buildActivity(VerifyScreen.class).setup().get();
		((EditText) screen.findViewById(R.id.txtUserId)).setText("Ann Shop");
		((EditText) screen.findViewById(R.id.txtPassword)).setText("5550123456");
		((EditText) screen.findViewById(R.id.txtUrl)).setText("ann@shop.example");
		screen.findViewById(R.id.btnLoginOK).performClick();

		// The reply comes after the click returns, so this idles, with a limit of 20000, until the
		// info dialog exists.
		FreshApp.idleUntil(20000, () -> info() != null);
		assertTrue(info().getText().toString().startsWith("Verification sent successfully."));
		// Reading with a default of true means a false result shows the flag was actually written
		// as false.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean(Apputil.PREF_LICENCE, true));
		assertFalse(screen.isFinishing());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}

/*
 * Round-trips the application and printer settings screens through the database. Values are
 * entered and saved with each screen's save button, then a second, newly built instance of the
 * same activity must show them again, which can only happen if they were read back from storage.
 * Another test writes null store name and city straight through DaoService and expects the screen
 * to show them empty and save them back as empty strings.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import com.mellatix.mobile.fastfood.restaurant.pos.model.AppSetting;
import com.mellatix.mobile.fastfood.restaurant.pos.model.BaseEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Before
	public void setUp() {
		// Each test starts with a newly seeded database, which holds settings row 1.
		FreshApp.fresh();
	}

	@Test
	public void applicationSettingsSavedAndShownAgain() {
		ApplicationSetting screen = Robolectric.buildActivity(ApplicationSetting.class).setup().get();
		((EditText) screen.findViewById(R.id.edtasstorename)).setText("Corner Bakery");
		((EditText) screen.findViewById(R.id.edtascity)).setText("Springfield");
		((Spinner) screen.findViewById(R.id.spinascurrency)).setSelection(2);
		screen.findViewById(R.id.btnassave).performClick();

		screen = Robolectric.buildActivity(ApplicationSetting.class).setup().get();
		assertEquals("Corner Bakery", ((EditText) screen.findViewById(R.id.edtasstorename)).getText().toString());
		assertEquals("Springfield", ((EditText) screen.findViewById(R.id.edtascity)).getText().toString());
		assertEquals(2, ((Spinner) screen.findViewById(R.id.spinascurrency)).getSelectedItemPosition());
	}

	private static AppSetting storedSetting() {
		// Settings live in the single AppSetting row with id 1.
		return (AppSetting) DaoService.getInstance(null).executeService("AppSetting", "get", new BaseEntity(1L), null);
	}

	@Test
	public void emptyFieldsStayEmptyAfterSave() {
		AppSetting setting = storedSetting();
		// The nulls are written through the DAO and not through the screen, so the screen has to
		// cope with them when loading.
		setting.setStoreName(null);
		setting.setCity(null);
		DaoService.getInstance(null).executeService("AppSetting", "update", setting, null);

		ApplicationSetting screen = Robolectric.buildActivity(ApplicationSetting.class).setup().get();
		assertEquals("", ((EditText) screen.findViewById(R.id.edtasstorename)).getText().toString());
		screen.findViewById(R.id.btnassave).performClick();
		// Saving the screen that showed empty fields turns the stored nulls into "".
		assertEquals("", storedSetting().getStoreName());
		assertEquals("", storedSetting().getCity());
	}

	@Test
	public void printerSettingsSavedAndShownAgain() {
		SetupPrinter screen = Robolectric.buildActivity(SetupPrinter.class).setup().get();
		((EditText) screen.findViewById(R.id.edtprintipadd)).setText("127.0.0.1");
		((Spinner) screen.findViewById(R.id.spinprintmethod)).setSelection(1);
		screen.findViewById(R.id.btnprintersettingsave).performClick();
		// Saving the printer settings is expected to finish the screen.
		assertTrue(screen.isFinishing());

		screen = Robolectric.buildActivity(SetupPrinter.class).setup().get();
		assertEquals("127.0.0.1", ((EditText) screen.findViewById(R.id.edtprintipadd)).getText().toString());
		// Compared by item text: spinner position 1 is "Drop To Directory".
		assertEquals("Drop To Directory", ((Spinner) screen.findViewById(R.id.spinprintmethod)).getSelectedItem());
	}
}

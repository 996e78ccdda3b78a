/*
 * Drives the product settings screen through its dialogs on a fresh database. Helpers fill and
 * save the product form, add a category or base unit through nested name dialogs, and build list
 * rows to click their buttons. The tests then check stored products through DatabaseHelper and the
 * texts shown in the rows. They also check that invalid input keeps the form open and shows a
 * toast.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mellatix.mobile.fastfood.restaurant.pos.db.DatabaseHelper;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Product;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductMainTest {

	private ProductMain screen;
	private ListView list;

	@Before
	public void open() throws Exception {
		FreshApp.fresh();
		screen = Robolectric.buildActivity(ProductMain.class).setup().get();
		list = (ListView) screen.findViewById(R.id.lvprddisplist);
	}

	/**
	 * Each click that opens a dialog makes it the latest, so this returns the dialog just opened.
	 */
	private static AlertDialog latest() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Types the short name, long name, price, tax rate and base into the open form, then Save. */
	private static AlertDialog save(AlertDialog form, String... values) {
		// The field ids line up with the values: short name, long name, price, tax rate, base. At
		// least five values are required.
		int[] ids = { R.id.edtshortname, R.id.edtlongname, R.id.edtprice, R.id.edttaxrate, R.id.edtbase };
		for (int i = 0; i < ids.length; i++) {
			((EditText) form.findViewById(ids[i])).setText(values[i]);
		}
		form.findViewById(R.id.btnsave).performClick();
		return form;
	}

	/**
	 * The button opens a name dialog whose view is an EditText; after the name is typed, OK is
	 * pressed and the looper is idled.
	 */
	private static void addName(AlertDialog form, int button, String name) {
		form.findViewById(button).performClick();
		((EditText) shadowOf(latest()).getView()).setText(name);
		FreshApp.press(latest(), DialogInterface.BUTTON_POSITIVE);
	}

	private View row(int position, int button) {
		// Each row is built afresh from the adapter with no view to reuse. A button id of 0 builds
		// the row without clicking anything.
		View row = list.getAdapter().getView(position, null, list);
		if (button != 0) {
			row.findViewById(button).performClick();
		}
		return row;
	}

	@Test
	public void addsEditsAndDeletesProducts() throws Exception {
		screen.findViewById(R.id.btnaddprdmain).performClick();
		AlertDialog form = latest();
		// Drinks and pc are created through the first form, then Cola is saved with them.
		addName(form, R.id.btnaddcategory, "Drinks");
		addName(form, R.id.btnaddbaseunit, "pc");
		save(form, "Cola", "Cola 330ml", "2.5", "10", "1");
		screen.findViewById(R.id.btnaddprdmain).performClick();
		save(latest(), "Tea", "Green tea", "1", "0", "1");
		// Both products show in the list: Cola, and Tea, which is saved without choosing a
		// category or unit here.
		assertEquals(2, list.getCount());

		// The first row's edit button opens the form, which is then saved with new values.
		row(0, R.id.buttonprddispedit);
		save(latest(), "Cola", "Cola can", "3", "10", "1");
		// The second row's delete button asks for confirmation, which OK gives.
		row(1, R.id.buttonprddispdelete);
		FreshApp.press(latest(), DialogInterface.BUTTON_POSITIVE);

		// Up to 10 products are read straight from the database, starting at offset 0.
		List<Product> stored = DatabaseHelper.getHelper(screen).find(new Product(), Product.class, 0, 10);
		assertEquals(1, stored.size());
		Product cola = stored.get(0);
		assertEquals("Cola can", cola.getPrdLongName());
		// A delta of 0 requires the stored price to match exactly.
		assertEquals(3.0, cola.getPrdRetailPrice(), 0);
		assertEquals(10.0, cola.getPrdTaxRate(), 0);
		assertEquals("Drinks", cola.getCategoryType().getCategoryName());
		assertEquals(1, list.getCount());
		View row = row(0, 0);
		// The list shows the price with two decimals, "3.00" for input "3".
		String[] shown = { "Cola", "Cola can", "3.00", "Drinks", "1", "pc" };
		int[] ids = { R.id.textprddispshortname, R.id.textprddisplongname, R.id.textprddispprice,
				R.id.textprddispcategory, R.id.textprddispbase, R.id.textprddispbaseunit };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(shown[i], ((TextView) row.findViewById(ids[i])).getText().toString());
		}
	}

	@Test
	public void refusesAProductTheSellScreenCannotUse() {
		screen.findViewById(R.id.btnaddprdmain).performClick();
		// An empty short name is refused with a toast. The same form is then saved with base "0",
		// which is refused with another toast.
		AlertDialog form = save(latest(), "", "Cola", "2.5", "10", "1");
		assertEquals("Enter a short name.", ShadowToast.getTextOfLatestToast());
		save(form, "Cola", "Cola", "2.5", "10", "0");
		assertEquals("Base must be a number other than 0.", ShadowToast.getTextOfLatestToast());
		// After both refusals the form is still open and no product was stored.
		assertTrue(form.isShowing());
		assertEquals(0, list.getCount());
	}
}

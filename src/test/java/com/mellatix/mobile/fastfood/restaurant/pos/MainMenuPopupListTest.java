/*
 * Checks that the two popup menus on the Reset screen list their labels in order. Choosing each
 * item must close the popup and start the matching screen, and the Sell button must start
 * SellActivity. The helper reaches the popup through MainMenuPopupList's static popUpView and
 * mpopup fields, and reopens the menu before each item.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuPopupListTest {

	private static void assertMenuOpens(Activity screen, int button, String[] labels, Class<?>... screens) {
		// labels and screens are parallel arrays: position i gives both the expected label and the
		// screen it should start.
		for (int i = 0; i < screens.length; i++) {
			// The menu is opened again on every pass, because choosing an item closes it.
			screen.findViewById(button).performClick();
			ListView menu = (ListView) MainMenuPopupList.popUpView.findViewById(R.id.expandableListView);
			assertEquals(labels[i], menu.getAdapter().getItem(i));
			menu.performItemClick(null, i, 0);
			assertFalse(MainMenuPopupList.mpopup.isShowing());
			// getNextStartedActivity consumes the intent, so each pass sees only the screen it
			// just started.
			assertEquals(screens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void menusOpenTheirScreens() {
		// Reset is used as the host screen because it carries all three buttons.
		Activity screen = Robolectric.buildActivity(Reset.class).setup().get();
		assertMenuOpens(screen, R.id.btnProducts, new String[] { "Product Settings", "Application Settings",
				"Printer Settings", "Reset Data", "BackUp/Restore", "Load Fresh Database" }, ProductMain.class,
				ApplicationSetting.class, SetupPrinter.class, Reset.class, DbBackupRestore.class, LoadfreshDatabase.class);
		assertMenuOpens(screen, R.id.btnHistory, new String[] { "Sales Summary", "Sales Totals By Date",
				"Today Sales By Categories", "Today Sales By Products", "Sales By Categories", "Sales By Products" },
				SalesHistory.class, SalesByDate.class, SalesByMonth.class, SalesByMonthPrd.class, SalesByCategory.class,
				SalesByCategoryPrd.class);
		screen.findViewById(R.id.btnSell).performClick();
		assertEquals(SellActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}

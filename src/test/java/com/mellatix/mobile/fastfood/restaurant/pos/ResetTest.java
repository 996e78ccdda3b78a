/*
 * Drives the Reset screen under Robolectric over a freshly reset database. It seeds products,
 * categories and sales with lines, then taps each reset row and answers that row's dialog,
 * checking counts through DaoService after every step. The sales row is answered twice, first with
 * the negative button and then with the positive one, and the id the next sale receives shows
 * whether the numbering went on or began again. The category row checks that a category still used
 * by a product is kept and named in the result message.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import com.mellatix.mobile.fastfood.restaurant.pos.model.BaseEntity;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Category;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Product;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Sale;
import com.mellatix.mobile.fastfood.restaurant.pos.model.SaleProduct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ResetTest {

	/**
	 * Set only after FreshApp.fresh() inside the test, so the helpers below must not run before
	 * that.
	 */
	private DaoService dao;

	/**
	 * Relies on the DAO insert writing the new id back into the same row object, which is then
	 * returned.
	 */
	private long insert(String model, BaseEntity row) {
		dao.executeService(model, "insert", row, null);
		return row.getId();
	}

	/**
	 * Passing button 0 leaves the dialog open, so the caller can work with its contents first, as
	 * with the category list.
	 */
	private static AlertDialog tapRow(Reset reset, int row, int button) {
		reset.findViewById(row).performClick();
		// Idling the main looper lets the click's dialog be shown before the latest dialog is
		// fetched.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (button != 0) {
			FreshApp.press(dialog, button);
		}
		return dialog;
	}

	/**
	 * Adds one sale with one line linked to it and returns the sale's id, which the test uses to
	 * observe id numbering.
	 */
	private long saleWithLine() {
		Sale sale = new Sale();
		insert("Sale", sale);
		SaleProduct line = new SaleProduct();
		line.setSaleForeign(sale);
		insert("SaleProduct", line);
		return sale.getId();
	}

	@Test
	public void deletesProductsSalesAndUnusedCategories() {
		FreshApp.fresh();
		dao = DaoService.getInstance(null);
		Category used = FreshApp.category("Cakes");
		FreshApp.category("Drinks");
		Product cake = new Product();
		cake.setCategoryType(used);
		insert("Product", cake);
		insert("Product", new Product());
		saleWithLine();
		saleWithLine();
		Reset reset = Robolectric.buildActivity(Reset.class).setup().get();

		tapRow(reset, R.id.linlayprdreset, DialogInterface.BUTTON_POSITIVE);
		assertEquals(0L, dao.executeService("Product", "count", new Product(), null));

		// With the negative answer, the sale lines are expected to be gone while both sales stay,
		// so the next sale is given id 3.
		tapRow(reset, R.id.linlaysalesreset, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(0L, dao.executeService("SaleProduct", "count", new SaleProduct(), null));
		assertEquals(3L, saleWithLine());
		// With the positive answer, every sale goes and the numbering begins again: the next sale
		// gets id 1.
		tapRow(reset, R.id.linlaysalesreset, DialogInterface.BUTTON_POSITIVE);
		assertEquals(0L, dao.executeService("Sale", "count", new Sale(), null));
		assertEquals(1L, saleWithLine());

		// The product reset removed cake, so it is inserted again to keep Cakes in use when
		// categories are reset.
		insert("Product", cake);
		AlertDialog pick = tapRow(reset, R.id.linlaycatreset, 0);
		ListView list = (ListView) shadowOf(pick).getView();
		// Checks both rows of the multi-choice list that the category dialog shows as its view.
		list.setItemChecked(0, true);
		list.setItemChecked(1, true);
		FreshApp.press(pick, DialogInterface.BUTTON_POSITIVE);
		// Only Drinks can go; Cakes is kept because a product refers to it, so one category
		// remains.
		assertEquals(1L, dao.executeService("Category", "count", new Category(), null));
		assertEquals("You deleted Category \nDrinks.\n\nYou can not delete Category \nCakes\nwhile they are currently in use.\n"
				+ "Either change the Category in each of the referencing Productss, or if the referencing Products are to be removed do this first.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}

/*
 * Exercises the selling screen under Robolectric. Products inserted through DaoService appear as
 * quick keys in a grid, and tapping a key's image adds it to the cart, after which the subtotal,
 * tax and total views are checked. Paying is checked through the stored Sale and SaleProduct rows
 * and the receipt file under external storage. Other tests cover the quantity edit dialog and the
 * info dialog, and check that the category spinner's text has enough contrast with the theme
 * background.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mellatix.mobile.fastfood.restaurant.pos.model.BaseEntity;
import com.mellatix.mobile.fastfood.restaurant.pos.model.BaseUnit;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Category;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Product;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Sale;
import com.mellatix.mobile.fastfood.restaurant.pos.model.SaleProduct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SellActivityTest {

	/**
	 * Set after FreshApp.fresh() in setUp, so every test starts from the seeded database.
	 */
	private DaoService dao;

	@Before
	public void setUp() {
		FreshApp.fresh();
		dao = DaoService.getInstance(null);
	}

	/**
	 * The long name is the short name plus " long", and the base is "1"; the unit may be null.
	 */
	private void product(String name, double price, double taxRate, Category category, BaseUnit unit) {
		Product product = new Product();
		product.setPrdShortName(name);
		product.setPrdLongName(name + " long");
		product.setPrdRetailPrice(price);
		product.setPrdTaxRate(taxRate);
		product.setBase("1");
		product.setCategoryType(category);
		product.setBaseUnitType(unit);
		dao.executeService("Product", "insert", product, null);
	}

	/**
	 * Idles the main looper so the grid has laid out its children, then searches those children by
	 * title; if none matches, it fails with an AssertionError.
	 */
	private static View key(SellActivity sell, String label) {
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = sell.findViewById(R.id.gridViewQuickKeys);
		for (int i = 0; i < grid.getChildCount(); i++) {
			if (((TextView) grid.getChildAt(i).findViewById(R.id.txtTitle)).getText().toString().equals(label)) {
				return grid.getChildAt(i);
			}
		}
		throw new AssertionError("no key " + label);
	}

	private static void tapKey(SellActivity sell, String label) {
		// A click on framImage adds to the cart; elsewhere, linlaymainqk opens the quantity dialog
		// and btnqkinfo opens the info dialog.
		key(sell, label).findViewById(R.id.framImage).performClick();
	}

	private static String text(SellActivity sell, int id) {
		return ((TextView) sell.findViewById(id)).getText().toString();
	}

	@Test
	public void sellsByQuickKeysAndPays() {
		// Storage is mounted so that paying can write the receipt file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		BaseUnit piece = new BaseUnit();
		piece.setBaseUnitName("piece");
		dao.executeService("BaseUnit", "insert", piece, null);
		Category food = FreshApp.category("Food");
		product("Burger", 5.00, 10, food, piece);
		product("Fries", 2.50, 0, food, piece);
		product("Cola", 1.50, 20, FreshApp.category("Drinks"), piece);

		SellActivity sell = Robolectric.buildActivity(SellActivity.class).setup().get();
		tapKey(sell, "Burger");
		tapKey(sell, "Fries");
		tapKey(sell, "Burger");
		// Two Burgers at 5.00 plus Fries at 2.50 make 12.50; tax is 10% of 10.00 = 1.00 (Fries is
		// taxed at 0), so the total is 13.50.
		assertEquals("12.50", text(sell, R.id.txtsubtotal));
		assertEquals("1.00", text(sell, R.id.txttax));
		assertEquals("13.50", text(sell, R.id.txttotal));

		((Spinner) sell.findViewById(R.id.spinsellcategory)).setSelection(1);
		tapKey(sell, "Cola");
		// Cola is 1.50 plus 20% tax of 0.30, which is 1.80; 13.50 + 1.80 = 15.30.
		assertEquals("15.30", text(sell, R.id.txttotal));

		sell.findViewById(R.id.btnsellpay).performClick();
		// Paying resets the total; on a fresh database the stored sale has id 1, with tax 1.00 +
		// 0.30 = 1.30.
		assertEquals("0.00", text(sell, R.id.txttotal));
		Sale sale = (Sale) dao.executeService("Sale", "get", new BaseEntity(1L), null);
		assertEquals(15.30, sale.getGrandTotal(), 1e-9);
		assertEquals(1.30, sale.getTaxTotal(), 1e-9);
		List<SaleProduct> lines = (List<SaleProduct>) dao.executeService("SaleProduct", "find", new SaleProduct(), null);
		// The two Burger taps are expected as one line with quantity 2 and a pre-tax total of 10,
		// followed by Fries and Cola in the order first tapped.
		assertEquals(3, lines.size());
		assertEquals("Burger", lines.get(0).getItemName());
		assertEquals(2.0, lines.get(0).getItemQty(), 0);
		assertEquals(10.0, lines.get(0).getItemTtlPrice(), 1e-9);
		assertEquals("Drinks", lines.get(2).getCatForeign().getCategoryName());
		assertEquals(sale.getId(), lines.get(2).getSaleForeign().getId());
		// The receipt file name is expected to start with "Invoice", then the sale id, then a
		// space.
		String[] receipts = new File(Environment.getExternalStorageDirectory(), "BakeryMobilePOS/Print").list();
		assertEquals(1, receipts.length);
		assertTrue(receipts[0].startsWith("Invoice" + sale.getId() + " "));

		// Paying again with an empty cart must not store another sale, so the count stays at 1.
		sell.findViewById(R.id.btnsellpay).performClick();
		assertEquals(1L, dao.executeService("Sale", "count", new Sale(), null));
		tapKey(sell, "Cola");
		// Clearing must empty the static sbsidlist as well as resetting the total.
		sell.findViewById(R.id.btnsellclear).performClick();
		assertEquals(0, SellActivity.sbsidlist.size());
		assertEquals("0.00", text(sell, R.id.txttotal));
	}

	/** The chosen category's name reads clearly on the screen's background. */
	@Test
	public void categoryNameReadsOnTheBackground() {
		FreshApp.category("Burgers");
		SellActivity sell = Robolectric.buildActivity(SellActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		TextView chosen = (TextView) ((Spinner) sell.findViewById(R.id.spinsellcategory)).getSelectedView();
		// Reads the theme's background colour; 0 is used if the attribute is absent.
		TypedArray theme = sell.obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
		double text = Color.luminance(chosen.getCurrentTextColor());
		double background = Color.luminance(theme.getColor(0, 0));
		assertEquals("Burgers", chosen.getText().toString());
		// The contrast ratio, (lighter + 0.05) / (darker + 0.05), must be at least 4.5; it is
		// written multiplied out so there is no division.
		assertTrue(Math.max(text, background) + 0.05 >= 4.5 * (Math.min(text, background) + 0.05));
	}

	/**
	 * A quantity typed in a key's edit dialog stays on that key when the grid redraws, and one that
	 * does not parse changes no cart line.
	 */
	@Test
	public void editedQuantityStaysOnItsKey() {
		Category food = FreshApp.category("Food");
		product("Burger", 5.00, 10, food, null);
		product("Fries", 2.50, 0, food, null);
		SellActivity sell = Robolectric.buildActivity(SellActivity.class).setup().get();
		tapKey(sell, "Burger");
		// A click on linlaymainqk opens the quantity dialog, whose view is a single EditText.
		key(sell, "Burger").findViewById(R.id.linlaymainqk).performClick();
		AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(edit).getView()).setText("3");
		FreshApp.press(edit, DialogInterface.BUTTON_POSITIVE);
		((BaseAdapter) ((GridView) sell.findViewById(R.id.gridViewQuickKeys)).getAdapter()).notifyDataSetChanged();
		tapKey(sell, "Fries");
		// Three Burgers at 15.00 plus 1.50 tax is 16.50; adding Fries at 2.50 gives 19.00.
		assertEquals("19.00", text(sell, R.id.txttotal));
		key(sell, "Fries").findViewById(R.id.linlaymainqk).performClick();
		edit = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(edit).getView()).setText(".");
		FreshApp.press(edit, DialogInterface.BUTTON_POSITIVE);
		assertEquals("19.00", text(sell, R.id.txttotal));
	}

	/** The info button shows a product that has no base unit. */
	@Test
	public void infoShowsProductWithoutBaseUnit() {
		product("Burger", 5.00, 10, FreshApp.category("Food"), null);
		SellActivity sell = Robolectric.buildActivity(SellActivity.class).setup().get();
		key(sell, "Burger").findViewById(R.id.btnqkinfo).performClick();
		// With a null base unit nothing follows "Base Unit : ", and the price is printed as the
		// double 5.0 followed by "@".
		assertEquals("Short Name : Burger\nLong Name : Burger long\nCategory : Food\nBase Unit : \nPrice : 5.0@",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}

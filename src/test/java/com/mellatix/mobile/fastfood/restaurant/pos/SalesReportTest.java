/*
 * Opens each sales report activity under Robolectric over one data set, which sell() builds again
 * before every test. Each test can type a From date into the screen and press its refresh button,
 * then reads the list rows back as cell texts joined by "|". Dates come from Calendar relative to
 * the day of the run, and the currency symbol is stored in AppSetting first, so the expected rows
 * hold on any day and begin with that symbol. The last test checks that a malformed date is
 * refused with a toast and leaves the rows as they were.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mellatix.mobile.fastfood.restaurant.pos.model.AppSetting;
import com.mellatix.mobile.fastfood.restaurant.pos.model.BaseEntity;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Category;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Sale;
import com.mellatix.mobile.fastfood.restaurant.pos.model.SaleProduct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The six reports over the same sales: yesterday one Burger line (Food), today Burger (Food),
 * Cola (Drinks) and Tea, whose category Old was deleted since.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesReportTest {

	/**
	 * Filled by sell() before each test; the dates use dd/MM/yyyy, the form the screens show and
	 * accept.
	 */
	private DaoService dao;
	private String dayBefore, yesterday, today;

	@Before
	public void sell() {
		FreshApp.fresh();
		dao = DaoService.getInstance(RuntimeEnvironment.getApplication());
		// Must happen before any screen opens, so that amounts are formatted with the symbol.
		setCurrency("€");
		Category food = FreshApp.category("Food"), drinks = FreshApp.category("Drinks"), old = FreshApp.category("Old");
		// Yesterday at noon: sub 10 plus tax 1 gives a grand total of 11, the
		// "€11.00|€10.00|€1.00" history row.
		Sale first = sale(1, 10, 1);
		line(first, "Burger", food, 2, 10, 1);
		// Today: line totals 5 + 6 + 2 = 13 and line taxes 0.5 + 0.6 + 0.2 = 1.3, so the grand
		// total is 14.30.
		Sale second = sale(0, 13, 1.3);
		line(second, "Burger", food, 1, 5, 0.5);
		line(second, "Cola", drinks, 3, 6, 0.6);
		line(second, "Tea", old, 1, 2, 0.2);
		// Old is deleted after Tea's line has been stored, so the reports show Tea with an empty
		// category cell.
		dao.executeService("Category", "delete", old, null);
		dayBefore = day(2);
		yesterday = day(1);
		today = day(0);
	}

	@Test
	public void salesHistoryListsTheSalesOfTheTypedDays() {
		Activity screen = Robolectric.setupActivity(SalesHistory.class);
		// The default range is expected to show only today's sale; the columns are date and time,
		// a count, grand total, subtotal and tax.
		assertEquals(Arrays.asList(today + " 12:00|2|€14.30|€13.00|€1.30"), rows(screen, R.id.lvhistory));
		type(screen, R.id.edtdatefromhistory, R.id.edtdatetohistory, R.id.btnupdthistory, yesterday);
		assertEquals(Arrays.asList(yesterday + " 12:00|1|€11.00|€10.00|€1.00",
				today + " 12:00|2|€14.30|€13.00|€1.30"), rows(screen, R.id.lvhistory));
	}

	@Test
	public void salesByDateShowsEveryDayOfTheRange() {
		Activity screen = Robolectric.setupActivity(SalesByDate.class);
		// The day before has no sales, so its row is expected to show dashes; here the order is
		// sub, tax, then grand total.
		type(screen, R.id.edtdatefromday, R.id.edtdatetoday, R.id.btnupdtday, dayBefore);
		assertEquals(Arrays.asList(dayBefore + "|-|-|-", yesterday + "|€10.00|€1.00|€11.00",
				today + "|€13.00|€1.30|€14.30"), rows(screen, R.id.lvsalesbydatedisplist));
	}

	@Test
	public void salesByMonthSumsTodayByCategoryAndHidesTheTaxColumn() {
		Activity screen = Robolectric.setupActivity(SalesByMonth.class);
		assertEquals(today, ((TextView) screen.findViewById(R.id.lblhistorytodaydate)).getText().toString());
		// Only today counts here, so Food is just the second Burger line: 5 + 0.5 = 5.50.
		assertEquals(Arrays.asList("Food|€5.50|€5.00|€0.50", "Drinks|€6.60|€6.00|€0.60", "|€2.20|€2.00|€0.20"),
				rows(screen, R.id.lvcategory));
		// After the tax checkbox is clicked the tax cell is no longer visible, and rows() leaves
		// it out, giving three cells.
		screen.findViewById(R.id.checkboxtax).performClick();
		assertEquals("Food|€5.50|€5.00", rows(screen, R.id.lvcategory).get(0));
		assertEquals(View.INVISIBLE, SalesByMonth.textviewtaxttl.getVisibility());
	}

	@Test
	public void salesByMonthPrdSumsTodayByProduct() {
		Activity screen = Robolectric.setupActivity(SalesByMonthPrd.class);
		// Rows by product: name, category, quantity with two decimals, then grand, sub and tax.
		assertEquals(Arrays.asList("Burger|Food|1.00|€5.50|€5.00|€0.50", "Cola|Drinks|3.00|€6.60|€6.00|€0.60",
				"Tea||1.00|€2.20|€2.00|€0.20"), rows(screen, R.id.lvcategory));
	}

	@Test
	public void salesByCategorySumsTheRangeByCategory() {
		Activity screen = Robolectric.setupActivity(SalesByCategory.class);
		type(screen, R.id.edtsbcdatefromday, R.id.edtsbcdatetoday, R.id.btnsbcrefresh, yesterday);
		// From yesterday through today Food adds both Burger lines: 10 + 5 = 15, tax 1 + 0.5 =
		// 1.5, total 16.50.
		assertEquals(Arrays.asList("Food|€16.50|€15.00|€1.50", "Drinks|€6.60|€6.00|€0.60", "|€2.20|€2.00|€0.20"),
				rows(screen, R.id.lvsbccategory));
	}

	@Test
	public void salesByCategoryPrdSumsTheRangeByProduct() {
		Activity screen = Robolectric.setupActivity(SalesByCategoryPrd.class);
		type(screen, R.id.edtsbcdatefromday, R.id.edtsbcdatetoday, R.id.btnsbcrefresh, yesterday);
		// Burger's quantity adds up as 2 + 1 = 3.
		assertEquals(Arrays.asList("Burger|Food|3.00|€16.50|€15.00|€1.50", "Cola|Drinks|3.00|€6.60|€6.00|€0.60",
				"Tea||1.00|€2.20|€2.00|€0.20"), rows(screen, R.id.lvsbccategory));
	}

	@Test
	public void aDateThatDoesNotParseIsRefused() {
		Activity screen = Robolectric.setupActivity(SalesHistory.class);
		// An impossible day, a date with trailing text, and an empty field must each be refused,
		// leaving the single row for today.
		for (String wrong : new String[] { "31/02/2024", "01/02/2024x", "" }) {
			type(screen, R.id.edtdatefromhistory, R.id.edtdatetohistory, R.id.btnupdthistory, wrong);
			assertEquals("Enter the dates as dd/mm/yyyy", ShadowToast.getTextOfLatestToast());
			assertEquals(1, rows(screen, R.id.lvhistory).size());
		}
	}

	private void setCurrency(String symbol) {
		AppSetting setting = (AppSetting) dao.executeService("AppSetting", "get", new BaseEntity(1L), null);
		setting.setCurrency(symbol);
		dao.executeService("AppSetting", "update", setting, null);
	}

	/**
	 * Sets the time to 12:00 (seconds are left as they are) so the history shows "12:00"; the
	 * grand total is sub plus tax.
	 */
	private Sale sale(int daysAgo, double sub, double tax) {
		Calendar noon = Calendar.getInstance();
		noon.set(Calendar.HOUR_OF_DAY, 12);
		noon.set(Calendar.MINUTE, 0);
		noon.add(Calendar.DATE, -daysAgo);
		Sale sale = new Sale();
		sale.setPaymentDate(noon.getTime());
		sale.setSubTotal(sub);
		sale.setTaxTotal(tax);
		sale.setGrandTotal(sub + tax);
		dao.executeService("Sale", "insert", sale, null);
		return sale;
	}

	/**
	 * Links the line to both its sale and its category; the total price and the tax total are
	 * stored separately.
	 */
	private void line(Sale sale, String name, Category category, double qty, double total, double tax) {
		SaleProduct line = new SaleProduct();
		line.setItemName(name);
		line.setItemQty(qty);
		line.setItemTtlPrice(total);
		line.setItemTaxTtl(tax);
		line.setSaleForeign(sale);
		line.setCatForeign(category);
		dao.executeService("SaleProduct", "insert", line, null);
	}

	/**
	 * Uses the same dd/MM/yyyy pattern the screens use, so the strings compare equal.
	 */
	private static String day(int daysAgo) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, -daysAgo);
		return new SimpleDateFormat("dd/MM/yyyy").format(day.getTime());
	}

	/** Types from into the From field (To stays at today) and presses the button. */
	private void type(Activity screen, int fromField, int toField, int button, String from) {
		// The tests depend on the To field starting at today, so this is checked before anything
		// is typed.
		assertEquals(today, ((EditText) screen.findViewById(toField)).getText().toString());
		((EditText) screen.findViewById(fromField)).setText(from);
		screen.findViewById(button).performClick();
	}

	/** The list's rows, each the texts of its shown cells joined by "|". */
	private static List<String> rows(Activity screen, int list) {
		ListView view = (ListView) screen.findViewById(list);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			// Passing null as the convertView makes the adapter build a fresh row for each
			// position.
			ViewGroup row = (ViewGroup) view.getAdapter().getView(i, null, view);
			List<String> cells = new ArrayList<String>();
			for (int c = 0; c < row.getChildCount(); c++) {
				// Only VISIBLE cells count, so hidden columns drop out of the joined row; every
				// child is assumed to be a TextView.
				if (row.getChildAt(c).getVisibility() == View.VISIBLE) {
					cells.add(((TextView) row.getChildAt(c)).getText().toString());
				}
			}
			rows.add(String.join("|", cells));
		}
		return rows;
	}
}

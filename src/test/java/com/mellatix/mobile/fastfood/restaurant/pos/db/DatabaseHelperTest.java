package com.mellatix.mobile.fastfood.restaurant.pos.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mellatix.mobile.fastfood.restaurant.pos.ExtraParams;
import com.mellatix.mobile.fastfood.restaurant.pos.FreshApp;
import com.mellatix.mobile.fastfood.restaurant.pos.model.AppSetting;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Category;
import com.mellatix.mobile.fastfood.restaurant.pos.model.PrintSettings;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Sale;
import com.mellatix.mobile.fastfood.restaurant.pos.model.SaleProduct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

	private final DatabaseHelper db = FreshApp.fresh();

	private Category category(String name) throws Exception {
		Category c = new Category();
		c.setCategoryName(name);
		assertEquals(1, db.create(c, Category.class));
		return c;
	}

	private Sale sale(long time) throws Exception {
		Sale s = new Sale();
		s.setPaymentDate(new Date(time));
		db.create(s, Sale.class);
		SaleProduct line = new SaleProduct();
		line.setSaleForeign(s);
		db.create(line, SaleProduct.class);
		return s;
	}

	@Test
	public void seedsSettingsAndKeepsTheDataRules() throws Exception {
		AppSetting setting = db.queryById(1L, AppSetting.class);
		assertEquals(Constants.currency[0], setting.getCurrency());
		assertEquals("", setting.getStoreName());
		assertEquals("ESC/POS - Epson", db.queryById(1L, PrintSettings.class).getPrintMethod());
		assertNull(db.queryById(2L, PrintSettings.class));

		category("a");
		Category named = category("Baker's");
		List<Category> all = db.find(new Category(), Category.class, -5, 5);
		assertEquals(2, all.size());
		assertEquals("a", all.get(0).getCategoryName());
		assertEquals(1, db.find(new Category(), Category.class, -5, 1).size());
		assertEquals(2L, (long) db.find(named, Category.class, -5, 5).get(0).getId());

		db.clearTables(Category.class);
		assertEquals(0L, db.getRecordCount(Category.class));
		assertEquals(3L, (long) category("c").getId());
		db.resetTables(Category.class);
		assertEquals(1L, (long) category("d").getId());

		sale(1000);
		Sale inside = sale(5000);
		sale(9000);
		ExtraParams range = new ExtraParams();
		range.setFromDate(new Date(5000));
		range.setToDate(new Date(8000));
		List<Sale> sales = db.salebydate(new Sale(), Sale.class, -5, 5, range);
		assertEquals(1, sales.size());
		assertEquals(inside.getId(), sales.get(0).getId());
		List<SaleProduct> lines = db.salebydate(new SaleProduct(), SaleProduct.class, -5, 5, range);
		assertEquals(1, lines.size());
		assertEquals(inside.getId(), lines.get(0).getSaleForeign().getId());
	}

}

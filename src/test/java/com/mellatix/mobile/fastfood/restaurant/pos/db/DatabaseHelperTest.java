/*
 * Checks the DatabaseHelper that FreshApp.fresh() returns: the settings rows it seeds, and how
 * find caps its results and matches on an example entity.
 */
package com.mellatix.mobile.fastfood.restaurant.pos.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mellatix.mobile.fastfood.restaurant.pos.FreshApp;
import com.mellatix.mobile.fastfood.restaurant.pos.model.AppSetting;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Category;
import com.mellatix.mobile.fastfood.restaurant.pos.model.PrintSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

	/**
	 * JUnit makes a new instance for each test method, so this initializer gives every test its
	 * own fresh database.
	 */
	private final DatabaseHelper db = FreshApp.fresh();

	private Category category(String name) throws Exception {
		Category c = new Category();
		c.setCategoryName(name);
		// create is expected to report one row written.
		assertEquals(1, db.create(c, Category.class));
		return c;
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
		// With 5 as the last argument both categories come back in insertion order; with 1, only
		// one does.
		List<Category> all = db.find(new Category(), Category.class, -5, 5);
		assertEquals(2, all.size());
		assertEquals("a", all.get(0).getCategoryName());
		assertEquals(1, db.find(new Category(), Category.class, -5, 1).size());
		// Finding by the "Baker's" entity returns the second category, id 2, so the apostrophe
		// does not break the match.
		assertEquals(2L, (long) db.find(named, Category.class, -5, 5).get(0).getId());
	}

}

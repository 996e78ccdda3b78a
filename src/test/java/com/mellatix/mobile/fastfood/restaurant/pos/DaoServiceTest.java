/*
 * Calls DaoService.executeService with entity and method names given as strings, always on a
 * freshly emptied database, and checks what it returns. Insert and deleteall return result
 * strings, as do unknown methods and unknown entities. Get returns the entity, and count returns a
 * Long.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.mellatix.mobile.fastfood.restaurant.pos.model.BaseEntity;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoServiceTest {

	@Test
	public void executeServiceAnswersAsTheScreensExpect() {
		FreshApp.fresh();
		DaoService dao = DaoService.getInstance(RuntimeEnvironment.getApplication());
		Category category = new Category();
		category.setCategoryName("Drinks");
		// Insert answers with a success string and also sets the entity's id.
		assertEquals("{\"result\":\"success\"}", dao.executeService("Category", "insert", category, null));
		assertNotNull(category.getId());
		assertEquals("Drinks", ((Category) dao.executeService("Category", "get", category, null)).getCategoryName());
		Object count = dao.executeService("Category", "count", new Category(), null);
		// Count returns a Long, so a zero count must be compared as 0L rather than 0.
		assertEquals(Long.class, count.getClass());
		// An unknown method name answers with a message naming that method instead of throwing.
		assertEquals("{\"result\":\"No method found with name print\"}",
				dao.executeService("Category", "print", category, null));
		// An unknown entity name answers with a plain error string.
		assertEquals("{\"result\":\"error\"}", dao.executeService("Nothing", "get", new BaseEntity(1L), null));
	}

	@Test
	public void deleteallRemovesEveryRow() {
		FreshApp.fresh();
		DaoService dao = DaoService.getInstance(RuntimeEnvironment.getApplication());
		FreshApp.category("Drinks");
		Category cakes = FreshApp.category("Cakes");
		// Only one entity is passed, yet deleteall must remove both rows for the count to reach
		// 0L.
		assertEquals("{\"result\":\"success\"}", dao.executeService("Category", "deleteall", cakes, null));
		assertEquals(0L, dao.executeService("Category", "count", new Category(), null));
	}
}

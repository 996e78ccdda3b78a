package com.mellatix.mobile.fastfood.restaurant.pos;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import com.mellatix.mobile.fastfood.restaurant.pos.db.DatabaseHelper;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Category;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * Test support. The app keeps its database helper, DaoService and cart in statics, which outlive
 * a Robolectric test; fresh() lets each test start on a new, empty database.
 */
public final class FreshApp {

	public static DatabaseHelper fresh() {
		Application app = RuntimeEnvironment.getApplication();
		DatabaseHelper.getHelper(app).close();
		ReflectionHelpers.setStaticField(DatabaseHelper.class, "helper", null);
		ReflectionHelpers.setStaticField(DaoService.class, "daoService", null);
		ReflectionHelpers.setStaticField(DaoService.class, "myDirObserver", null);
		SellActivity.sbsidlist.clear();
		DaoService.getInstance(app);
		return DatabaseHelper.getHelper(app);
	}

	/** A category of that name, inserted through DaoService as the screens do. */
	static Category category(String name) {
		Category category = new Category();
		category.setCategoryName(name);
		DaoService.getInstance(null).executeService("Category", "insert", category, null);
		return category;
	}

	/** Presses the dialog's button (a DialogInterface.BUTTON_ value), then idles the main looper. */
	static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Every 50 ms idles the main looper, until done says so or millis have passed. */
	static void idleUntil(long millis, BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end;) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * The device's part for the backup screens: they find the database at
	 * Environment.getDataDirectory() + "/data/<package>/databases", where a device keeps it.
	 */
	static void layDatabaseInDataDirectory() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File data = Files.createTempDirectory("data").toFile();
		ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_DATA", data);
		new File(data, "data").mkdir();
		Files.createSymbolicLink(new File(data, "data/" + app.getPackageName()).toPath(),
				app.getDatabasePath(DatabaseHelper.DATABASE_NAME).getParentFile().getParentFile().toPath());
	}
}

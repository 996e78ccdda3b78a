/*
 * Exercises the backup/restore and fresh-database screens end to end. setUp empties the database,
 * marks external storage mounted and links the database under the data directory the screens read.
 * Each test then clicks buttons, confirms the dialogs with pressOk and reads categories back
 * through DaoService, so the database contents prove what was restored.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.Spinner;

import com.mellatix.mobile.fastfood.restaurant.pos.model.Category;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbBackupRestoreTest {

	private DaoService dao;

	@Before
	public void setUp() throws Exception {
		FreshApp.fresh();
		// The screens write under external storage, so it is marked mounted before they run.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		FreshApp.layDatabaseInDataDirectory();
		// fresh() has already built the instance with the application, so null is passed here.
		dao = DaoService.getInstance(null);
	}

	private List<Category> categories() {
		return (List<Category>) dao.executeService("Category", "find", new Category(), null);
	}

	/**
	 * The main looper is idled first, so a dialog posted by a click exists before the latest one
	 * is pressed.
	 */
	static void pressOk() {
		shadowOf(Looper.getMainLooper()).idle();
		FreshApp.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void backupThenRestore() throws Exception {
		FreshApp.category("Cakes");
		DbBackupRestore screen = Robolectric.buildActivity(DbBackupRestore.class).setup().get();
		screen.findViewById(R.id.btnbackup).performClick();
		File pos = new File(Environment.getExternalStorageDirectory(), "BakeryMobilePOS");
		File[] backups = new File(pos, "BackupFolder").listFiles();
		// A single click should leave exactly one file in BackupFolder.
		assertEquals(1, backups.length);

		// Breads is added after the backup, so a successful restore must remove it again.
		FreshApp.category("Breads");
		// The backup is copied into RestoreFolder, and a new screen is then built so its file
		// spinner lists the copy.
		Files.copy(backups[0].toPath(), new File(pos, "RestoreFolder/" + backups[0].getName()).toPath());
		screen = Robolectric.buildActivity(DbBackupRestore.class).setup().get();
		((Spinner) screen.findViewById(R.id.spinbrowsefile)).setSelection(1);
		screen.findViewById(R.id.btnrestore).performClick();
		// The restore needs two dialog confirmations, pressed in turn.
		pressOk();
		pressOk();
		// Only Cakes remains, showing the database was replaced by the backup's contents.
		assertEquals(1, categories().size());
		assertEquals("Cakes", categories().get(0).getCategoryName());
		assertEquals(SellActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loadsTheFreshDatabase() throws Exception {
		FreshApp.category("Bakery items");
		File restore = new File(Environment.getExternalStorageDirectory(), "BakeryMobilePOS/RestoreFolder");
		restore.mkdirs();
		// The database, holding "Bakery items", is copied under the name databasebackup.db before
		// the reset.
		Files.copy(RuntimeEnvironment.getApplication().getDatabasePath("BakeryPOS.db").toPath(),
				new File(restore, "databasebackup.db").toPath());
		// The reset empties the categories, so the final check can only pass if the file was
		// loaded back.
		dao.executeService("Category", "reset", new Category(), null);
		assertEquals(0, categories().size());

		LoadfreshDatabase screen = Robolectric.buildActivity(LoadfreshDatabase.class).setup().get();
		screen.findViewById(R.id.btnrestore).performClick();
		pressOk();
		pressOk();
		assertEquals("Bakery items", categories().get(0).getCategoryName());
	}
}

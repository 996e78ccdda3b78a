/*
 * Replaces the app's database file with a copy from a fixed file on external storage, after the
 * user confirms. onCreate builds the screen inside the base activity's data container and wires
 * the single button through restoreDbMethod. When storage is mounted, it also creates the folder
 * tree there. The button handler checks the mount state again and asks for confirmation. It then
 * copies the restore file over the live database, stores a preference flag and returns to
 * SellActivity.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class LoadfreshDatabase extends PocketClinicalBaseActivity{
	private LinearLayout backrest;
	private Context con;
	private Button btnrestore;
	/**
	 * Root folder under external storage; backupFolder and restoreFolder are created beneath it,
	 * e.g. <external>/BakeryMobilePOS/RestoreFolder.
	 */
	private String mainFolder = "/BakeryMobilePOS";
	private static final String backupFolder = "/BackupFolder";
	private static final String restoreFolder = "/RestoreFolder";
	private TextView txtrestore;
	/**
	 * Resolved against Environment.getDataDirectory(), normally /data; File collapses the doubled
	 * slashes, so the target is the app's databases/BakeryPOS.db file.
	 */
	private static final String DATABASE_PATH = "//data//com.mellatix.mobile.fastfood.restaurant.pos/databases/BakeryPOS.db";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		backrest = (LinearLayout) layoutInflater
				.inflate(R.layout.loaddatabase, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		backrest.setLayoutParams(params);

		con = this;

		// Called only for its side effect; the returned instance is not kept.
		DaoService.getInstance(con);
		// dataContainer is set by the base class's onCreate, so super.onCreate must run before
		// this line or it fails with a NullPointerException.
		dataContainer.addView(backrest);

		txtrestore=(TextView) backrest.findViewById(R.id.txtrestore);
		String rest="Load Fresh Database.\n\n"+"Load Fresh Databse of Bakery Shop items.\n"+"It will remove all current data from application and replace fresh data.";
		txtrestore.setText(rest);
		
		btnrestore = (Button) backrest.findViewById(R.id.btnrestore);
		restoreDbMethod(btnrestore);

		// The root is created before its children because mkdir does not create missing parents,
		// and mkdir simply returns false when a folder already exists.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			String extStorageDirectoryMain = Environment
					.getExternalStorageDirectory().toString();
			File mellatixNewFolder = new File(extStorageDirectoryMain
					+ mainFolder);
			mellatixNewFolder.mkdir();

			String extStorageDirectoryBackup = Environment
					.getExternalStorageDirectory().toString()
					+ mainFolder;
			File backupNewFolder = new File(extStorageDirectoryBackup
					+ backupFolder);
			backupNewFolder.mkdir();

			String extStorageDirectoryRestore = Environment
					.getExternalStorageDirectory().toString()
					+ mainFolder;
			File restoreNewFolder = new File(extStorageDirectoryRestore
					+ restoreFolder);
			restoreNewFolder.mkdir();

		} else {
			// Without mounted storage the screen still shows, and OK only closes the dialog.
			AlertDialog.Builder alert1 = new AlertDialog.Builder(con);
			alert1.setTitle("Sorry!!!");
			alert1.setMessage("External Memory card is not available for usage.");
			alert1.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
						}
					});
			alert1.show();

		}
	}

	/**
	 * Nothing is copied until the user presses OK in the confirmation dialog built here.
	 */
	private void restoreDbMethod(Button button) {
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			
			
				// Mount state is checked again at click time because storage may have been removed
				// since onCreate.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
				
					
					if ("databasebackup.db".length() > 0) {
					
						AlertDialog.Builder alert1 = new AlertDialog.Builder(con);
						alert1.setTitle("Load Fresh Database");
						alert1.setMessage("Are you sure want to Load Fresh Database?\n\n"+"It will remove all current data from application and replace fresh data.");
						
						
						alert1.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										try {

											// Relative to the external storage root, e.g.
											// /BakeryMobilePOS/RestoreFolder/databasebackup.db,
											// the source that overwrites the database.
											String RESTORE_PATH = mainFolder
													+ restoreFolder + "/"
													+ "databasebackup.db";
											File sd = Environment
													.getExternalStorageDirectory();
											File data = Environment
													.getDataDirectory();
											// If external storage is not writable, nothing is
											// copied and no message is shown.
											if (sd.canWrite()) {
												
												
												
												File currentDB = new File(
														data, DATABASE_PATH);
												File restoreDB = new File(sd,
														RESTORE_PATH);
												
												
												// The source is opened first, so a missing restore
												// file throws before the output stream truncates the
												// current database; try-with-resources closes both
												// channels even if the copy throws.
												try (FileChannel src = new FileInputStream(
														restoreDB).getChannel();
														FileChannel dst = new FileOutputStream(
														currentDB).getChannel()) {
													// Copies from position 0 for the source's full
													// length, e.g. a 40960-byte restore file yields a
													// 40960-byte database.
													dst.transferFrom(src, 0,
															src.size());
												}
												// commit writes the "yes" flag synchronously, before
												// the success dialog appears.
												SharedPreferences sharedPrefs1 = PreferenceManager.getDefaultSharedPreferences(LoadfreshDatabase.this);
												SharedPreferences.Editor editor1 = sharedPrefs1.edit();
												editor1.putString("databsefresh", "yes");
												editor1.commit();
												
												
												
												
												AlertDialog.Builder alert1 = new AlertDialog.Builder(
														con);
												alert1.setTitle("Load Database");
												alert1.setMessage("Your Database has been load successfully!!!");

												alert1.setPositiveButton(
														"OK",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int whichButton) {
																// Closes this screen and opens SellActivity, the
																// same exit onBackPressed uses.
																finish();
																Intent intent = new Intent(
																		LoadfreshDatabase.this,
																		SellActivity.class);
																startActivity(intent);
															}
														});
												alert1.show();
											}
										} catch (Exception e) {

											// Any failure during the copy, including a missing
											// source file, shows the exception text in a long
											// toast and leaves the user on this screen.
											Toast.makeText(getBaseContext(),
													e.toString(),
													Toast.LENGTH_LONG).show();
										}
									}
								});
						// Cancel only closes the dialog; the database is untouched.
						alert1.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								});

						alert1.show();

					} else {
						Toast.makeText(getBaseContext(),
								"File is not selected!!!", Toast.LENGTH_LONG)
								.show();
					}
				} else {
					AlertDialog.Builder alert1 = new AlertDialog.Builder(con);
					alert1.setTitle("Sorry!!!");
					alert1.setMessage("External Memory card is not available for usage.");
					alert1.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
								}
							});
					alert1.show();

				}
			}
		});
	}

	/**
	 * Back always leads to SellActivity rather than to the screen that opened this one.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		Intent intent = new Intent(LoadfreshDatabase.this, SellActivity.class);
		startActivity(intent);
	}
}

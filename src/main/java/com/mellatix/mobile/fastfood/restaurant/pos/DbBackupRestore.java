/*
 * Provides a screen that saves and restores the app's SQLite database file by copying it to and
 * from folders on external storage. onCreate inflates its layout into the inherited dataContainer
 * and shows instructions. It also creates the BakeryMobilePOS, BackupFolder and RestoreFolder
 * directories and fills a spinner with the file names found in RestoreFolder. The backup button
 * copies the live database into BackupFolder under a timestamped name. The restore button asks for
 * confirmation, copies the selected file over the live database, and then opens SellActivity, as
 * back navigation also does.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DbBackupRestore extends PocketClinicalBaseActivity {
	private LinearLayout backrest;
	private Context con;

	/**
	 * Joined to Environment.getDataDirectory(); File collapses the doubled slashes, so the
	 * database resolves to data/<package>/databases/BakeryPOS.db under that directory.
	 */
	private final static String DATABASE_PATH = "//data//com.mellatix.mobile.fastfood.restaurant.pos/databases/BakeryPOS.db";
	private String mainFolder = "/BakeryMobilePOS";
	private TextView txtbackup, txtrestore;
	private final static String backupFolder = "/BackupFolder";
	private Button btnbackup, btnrestore;
	private final static String restoreFolder = "/RestoreFolder";
	private Spinner spinbrowsefile;
	private List<String> myList;
	private ArrayAdapter<String> adapterfile;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		backrest = (LinearLayout) layoutInflater.inflate(R.layout.dbbackup,
				null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		backrest.setLayoutParams(params);
	    con = this;
	    // Creates the DaoService singleton with this activity as its Context if no earlier screen
	    // did; the static printer methods read that Context.
	    DaoService.getInstance(con);

		dataContainer.addView(backrest);
		
		txtbackup = (TextView) backrest.findViewById(R.id.txtbackup);
		txtrestore = (TextView) backrest.findViewById(R.id.txtrestore);
		spinbrowsefile = (Spinner) backrest.findViewById(R.id.spinbrowsefile);
		
		Calendar c = Calendar.getInstance();
		// Same pattern as the backup name: day-month-two-digit year, then 12-hour hour-minute with
		// an AM/PM marker, so the example shown has the form of real backup files.
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yy hh-mma");
		String formattedDate = df.format(c.getTime());
		
		
		String back = "Save your Database.\n\nSaved Database file location is (mnt/sdcard/BakeryMobilePOS/BackupFolder/...)."
				+"\n\nAnd file name is BakeryPOS(Date&Time).db"
				+"\n\nHere Date & Time are as per file created."
				+"\nEx. BakeryPOS " + formattedDate + ".db";
		
		
		String rest = "Restore your Database."+
				"\n\nTo Restore file first copy file from (mnt/sdcard/BakeryMobilePOS/BackupFolder/...)"
				+" to (mnt/sdcard/BakeryMobilePOS/RestoreFolder/...)."
				+"\n\nSelect file from Browse and click on Restore";
		
		txtbackup.setText( back);
		txtrestore.setText( rest);
		
		
       btnbackup = (Button)backrest.findViewById(R.id.btnbackup);
       // This only registers the click listener; nothing is copied until the button is pressed.
       this.backupDbMethod(btnbackup);
       
       btnrestore = (Button)backrest.findViewById(R.id.btnrestore);
       this.restoreDbMethod(btnrestore);

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			String extStorageDirectoryMain = Environment
					.getExternalStorageDirectory().toString();
			File myNewFolderMain = new File(extStorageDirectoryMain + mainFolder);

			// mkdir creates one level only, so the main folder must exist before the two
			// subfolders; each call returns false without error if the folder already exists.
			myNewFolderMain.mkdir();
			String extStorageDirectoryBackup = Environment
					.getExternalStorageDirectory().toString() + mainFolder;
			File myNewFolderBackup = new File(extStorageDirectoryBackup
					+ backupFolder);
			myNewFolderBackup.mkdir();
			
			String extStorageDirectoryRestore = Environment
					.getExternalStorageDirectory().toString() + mainFolder;
			File myNewFolderRestore = new File(extStorageDirectoryRestore
					+ restoreFolder);
			myNewFolderRestore.mkdir();
			
			
			myList = new ArrayList<String>();
			File f = new File(extStorageDirectoryRestore + restoreFolder);
			File[] file = f.listFiles();
			// myList was just created, so this always puts a blank entry first; that blank is
			// selected by default and makes the restore button refuse to act until a real file is
			// chosen.
			if (myList.size() <= 0) {
				myList.add("");
			}
			
			// listFiles returns null when the folder can't be listed, leaving the spinner with
			// only the blank entry.
			if (file != null) {
				for (int i = 0; i < file.length; i++) {
					myList.add(file[i].getName());
				}
			}
			adapterfile = new ArrayAdapter<String>(this, R.layout.custom_spinner_list, myList);
			adapterfile.setDropDownViewResource(R.layout.customer_spinner);
			spinbrowsefile.setAdapter(adapterfile);
			adapterfile.notifyDataSetChanged();
		} else {
			// Without a mounted card no folders are created and the spinner gets no adapter.
			AlertDialog.Builder alert1 = new AlertDialog.Builder(con);
			alert1.setTitle("Sorry!!!");
            alert1.setMessage("External Memory card is not available for usage.");
            alert1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                }
            });
            alert1.show();
		}
	}
	
	private void backupDbMethod(Button button)
	{
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
				try {
					 Calendar c = Calendar.getInstance();
					 // The name has minute precision, so two backups in the same minute share a
					 // name and the second overwrites the first.
					 SimpleDateFormat df = new SimpleDateFormat("dd-MM-yy hh-mma");
					 String formattedDate = df.format(c.getTime());
					
					 final String BACKUP_PATH = 
								mainFolder+backupFolder+"/BakeryPOS " + formattedDate + ".db"; 
					
					
				      File sd = Environment.getExternalStorageDirectory();
				      File data = Environment.getDataDirectory();

				      // When external storage isn't writable nothing is copied and no message
				      // appears.
				      if (sd.canWrite()) {
				      File currentDB = new File(data, DATABASE_PATH);
				      File backupDB = new File(sd, BACKUP_PATH);

				      // try-with-resources closes both channels even when the copy fails; any
				      // exception is shown as a toast with its text.
				      try (FileChannel src = new FileInputStream(currentDB).getChannel();
				      		FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
				      	// A single transferFrom call with the source size copies the whole file
				      	// from position 0.
				      	dst.transferFrom(src, 0, src.size());
				      }
				      AlertDialog.Builder alert1 = new AlertDialog.Builder(con);
				      alert1.setTitle("Backup Database");
				      alert1.setMessage("Backup Successfully!!!\n\nFile saved at-\n\n"+backupDB.toString());
				      alert1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				          public void onClick(DialogInterface dialog, int whichButton) {

				          }
				      });
				      alert1.show();
				      }
				}
				catch (Exception e) {

				      Toast.makeText(getBaseContext(), e.toString(),
				      Toast.LENGTH_LONG).show();

				}}
				else
				{
					AlertDialog.Builder alert1 = new AlertDialog.Builder(con);
					alert1.setTitle("Sorry!!!");
		            alert1.setMessage("External Memory card is not available for usage.");
		            alert1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int whichButton) {

		                }
		            });
		            alert1.show();
				}
			}
		});
	}
	
	private void restoreDbMethod(Button button)
	{
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
				// With no card at onCreate the spinner got no list, so nothing is selected.
				Object selected = spinbrowsefile.getSelectedItem();
				final String filename = selected == null ? "" : selected.toString().trim();

				// The blank first entry trims to empty, so choosing it shows the "not selected"
				// toast instead of the confirmation dialog.
				if(filename.length() > 0){
					
					AlertDialog.Builder alert1 = new AlertDialog.Builder(con);
					alert1.setTitle("Restore Database");
					alert1.setMessage("Are you sure want to Restore Database file?"
							+ "\n\nIt will remove all current data from application and replace data from Restore file.");
		            alert1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int whichButton) {

		                	try {
		                    	// The name comes from the selection read before the dialog opened,
		                    	// captured in the final filename.
		                    	final String RESTORE_PATH = 
		          					  mainFolder+restoreFolder+"/"+filename; 
		                        
		                        
		          		      File sd = Environment.getExternalStorageDirectory();
		          		      File data = Environment.getDataDirectory();
		          		      
		          		      if (sd.canWrite()) {
		          		      File currentDB = new File(data, DATABASE_PATH);
		          		      File restoreDB = new File(sd, RESTORE_PATH);
		          		      

		          		      // Opening the output stream on the live database truncates it before
		          		      // the copy, so all current data is replaced by the restore file's
		          		      // contents.
		          		      try (FileChannel src = new FileInputStream(restoreDB).getChannel();
		          		      		FileChannel dst = new FileOutputStream(currentDB).getChannel()) {
		          		      	dst.transferFrom(src, 0, src.size());
		          		      }

		          		      	AlertDialog.Builder alert1 = new AlertDialog.Builder(con);
		          				alert1.setTitle("Restore Database");
		          				alert1.setMessage("Your Database has been restored successfully!!!");
		          	            alert1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		          	                public void onClick(DialogInterface dialog, int whichButton) {

		          	                	// This screen ends and SellActivity opens only after the
		          	                	// user acknowledges the success dialog.
		          	                	finish();
		          				         	
		          							Intent intent = new Intent(DbBackupRestore.this, SellActivity.class);
		          							startActivity(intent);
		          	                }
		          	            });
		          	            alert1.show();
		          		      }

		          		}
		          		catch (Exception e) {

		          		      Toast.makeText(getBaseContext(), e.toString(),
		          		      Toast.LENGTH_LONG).show();

		          		}

		                }
		            });
		            
		            // Cancel only dismisses the dialog; nothing is copied.
		            alert1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int which) {
		                	dialog.dismiss();
		                }
		            });
		            
		            alert1.show();
				}
				else
				{
					Toast.makeText(getBaseContext(),"File is not selected!!!",
		    	        	Toast.LENGTH_LONG).show();
				}
		     
				}
				else
				{
					AlertDialog.Builder alert1 = new AlertDialog.Builder(con);
					alert1.setTitle("Sorry!!!");
		            alert1.setMessage("External Memory card is not available for usage.");
		            alert1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int whichButton) {

		                }
		            });
		            alert1.show();
				}
			}});
	}


	/**
	 * After the default back handling, this also finishes explicitly and starts a new
	 * SellActivity.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();

		Intent intent = new Intent(this, SellActivity.class);
		startActivity(intent);
	}

}

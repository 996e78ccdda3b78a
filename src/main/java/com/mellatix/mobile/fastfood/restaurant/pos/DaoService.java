/*
 * Routes string-named data operations to a shared DatabaseHelper, writes print text to files, and
 * drives a USB receipt printer. getInstance creates the single instance, which stores the helper
 * and the Context in static fields. The static printer methods read that Context, so getInstance
 * must have run first. executeService loads a model class by name, picks a helper call from the
 * method-name prefix, and returns either the helper's result or a small JSON status string.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.mellatix.mobile.fastfood.restaurant.pos.db.DatabaseHelper;
import com.mellatix.mobile.fastfood.restaurant.pos.model.BaseEntity;
import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;
import com.starmicronics.stario.StarPrinterStatus;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class DaoService {

	private static final String MODEL_PATH = "com.mellatix.mobile.fastfood.restaurant.pos.model.";
	private static final String METHOD_INSERT = "insert";
	private static final String METHOD_DELETE = "delete";
	private static final String METHOD_UPDATE = "update";
	private static final String METHOD_GET = "get";
	private static final String METHOD_FIND = "find";
	private static final String METHOD_SALEBYDATE = "salebydate";
	private static final String METHOD_RESET = "reset";
	private static final String METHOD_CLEAR = "clear";
	private static final String METHOD_DELETE_ALL = "deleteall";
	private static final String METHOD_GETTABLEITEMCOUNT ="count";
	private static final String PRINT_FILE_PATH = "/BakeryMobilePOS/Print/";

	private static DaoService daoService;

	static DatabaseHelper dbHelper;

	private static MyDirObserver myDirObserver;
	
	/**
	 * Used both as the default page size and as the base of the start row passed to find and
	 * salebydate.
	 */
	private static final long ROW_PER_PAGE = 5;
	private static Context context;

	private DaoService(Context con) {
		dbHelper = DatabaseHelper.getHelper(con);
		context = con;
	}

	/**
	 * Creates the instance lazily and is synchronized so two first calls can't both construct it;
	 * later calls ignore their Context, so dbHelper and context keep the first one.
	 */
	public static synchronized DaoService getInstance(Context ctx) {
		if (daoService == null) {
			daoService = new DaoService(ctx);
		}
		return daoService;
	}

	public Object executeService(String modelName, String methodName,
			BaseEntity inputObject, ExtraParams extraParams) {
		// Stays empty when insert reports a count other than 1, because that branch sets no result
		// in that case.
		Object returnObject = "";

		// Parameters are rejected only when none of them is usable
		if (!((modelName != null && !modelName.equals("")
				&& !modelName.equals("null"))
				|| (methodName != null && !methodName.equals("")
				&& !methodName.equals("null"))
				|| (inputObject != null && !inputObject.equals("")
				&& !inputObject.equals("null")))) {
			returnObject = "{\"result\":\"Parameter invalid.\"}";
		} else {
			try {
				// Only the method name is lowercased for matching; a null methodName that passed
				// the check above throws here and ends in the error result.
				methodName = methodName.toLowerCase();
				Long id = inputObject == null ? null : inputObject.getId();
				long maxrecord = ROW_PER_PAGE;
				if (extraParams != null && extraParams.getMaxrecord() > 0) {
					maxrecord = extraParams.getMaxrecord();
				}
				// The model name is appended as given, e.g. "X" loads MODEL_PATH + "X"; an unknown
				// name throws ClassNotFoundException, which the catch turns into the error result.
				Class<? extends BaseEntity> cls = (Class<? extends BaseEntity>) Class
						.forName(DaoService.MODEL_PATH + modelName);
				// Prefixes are tested in order and the first match wins, e.g. "getAll" lowercases
				// to "getall" and still runs queryById.
				if (methodName.startsWith(METHOD_GET)) {
					returnObject = dbHelper.queryById(id, cls);
				} else if (methodName.startsWith(METHOD_INSERT)) {
					long inserted = dbHelper.create(inputObject, cls);
					if (inserted == 1) {
						returnObject = "{\"result\":\"success\"}";
					}
				} else if (methodName.startsWith(METHOD_UPDATE)) {
					dbHelper.update(inputObject, cls);
					returnObject = "{\"result\":\"success\"}";
				} else if (methodName.startsWith(METHOD_DELETE)
						&& !methodName.startsWith(METHOD_DELETE_ALL)) {
					dbHelper.deleteById(id, cls);
					returnObject = "{\"result\":\"success\"}";
				} else if (methodName.startsWith(METHOD_RESET)) {
					dbHelper.resetTables(cls);
					returnObject = "{\"result\":\"success\"}";
				} else if (methodName.startsWith(METHOD_CLEAR)) {
					dbHelper.clearTables(cls);
					returnObject = "{\"result\":\"success\"}";
				} else if (methodName.startsWith(METHOD_DELETE_ALL)) {
					dbHelper.clearTables(cls);
					returnObject = "{\"result\":\"success\"}";
				} else if (methodName.startsWith(METHOD_FIND)) {
					// With ROW_PER_PAGE at 5 this always passes -5 as the start row; maxrecord is
					// 5 unless extraParams supplies a positive value.
					long startRow = ROW_PER_PAGE * -1;
					returnObject = dbHelper.find(inputObject, cls, startRow,
							maxrecord);
				} else if (methodName.startsWith(METHOD_SALEBYDATE)) {
					long startRow = ROW_PER_PAGE * -1;
					returnObject = dbHelper.salebydate(inputObject, cls,
							startRow, maxrecord, extraParams);
				} else if (methodName.startsWith(METHOD_GETTABLEITEMCOUNT)) {
					returnObject =dbHelper.getRecordCount(cls);
				} else {
					returnObject = "{\"result\":\"No method found with name "
							+ methodName + "\"}";
				}
			} catch (Exception ex) {
				// Every failure, whether from class loading or the helper, yields this same JSON;
				// the stack trace goes to standard error.
				returnObject = "{\"result\":\"error\"}";
				ex.printStackTrace();
			}
		}
		return returnObject;
	}
	

	/**
	 * Writes to "Invoice<invoice> <itemName>.txt" in the print folder, e.g. invoice 12 and item
	 * "Tea" give "Invoice12 Tea.txt". FileWriter without append mode replaces any earlier content
	 * of that file. When the card isn't mounted it only logs.
	 */
	public static void writeFile(String dataToWrite, long invoice,
			String itemName) {
		System.out.println("enter in writefile===========");
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			File absolutePath = Environment.getExternalStorageDirectory();
			String path = absolutePath.getAbsoluteFile()
					+ DaoService.PRINT_FILE_PATH;
			File bkryPosDir = new File(path);
			if (!bkryPosDir.exists()) {
				bkryPosDir.mkdirs();
			}
			// The static observer is created and started only on the first write in the process,
			// after the folder exists.
			if (myDirObserver == null) {
				System.out
						.println("start mydirectory observation=========== ");
				myDirObserver = new MyDirObserver(path);
				myDirObserver.startWatching();
			}

			FileWriter fw = null;
			try {
				Log.i("path", path);
				File myFile = new File(path, "Invoice" + invoice + " "
						+ itemName + ".txt");
				if (!myFile.exists()) {
					Log.w("file-write", "File Doesn't Exists!");
					myFile.createNewFile();
				}
				fw = new FileWriter(myFile);
				fw.append(dataToWrite);
				fw.flush();
			} catch (IOException ex) {
				Log.w("file", "Unable to write", ex);
				ex.printStackTrace();
			} catch (Exception e) {
				Log.w("file", "error", e);
				e.printStackTrace();
			} finally {
				if (fw != null) {
					try {
						fw.close();
					} catch (IOException ex) {
						Log.w("file", "Exception closing file", ex);
						ex.printStackTrace();
					}
				}
			}
		} else {
			Log.i("file-write", "External SD card not mounted");
		}
	}

	/**
	 * Sends the text as platform-default bytes, then the three bytes of autocutCommand, and
	 * releases the port in finally; failures are only printed, so the caller gets no signal.
	 */
	public static void printToStar(final String dataToPrint) {

		StarIOPort port = null;
		try {
			byte[] data = dataToPrint.getBytes();
			port = StarIOPort.getPort("USB:", "mini",
					10000, context);
			
			port.writePort(data, 0, data.length);
			 byte[] autocutCommand = new byte[3];

			 autocutCommand[0] = 0x1b;
			 autocutCommand[1] = 0x64;
			 autocutCommand[2] = 0x32;
			 port.writePort(autocutCommand, 0, autocutCommand.length);

		
		} 
		catch (Exception e) {			
			e.printStackTrace();
		}
		finally {
			if (port != null) {
				try {
					StarIOPort.releasePort(port);
				} catch (StarIOPortException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public static String getStarPrinterStatus() {
		StarIOPort port = null;
		String statusStr = null;
		try {
			port = StarIOPort.getPort("USB:", "mini",
					10000, context);
			try
	        {
	            // Waits half a second after opening the port before reading status; an
	            // interruption just cuts the wait short.
	            Thread.sleep(500);
	        }
	        catch(InterruptedException e){}
			StarPrinterStatus status = port.retreiveStatus();
			// Paper and cover details are added only when offline, e.g. offline with the cover
			// open yields "Printer is offline\nCover is Open".
			if(!status.offline)
			{
				statusStr = "Printer is Online";
			}
			else{
				statusStr = "Printer is offline";
				if(status.receiptPaperEmpty)
				{
					statusStr +="\nPaper is Empty";
				}
				if(status.coverOpen)
				{
					statusStr +="\nCover is Open";
				}
			}
			
		} catch (StarIOPortException e) {
			// Only StarIOPortException becomes this message; other runtime exceptions propagate
			// after the port is released.
			statusStr = "Failed to connect to printer";
		} 
		finally {
			if (port != null) {
				try {
					StarIOPort.releasePort(port);
				} catch (StarIOPortException e) {
				}
			}
		}
		return statusStr;
	}

}

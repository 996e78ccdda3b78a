/*
 * Builds a plain-text receipt for a sale, 45 characters wide, and stores it both in the default
 * shared preferences under "billdate" and in a file through DaoService.writeFile. When the licence
 * preference is set, the header comes from the store name and the AppSetting row with id 1;
 * otherwise it comes from fixed demo lines. Item and total rows are laid out by printf-style
 * formats built in the get...PF methods. print also records the printer vendor and the context in
 * static fields, which doPrint and printToescposEpson read, so print has to run first.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import com.mellatix.mobile.fastfood.restaurant.pos.model.AppSetting;
import com.mellatix.mobile.fastfood.restaurant.pos.model.PrintSettings;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Sale;
import com.mellatix.mobile.fastfood.restaurant.pos.model.SaleProduct;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrintUtil {
	
	static final String tag = "PrintUtil";
	
	/**
	 * Set by each print call and read by doPrint to choose the print route; it stays empty until
	 * print runs.
	 */
	static String printerVendor = "";
	static String printerIPAddress = "";
	/**
	 * "#0.00" keeps at least one integer digit and two decimals, so 0.5 prints as "0.50" and 12 as
	 * "12.00".
	 */
	private static NumberFormat formatter = new DecimalFormat("#0.00");
	private static SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss");
	private static SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yy HH:mm:ss");

	/**
	 * Context from the last print call; doPrint and printToescposEpson start activities with it.
	 */
	private static Context cont;
	static public void print(Sale sale, PrintSettings printSettings,
			String storeName, Context context) {
		cont = context;
		AppSetting gs = DaoService.dbHelper.queryById(1L, AppSetting.class);
		StringBuilder printContent = new StringBuilder(200);

		try {
			// Any exception here, such as from a missing print method, falls back to the Epson
			// ESC/POS name, which doPrint matches.
			printerVendor = printSettings.getPrintMethod().toString();
		} catch (Exception e) {
			printerVendor = "ESC/POS - Epson";
		}
		try {
			printerIPAddress = printSettings.getPrinterIpAdress();
		} catch (Exception e) {
			printerIPAddress = "192.168.1.111";
		}

		final int PRINTER_MAX_CHARS_PER_LINE = 45;
		
		PrintfFormat header1PF = getHeader1PF(printSettings);
							
		// Splits text into pieces of 1 to 45 characters; '.' does not match line terminators, so
		// those also end a piece. A 100-character store name yields pieces of 45, 45 and 10.
		Pattern p = Pattern.compile(".{1," + PRINTER_MAX_CHARS_PER_LINE + "}");
		String SRC = "FastFood Restaurant POS - DEMO VERSION";
		
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(cont);
		boolean prefvarify = sharedPrefs.getBoolean(Apputil.PREF_LICENCE, false);
		
		if(prefvarify){
			ArrayList<String> titleLines = new ArrayList<String>();
			Matcher titleMatcher = p.matcher(storeName);
			while (titleMatcher.find()) {
				titleLines.add(titleMatcher.group());
			}
			
			for(int i=0;i<titleLines.size();i++){
				printContent.append(header1PF.sprintf(titleLines.get(i)));
				printContent.append("\n\r");
	        }
		
			String add = gs.getStreet1()+" "+gs.getStreet2()+" "+gs.getSuburb()+" "+gs.getCity()+" "+gs.getPostcode()+" "+gs.getState()+" "+gs.getCountry();
			ArrayList<String> myText = new ArrayList<String>();
			Matcher regexMatcher = p.matcher(add);
			while (regexMatcher.find()) {
				myText.add(regexMatcher.group());
			}
			
			for(int i=0;i<myText.size();i++){
				printContent.append(header1PF.sprintf(myText.get(i)));
				printContent.append("\n\r");
	        }
			// The phone line gets no line end here; the append after the if/else ends the last
			// header line of either branch.
			printContent.append(header1PF.sprintf("Phone: " + gs.getPhone()));
		}else{
			
			ArrayList<String> titleLines = new ArrayList<String>();
			Matcher titleMatcher = p.matcher(SRC);
			while (titleMatcher.find()) {
				titleLines.add(titleMatcher.group());
			}
			
			for(int i=0;i<titleLines.size();i++){
				printContent.append(header1PF.sprintf(titleLines.get(i)));
				printContent.append("\n\r");
	        }
		
			String add = "To Purchase License Contact - 00000000000";
			ArrayList<String> myText = new ArrayList<String>();
			Matcher regexMatcher = p.matcher(add);
			while (regexMatcher.find()) {
				myText.add(regexMatcher.group());
			}
			
			for(int i=0;i<myText.size();i++){
				printContent.append(header1PF.sprintf(myText.get(i)));
				printContent.append("\n\r");
	        }
			printContent.append(header1PF.sprintf("*** www.shop-one.example ***"));
			printContent.append("\n\r");
			printContent.append(header1PF.sprintf("*** www.shop-two.example ***"));
		}
		
		printContent.append("\n\r");

		printContent.append(header1PF.sprintf("----------------------------------------------------"));
		printContent.append("\n\r");
		printContent.append(header1PF.sprintf("Receipt / Tax Invoice"));
		printContent.append("\n\r");
		printContent.append(header1PF.sprintf("Invoice #: " + sale.getId()));
		printContent.append("\n\r");
		// date1 uses the short day-month-year format with colons turned into dots and goes only to
		// writeFile, while the receipt shows the longer month-name format.
		String date1 = format2.format(new Date());
		date1 = date1.replace(":", ".");
		printContent.append(header1PF.sprintf("Date: " + format.format(new Date())));
		
		printContent.append("\n\r");
		printContent.append(header1PF.sprintf("----------------------------------------------------"));
		printContent.append("\n\r");
		
		PrintfFormat lineItemPF = getLineItemPF(printSettings);
		// The column titles and item rows share the 18/9/9/9 layout from getLineItemPF, so item
		// names longer than 18 characters are cut.
		printContent.append(lineItemPF.sprintf(new Object[] { "Item", "Qty", "Rate", "Value" }));
		printContent.append("\n\r");
		printContent.append(header1PF.sprintf("----------------------------------------------------"));
		printContent.append("\n\r");
		for (SaleProduct saleItem : sale.getSaleProductCollection())
		{
			printContent.append(lineItemPF.sprintf(new Object[] { saleItem.getItemName(), "" + saleItem.getItemQty(),
																  formatter.format(saleItem.getItemPrice()),
														 formatter.format(saleItem.getItemTtlPrice()) }));
			printContent.append("\n\r");
		}
		
		printContent.append(header1PF.sprintf("----------------------------------------------------"));
		printContent.append("\n\r");
		
		PrintfFormat totalLinePF = getTotalLinePF(printSettings);
		// The empty first argument fills the 18-column left margin, which puts the label in 14
		// left-aligned columns and the amount right-aligned in the last 13.
		printContent.append(totalLinePF.sprintf(new Object[] { "", "Sub Total", formatter.format(sale.getSubTotal()) }));
		printContent.append("\n\r");
		printContent.append(totalLinePF.sprintf(new Object[] { "", "Tax", formatter.format(sale.getTaxTotal()) }));
		printContent.append("\n\r");
		printContent.append(totalLinePF.sprintf(new Object[] { "", "Total", formatter.format(sale.getGrandTotal()) }));
		printContent.append("\n\r");
		
		printContent.append(header1PF.sprintf("----------------------------------------------------"));
		printContent.append("\n\r");
		printContent.append(header1PF.sprintf("Thanks for shopping."));
		printContent.append("\n\r");
		printContent.append("\n\r");
		
		Log.i(tag, printContent.toString());
		// commit writes synchronously; the same "billdate" key is read back when PrintDemo's send
		// button is pressed.
		sharedPrefs.edit().putString("billdate", printContent.toString()).commit();
		DaoService.writeFile(printContent.toString(), sale.getId(), date1);
	}

	/**
	 * Widths come from 45 columns: item floor(45*0.4)=18, the two money columns floor(45*0.22)=9
	 * each, and quantity ceil(45*0.16)=8 plus 1 because 45 % 4 is 1. That gives
	 * "%-18.18s%9.9s%9.9s%9.9s", exactly 45 characters. Each width is also the precision, so
	 * longer values are cut instead of widening the line.
	 */
	public static PrintfFormat getLineItemPF(PrintSettings printSettings)
	{
		int pColumns = 45;
		int colSize = 4;
		if (colSize <= 0)
		{
			colSize = 4;
		}

		int r = pColumns % colSize;
		int itemCols = (int) Math.floor(pColumns * 0.4D);
		int otherCols = (int) Math.floor(pColumns * 0.22D);
		int qty = (int) Math.ceil(pColumns * 0.16D);

		if ((r == 0) || (r == 1) || (r == 2))
		{
			qty++;
		}

		StringBuilder sb = new StringBuilder(100);
		sb.append("%-").append(itemCols).append(".").append(itemCols).append("s").append("%").append(qty).append(".")
				.append(qty).append("s").append("%").append(otherCols).append(".").append(otherCols).append("s")
				.append("%").append(otherCols).append(".").append(otherCols).append("s");
		return new PrintfFormat(sb.toString());
	}

	/**
	 * With 45 columns, c1 = 18, c2 = ceil(13.5) = 14 and c3 = 14 - 1 = 13, so
	 * "%-18.18s%-14.14s%13.13s" also totals 45 characters.
	 */
	public static PrintfFormat getTotalLinePF(PrintSettings printSettings)
	{
		int pColumns = 45;

		int c1 = (int) Math.floor(pColumns * 0.4D);
		int c3 = (int) Math.ceil(pColumns * 0.3D);
		int c2 = c3;
		c3--;

		StringBuilder sb = new StringBuilder(100);
		sb.append("%-").append(c1).append(".").append(c1).append("s").append("%-").append(c2).append(".").append(c2)
				.append("s").append("%").append(c3).append(".").append(c3).append("s");

		return new PrintfFormat(sb.toString());
	}

	/**
	 * "%-45.45s" pads every header string to 45 characters with trailing spaces and cuts anything
	 * longer.
	 */
	public static PrintfFormat getHeader1PF(PrintSettings printSettings)
	{
		int pColumns = 45;

		StringBuilder sb = new StringBuilder(100);
		sb.append("%-").append(pColumns).append(".").append(pColumns).append("s");
		return new PrintfFormat(sb.toString());
	}

	/**
	 * Two halves of floor(22.5) = 22 characters each, the first left-aligned and the second
	 * right-aligned, 44 characters in all.
	 */
	public static PrintfFormat getTenderDetailPF(PrintSettings printSettings)
	{
		int pColumns = 45;

		int c2 = (int) Math.floor(pColumns * 0.5D);
		int c1 = c2;

		StringBuilder sb = new StringBuilder(100);
		sb.append("%-").append(c1).append(".").append(c1).append("s").append("%").append(c2).append(".").append(c2)
				.append("s");

		return new PrintfFormat(sb.toString());
	}
	
	/**
	 * Uses the vendor and context from the last print call; any vendor other than the two names
	 * matched here, ignoring case, does nothing. Cloud Print passes the file at filelocation as a
	 * text URI titled with path, while ESC/POS passes the receipt text itself.
	 */
	public static void doPrint(String data,String filelocation, String path){
		
		System.out.println("doprint data="+data);
		System.out.println("filelocation="+filelocation);
		System.out.println("path="+path);
		if(printerVendor!=null && !printerVendor.equals("")){
		System.out.println("printerVendor="+printerVendor);
		
		if(printerVendor.equalsIgnoreCase("Cloud Print")){
			
	    		File file = new File(filelocation);
	
			     Intent printIntent = new Intent(cont, GooglePrintActivity.class);
			     printIntent.setDataAndType(Uri.fromFile(file), "text/*"); 
			     printIntent.putExtra("title", path);
			     cont.startActivity(printIntent);
		}else if(printerVendor.equalsIgnoreCase("ESC/POS - Epson")){
			
			System.out.println("#############enter to print esc/pos------------------------");
			Intent inten = new Intent(cont, SampleCodeforEpsonComActivity.class);
			inten.putExtra("print", data);
			cont.startActivity(inten);
		}
		}
	}

	public static void printToescposEpson(String data) {
		// Every asterisk becomes a space before the text goes to the Epson activity, so the "***"
		// banner marks print as blanks.
		String escData = data.replaceAll("\\*", " ");
		System.out.println("#############enter to print esc/pos------------------------");
		Intent inten = new Intent(cont, SampleCodeforEpsonComActivity.class);
		inten.putExtra("print", escData);
		cont.startActivity(inten);
	}
}

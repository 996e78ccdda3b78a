package com.mellatix.mobile.fastfood.restaurant.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.FileObserver;
import android.preference.PreferenceManager;

import com.mellatix.mobile.fastfood.restaurant.pos.model.BaseEntity;
import com.mellatix.mobile.fastfood.restaurant.pos.model.PrintSettings;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Sale;
import com.mellatix.mobile.fastfood.restaurant.pos.model.SaleProduct;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import printer.NetworkPrinter;

@RunWith(RobolectricTestRunner.class)
public class PrintUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private DaoService dao;

	@Before
	public void freshApp() {
		FreshApp.fresh();
		dao = DaoService.getInstance(activity);
	}

	/** Saves a sale of two lines, as Pay does, prints it and returns the receipt text. */
	private String printSale() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		PrintSettings settings = (PrintSettings) dao.executeService("PrintSettings", "get", new BaseEntity(1L), null);
		settings.setPrinterIpAdress("127.0.0.1");
		dao.executeService("PrintSettings", "update", settings, null);
		Sale sale = new Sale();
		sale.setSubTotal(10.5);
		sale.setTaxTotal(1.05);
		sale.setGrandTotal(11.55);
		sale.setPaymentDate(new Date());
		dao.executeService("Sale", "insert", sale, null);
		for (String name : new String[] { "Burger", "Cola" }) {
			SaleProduct line = new SaleProduct();
			line.setItemName(name);
			line.setItemQty(name.length() == 4 ? 1 : 2);
			line.setItemPrice(3.5);
			line.setItemTtlPrice(3.5 * line.getItemQty());
			line.setSaleForeign(sale);
			dao.executeService("SaleProduct", "insert", line, null);
		}
		PrintUtil.print((Sale) dao.executeService("Sale", "get", sale, null), settings, "", activity);
		File[] files = new File(Environment.getExternalStorageDirectory(), "BakeryMobilePOS/Print").listFiles();
		assertEquals(1, files.length);
		assertTrue(files[0].getName().startsWith("Invoice" + sale.getId() + " "));
		return new String(Files.readAllBytes(files[0].toPath()));
	}

	@Test
	public void receiptHasTheDemoHeaderColumnsAndTotals() throws Exception {
		String text = printSale();
		List<String> lines = Arrays.asList(text.split("\n\r"));
		assertEquals("FastFood Restaurant POS - DEMO VERSION       ", lines.get(0));
		assertEquals("*** www.shop-two.example ***                 ", lines.get(3));
		for (String line : new String[] {
				"Item                    Qty     Rate    Value",
				"Burger                  2.0     3.50     7.00",
				"Cola                    1.0     3.50     3.50",
				"                  Sub Total             10.50",
				"                  Tax                    1.05",
				"                  Total                 11.55" }) {
			assertTrue(line, lines.contains(line));
		}
		assertEquals(text, PreferenceManager.getDefaultSharedPreferences(activity).getString("billdate", null));
	}

	@Test
	public void escPosReceiptReachesTheNetworkPrinter() throws Exception {
		NetworkPrinter printer = new NetworkPrinter(0, folder.getRoot());
		new Thread(printer).start();
		SampleCodeforEpsonComActivity.printerPort = printer.getPort();
		try {
			String text = printSale();
			// The device would send CLOSE_WRITE for the new receipt file; Robolectric does not.
			File print = new File(Environment.getExternalStorageDirectory(), "BakeryMobilePOS/Print");
			new MyDirObserver(print + "/").onEvent(FileObserver.CLOSE_WRITE, print.list()[0]);
			Intent intent = null;
			for (int i = 0; i < 100 && intent == null; i++) {
				Thread.sleep(100);
				intent = shadowOf(activity).getNextStartedActivity();
			}
			Activity epson = Robolectric.buildActivity(SampleCodeforEpsonComActivity.class, intent).setup().get();
			File job = new File(folder.getRoot(), "job1.prn");
			FreshApp.idleUntil(10000, () -> epson.isFinishing() && job.exists());
			assertEquals("Receipt sent to printer 127.0.0.1", ShadowToast.getTextOfLatestToast());
			assertEquals(text + "\u001bd\u0004\u001dV\u0001", new String(Files.readAllBytes(job.toPath())));
		} finally {
			SampleCodeforEpsonComActivity.printerPort = 9100;
			printer.close();
		}
	}
}

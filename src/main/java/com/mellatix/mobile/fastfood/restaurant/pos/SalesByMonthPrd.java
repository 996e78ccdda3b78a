/*
 * Shows today's sale lines summed per product within category. No date fields are passed to
 * inflate, so load() covers only today. The statics are set before load() because the adapter
 * reads them on each row. The refresh button and check boxes rebuild the list through load().
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.mellatix.mobile.fastfood.restaurant.pos.model.SaleProduct;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Today Sales By Products: today's sale lines summed by product.
 */
public class SalesByMonthPrd extends SalesReport {
	// ProductListAdapter reads these on every row, so they are set before the list gets it.
	static TextView textviewsubttl, textviewtaxttl;
	static String currsymbol;
	static NumberFormat formatter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflate(R.layout.salesbymonthprd, 0, 0, R.id.btnrefresh, R.id.checkboxsub, R.id.checkboxtax,
				R.id.lvcategory);
		((TextView) findViewById(R.id.lblhistorytodaydate)).setText(today());
		textviewsubttl = (TextView) findViewById(R.id.textviewsubttl);
		textviewtaxttl = (TextView) findViewById(R.id.textviewtaxttl);
		currsymbol = currency();
		formatter = new DecimalFormat("#0.00");
		load();
	}

	@Override
	protected ListAdapter adapter(Date first, Date last) {
		List<String> products = new ArrayList<String>(), categories = new ArrayList<String>();
		// Passing a product list keys rows by item name plus category, so one item sold under two
		// categories gives two rows; products, categories and sums stay index-aligned.
		double[][] sums = sum(inRange(new SaleProduct(), first, last), products, categories);
		return new ProductListAdapter(this, products, categories, sums, subBox.isChecked(),
				taxBox.isChecked());
	}
}

/*
 * Builds the product sales report. onCreate binds the report's view ids, then publishes the header
 * views, currency symbol and number format in static fields for SBCProductListAdapter before
 * calling load. adapter passes the in-range SaleProduct lines and two empty lists to sum, and the
 * adapter reads the returned rows alongside those lists by index.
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
 * Sales By Products: the sale lines of the typed days summed by product.
 */
public class SalesByCategoryPrd extends SalesReport {
	// SBCProductListAdapter reads these on every row, so they are set before the list gets it.
	static TextView textviewsbcsubttl, textviewsbctaxttl;
	static String currencysymbol;
	static NumberFormat formatter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflate(R.layout.salesbycategoryprd, R.id.edtsbcdatefromday, R.id.edtsbcdatetoday,
				R.id.btnsbcrefresh, R.id.checkboxsbcsub, R.id.checkboxsbctax, R.id.lvsbccategory);
		textviewsbcsubttl = (TextView) findViewById(R.id.textviewsbcsubttl);
		textviewsbctaxttl = (TextView) findViewById(R.id.textviewsbctaxttl);
		currencysymbol = currency();
		// "#0.00" keeps at least one integer digit and always two decimals, e.g. 0.5 prints "0.50"
		// and a quantity of 3 prints "3.00".
		formatter = new DecimalFormat("#0.00");
		load();
	}

	@Override
	protected ListAdapter adapter(Date first, Date last) {
		List<String> products = new ArrayList<String>(), categories = new ArrayList<String>();
		double[][] sums = sum(inRange(new SaleProduct(), first, last), products, categories);
		// The checkbox states are read once here, so the columns shown change only when a new
		// adapter is built.
		return new SBCProductListAdapter(this, products, categories, sums, subBox.isChecked(),
				taxBox.isChecked());
	}
}

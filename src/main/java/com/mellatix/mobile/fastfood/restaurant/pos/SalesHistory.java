package com.mellatix.mobile.fastfood.restaurant.pos;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.mellatix.mobile.fastfood.restaurant.pos.model.Sale;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;

/**
 * Sales Summary: the sales of the typed days, one row each (date, receipt number, totals).
 */
public class SalesHistory extends SalesReport {
	// ByHistoryListAdapter reads these on every row.
	static String currsybl;
	static NumberFormat formatter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflate(R.layout.history, R.id.edtdatefromhistory, R.id.edtdatetohistory,
				R.id.btnupdthistory, 0, 0, R.id.lvhistory);
		currsybl = currency();
		formatter = new DecimalFormat("#0.00");
		load();
	}

	@Override
	protected ListAdapter adapter(Date first, Date last) {
		return new ByHistoryListAdapter(this, inRange(new Sale(), first, last));
	}
}

package com.mellatix.mobile.fastfood.restaurant.pos;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.mellatix.mobile.fastfood.restaurant.pos.model.Sale;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sales Totals By Date: one row a day of the typed days, with its sub total, tax and total.
 */
public class SalesByDate extends SalesReport {
	// ByDateListAdapter puts it before every amount.
	static String cursymbl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflate(R.layout.salesbydate, R.id.edtdatefromday, R.id.edtdatetoday, R.id.btnupdtday, 0, 0,
				R.id.lvsalesbydatedisplist);
		cursymbl = currency();
		load();
	}

	@Override
	protected ListAdapter adapter(Date first, Date last) {
		SimpleDateFormat day = new SimpleDateFormat(DATE_FORMAT);
		Map<String, double[]> sums = new HashMap<String, double[]>();
		for (Sale sale : inRange(new Sale(), first, last)) {
			String key = day.format(sale.getPaymentDate());
			if (!sums.containsKey(key)) {
				sums.put(key, new double[3]);
			}
			double[] sum = sums.get(key);
			sum[0] += sale.getSubTotal();
			sum[1] += sale.getTaxTotal();
			sum[2] += sale.getGrandTotal();
		}
		NumberFormat money = new DecimalFormat("#0.00");
		List<String[]> rows = new ArrayList<String[]>();
		Calendar date = Calendar.getInstance();
		for (date.setTime(first); !date.getTime().after(last); date.add(Calendar.DATE, 1)) {
			String key = day.format(date.getTime());
			double[] sum = sums.get(key);
			// The adapter shows "-" cells, those of a day with no sales, without the symbol.
			rows.add(sum == null ? new String[] { key, "-", "-", "-" } : new String[] { key,
					money.format(sum[0]), money.format(sum[1]), money.format(sum[2]) });
		}
		return new ByDateListAdapter(this, rows.toArray(new String[rows.size()][]));
	}
}

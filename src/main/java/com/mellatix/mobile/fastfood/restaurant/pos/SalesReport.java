package com.mellatix.mobile.fastfood.restaurant.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mellatix.mobile.fastfood.restaurant.pos.model.AppSetting;
import com.mellatix.mobile.fastfood.restaurant.pos.model.BaseEntity;
import com.mellatix.mobile.fastfood.restaurant.pos.model.SaleProduct;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the six report screens share. Each inflates its layout into dataContainer. A report with
 * From and To fields covers the days typed there (both included, as DATE_FORMAT, the fields'
 * hint); one without covers today. Its button, and its check boxes where it has them, load it
 * again.
 */
abstract class SalesReport extends PocketClinicalBaseActivity {

	static final String DATE_FORMAT = "dd/MM/yyyy";

	private EditText fromField, toField;
	protected CheckBox subBox, taxBox;
	private ListView list;

	/** The adapter that shows the report from the first millisecond to the last. */
	protected abstract ListAdapter adapter(Date first, Date last);

	/**
	 * Puts layout into dataContainer and finds its views: the date fields (0 for a report of
	 * today), the button that loads it again, the sub total and tax check boxes (0 where there are
	 * none) and the list. The date fields start at today.
	 */
	protected void inflate(int layout, int from, int to, int reload, int sub, int tax, int listId) {
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View report = layoutInflater.inflate(layout, null);
		dataContainer.addView(report, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		View.OnClickListener load = new View.OnClickListener() {
			public void onClick(View v) {
				load();
			}
		};
		report.findViewById(reload).setOnClickListener(load);
		if (from != 0) {
			fromField = (EditText) report.findViewById(from);
			toField = (EditText) report.findViewById(to);
			fromField.setText(today());
			toField.setText(today());
		}
		if (sub != 0) {
			subBox = (CheckBox) report.findViewById(sub);
			taxBox = (CheckBox) report.findViewById(tax);
			subBox.setOnClickListener(load);
			taxBox.setOnClickListener(load);
		}
		list = (ListView) report.findViewById(listId);
	}

	/** Hands the list the report of the range; a date that does not parse is refused. */
	protected void load() {
		String from = fromField == null ? today() : fromField.getText().toString().trim();
		String to = toField == null ? from : toField.getText().toString().trim();
		Date first = day(from), last = day(to);
		if (first == null || last == null) {
			Toast.makeText(this, "Enter the dates as dd/mm/yyyy", Toast.LENGTH_LONG).show();
			return;
		}
		Calendar end = Calendar.getInstance();
		end.setTime(last);
		end.add(Calendar.DATE, 1);
		list.setAdapter(adapter(first, new Date(end.getTimeInMillis() - 1)));
	}

	static String today() {
		return new SimpleDateFormat(DATE_FORMAT).format(new Date());
	}

	/** The start of the day text names, or null when text is not a whole date. */
	private static Date day(String text) {
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
		format.setLenient(false);
		ParsePosition position = new ParsePosition(0);
		Date date = format.parse(text, position);
		return position.getIndex() == text.length() ? date : null;
	}

	/** The currency symbol of AppSetting 1. */
	protected String currency() {
		return ((AppSetting) DaoService.getInstance(this).executeService("AppSetting", "get",
				new BaseEntity(1L), null)).getCurrency();
	}

	/** Every Sale, or SaleProduct line of a sale, paid from first to last. */
	@SuppressWarnings("unchecked")
	protected <T extends BaseEntity> List<T> inRange(T blank, Date first, Date last) {
		DaoService dao = DaoService.getInstance(this);
		String model = blank.getClass().getSimpleName();
		ExtraParams range = new ExtraParams();
		// salebydate reads 5 rows unless told more: the table's row count is enough.
		range.setMaxrecord((Long) dao.executeService(model, "count", blank, null));
		range.setFromDate(first);
		range.setToDate(last);
		return (List<T>) dao.executeService(model, "salebydate", blank, range);
	}

	/**
	 * Sums lines by category, or by product and category when products is not null, into rows of
	 * {sub total, tax, total, quantity} in step with the names it adds to categories (and
	 * products). A line whose category was deleted counts under an empty name.
	 */
	static double[][] sum(List<SaleProduct> lines, List<String> products, List<String> categories) {
		Map<String, double[]> rows = new LinkedHashMap<String, double[]>();
		for (SaleProduct line : lines) {
			String category = line.getCatForeign() == null ? "" : line.getCatForeign().getCategoryName();
			String key = products == null ? category : line.getItemName() + "\n" + category;
			double[] row = rows.get(key);
			if (row == null) {
				row = new double[4];
				rows.put(key, row);
				categories.add(category);
				if (products != null) {
					products.add(line.getItemName());
				}
			}
			row[0] += line.getItemTtlPrice();
			row[1] += line.getItemTaxTtl();
			row[2] += line.getItemTtlPrice() + line.getItemTaxTtl();
			row[3] += line.getItemQty();
		}
		return rows.values().toArray(new double[rows.size()][]);
	}
}

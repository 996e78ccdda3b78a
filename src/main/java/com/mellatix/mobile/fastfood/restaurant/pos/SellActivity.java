/*
 * Builds the sell screen from the portrait or landscape layout and fills a category spinner;
 * picking a category replaces the quick keys with that category's products. The cart lives in the
 * static sbsidlist, and the static views let static methods redraw totals, keys and list. Because
 * these are statics, the cart outlives a recreated activity, such as one rebuilt on rotation,
 * while onCreate rebinds the views each time. Pay turns the cart into a stored Sale with its
 * lines, prints it and then clears the cart.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mellatix.mobile.fastfood.restaurant.pos.model.AppSetting;
import com.mellatix.mobile.fastfood.restaurant.pos.model.BaseEntity;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Category;
import com.mellatix.mobile.fastfood.restaurant.pos.model.PrintSettings;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Product;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Sale;
import com.mellatix.mobile.fastfood.restaurant.pos.model.SaleProduct;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The sell screen: quick keys of the chosen category's products, the cart (sbsidlist, listed in
 * landscape only), its totals, Pay and Clear. The adapters reach the cart and the views through
 * the statics.
 */
public class SellActivity extends PocketClinicalBaseActivity {

	/**
	 * The most recently created activity, used as the context when static methods build adapters.
	 */
	static Context cont;
	static NumberFormat formatter = new DecimalFormat("#0.00");
	static List<StockBeanSellItemDetail> sbsidlist = new ArrayList<StockBeanSellItemDetail>();
	static StockBeanSellItemDetail sbsid;

	/**
	 * Filled by refreshTotal and read by pay, so pay must call refreshTotal first.
	 */
	private static StockBeanTotal total = new StockBeanTotal();
	/**
	 * The shown category's products; showCategory swaps in a new list rather than clearing the old
	 * one.
	 */
	private static List<Product> products = new ArrayList<Product>();
	private static TextView txtsubtotal, txttax, txttotal;
	private static ListView lvprdcurrentsell;
	private static GridView gridViewQuickKeys;
	/**
	 * Reloaded on every onCreate; pay matches cart lines to these by name.
	 */
	private List<Category> categories;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cont = this;
		boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout sell = (LinearLayout) layoutInflater.inflate(
				portrait ? R.layout.sellportrait : R.layout.selllandscape, null);
		sell.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		dataContainer.addView(sell);

		txtsubtotal = (TextView) sell.findViewById(R.id.txtsubtotal);
		txttax = (TextView) sell.findViewById(R.id.txttax);
		txttotal = (TextView) sell.findViewById(R.id.txttotal);
		lvprdcurrentsell = (ListView) sell.findViewById(R.id.lvprdcurrentsell);
		gridViewQuickKeys = (GridView) sell.findViewById(R.id.gridViewQuickKeys);

		DaoService dao = DaoService.getInstance(this);
		ExtraParams all = new ExtraParams();
		// The table's row count is passed as the limit so that no category is cut off.
		all.setMaxrecord((Long) dao.executeService("Category", "count", new Category(), null));
		categories = (List<Category>) dao.executeService("Category", "find", new Category(), all);
		List<String> names = new ArrayList<String>();
		for (Category category : categories) {
			// Names are added in the same order as categories, so a spinner position indexes
			// categories directly.
			names.add(category.getCategoryName());
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.custom_spinner_list, names);
		adapter.setDropDownViewResource(R.layout.customer_spinner);
		Spinner spinsellcategory = (Spinner) sell.findViewById(R.id.spinsellcategory);
		spinsellcategory.setAdapter(adapter);
		spinsellcategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				showCategory(position);
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// Shows the keys at once. When the spinner is empty, the position is -1 and showCategory
		// shows no keys.
		showCategory(spinsellcategory.getSelectedItemPosition());

		sell.findViewById(R.id.btnsellpay).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				pay();
			}
		});
		sell.findViewById(R.id.btnsellclear).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				clearSale();
			}
		});
		// Redraws a cart kept from an earlier instance, since sbsidlist is static.
		loadListview();
		refreshTotal();
	}

	/** Shows the quick keys of the category at this spinner position (none when there is none). */
	private void showCategory(int position) {
		products = new ArrayList<Product>();
		// This guard covers -1 and any position past the current list.
		if (position >= 0 && position < categories.size()) {
			products.addAll(categories.get(position).getSelectProductsCategory());
		}
		viewQuickKeys();
	}

	static void viewQuickKeys() {
		List<String> labels = new ArrayList<String>();
		List<String> images = new ArrayList<String>();
		for (Product product : products) {
			labels.add(product.getPrdShortName());
			images.add(product.getPrdImage());
		}
		gridViewQuickKeys.setAdapter(new QuickKeysAdapter(cont, labels, images, products));
	}

	/** Lists the cart; only the landscape layout has the list. */
	static void loadListview() {
		// Null in the portrait layout, which has no cart list.
		if (lvprdcurrentsell != null) {
			lvprdcurrentsell.setAdapter(new PrdSellListAdapter(cont, sbsidlist));
		}
	}

	/**
	 * Sums the cart lines; e.g. lines of 4.00 + 0.40 tax and 2.50 + 0.25 give sub 6.50, tax 0.65,
	 * total 7.15, each shown with two decimals.
	 */
	static void refreshTotal() {
		double sub = 0, tax = 0;
		for (StockBeanSellItemDetail line : sbsidlist) {
			sub += line.getSbItemTotalPrice();
			tax += line.getSbItemTaxTotal();
		}
		total.setSubtot(sub);
		total.setTaxtot(tax);
		total.setTot(sub + tax);
		txtsubtotal.setText(formatter.format(sub));
		txttax.setText(formatter.format(tax));
		txttotal.setText(formatter.format(sub + tax));
	}

	/** Saves the cart as a Sale with one SaleProduct a line, prints the receipt and empties the cart. */
	private void pay() {
		// An empty cart stores no Sale.
		if (sbsidlist.isEmpty()) {
			return;
		}
		refreshTotal();
		DaoService dao = DaoService.getInstance(this);
		Sale sale = new Sale();
		sale.setSubTotal(total.getSubtot());
		sale.setTaxTotal(total.getTaxtot());
		sale.setGrandTotal(total.getTot());
		sale.setPaymentDate(new Date());
		// The Sale is inserted first so that it has its generated id before the lines point to it.
		dao.executeService("Sale", "insert", sale, null);
		for (StockBeanSellItemDetail line : sbsidlist) {
			SaleProduct item = new SaleProduct();
			item.setItemName(line.getSbItemshortName());
			item.setItemLongName(line.getSbItemLongName());
			item.setItemQty(line.getSbItemQty());
			item.setItemPrice(line.getSbItemPrice());
			item.setItemTtlPrice(line.getSbItemTotalPrice());
			item.setItemTaxTtl(line.getSbItemTaxTotal());
			item.setItemTax(line.getSbItemTax());
			item.setSaleForeign(sale);
			// Matched by name; with duplicate names the last match wins, and with none catForeign
			// stays null, so the reports count the line under an empty category.
			for (Category category : categories) {
				if (category.getCategoryName().equals(line.getCategoryName())) {
					item.setCatForeign(category);
				}
			}
			dao.executeService("SaleProduct", "insert", item, null);
		}
		// read back, so that the sale's lines are loaded for the receipt
		sale = (Sale) dao.executeService("Sale", "get", sale, null);
		PrintSettings printSettings = (PrintSettings) dao.executeService("PrintSettings", "get", new BaseEntity(1L), null);
		AppSetting appSetting = (AppSetting) dao.executeService("AppSetting", "get", new BaseEntity(1L), null);
		PrintUtil.print(sale, printSettings, appSetting.getStoreName(), this);
		// The cart is cleared only after the receipt has been handed to PrintUtil.
		clearSale();
	}

	/**
	 * Empties the cart, then zeroes the totals and redraws the keys and the cart list.
	 */
	private void clearSale() {
		sbsidlist.clear();
		refreshTotal();
		viewQuickKeys();
		loadListview();
	}
}

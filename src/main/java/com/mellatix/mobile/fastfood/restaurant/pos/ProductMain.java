/*
 * Keeps the product list in step with storage. loadProducts fills it through findAll, which counts
 * a model's rows and then finds that many, and each insert, update or delete is followed by a
 * reload. The form's spinners hold their entity rows as the tag, so selected maps a position back
 * to an entity, and addName inserts a new category or base unit and refills its spinner.
 * layoutInflater and dataContainer are inherited fields, not declared here.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.mellatix.mobile.fastfood.restaurant.pos.model.BaseEntity;
import com.mellatix.mobile.fastfood.restaurant.pos.model.BaseUnit;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Category;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Product Settings: every product in a list with Edit and Delete, and the product form
 * (productsetting_layout) in a dialog, where base units and categories can be added as well.
 * All reads and writes go through DaoService.
 */
public class ProductMain extends PocketClinicalBaseActivity {
	private Context cont;
	private LinearLayout prdmain;
	private ListView lvprddisplist;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned before loadProducts; the rows and the product form all inflate their views with
		// it.
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		prdmain = (LinearLayout) layoutInflater.inflate(R.layout.productsmain, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		prdmain.setLayoutParams(params);
		cont = this;
		DaoService.getInstance(cont);
		dataContainer.addView(prdmain);
		lvprddisplist = (ListView) prdmain.findViewById(R.id.lvprddisplist);
		prdmain.findViewById(R.id.btnaddprdmain).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showProductForm(new Product());
			}
		});
		loadProducts();
	}

	/**
	 * Every row of the blank object's model, in id order: the count is passed as the record limit,
	 * so find returns all rows rather than one page.
	 */
	@SuppressWarnings("unchecked")
	private <T extends BaseEntity> List<T> findAll(T blank) {
		// The simple class name is the model name DaoService gets, e.g. "Product" for a Product;
		// the same blank object goes to both calls.
		String modelName = blank.getClass().getSimpleName();
		// executeService returns Object; the count is cast to Long and unboxed, so count must
		// return a Long.
		long itemcount = (Long) DaoService.getInstance(cont).executeService(modelName, "count", blank, null);
		ExtraParams countitem = new ExtraParams();
		countitem.setMaxrecord(itemcount);
		return (List<T>) DaoService.getInstance(cont).executeService(modelName, "find", blank, countitem);
	}

	static String nameOf(BaseEntity entity) {
		if (entity == null) {
			return "";
		}
		// Anything that is not a Category is cast to BaseUnit, so only these two types may be
		// passed; a product without a category or unit shows an empty name.
		return entity instanceof Category ? ((Category) entity).getCategoryName() : ((BaseUnit) entity).getBaseUnitName();
	}

	private void loadProducts() {
		// A fresh adapter over a fresh findAll replaces the old one, which is how each add, edit
		// and delete reaches the list.
		lvprddisplist.setAdapter(new ArrayAdapter<Product>(cont, R.layout.prddisplaylist, findAll(new Product())) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = convertView != null ? convertView : layoutInflater.inflate(R.layout.prddisplaylist, parent, false);
				final Product prd = getItem(position);
				((TextView) row.findViewById(R.id.textprddispshortname)).setText(prd.getPrdShortName());
				((TextView) row.findViewById(R.id.textprddisplongname)).setText(prd.getPrdLongName());
				((TextView) row.findViewById(R.id.textprddispprice)).setText(SellActivity.formatter.format(prd.getPrdRetailPrice()));
				((TextView) row.findViewById(R.id.textprddispcategory)).setText(nameOf(prd.getCategoryType()));
				((TextView) row.findViewById(R.id.textprddispbase)).setText(prd.getBase());
				((TextView) row.findViewById(R.id.textprddispbaseunit)).setText(nameOf(prd.getBaseUnitType()));
				// Listeners are set on every bind, not only when a row is inflated, because a
				// recycled row must act on the product it now shows.
				row.findViewById(R.id.buttonprddispedit).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						showProductForm(prd);
					}
				});
				row.findViewById(R.id.buttonprddispdelete).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						confirmDelete(prd);
					}
				});
				return row;
			}
		});
	}

	private void confirmDelete(final Product prd) {
		AlertDialog.Builder alert = new AlertDialog.Builder(cont);
		alert.setTitle("Delete Product");
		alert.setMessage("Are you sure want to delete " + prd.getPrdShortName() + "?");
		alert.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The list is rebuilt from storage after the delete rather than by removing the
				// row locally.
				DaoService.getInstance(cont).executeService("Product", "delete", prd, null);
				loadProducts();
			}
		});
		alert.setNegativeButton("Cancel", null);
		alert.show();
	}

	/**
	 * Fills the spinner with the names of every row of the blank object's model and selects the
	 * row with the given id. The rows are kept as the spinner's tag, in the spinner's order.
	 */
	private void loadSpinner(Spinner spin, BaseEntity blank, Long selectId) {
		List<BaseEntity> rows = findAll(blank);
		List<String> names = new ArrayList<String>();
		int select = 0;
		for (BaseEntity row : rows) {
			// selectId is null for a new product and equals(null) is false, so the first row stays
			// chosen; e.g. ids 4, 7, 9 with selectId 7 give select 1.
			if (row.getId().equals(selectId)) {
				select = names.size();
			}
			names.add(nameOf(row));
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont, R.layout.custom_spinner_list, names);
		adapter.setDropDownViewResource(R.layout.customer_spinner);
		spin.setAdapter(adapter);
		spin.setTag(rows);
		// Position 0 is the spinner's default, so setSelection is needed only above it.
		if (select > 0) {
			spin.setSelection(select);
		}
	}

	/** Asks for a name and inserts a Category or BaseUnit with it, then selects it. */
	private void addName(final Spinner spin, final boolean category) {
		final EditText input = new EditText(cont);
		AlertDialog.Builder alert = new AlertDialog.Builder(cont);
		alert.setTitle(category ? "Add Category" : "Add Base Unit");
		alert.setView(input);
		alert.setPositiveButton("Add", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				String name = input.getText().toString().trim();
				// A blank or all-space name closes the dialog and adds nothing.
				if (name.length() == 0) {
					return;
				}
				BaseEntity added;
				if (category) {
					Category cat = new Category();
					cat.setCategoryName(name);
					added = cat;
				} else {
					BaseUnit unit = new BaseUnit();
					unit.setBaseUnitName(name);
					added = unit;
				}
				DaoService.getInstance(cont).executeService(added.getClass().getSimpleName(), "insert", added, null);
				// The spinner is refilled from storage so the new row and a new tag list appear;
				// it is selected by the id the entity holds after the insert, and a null id leaves
				// the first row selected.
				loadSpinner(spin, category ? new Category() : new BaseUnit(), added.getId());
			}
		});
		alert.setNegativeButton("Cancel", null);
		alert.show();
	}

	private static boolean isNumber(String text) {
		try {
			// Any text parseDouble rejects, including the empty string of a blank field, gives
			// false; e.g. "12.5" is a number, "12,5" is not.
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	@SuppressWarnings("unchecked")
	private static BaseEntity selected(Spinner spin) {
		int pos = spin.getSelectedItemPosition();
		// An empty spinner reports -1 and gives null, which the Save checks turn into a message;
		// otherwise the position indexes the row list that loadSpinner stored as the tag, in the
		// same order as the names.
		return pos < 0 ? null : ((List<BaseEntity>) spin.getTag()).get(pos);
	}

	/**
	 * The form for a new product (no id) or the one being edited. Save refuses what the sell screen
	 * cannot use: no short name (cart lines are matched by it), a price or tax rate that is not a
	 * number, a base that is not a number other than 0 (prices are divided by it), or no category
	 * or base unit.
	 */
	private void showProductForm(final Product prd) {
		View form = layoutInflater.inflate(R.layout.productsetting_layout, null);
		final EditText edtshortname = (EditText) form.findViewById(R.id.edtshortname);
		final EditText edtlongname = (EditText) form.findViewById(R.id.edtlongname);
		final EditText edtprice = (EditText) form.findViewById(R.id.edtprice);
		final EditText edttaxrate = (EditText) form.findViewById(R.id.edttaxrate);
		final EditText edtbase = (EditText) form.findViewById(R.id.edtbase);
		final Spinner spinbaseunit = (Spinner) form.findViewById(R.id.spinbaseunit);
		final Spinner spincategory = (Spinner) form.findViewById(R.id.spincategory);
		// Left null for a new product, so both spinners start on their first row.
		Long unitId = null, catId = null;
		if (prd.getId() != null) {
			edtshortname.setText(prd.getPrdShortName());
			edtlongname.setText(prd.getPrdLongName());
			// Concatenation prints the double as Java does, e.g. 4.5 as "4.5" and 4 as "4.0".
			edtprice.setText("" + prd.getPrdRetailPrice());
			edttaxrate.setText("" + prd.getPrdTaxRate());
			edtbase.setText(prd.getBase());
			unitId = prd.getBaseUnitType() != null ? prd.getBaseUnitType().getId() : null;
			catId = prd.getCategoryType() != null ? prd.getCategoryType().getId() : null;
		}
		loadSpinner(spinbaseunit, new BaseUnit(), unitId);
		loadSpinner(spincategory, new Category(), catId);
		form.findViewById(R.id.btnaddbaseunit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				addName(spinbaseunit, false);
			}
		});
		form.findViewById(R.id.btnaddcategory).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				addName(spincategory, true);
			}
		});

		AlertDialog.Builder alert = new AlertDialog.Builder(cont);
		alert.setTitle(prd.getId() == null ? "Add Product" : "Edit Product");
		alert.setView(form);
		alert.setNegativeButton("Cancel", null);
		final AlertDialog dialog = alert.show();
		// Save is the form's own button rather than a dialog button, so a failed check keeps the
		// dialog open; it is dismissed only after the write.
		form.findViewById(R.id.btnsave).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String shortname = edtshortname.getText().toString().trim();
				String price = edtprice.getText().toString().trim();
				String taxrate = edttaxrate.getText().toString().trim();
				String base = edtbase.getText().toString().trim();
				String msg = "";
				if (shortname.length() == 0) {
					msg = "Enter a short name.";
				} else if (!isNumber(price) || !isNumber(taxrate)) {
					msg = "Price and tax rate must be numbers.";
				} else if (!isNumber(base) || Double.parseDouble(base) == 0) {
					msg = "Base must be a number other than 0.";
				} else if (selected(spincategory) == null || selected(spinbaseunit) == null) {
					msg = "Choose a category and a base unit.";
				}
				// Checks run in order, and only the first failure's message is shown.
				if (msg.length() > 0) {
					Toast.makeText(cont, msg, Toast.LENGTH_LONG).show();
					return;
				}
				// The fields are written into the Product passed in, which is the same object the
				// list row holds when editing.
				prd.setPrdShortName(shortname);
				prd.setPrdLongName(edtlongname.getText().toString().trim());
				prd.setPrdRetailPrice(Double.parseDouble(price));
				prd.setPrdTaxRate(Double.parseDouble(taxrate));
				prd.setBase(base);
				prd.setCategoryType((Category) selected(spincategory));
				prd.setBaseUnitType((BaseUnit) selected(spinbaseunit));
				// A Product with no id has not been stored yet, so it is inserted; one with an id
				// is updated.
				DaoService.getInstance(cont).executeService("Product", prd.getId() == null ? "insert" : "update", prd, null);
				dialog.dismiss();
				loadProducts();
			}
		});
	}
}

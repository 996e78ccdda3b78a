/*
 * Binds each sold item of the current sale to a list row showing name, unit price, quantity and
 * total, and lets the row delete its item or edit its quantity. Rows are recycled through a holder
 * stored in the view's tag, so the view lookups run only when a row is first inflated. Both
 * actions change the item in place and then call static methods of SellActivity to recompute
 * totals, reload the list and redraw the quick keys. SellActivity must therefore have set its
 * shared context, formatter and list before any row is bound.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

class PrdSellListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * The caller's list itself, not a copy, so removing a row here also removes it from the list
	 * the caller passed in.
	 */
	private List<StockBeanSellItemDetail> items;

	public PrdSellListAdapter(Context context, List<StockBeanSellItemDetail> listsby) {
		this.inflater = LayoutInflater.from(context);
		this.items = listsby;
	}
	
	public int getCount() {
		return items.size();
	}

	public String getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Caches a row's child views so recycled rows skip findViewById; text1 to text3 are looked up
	 * but getView never writes to them.
	 */
	static class ViewHolder {
		public TextView textslsitemname;
		public TextView textslssingleprice;
		public TextView textslsqty;
		public TextView textslstotalprice;
		public TextView text1;
		public TextView text2;
		public TextView text3;
		public Button buttonslsdelete;
		public LinearLayout linlayeditqty;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		 final ViewHolder holder;
		if (convertView == null) {
			// Inflated without a parent, so the layout params of the row's root are not resolved
			// against the list.
			convertView = inflater.inflate(R.layout.currentsellprdlist, null);

			holder = new ViewHolder();

			holder.textslsitemname = (TextView) convertView
					.findViewById(R.id.textslsitemname);

			holder.textslssingleprice = (TextView) convertView
					.findViewById(R.id.textslssingleprice);

			holder.textslsqty = (TextView) convertView
					.findViewById(R.id.textslsqty);

			holder.textslstotalprice = (TextView) convertView
					.findViewById(R.id.textslstotalprice);

			holder.text1 = (TextView) convertView.findViewById(R.id.text1);
			holder.text2 = (TextView) convertView.findViewById(R.id.text2);
			holder.text3 = (TextView) convertView.findViewById(R.id.text3);

			holder.buttonslsdelete = (Button) convertView
					.findViewById(R.id.buttonslsdelete);
			
			holder.linlayeditqty = (LinearLayout) convertView
					.findViewById(R.id.linlayeditqty);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The shared SellActivity.sbsid is overwritten by every bind, so after scrolling it holds
		// whichever row was drawn last.
		SellActivity.sbsid = items.get(position);

		holder.textslsitemname.setText(""
				+ SellActivity.sbsid.getSbItemshortName());
		holder.textslssingleprice.setText(SellActivity.formatter.format((SellActivity.sbsid
				.getSbItemPrice())));
		holder.textslsqty.setText(""
				+ SellActivity.sbsid.getSbItemQty());
		holder.textslstotalprice.setText(SellActivity.formatter.format((SellActivity.sbsid
				.getSbItemTotalPrice())));

		// The listener keeps this bind's position; notifyDataSetChanged rebinds the visible rows,
		// which keeps the kept indexes in step with the shorter list.
		holder.buttonslsdelete
				.setOnClickListener(new Button.OnClickListener() {
					@Override
					public void onClick(View v) {
						items.remove(position);
						notifyDataSetChanged();
						
						// When the last item goes, SellActivity.sbsidlist is emptied too, so the
						// activity's static list and this adapter both end empty.
						if (items.isEmpty()){
							items.clear();
							SellActivity.sbsidlist.clear();
						}
						SellActivity.refreshTotal();
						SellActivity.viewQuickKeys();
					}
				});
		
		holder.linlayeditqty.setOnClickListener(new LinearLayout.OnClickListener(){
			@Override
			public void onClick(View v) {
				String qtyedit = holder.textslsqty.getText().toString().trim();
				// The shown quantity is text made from a double, such as "2.0"; a zero quantity
				// opens no dialog.
				if (Double.parseDouble(qtyedit) != 0) {
					AlertDialog.Builder alert = new AlertDialog.Builder(SellActivity.cont);
					
				    alert.setTitle("Edit Item Quantity");
	
				    // Set an EditText view to get user input 
				    final EditText input = new EditText(SellActivity.cont);
				    alert.setView(input);
				    input.setSelectAllOnFocus(true);
				    input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
				    input.setText("" + qtyedit);
	
				    alert.setPositiveButton("Save", new DialogInterface.OnClickListener() {
				    private double qty = 0;
				    private double ttl = 0;
					public void onClick(DialogInterface dialog, int whichButton) {
						String edtqty = input.getText().toString().trim();
						// edit the item of this row, not the one bound last
						SellActivity.sbsid = items.get(position);
						double itempric = SellActivity.sbsid.getSbItemPrice();
						if(edtqty.length() > 0){
							try {
								// If parsing fails, a toast appears and qty keeps its starting 0,
								// so the zero-quantity toast follows as well; each dialog gets its
								// own listener, so qty starts at 0 every time.
								qty = Double.parseDouble(edtqty);
							} catch (Exception e) {
								Toast.makeText(SellActivity.cont, "You Enter Invalid Formate!!!", Toast.LENGTH_LONG).show();
							}
							if (qty != 0) {
					        	  ttl = qty * itempric;
					        	  double tax = SellActivity.sbsid.getSbItemTax();
					        	  // Tax is read as a percentage and cut down to whole cents:
					        	  // quantity 3 at 2.50 gives ttl 7.5, and with tax 10,
					        	  // floor(75)/100 gives 0.75.
					        	  double taxtot = Math.floor(ttl * tax) / 100;
					        	  if(qty > 0){
					        		  SellActivity.sbsid.setSbItemQty(qty);
					        	  }
					        	  SellActivity.sbsid.setSbItemTotalPrice(ttl);
					        	  SellActivity.sbsid.setSbItemTaxTotal(taxtot);
					        	  SellActivity.refreshTotal();
					        	  SellActivity.loadListview();
					        	  SellActivity.viewQuickKeys();
					          } else {
					        	  Toast.makeText(SellActivity.cont, "Qantity can not be 0. You have to clear Item for 0 Qantity. Press X button to clear.", Toast.LENGTH_LONG).show();
					          }
						}else {
				        	  Toast.makeText(SellActivity.cont, "Qantity Field can not be blank.", Toast.LENGTH_LONG).show();
				        	  
				          }
				    }
				    });
	
				    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface dialog, int whichButton) {
				    	  dialog.cancel();
				        }
				    });
	
				    alert.show(); 
				} 
			}
	    });

		return convertView;
	}
	
}

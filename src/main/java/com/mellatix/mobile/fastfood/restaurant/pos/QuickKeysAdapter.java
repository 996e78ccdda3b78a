/*
 * Backs the sell screen's grid of product quick keys, where each cell shows a product's price,
 * base amount and unit, and in portrait also a quantity, per-unit price and line total. The
 * quantity shown comes from SellActivity's shared sbsidlist, whose entries are matched to products
 * by short name, ignoring case. Tapping a cell's image frame adds one base amount and updates or
 * appends the matching entry, tapping the cell body opens a quantity editor, the clear button
 * removes matching entries and the info button shows product details. After each change
 * SellActivity.refreshTotal runs, and outside portrait SellActivity.loadListview runs as well. A
 * position indexes dataQuickKeys and productslist together, so productslist needs at least as many
 * items as dataQuickKeys.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mellatix.mobile.fastfood.restaurant.pos.model.Product;

import java.util.List;

/**
 * getItem and getItemId return null and 0, so callers work from positions alone.
 */
class QuickKeysAdapter extends BaseAdapter {
	
	/**
	 * One label per cell; its size is the cell count.
	 */
	private List<String> dataQuickKeys;
	private List<String> imageQuickKeys;
	private List<Product> productslist;
	private Context context;
	
	/**
	 * Adapter-wide quantity that getView shows for rows with no matching sell entry; the clear
	 * button sets it back to 0.
	 */
	private double qty=0.00;
	/**
	 * Scratch total shared by getView and all listeners; each writes it before reading it.
	 */
	private double ttl=0.00;
	private double priceff=0.00;
	
	/**
	 * Keeps the lists as passed; the size logging needs products and quickkeydata to be non-null.
	 */
	public QuickKeysAdapter(Context context,
                            List<String> quickkeydata, List<String> quickkeyimage, List<Product> products) {
		this.context = context;
			this.dataQuickKeys=quickkeydata;
	        this.imageQuickKeys=quickkeyimage;
	        this.productslist = products;
	        System.out.println("productslist=="+productslist.size());
	        System.out.println("dataQuickKeys=="+dataQuickKeys.size());
		
	}

	@Override
	public int getCount() {
		return dataQuickKeys.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
		
	/**
	 * Caches one inflated cell's views so a recycled cell skips its findViewById lookups.
	 */
	public static class ViewHolder {
		private RelativeLayout framview;;
	    private TextView txtview;
	    public TextView txtqkprice;
	    public TextView txtqkbase;
	    public TextView txtqkqty;
	    public TextView textx;
	    public TextView txtqkprdprice; 
	    public TextView txtqkequal;
	    public TextView txtqkbtntotal;
	    public TextView txtqkbaseunit;
	    public LinearLayout linlaymainqk;
	    public Button btnqkcleare;
	    public Button btnqkinfo;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
       
        // A fresh cell is inflated and its holder kept as the view tag; a recycled cell gets its
        // holder back from that tag.
        if (convertView == null) {
              LayoutInflater layoutInflater=LayoutInflater.from(context);
              convertView = layoutInflater.inflate(R.layout.gridimagetext, parent, false);
              
              holder = new ViewHolder();
                            
                holder.framview=(RelativeLayout)convertView.findViewById(R.id.framImage);
                holder.linlaymainqk=(LinearLayout)convertView.findViewById(R.id.linlaymainqk);
                holder.txtview = (TextView)convertView.findViewById(R.id.txtTitle);
                holder.txtqkprice=(TextView)convertView.findViewById(R.id.txtqkprice);
                holder.txtqkbase=(TextView)convertView.findViewById(R.id.txtqkbase);
                holder.txtqkbaseunit=(TextView)convertView.findViewById(R.id.txtqkbaseunit);
                holder.txtqkqty=(TextView)convertView.findViewById(R.id.txtqkqty);
                holder.textx=(TextView)convertView.findViewById(R.id.textx);
                holder.txtqkprdprice=(TextView)convertView.findViewById(R.id.txtqkprdprice);
                holder.txtqkequal=(TextView)convertView.findViewById(R.id.txtqkequal);
                holder.txtqkbtntotal=(TextView)convertView.findViewById(R.id.txtqkbtntotal);
                holder.btnqkcleare=(Button)convertView.findViewById(R.id.btnqkcleare);
                holder.btnqkinfo=(Button)convertView.findViewById(R.id.btnqkinfo);
             
                
              convertView.setTag(holder);
        } else {
              holder = (ViewHolder) convertView.getTag();
        }
         
        
        
        // Orientation is read from SellActivity.cont, not from this adapter's context.
        int display_mode = SellActivity.cont.getResources().getConfiguration().orientation; 
		
	     // Outside portrait mode the quantity and total columns are hidden
	     if (display_mode != Configuration.ORIENTATION_PORTRAIT){ 
	     	// GONE rather than INVISIBLE, so the hidden columns also take no space in the layout.
	     	holder.txtqkqty.setVisibility(View.GONE);
	     	holder.textx.setVisibility(View.GONE);
	     	holder.txtqkprdprice.setVisibility(View.GONE);
	     	holder.txtqkequal.setVisibility(View.GONE);
	     	holder.txtqkbtntotal.setVisibility(View.GONE);
	         }
     	     
	    
	    System.out.println("before=="+position);
	    // The product at the same position as the label in dataQuickKeys.
	    final Product prd=productslist.get(position);
	    System.out.println("after=="+position);
        
	         holder.txtqkprice.setText(""+ SellActivity.formatter.format(prd.getPrdRetailPrice()));
	         holder.txtqkbase.setText(""+prd.getBase());
	        
	         if (prd.getBaseUnitType() !=null){
	     	  holder.txtqkbaseunit.setText(" "+prd.getBaseUnitType().getBaseUnitName());
	         }
	         holder.txtview.setText(dataQuickKeys.get(position));
	         // Per-unit price is retail price divided by the base parsed as a number; a retail
	         // price of 6.00 with base "2" gives 3.00, and a base that is not numeric throws
	         // NumberFormatException.
	         double prcf=(prd.getPrdRetailPrice() / Double.parseDouble(prd.getBase()));
	         holder.txtqkprdprice.setText(""+ SellActivity.formatter.format(prcf));
	         holder.txtqkqty.setText(""+qty);
	         
           // Before any sell entry is checked, the row shows the adapter-wide qty times the
           // per-unit price.
           ttl = qty * prcf;
	         holder.txtqkbtntotal.setText(""+ SellActivity.formatter.format(ttl));
	         
	         // Each entry whose short name matches overwrites the shown quantity and total, so
	         // with several matches the last one wins; the scan also leaves SellActivity.sbsid
	         // pointing at the last entry in the list.
	         if (SellActivity.sbsidlist.size() > 0){
		     		
		     	     for(int j=0;j <SellActivity.sbsidlist.size();j++){
		     		 SellActivity.sbsid=SellActivity.sbsidlist.get(j);
		     		 if (SellActivity.sbsid.getSbItemshortName().equalsIgnoreCase(prd.getPrdShortName())){
		     			 
		     		      holder.txtqkqty.setText(""+SellActivity.sbsid.getSbItemQty());
		     		      ttl = SellActivity.sbsid.getSbItemQty() * prcf;
		     		      holder.txtqkbtntotal.setText(""+ SellActivity.formatter.format(ttl));
		     		      if (SellActivity.sbsid.getSbItemQty()>0.00){ 
		     		      holder.linlaymainqk.setBackgroundResource(R.drawable.quickpressed);
		     		      }
		     		     }
		     		    
		     		  }
        	 }
	         
	         
	         
	         // Runs on every bind, not only when the row's values change.
	         SellActivity.refreshTotal();
	        	         
	         
	         holder.btnqkinfo.setOnClickListener(new View.OnClickListener(){
             
				@Override
		        public void onClick(View v) {
					String shortName = "Short Name : "+ prd.getPrdShortName();
					String longName = "Long Name : "+ prd.getPrdLongName();
					// A product without a category or base unit shows an empty name for it.
					String category = "Category : "+ ProductMain.nameOf(prd.getCategoryType());
					String unit = ProductMain.nameOf(prd.getBaseUnitType());
					String baseUnit = "Base Unit : "+ unit;
					// The unit name follows the price after "@".
					String price = "Price : "+ prd.getPrdRetailPrice().toString()+"@"+unit;
					
					
					String prdinfo = shortName + '\n' + longName + '\n' + category + '\n' + baseUnit + '\n' + price;
					
					
					AlertDialog.Builder alert = new AlertDialog.Builder(SellActivity.cont);
		       		alert.setTitle("Product Info");
		            alert.setMessage(""+prdinfo);
		            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		         	 public void onClick(DialogInterface dialog, int whichButton) {
		                 dialog.dismiss();
		              }
		            });
		            alert.show();
		        }
				});
	         
	         
	         // Resets this row and the adapter-wide qty and ttl, so later binds of rows with no
	         // matching entry also show 0; the total here is written unformatted.
	         holder.btnqkcleare.setOnClickListener(new View.OnClickListener(){
			        
			        @Override
			        public void onClick(View v) {
			          String nam=prd.getPrdShortName();
			          holder.linlaymainqk.setBackgroundResource(R.drawable.quicknormal);
			          qty=0.00;
			          ttl=0.00;
			          holder.txtqkqty.setText(""+qty);
			          holder.txtqkbtntotal.setText(""+ttl);
			          
			          for(int i=0;i <SellActivity.sbsidlist.size();i++){
			     		
			     		 SellActivity.sbsid=SellActivity.sbsidlist.get(i);
			     		 if (SellActivity.sbsid.getSbItemshortName().equalsIgnoreCase(nam)){
			     			  SellActivity.sbsidlist.remove(i);
			     			  // Stepping back re-checks the entry that shifted into index i, so
			     			  // every matching entry is removed and none is skipped.
			     			  i--;
			     			  SellActivity.refreshTotal();
			     		 }
       	             }
			          
			          int display_mode = SellActivity.cont.getResources().getConfiguration().orientation; 
			          if (display_mode != Configuration.ORIENTATION_PORTRAIT){ 
			        	  SellActivity.loadListview();
			        	 }
	           }
	         });
	         
	         
	         holder.linlaymainqk.setOnClickListener(new View.OnClickListener(){
		        @Override
		        public void onClick(View v) {
		        // Reads the quantity as shown; a zero quantity opens no dialog, so only rows
		        // already holding a quantity can be edited here.
		        String qtyedit=holder.txtqkqty.getText().toString().trim();
		        if (Double.parseDouble(qtyedit) != 0.00){
		          	AlertDialog.Builder alert = new AlertDialog.Builder(SellActivity.cont);
		       		alert.setTitle("Edit Item Quantity");
		       	       
		            final EditText input = new EditText(SellActivity.cont);
		            alert.setView(input);
		            input.setSelectAllOnFocus(true);
		            // Numeric keyboard that allows a decimal point.
		            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		            
		            input.setText(""+qtyedit);
		            
		            alert.setPositiveButton("Save", new DialogInterface.OnClickListener() {
		         	 public void onClick(DialogInterface dialog, int whichButton) {
		                 String edtqty=input.getText().toString().trim();
		                 // A local qty that shadows the adapter field; itempric is the per-unit
		                 // price from this row's bind.
		                 double qty=0.00;
		                 double itempric=prcf;
		                 // Blank input gets its own message, and an unparsable one shows the
		                 // format message and then the zero message.
		                 if (edtqty.length() > 0){
		                 try{
		                	 qty=Double.parseDouble(edtqty);  
		       	          }catch(Exception e1){
		       	        	 Toast.makeText(SellActivity.cont, "You Enter Invalid Formate!!!", Toast.LENGTH_LONG).show();
		       	          }
		                 // A quantity that does not parse leaves qty at 0, which is refused here.
		                 if (qty != 0.00){
		                	 
		                	holder.txtqkqty.setText(""+qty);
		                    ttl = qty * itempric;
		                    String nam=prd.getPrdShortName();
		                    
		                    double tax=prd.getPrdTaxRate(); 
		                    // Tax rate is taken as a percentage and the tax is rounded down to
		                    // whole cents: a total of 12.34 at rate 8 gives floor(98.72)/100 =
		                    // 0.98.
		                    double taxtot=(Math.floor(ttl*tax)/100) ;
		                    
		                    holder.txtqkbtntotal.setText(""+ SellActivity.formatter.format(ttl));
				          
		                    // A negative quantity is saved but leaves the background as it was.
		                    if (qty > 0.00){
		                        	 holder.linlaymainqk.setBackgroundResource(R.drawable.quickpressed);
		                         }		                	  
		                    // Updates every matching entry and never appends one, since the dialog
		                    // opens only when a quantity is already shown.
		                    for(int i=0;i <SellActivity.sbsidlist.size();i++){
			     		
					     		 SellActivity.sbsid=SellActivity.sbsidlist.get(i);
					     		 if (SellActivity.sbsid.getSbItemshortName().equalsIgnoreCase(nam)){
					     			  SellActivity.sbsid.setSbItemQty(qty);
                   			          SellActivity.sbsid.setSbItemTotalPrice(ttl);
                   			          SellActivity.sbsid.setSbItemTaxTotal(taxtot);
					     		 }
		                    }
					          SellActivity.refreshTotal();
					          
					          int display_mode = SellActivity.cont.getResources().getConfiguration().orientation; 
						      if (display_mode != Configuration.ORIENTATION_PORTRAIT){ 
						    	  SellActivity.loadListview();
						         }
					          
                     	    }else{
                     	       Toast.makeText(SellActivity.cont, "Qantity can not be 0. You have to clear Item for 0 Qantity. Press X button to clear.", Toast.LENGTH_LONG).show();
                             }
		                  }else{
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
	         
	         
	         // The background follows the shown quantity text, and text that fails to parse counts
	         // as 0.
	         String s= holder.txtqkqty.getText().toString().trim();
		     double shownQty=0.00;
		     try{
		    	 shownQty=Double.parseDouble(s);
	          }catch(Exception e1){}
	     
		     if (shownQty > 0.00){
		    	 holder.linlaymainqk.setBackgroundResource(R.drawable.quickpressed);
		      }else{
		    	 holder.linlaymainqk.setBackgroundResource(R.drawable.quicknormal); 
		         }
		        
	        // Each bind gives the frame a new listener holding this row's label, views and
	        // product.
	        holder.framview.setOnClickListener(new OnClickQuickKeys(dataQuickKeys.get(position),holder.linlaymainqk,holder.txtqkqty,holder.txtqkbtntotal,qty,prd));
		        
		      
	        return convertView;
	}
	
	/**
	 * Handles a tap on a cell's image frame by adding one base amount to that cell's quantity and
	 * writing it into sbsidlist.
	 */
	class OnClickQuickKeys implements View.OnClickListener {
		private String btnname;
		private LinearLayout linlaymainqk;
		private TextView txtqkqty;
		private TextView txtqkbtntotal;
		/**
		 * Set from the constructor, but onClick replaces it from the shown text before any use.
		 */
		private double qty=0.00;
		private Product prd;
		private double price=0.00;
	        
	        public OnClickQuickKeys(String btnName,LinearLayout linlaymainqk,TextView txtqkqty,TextView txtqkbtntotal, Double qty,Product prd) {
	        	  this.btnname=btnName;
	              this.linlaymainqk=linlaymainqk;
	              this.txtqkqty=txtqkqty;
	              this.txtqkbtntotal=txtqkbtntotal;
	              this.qty=qty;
	              this.prd=prd;
	        	}

	        @Override
	        public void onClick(View v) {
	        
	         linlaymainqk.setBackgroundResource(R.drawable.quickpressed);
	         // Adds one base amount to the quantity as shown: shown 2.0 with base "1" gives 3.0,
	         // and at a per-unit price of 6.00 a total of 18.00.
	         qty=Double.parseDouble(txtqkqty.getText().toString().trim());
	         qty=qty+Double.parseDouble(prd.getBase());
	         
	         price=(prd.getPrdRetailPrice() / Double.parseDouble(prd.getBase()));
	         
	         double total = qty * price;
	         double tax=prd.getPrdTaxRate();
	         double taxtot=(Math.floor(total*tax)/100) ;
	         
	         txtqkqty.setText(""+qty);
	         txtqkbtntotal.setText(""+ SellActivity.formatter.format(total));
	         
	         
	         if (SellActivity.sbsidlist.size() > 0){
	     		
	     	     for(int i=0;i <SellActivity.sbsidlist.size();i++){
	     		 SellActivity.sbsid=SellActivity.sbsidlist.get(i);
	     		 // The label is matched against stored short names, while new entries store the
	     		 // product's short name, so the two must agree for repeat taps to update an entry
	     		 // rather than append another.
	     		 if (SellActivity.sbsid.getSbItemshortName().equalsIgnoreCase(btnname)){
	     			  SellActivity.sbsid.setSbItemQty(qty);
	     			  SellActivity.sbsid.setSbItemTotalPrice(total);
	     			  SellActivity.sbsid.setSbItemTaxTotal(taxtot);
	     			  
	     			  int display_mode = SellActivity.cont.getResources().getConfiguration().orientation; 
	     		      if (display_mode != Configuration.ORIENTATION_PORTRAIT){ 
	     		    	  SellActivity.loadListview();
	     		         }
	     			  SellActivity.refreshTotal();
	     			  // Only the first matching entry is updated, and because totals were
	     			  // refreshed just above, the return skips the refresh at the end.
	     			  return;
	     		 }
	     		    
	     		  }
	     		 
	     		 // No entry matched, so a new one is appended with per-unit price, line total, tax
	     		 // rate and tax total; the category name is set only when the product has a
	     		 // category.
	     		 SellActivity.sbsid = new StockBeanSellItemDetail();
                 SellActivity.sbsid.setSbItemQty(qty);
                 SellActivity.sbsid.setSbItemshortName(prd.getPrdShortName());
                 SellActivity.sbsid.setSbItemLongName(prd.getPrdLongName());
                 if (prd.getCategoryType() !=null){
                	 SellActivity.sbsid.setCategoryName(prd.getCategoryType().getCategoryName());
                 }
                 SellActivity.sbsid.setSbItemPrice(price);
                 SellActivity.sbsid.setSbItemTotalPrice(total);
                 SellActivity.sbsid.setSbItemTax(prd.getPrdTaxRate());
                 SellActivity.sbsid.setSbItemTaxTotal(taxtot);
                 
                 SellActivity.sbsidlist.add(SellActivity.sbsid);
                 
                 int display_mode = SellActivity.cont.getResources().getConfiguration().orientation; 
	     	      if (display_mode != Configuration.ORIENTATION_PORTRAIT){ 
	     		
	     		SellActivity.loadListview();
	     	         } 
	     	} else{
	     		
	     		// An empty list builds the same new entry as the no-match case.
	     		SellActivity.sbsid = new StockBeanSellItemDetail();
                SellActivity.sbsid.setSbItemQty(qty);
                SellActivity.sbsid.setSbItemshortName(prd.getPrdShortName());
                SellActivity.sbsid.setSbItemLongName(prd.getPrdLongName());
                if (prd.getCategoryType() !=null){
                	SellActivity.sbsid.setCategoryName(prd.getCategoryType().getCategoryName());
                }
                SellActivity.sbsid.setSbItemPrice(price);
                SellActivity.sbsid.setSbItemTotalPrice(total);
                SellActivity.sbsid.setSbItemTax(prd.getPrdTaxRate());
                SellActivity.sbsid.setSbItemTaxTotal(taxtot);
                
                SellActivity.sbsidlist.add(SellActivity.sbsid);
	     		
	     		int display_mode = SellActivity.cont.getResources().getConfiguration().orientation; 
	     	      if (display_mode != Configuration.ORIENTATION_PORTRAIT){ 
	          SellActivity.loadListview();
	         }
	     	       
	          }   
	        
	     // Reached only when a new entry was appended.
	     SellActivity.refreshTotal();
       }
	}
	    
	
	
}

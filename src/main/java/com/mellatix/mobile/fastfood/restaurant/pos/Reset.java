/*
 * Builds a settings-style screen with three tappable rows that wipe stored data through
 * DaoService. onCreate inflates the layout into the inherited dataContainer and wires each row to
 * a handler that opens a confirmation dialog; the data calls run only from dialog button
 * callbacks. The products row resets all products, and the sales row either resets or clears
 * SaleProduct and Sale data. The categories row lists every category for multi-selection and
 * deletes only those with no products. Pressing back closes the screen and opens SellActivity.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mellatix.mobile.fastfood.restaurant.pos.model.Category;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Product;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Sale;
import com.mellatix.mobile.fastfood.restaurant.pos.model.SaleProduct;

import java.util.ArrayList;
import java.util.List;

public class Reset extends PocketClinicalBaseActivity
{
	/**
	 * Each row is found inside resetlayout after inflation and receives exactly one click
	 * listener.
	 */
	private LinearLayout resetlayout,linlayprdreset,linlaysalesreset,linlaycatreset;
	/**
	 * Holds the activity so the anonymous listeners below can build dialogs and reach DaoService
	 * without an outer-class reference.
	 */
	private Context con;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		resetlayout = (LinearLayout)layoutInflater.inflate(R.layout.resetlay,null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		resetlayout.setLayoutParams(params);
		con=this;
		DaoService.getInstance(con);
		// The screen's layout is placed inside the inherited container rather than passed to
		// setContentView.
		dataContainer.addView(resetlayout);
		linlayprdreset=(LinearLayout)resetlayout.findViewById(R.id.linlayprdreset);
		// Each row must be looked up after resetlayout is inflated, or findViewById would have
		// nothing to search.
		deletePrd(linlayprdreset);
		linlaysalesreset=(LinearLayout)resetlayout.findViewById(R.id.linlaysalesreset);
		deleteSale(linlaysalesreset);
		linlaycatreset=(LinearLayout)resetlayout.findViewById(R.id.linlaycatreset);
		deleteCategories(linlaycatreset);
	
	}

	/**
	 * Tapping the row only opens a dialog; nothing is deleted until OK is pressed, and Cancel just
	 * dismisses it.
	 */
	private void deletePrd(LinearLayout row) {
		row.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				 AlertDialog.Builder alert1 = new AlertDialog.Builder(con);
		            alert1.setTitle("Delete All Products!!!");
		            alert1.setMessage("Are you sure want to delete all of your products data?\n");
		           
		            alert1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int whichButton) {
		                	// An empty Product is passed as the entity argument with no extra
		                	// params.
		                	DaoService.getInstance(con).executeService("Product", "reset", new Product() , null);

		                }
		            });

		            alert1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int which) {
	                            dialog.dismiss();
		                }
		            });

		            alert1.show();	
			}
		});
		
	}

	/**
	 * The dialog has three buttons. Yes sends "reset" and No sends "clear", matching the dialog
	 * text about restarting or continuing the sale sequence. Cancel does nothing.
	 */
	private void deleteSale(LinearLayout row) {
		row.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				 AlertDialog.Builder alert1 = new AlertDialog.Builder(con);
		            alert1.setTitle("Delete All Sales!!!");
		            alert1.setMessage("Are you sure?\n\nYes - Reset sequence of your sales data?\nNew Sale will be created from sequence number 1!!!\n\nNo - Reset all of your sales data only?\nNew Sale will be created from continued sequence number!!!");
		           
		            alert1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int whichButton) {
		                	// Both data-changing branches act on SaleProduct before Sale, keeping
		                	// the same order.
		                	DaoService.getInstance(con).executeService("SaleProduct", "reset", new SaleProduct() , null);
		                	DaoService.getInstance(con).executeService("Sale", "reset", new Sale() , null);
		                }
		            });

		            alert1.setNegativeButton("No", new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int which) {
		                	DaoService.getInstance(con).executeService("SaleProduct", "clear", new SaleProduct() , null);
		                	DaoService.getInstance(con).executeService("Sale", "clear", new Sale() , null);
	                            
	                        
		                }
		            });
		            alert1.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int which) {
	                            dialog.dismiss();
		                }
		            });

		            alert1.show();	
			}
		});
		
	}

	/**
	 * The list, names and adapter are fields of this listener and are rebuilt on every tap, so the
	 * dialog always shows the current categories.
	 */
	private void deleteCategories(LinearLayout row) {
		row.setOnClickListener(new View.OnClickListener() {
			private List<Category> cat;
			private ArrayList<String> catname;
			private ArrayAdapter<String> adaptercategory;

			public void onClick(View v) {
				 AlertDialog.Builder alert1 = new AlertDialog.Builder(con);
		            alert1.setTitle("Select Categories To Delete!!!");
		            
					// The ListView is final so the Delete callback can read its checked positions
					// after the user picks.
					final ListView input = new ListView(con);
					alert1.setView(input);
					input.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
					input.setCacheColorHint(Color.TRANSPARENT);
					input.setFadingEdgeLength(0);
					// The categories must be loaded before the adapter is attached, because
					// loadCategories creates the adapter instance.
					loadCategories();
					input.setAdapter(adaptercategory);
					adaptercategory.notifyDataSetChanged();
					alert1.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
						// Both strings start as a single space, so a length above 1 later means at
						// least one name was appended.
						private String select = " ";
						private String notselect = " ";
						public void onClick(DialogInterface dialog,
								int whichButton) {
							// Positions index cat directly, since catname was built from cat in
							// the same order as the list rows.
							SparseBooleanArray checked = input.getCheckedItemPositions();
							if ( checked.size() > 0)
							{
								int itemCount = input.getCount();

								for ( int i = 0 ; i < itemCount ; i++)
								{

									Category catgry = cat.get(i);

							
									if (checked.get(i))
									{

										// Categories still referenced by products are kept
										if (catgry.getSelectProductsCategory().size() <= 0) {
											select = select + catgry.getCategoryName() + ", ";
											DaoService.getInstance(con)
													.executeService("Category", "delete", catgry, null);
										} else {
											notselect = notselect + catgry.getCategoryName() + ", ";
										}
									}
								}
								// Example: deleting Drinks and Snacks gives " Drinks, Snacks, ".
								// Cutting the last two characters and trimming leaves "Drinks,
								// Snacks". If nothing was deleted, the string stays " " with
								// length 1 and becomes empty.
								if (select.length() > 1) {
									select = select.substring(0,select.length() - 2).trim();
									select = "You deleted Category \n" + select + ".";
								} else {
									select = "";
								}
								// The kept-category list is trimmed the same way and wrapped in a
								// message explaining why those categories stayed.
								if (notselect.length() > 1) {
									String notselect1 = notselect.substring(0,notselect.length() - 2).trim();
									notselect = "You can not delete Category \n" + notselect1+ "\nwhile they are currently in use.\n"+ "Either change the Category in each of the referencing Productss, "+ "or if the referencing Products are to be removed do this first.";
								} else {
									notselect = "";
								}
								adaptercategory.notifyDataSetChanged();
								AlertDialog.Builder alert11 = new AlertDialog.Builder(con);
								alert11.setTitle("Delete!!!");
								// A summary dialog shows both messages, and either part may be
								// empty.
								alert11.setMessage(select+ '\n'+ '\n'+notselect);
								alert11.setNegativeButton("OK", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog,int which) {
														dialog.dismiss();
													}
												});

								alert11.show();
							}

						
						}
					});

		            alert1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int which) {
		                	   dialog.dismiss();
		                }
		            });
                    alert1.show();
			}

			// The category count is fetched first and used as the maximum record count, so the
			// find call returns every category instead of a default-limited page.
			private void loadCategories() {
				long itemcount = (Long)DaoService.getInstance(con).executeService("Category", "count", new Category() , null);
				ExtraParams countitem= new ExtraParams();
				countitem.setMaxrecord(itemcount);
				this.cat = (List<Category>) DaoService.getInstance(con).executeService("Category", "find", new Category() , countitem);
				catname = new ArrayList<String>();
				for ( Category brl : cat)
				{
					catname.add(brl.getCategoryName());
				}
				// The built-in multiple-choice row layout supplies the check boxes that
				// CHOICE_MODE_MULTIPLE tracks.
				this.adaptercategory = new ArrayAdapter<String>(con,
						android.R.layout.simple_list_item_multiple_choice,
						catname);

			}
		});
		
	}
	
	 @Override 
	 public void onBackPressed()
	    { super.onBackPressed();
	    	// After the default back handling, the activity finishes and starts SellActivity, so
	    	// back always lands on the selling screen.
	    	finish();
	   	 Intent intent = new Intent(this,SellActivity.class);
		    startActivity(intent);	
	    }
}

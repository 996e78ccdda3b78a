/*
 * Builds the dropdown menus for the base activity's History and Products buttons. Each show method
 * inflates the popup layout and replaces the static mpopup with a new focusable window 200 dp
 * wide. It then refills the shared static list with six labels and attaches a click listener that
 * maps the tapped position to an activity, dismissing the popup first. Callers must run a show
 * method before calling showAsDropDown on MainMenuPopupList.mpopup, since only then does mpopup
 * wrap the freshly built list.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;

public class MainMenuPopupList  {
	public static View popUpView;
	/**
	 * Static, so the latest popup built by any instance is the one callers show and the one the
	 * click listeners dismiss.
	 */
	public static PopupWindow mpopup;
	private ListView mExpandableListView;
	/**
	 * Static and shared by every instance; each show method clears it before adding its labels, so
	 * it only ever holds the latest menu.
	 */
	private static ArrayList<String> mGroupCollection = new ArrayList<String>();
	public DisplayMetrics dm;
	private Context cont;
	
	protected float density;

	public MainMenuPopupList(Context con) {
		
		cont = con;
		// Each show method replaces this window with one built around the inflated list.
		mpopup = new PopupWindow(cont);
	}

	/**
	 * Scales by densityDpi / 160, the baseline density: e.g. 200 dp at 320 dpi gives 200 * 2.0 =
	 * 400 px, and at 240 dpi gives 300 px. The cast drops any fraction.
	 */
	public static int convertDpToPixel(int dp, Context context){
	    Resources resources = context.getResources();
	    DisplayMetrics metrics = resources.getDisplayMetrics();
	    return (int) (dp * (metrics.densityDpi / 160f));
	}

	
	
	public void showpopuphistory() {
		
		 density = cont.getResources().getDisplayMetrics().density;
		mpopup = new PopupWindow(cont);
		LayoutInflater layoutInflater = (LayoutInflater) cont.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		popUpView = layoutInflater.inflate(R.layout.popup, null);
		// The focusable flag, together with the BitmapDrawable background and outside touchable
		// below, lets a tap outside the window close the popup.
		mpopup = new PopupWindow(popUpView, convertDpToPixel(200, cont), ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mpopup.setBackgroundDrawable(new BitmapDrawable());
		mpopup.setOutsideTouchable(true);
		
		mExpandableListView = (ListView) popUpView.findViewById(R.id.expandableListView);
		
		
		 // Cleared first so that opening the menu again does not append a second copy of the
		 // labels.
		 mGroupCollection.clear();

			
			mGroupCollection.add("Sales Summary");
			mGroupCollection.add("Sales Totals By Date");
			mGroupCollection.add("Today Sales By Categories");
			mGroupCollection.add("Today Sales By Products");
			mGroupCollection.add("Sales By Categories");
			mGroupCollection.add("Sales By Products");
			
			
			
			MenuPopupListAdapter adaptermenupopup = new MenuPopupListAdapter(cont, mGroupCollection);
		
			mExpandableListView.setAdapter(adaptermenupopup);

			
			mExpandableListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					
					// Positions follow the order the labels were added above, 0 to 5; any other
					// position does nothing. Each case dismisses the popup before launching.
					// FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target in the
					// task and removes the activities above it.
					switch (position) {
					case 0:
					
						mpopup.dismiss();
						Intent salesHistory = new Intent(cont, SalesHistory.class);
						salesHistory.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(salesHistory);
						
						break;

					case 1:
					
						mpopup.dismiss();
						Intent salesByDate = new Intent(cont, SalesByDate.class);
						salesByDate.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(salesByDate);
						
						break;

						
					case 2:
						mpopup.dismiss();
						Intent salesByMonth = new Intent(cont, SalesByMonth.class);
						salesByMonth.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(salesByMonth);

						break;
						
					case 3:
						mpopup.dismiss();
						Intent salesByMonthPrd = new Intent(cont, SalesByMonthPrd.class);
						salesByMonthPrd.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(salesByMonthPrd);

						break;

					case 4:
						mpopup.dismiss();
						Intent salesByCategory = new Intent(cont, SalesByCategory.class);
						salesByCategory.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(salesByCategory);

						break;
						
					case 5:
						mpopup.dismiss();
						Intent salesByCategoryPrd = new Intent(cont, SalesByCategoryPrd.class);
						salesByCategoryPrd.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(salesByCategoryPrd);

						break;

						
					default:
						break;
					}

				}
				
				
			});

	

	}

	
	public void showpopupprd() {
		// The int cast truncates the density, e.g. 1.5 becomes 1.0, while showpopuphistory keeps
		// the fraction.
		density = (int) cont.getResources().getDisplayMetrics().density;
		mpopup = new PopupWindow(cont);
		
		LayoutInflater layoutInflater = (LayoutInflater) cont.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
		popUpView = layoutInflater.inflate(R.layout.popup, null);
		
		mpopup = new PopupWindow(popUpView, convertDpToPixel(200, cont), ViewGroup.LayoutParams.WRAP_CONTENT, true);

		mpopup.setBackgroundDrawable(new BitmapDrawable());
		mpopup.setOutsideTouchable(true);

		mExpandableListView = (ListView) popUpView.findViewById(R.id.expandableListView);
		
		
		// Same clear-and-refill of the shared list as the history menu, so only these six labels
		// remain.
		mGroupCollection.clear();

		
		mGroupCollection.add("Product Settings");
		mGroupCollection.add("Application Settings");
		mGroupCollection.add("Printer Settings");
		mGroupCollection.add("Reset Data");
		mGroupCollection.add("BackUp/Restore");
		mGroupCollection.add("Load Fresh Database");
		

		MenuPopupListAdapter adaptermenupopup = new MenuPopupListAdapter(
				cont, mGroupCollection);
		mExpandableListView.setAdapter(adaptermenupopup);

		mExpandableListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					
					// Position 5 opens LoadfreshDatabase, which replaces the database after
					// confirmation.
					switch (position) {
					case 0:

						mpopup.dismiss();
						Intent productMain = new Intent(cont, ProductMain.class);
						productMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(productMain);
						break;

					case 1:
						mpopup.dismiss();
						Intent applicationSetting = new Intent(cont, ApplicationSetting.class);
						applicationSetting.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(applicationSetting);

						break;

					case 2:
						mpopup.dismiss();
						Intent setupPrinter = new Intent(cont, SetupPrinter.class);
						setupPrinter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(setupPrinter);

						break;
						
					case 3:
						mpopup.dismiss();
						Intent reset = new Intent(cont, Reset.class);
						reset.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(reset);

						break;
						
					case 4:
						mpopup.dismiss();
						Intent dbBackupRestore = new Intent(cont, DbBackupRestore.class);
						dbBackupRestore.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(dbBackupRestore);

						break;

					case 5:
						mpopup.dismiss();
						Intent loadfreshDatabase = new Intent(cont, LoadfreshDatabase.class);
						loadfreshDatabase.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(loadfreshDatabase);

						break;

					default:
						break;
					}

				}
				
				
			});

		

	}

}

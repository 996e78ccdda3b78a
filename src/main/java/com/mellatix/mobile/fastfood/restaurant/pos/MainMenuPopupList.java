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
	public static PopupWindow mpopup;
	private ListView mExpandableListView;
	private static ArrayList<String> mGroupCollection = new ArrayList<String>();
	public DisplayMetrics dm;
	private Context cont;
	
	protected float density;

	public MainMenuPopupList(Context con) {
		
		cont = con;
		mpopup = new PopupWindow(cont);
	}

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
		mpopup = new PopupWindow(popUpView, convertDpToPixel(200, cont), ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mpopup.setBackgroundDrawable(new BitmapDrawable());
		mpopup.setOutsideTouchable(true);
		
		mExpandableListView = (ListView) popUpView.findViewById(R.id.expandableListView);
		
		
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
					
					switch (position) {
					case 0:
					
						mpopup.dismiss();
						Intent inten0 = new Intent(cont, SalesHistory.class);
						inten0.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(inten0);
						
						break;

					case 1:
					
						mpopup.dismiss();
						Intent inten3 = new Intent(cont, SalesByDate.class);
						inten3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(inten3);
						
						break;

						
					case 2:
						mpopup.dismiss();
						Intent inten1 = new Intent(cont, SalesByMonth.class);
						inten1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(inten1);

						break;
						
					case 3:
						mpopup.dismiss();
						Intent inten11 = new Intent(cont, SalesByMonthPrd.class);
						inten11.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(inten11);

						break;

					case 4:
						mpopup.dismiss();
						Intent inten2 = new Intent(cont, SalesByCategory.class);
						inten2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(inten2);

						break;
						
					case 5:
						mpopup.dismiss();
						Intent inten22 = new Intent(cont, SalesByCategoryPrd.class);
						inten22.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(inten22);

						break;

						
					default:
						break;
					}

				}
				
				
			});

	

	}

	
	public void showpopupprd() {
		density = (int) cont.getResources().getDisplayMetrics().density;
		mpopup = new PopupWindow(cont);
		
		LayoutInflater layoutInflater = (LayoutInflater) cont.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
		popUpView = layoutInflater.inflate(R.layout.popup, null);
		
		mpopup = new PopupWindow(popUpView, convertDpToPixel(200, cont), ViewGroup.LayoutParams.WRAP_CONTENT, true);

		mpopup.setBackgroundDrawable(new BitmapDrawable());
		mpopup.setOutsideTouchable(true);

		mExpandableListView = (ListView) popUpView.findViewById(R.id.expandableListView);
		
		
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
					
					switch (position) {
					case 0:

						mpopup.dismiss();
						Intent inten0 = new Intent(cont, ProductMain.class);
						inten0.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(inten0);
						break;

					case 1:
						mpopup.dismiss();
						Intent inten3 = new Intent(cont, ApplicationSetting.class);
						inten3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(inten3);

						break;

					case 2:
						mpopup.dismiss();
						Intent inten2 = new Intent(cont, SetupPrinter.class);
						inten2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(inten2);

						break;
						
					case 3:
						mpopup.dismiss();
						Intent inten1 = new Intent(cont, Reset.class);
						inten1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(inten1);

						break;
						
					case 4:
						mpopup.dismiss();
						Intent inten14 = new Intent(cont, DbBackupRestore.class);
						inten14.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(inten14);

						break;

					case 5:
						mpopup.dismiss();
						Intent inten15 = new Intent(cont, LoadfreshDatabase.class);
						inten15.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						cont.startActivity(inten15);

						break;

					default:
						break;
					}

				}
				
				
			});

		

	}

}

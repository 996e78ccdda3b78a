/*
 * Base activity that sets the shared screen layout, finds its title, data and main containers, and
 * handles the bottom menu actions. Subclasses call super.onCreate first and then add their own
 * view to dataContainer. The Products and History handlers build the matching menu and drop it
 * below the tapped view.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class PocketClinicalBaseActivity extends Activity  {

	
	protected LayoutInflater layoutInflater;
	public Context context;
	
	protected LinearLayout titleContainer;
	
	protected RelativeLayout dataContainer;
	 
	protected LinearLayout mainContainer;

	
	
	private MainMenuPopupList menuPopupList;
	public DisplayMetrics dm;

	protected float density;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baseactivity);
		context = this;
		
		
		// Must follow setContentView, or findViewById returns null for every container.
		getAllViews();
	}

	public void getAllViews() {

	
		
		titleContainer = (LinearLayout) findViewById(R.id.titleContainer);
		dataContainer = (RelativeLayout) findViewById(R.id.dataContainer);
		mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
		
		
		
        
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		
		dataContainer.setLayoutParams(params);
		
		density = getApplicationContext().getResources().getDisplayMetrics().density; 

		
		// Needs context, which onCreate sets before calling this method.
		menuPopupList = new MainMenuPopupList(context);
	}
	
	
	public void onClickSell(View v)
	{
		// Closes the current screen before opening SellActivity, so it is not left on the back
		// stack.
		finish();
		Intent inten = new Intent(context,SellActivity.class);
		context.startActivity(inten);
	}
      
public void onClickProducts(View v)
{
	menuPopupList.showpopupprd();
	// Reads the static mpopup that showpopupprd has just replaced, so the two calls must stay in
	// this order; the popup drops 1 px below the tapped view.
	MainMenuPopupList.mpopup.showAsDropDown(v, 0, 1);
	
}
      
public void onClickHistory(View v)
{
	menuPopupList.showpopuphistory();
	MainMenuPopupList.mpopup.showAsDropDown(v, 0, 1);
}
}

package com.mellatix.mobile.fastfood.restaurant.pos;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * The labels of a top-bar popup menu, one list_group row each.
 */
public class MenuPopupListAdapter extends ArrayAdapter<String> {

	public MenuPopupListAdapter(Context context, ArrayList<String> labels) {
		super(context, R.layout.list_group, R.id.group_title, labels);
	}
}

package com.mellatix.mobile.fastfood.restaurant.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One row per category. Price row i is read at the same index, so the array needs at least
 * cat.size() rows of at least three values each.
 */
class SBCListAdapter extends BaseAdapter {

    static class ViewHolder {
        TextView bt1;
        TextView bt2;
        TextView bt3;
        TextView bt4;
    }

    List<String> cat;
    private LayoutInflater inflater1;
    private double[][] prc1;
    boolean cb111, cb222;

    /**
     * cb1 shows bt3 and the subttl header. cb2 shows bt4 and the taxttl header.
     */
    public SBCListAdapter(Context cont, List<String> catlist,
                          double catprice1[][], boolean cb1, boolean cb2) {

        inflater1 = LayoutInflater.from(cont);
        prc1 = catprice1;
        cat = catlist;
        cb111 = cb1;
        cb222 = cb2;
    }

    @Override
    public int getCount() {
        return cat.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is kept in the tag, so the view lookups run once per inflated view.
        if (convertView == null) {

            convertView = inflater1.inflate(
                    R.layout.categoryhorizontallist, null);
            holder = new ViewHolder();
            holder.bt1 = (TextView) convertView
                    .findViewById(R.id.textView111);
            holder.bt2 = (TextView) convertView
                    .findViewById(R.id.textView222);
            holder.bt3 = (TextView) convertView
                    .findViewById(R.id.textView333);
            holder.bt4 = (TextView) convertView
                    .findViewById(R.id.textView444);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reset first, because recycled rows keep their previous visibility. INVISIBLE, not GONE,
        // keeps the columns aligned.
        SalesByCategory.textviewsbctaxttl.setVisibility(View.INVISIBLE);
        SalesByCategory.textviewsbcsubttl.setVisibility(View.INVISIBLE);
        holder.bt4.setVisibility(View.INVISIBLE);
        holder.bt3.setVisibility(View.INVISIBLE);

        if (cb222) {
            holder.bt4.setVisibility(View.VISIBLE);
            SalesByCategory.textviewsbctaxttl.setVisibility(View.VISIBLE);

        }
        if (cb111) {
            holder.bt3.setVisibility(View.VISIBLE);
            SalesByCategory.textviewsbcsubttl.setVisibility(View.VISIBLE);
        }
        holder.bt1.setText("" + cat.get(position));
        // Column 2 goes to bt2, column 1 to bt4 and column 0 to bt3. SalesByCategory.formatter
        // must be set before the list draws.
        holder.bt2.setText(SalesByCategory.currencysymbol + SalesByCategory.formatter.format(prc1[position][2]));
        holder.bt4.setText(SalesByCategory.currencysymbol + SalesByCategory.formatter.format(prc1[position][1]));
        holder.bt3.setText(SalesByCategory.currencysymbol + SalesByCategory.formatter.format(prc1[position][0]));


        return convertView;
    }

}

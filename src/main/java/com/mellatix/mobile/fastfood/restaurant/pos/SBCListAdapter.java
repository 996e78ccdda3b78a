/*
 * Fills a list of per-category sales rows from two parallel inputs: category names and a price
 * matrix, both read at the same position. getView builds a row once and reuses it through a
 * ViewHolder kept in the view's tag. It then sets which sub-total and tax columns show and formats
 * each amount with the static currencysymbol and formatter on SalesByCategory. Each row it draws
 * also sets the visibility of SalesByCategory's static header views, so those fields must be set
 * before the list draws.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

class SBCListAdapter extends BaseAdapter {

    static class ViewHolder {
        TextView category;
        TextView total;
        TextView subTotal;
        TextView taxTotal;
    }

    /**
     * Row i of prices belongs to cat.get(i). prices needs at least as many rows as cat, each with
     * at least three columns, or getView throws ArrayIndexOutOfBoundsException.
     */
    List<String> cat;
    private LayoutInflater inflater;
    private double[][] prices;
    boolean showSubTotal, showTaxTotal;

    /**
     * showSubTotal shows subTotal and the subttl header. showTaxTotal shows taxTotal and the taxttl header.
     */
    public SBCListAdapter(Context cont, List<String> catlist,
                          double prices[][], boolean showSubTotal, boolean showTaxTotal) {

        inflater = LayoutInflater.from(cont);
        this.prices = prices;
        cat = catlist;
        this.showSubTotal = showSubTotal;
        this.showTaxTotal = showTaxTotal;
    }

    @Override
    public int getCount() {
        // The row count comes only from cat. An empty list draws no rows, so getView never runs
        // and the header views keep whatever visibility they had.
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
        // A null convertView means there is no row to recycle. Only then is the layout inflated
        // and its views looked up, so reused rows skip findViewById.
        if (convertView == null) {

            convertView = inflater.inflate(
                    R.layout.categoryhorizontallist, null);
            holder = new ViewHolder();
            holder.category = (TextView) convertView
                    .findViewById(R.id.textView111);
            holder.total = (TextView) convertView
                    .findViewById(R.id.textView222);
            holder.subTotal = (TextView) convertView
                    .findViewById(R.id.textView333);
            holder.taxTotal = (TextView) convertView
                    .findViewById(R.id.textView444);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Everything is reset to INVISIBLE first because a recycled row may still be visible from
        // an earlier draw. INVISIBLE rather than GONE keeps the space, so columns stay aligned
        // with the headers.
        SalesByCategory.textviewsbctaxttl.setVisibility(View.INVISIBLE);
        SalesByCategory.textviewsbcsubttl.setVisibility(View.INVISIBLE);
        holder.taxTotal.setVisibility(View.INVISIBLE);
        holder.subTotal.setVisibility(View.INVISIBLE);

        if (showTaxTotal) {
            holder.taxTotal.setVisibility(View.VISIBLE);
            SalesByCategory.textviewsbctaxttl.setVisibility(View.VISIBLE);

        }
        if (showSubTotal) {
            holder.subTotal.setVisibility(View.VISIBLE);
            SalesByCategory.textviewsbcsubttl.setVisibility(View.VISIBLE);
        }
        holder.category.setText("" + cat.get(position));
        // Column 2 goes to total, column 1 to taxTotal and column 0 to subTotal. SalesByCategory.formatter
        // must be set before the list draws.
        holder.total.setText(SalesByCategory.currencysymbol + SalesByCategory.formatter.format(prices[position][2]));
        holder.taxTotal.setText(SalesByCategory.currencysymbol + SalesByCategory.formatter.format(prices[position][1]));
        holder.subTotal.setText(SalesByCategory.currencysymbol + SalesByCategory.formatter.format(prices[position][0]));


        return convertView;
    }

}

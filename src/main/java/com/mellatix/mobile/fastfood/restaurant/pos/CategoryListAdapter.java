/*
 * Fills the monthly per-category sales table. Each row shows a category name and its total, plus
 * its subtotal and tax when the flags allow. Amounts come from a prices matrix indexed by the same
 * position as the category list. Every bind also sets the visibility of the static SalesByMonth
 * header cells, so the headers match the visible columns. Those statics, currsymbol and formatter
 * must be set before rows are drawn.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

class CategoryListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Row i holds the subtotal in [0], the tax in [1] and the total in [2]. The matrix needs at
     * least cat.size() rows.
     */
    private double[][] prices;
    List<String> cat;
    boolean showSubTotal, showTaxTotal;

    public CategoryListAdapter(Context cont, List<String> catlist,
                               double[][] prices, boolean showSubTotal, boolean showTaxTotal) {
        inflater = LayoutInflater.from(cont);
        this.prices = prices;
        cat = catlist;
        this.showSubTotal = showSubTotal;
        this.showTaxTotal = showTaxTotal;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.categoryhorizontallist,
                    null);

            holder = new ViewHolder();

            holder.category = (TextView) convertView
                    .findViewById(R.id.textView111);
            holder.total = (TextView) convertView.findViewById(R.id.textView222);
            holder.subTotal = (TextView) convertView
                    .findViewById(R.id.textView333);
            holder.taxTotal = (TextView) convertView
                    .findViewById(R.id.textView444);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Both optional cells and both SalesByMonth headers are hidden first and then shown again
        // only where a flag is set, so they end up matching the flags whatever state a recycled
        // view held. INVISIBLE keeps the cells' space, so the columns stay aligned.
        SalesByMonth.textviewtaxttl.setVisibility(View.INVISIBLE);
        SalesByMonth.textviewsubttl.setVisibility(View.INVISIBLE);
        holder.taxTotal.setVisibility(View.INVISIBLE);
        holder.subTotal.setVisibility(View.INVISIBLE);
        if (showTaxTotal) {
            holder.taxTotal.setVisibility(View.VISIBLE);
            // The static header views are updated on every row bind, not once per list.
            SalesByMonth.textviewtaxttl.setVisibility(View.VISIBLE);

        }
        if (showSubTotal) {
            holder.subTotal.setVisibility(View.VISIBLE);
            SalesByMonth.textviewsubttl.setVisibility(View.VISIBLE);

        }

        holder.category.setText("" + cat.get(position));

        // All three amounts are set even when their cells are hidden. For example, with symbol "$"
        // and row {8.0, 2.0, 10.0}, the total cell shows "$" followed by the formatter's output
        // for 10.0.
        holder.total.setText(SalesByMonth.currsymbol
                + SalesByMonth.formatter.format(prices[position][2]));
        holder.taxTotal.setText(SalesByMonth.currsymbol
                + SalesByMonth.formatter.format(prices[position][1]));
        holder.subTotal.setText(SalesByMonth.currsymbol
                + SalesByMonth.formatter.format(prices[position][0]));

        return convertView;

    }

    static class ViewHolder {
        TextView category;

        TextView taxTotal;

        TextView subTotal;

        TextView total;

    }
}

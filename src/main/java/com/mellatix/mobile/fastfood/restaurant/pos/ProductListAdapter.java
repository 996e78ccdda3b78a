/*
 * Fills the monthly per-product sales table. Each row shows a product, its category, a quantity
 * and its total, plus its subtotal and tax when the flags allow. The product list, category list
 * and prices matrix are parallel and share each row's position, with the count taken from the
 * product list. Every bind also sets the visibility of the static SalesByMonthPrd header cells to
 * match the flags. Those statics, currsymbol and formatter must be set before rows are drawn.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

class ProductListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Row i holds the subtotal in [0], the tax in [1], the total in [2] and the quantity in [3].
     * The matrix needs at least prd.size() rows.
     */
    private double[][] prices;
    /**
     * Read at the same position as prd, so it must have at least as many entries as prd, because
     * getCount is prd.size().
     */
    List<String> cat;
    List<String> prd;
    boolean showSubTotal, showTaxTotal;

    /**
     * prdlist comes before catlist in the arguments.
     */
    public ProductListAdapter(Context cont, List<String> prdlist,
                                List<String> catlist, double[][] prices, boolean showSubTotal, boolean showTaxTotal) {
        inflater = LayoutInflater.from(cont);
        this.prices = prices;
        cat = catlist;
        prd = prdlist;
        this.showSubTotal = showSubTotal;
        this.showTaxTotal = showTaxTotal;
    }

    @Override
    public int getCount() {
        return prd.size();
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
            // Inflates a product-specific layout. The ids are looked up inside this row view, so
            // sharing id names with the category layout does not mix the two.
            convertView = inflater.inflate(
                    R.layout.categoryhorizontallistprd, null);

            holder = new ViewHolder();

            holder.product = (TextView) convertView
                    .findViewById(R.id.textView000);

            holder.quantity = (TextView) convertView
                    .findViewById(R.id.textView001);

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

        // Both optional cells and both SalesByMonthPrd headers are hidden first and then shown
        // only where a flag is set, so recycled rows and the headers match the flags. INVISIBLE
        // keeps the space, so the columns stay aligned.
        SalesByMonthPrd.textviewtaxttl.setVisibility(View.INVISIBLE);
        SalesByMonthPrd.textviewsubttl.setVisibility(View.INVISIBLE);
        holder.taxTotal.setVisibility(View.INVISIBLE);
        holder.subTotal.setVisibility(View.INVISIBLE);
        if (showTaxTotal) {
            holder.taxTotal.setVisibility(View.VISIBLE);
            SalesByMonthPrd.textviewtaxttl.setVisibility(View.VISIBLE);

        }
        if (showSubTotal) {
            holder.subTotal.setVisibility(View.VISIBLE);
            SalesByMonthPrd.textviewsubttl.setVisibility(View.VISIBLE);

        }

        // Product and category come from separate lists at the same index, so a row pairs prd[i]
        // with cat[i].
        holder.product.setText("" + prd.get(position));
        holder.category.setText("" + cat.get(position));

        holder.total.setText(SalesByMonthPrd.currsymbol
                + SalesByMonthPrd.formatter.format(prices[position][2]));
        holder.taxTotal.setText(SalesByMonthPrd.currsymbol
                + SalesByMonthPrd.formatter.format(prices[position][1]));
        holder.subTotal.setText(SalesByMonthPrd.currsymbol
                + SalesByMonthPrd.formatter.format(prices[position][0]));
        // The quantity goes through the same formatter as the amounts but gets no currency symbol.
        // For example, a quantity of 3.0 shows the formatter's output for 3.0 with no prefix.
        holder.quantity.setText(""
                + SalesByMonthPrd.formatter.format(prices[position][3]));

        return convertView;
    }

    static class ViewHolder {

        TextView product;

        TextView quantity;

        TextView category;

        TextView taxTotal;

        TextView subTotal;

        TextView total;

    }
}

/*
 * Fills a list of per-product sales rows from three parallel inputs: product names, category names
 * and a price matrix, all read at the same position. getView builds a row once and reuses it
 * through a ViewHolder kept in the view's tag. It then sets which sub-total and tax columns show
 * and formats amounts with the static currencysymbol and formatter on SalesByCategoryPrd. Each row
 * it draws also sets the visibility of SalesByCategoryPrd's static header views, so those fields
 * must be set before the list draws.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

class SBCProductListAdapter extends BaseAdapter {

    static class ViewHolder {
        TextView product;
        TextView quantity;
        TextView category;
        TextView total;
        TextView subTotal;
        TextView taxTotal;
    }

    /**
     * prd sets the row count, so cat must have at least as many entries as prd. prices needs the
     * same number of rows, each with at least four columns; otherwise getView throws an index
     * exception.
     */
    List<String> cat, prd;
    private LayoutInflater inflater;
    private double[][] prices;
    boolean showSubTotal, showTaxTotal;

    public SBCProductListAdapter(Context cont, List<String> prdlist,
            List<String> catlist, double prices[][], boolean showSubTotal, boolean showTaxTotal) {

        inflater = LayoutInflater.from(cont);
        this.prices = prices;
        cat = catlist;
        prd = prdlist;
        this.showSubTotal = showSubTotal;
        this.showTaxTotal = showTaxTotal;
    }

    @Override
    public int getCount() {
        // An empty prd list draws no rows. getView never runs, so the header views keep their
        // earlier visibility.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The layout is inflated and its views looked up only when there is no row to recycle.
        // Reused rows get their views back from the tag.
        if (convertView == null) {

            convertView = inflater.inflate(
                    R.layout.categoryhorizontallistprd, null);
            holder = new ViewHolder();
            holder.product = (TextView) convertView.findViewById(R.id.textView000);
            holder.quantity = (TextView) convertView.findViewById(R.id.textView001);
            holder.category = (TextView) convertView.findViewById(R.id.textView111);
            holder.total = (TextView) convertView.findViewById(R.id.textView222);
            holder.subTotal = (TextView) convertView.findViewById(R.id.textView333);
            holder.taxTotal = (TextView) convertView.findViewById(R.id.textView444);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The reset comes first because a recycled row may still show columns from its last use.
        // INVISIBLE keeps the column's space so rows stay aligned with the headers.
        SalesByCategoryPrd.textviewsbctaxttl.setVisibility(View.INVISIBLE);
        SalesByCategoryPrd.textviewsbcsubttl.setVisibility(View.INVISIBLE);
        holder.taxTotal.setVisibility(View.INVISIBLE);
        holder.subTotal.setVisibility(View.INVISIBLE);

        if (showTaxTotal) {
            holder.taxTotal.setVisibility(View.VISIBLE);
            SalesByCategoryPrd.textviewsbctaxttl.setVisibility(View.VISIBLE);

        }
        if (showSubTotal) {
            holder.subTotal.setVisibility(View.VISIBLE);
            SalesByCategoryPrd.textviewsbcsubttl.setVisibility(View.VISIBLE);
        }
        holder.product.setText("" + prd.get(position));
        holder.category.setText("" + cat.get(position));
        // Columns 2, 1 and 0 go to total, taxTotal and subTotal. Column 3 goes to quantity without the currency
        // symbol.
        holder.total.setText(SalesByCategoryPrd.currencysymbol + SalesByCategoryPrd.formatter.format(prices[position][2]));
        holder.taxTotal.setText(SalesByCategoryPrd.currencysymbol + SalesByCategoryPrd.formatter.format(prices[position][1]));
        holder.subTotal.setText(SalesByCategoryPrd.currencysymbol + SalesByCategoryPrd.formatter.format(prices[position][0]));
        holder.quantity.setText("" + SalesByCategoryPrd.formatter.format(prices[position][3]));

        return convertView;
    }
}

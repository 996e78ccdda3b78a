package com.mellatix.mobile.fastfood.restaurant.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One row per entry of prd. The cat list and the price array are read at the same index, so both
 * need at least prd.size() entries, with four values in each price row.
 */
class SBCProductListAdapter extends BaseAdapter {

    static class ViewHolder {
        TextView bt0;
        TextView bt01;
        TextView bt1;
        TextView bt2;
        TextView bt3;
        TextView bt4;
    }

    List<String> cat, prd;
    private LayoutInflater inflater1;
    private double[][] prc1;
    boolean cb111, cb222;

    /**
     * Both lists are String lists, so the argument order matters: products first, then categories.
     */
    public SBCProductListAdapter(Context cont, List<String> prdlist,
            List<String> catlist, double catprice1[][], boolean cb1, boolean cb2) {

        inflater1 = LayoutInflater.from(cont);
        prc1 = catprice1;
        cat = catlist;
        prd = prdlist;
        cb111 = cb1;
        cb222 = cb2;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is kept in the tag, so the view lookups run once per inflated view.
        if (convertView == null) {

            convertView = inflater1.inflate(
                    R.layout.categoryhorizontallistprd, null);
            holder = new ViewHolder();
            holder.bt0 = (TextView) convertView.findViewById(R.id.textView000);
            holder.bt01 = (TextView) convertView.findViewById(R.id.textView001);
            holder.bt1 = (TextView) convertView.findViewById(R.id.textView111);
            holder.bt2 = (TextView) convertView.findViewById(R.id.textView222);
            holder.bt3 = (TextView) convertView.findViewById(R.id.textView333);
            holder.bt4 = (TextView) convertView.findViewById(R.id.textView444);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reset first, because recycled rows keep their previous visibility. INVISIBLE keeps the
        // column space.
        SalesByCategoryPrd.textviewsbctaxttl.setVisibility(View.INVISIBLE);
        SalesByCategoryPrd.textviewsbcsubttl.setVisibility(View.INVISIBLE);
        holder.bt4.setVisibility(View.INVISIBLE);
        holder.bt3.setVisibility(View.INVISIBLE);

        if (cb222) {
            holder.bt4.setVisibility(View.VISIBLE);
            SalesByCategoryPrd.textviewsbctaxttl.setVisibility(View.VISIBLE);

        }
        if (cb111) {
            holder.bt3.setVisibility(View.VISIBLE);
            SalesByCategoryPrd.textviewsbcsubttl.setVisibility(View.VISIBLE);
        }
        holder.bt0.setText("" + prd.get(position));
        holder.bt1.setText("" + cat.get(position));
        // Columns 2, 1 and 0 go to bt2, bt4 and bt3. Column 3 goes to bt01 without the currency
        // symbol.
        holder.bt2.setText(SalesByCategoryPrd.currencysymbol + SalesByCategoryPrd.formatter.format(prc1[position][2]));
        holder.bt4.setText(SalesByCategoryPrd.currencysymbol + SalesByCategoryPrd.formatter.format(prc1[position][1]));
        holder.bt3.setText(SalesByCategoryPrd.currencysymbol + SalesByCategoryPrd.formatter.format(prc1[position][0]));
        holder.bt01.setText("" + SalesByCategoryPrd.formatter.format(prc1[position][3]));

        return convertView;
    }
}

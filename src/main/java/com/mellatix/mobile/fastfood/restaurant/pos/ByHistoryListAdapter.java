/*
 * Shows one row per Sale in the sales history list. Each row holds the payment time, the sale id
 * as the receipt number, and the grand, sub and tax totals. Amounts are formatted with the static
 * SalesHistory.formatter and prefixed with SalesHistory.currsybl, with no separator. Both must be
 * set before the list is drawn.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellatix.mobile.fastfood.restaurant.pos.model.Sale;

import java.text.SimpleDateFormat;
import java.util.List;

class ByHistoryListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * The list is kept by reference, so getCount reports whatever size the caller's list has at
     * draw time.
     */
    private List<Sale> sales;

    public ByHistoryListAdapter(Context cont, List<Sale> bydaylist) {
        inflater = LayoutInflater.from(cont);
        sales = bydaylist;
    }

    @Override
    public int getCount() {

        return sales.size();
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
        // A new row view is inflated and its five TextViews are cached in a holder. A recycled
        // view reuses the holder stored in its tag, which avoids repeating the lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.historylist, null);

            holder = new ViewHolder();

            holder.date = (TextView) convertView
                    .findViewById(R.id.texthistorydate);
            holder.receipt = (TextView) convertView
                    .findViewById(R.id.texthistoryreceipt);
            holder.grandTotal = (TextView) convertView
                    .findViewById(R.id.texthistorygrandttl);
            holder.subTotal = (TextView) convertView
                    .findViewById(R.id.texthistorysubttl);
            holder.taxTotal = (TextView) convertView
                    .findViewById(R.id.texthistorytaxttl);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Sale sl = sales.get(position);

        // A new formatter is made for each bound row. The pattern gives day/month/year and 24-hour
        // time, so 2:07 pm shows as 14:07. getPaymentDate must be non-null for format to succeed.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        holder.date.setText("" + df.format(sl.getPaymentDate()));
        // The empty-string concatenation turns the id into its decimal text.
        holder.receipt.setText("" + sl.getId());
        holder.grandTotal.setText(SalesHistory.currsybl
                + SalesHistory.formatter.format(sl.getGrandTotal()));
        holder.subTotal.setText(SalesHistory.currsybl
                + SalesHistory.formatter.format(sl.getSubTotal()));
        holder.taxTotal.setText(SalesHistory.currsybl
                + SalesHistory.formatter.format(sl.getTaxTotal()));

        return convertView;

    }

    static class ViewHolder {

        public TextView date;

        public TextView receipt;

        public TextView grandTotal;

        public TextView subTotal;

        public TextView taxTotal;

    }

}

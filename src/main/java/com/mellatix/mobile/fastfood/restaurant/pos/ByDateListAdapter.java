/*
 * Binds a table of preformatted strings to sales-by-date rows, one row per inner array, with date,
 * receipt, tax and total in columns 0 to 3. The three amount columns get SalesByDate.cursymbl
 * prefixed unless the cell is the placeholder "-". That static field must already hold the symbol
 * when rows are drawn.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class ByDateListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Each inner array needs at least four entries, and entries 1 to 3 must be non-null because
     * getView calls equalsIgnoreCase on them.
     */
    private String[][] rows;

    public ByDateListAdapter(Context cont, String[][] prc) {
        inflater = LayoutInflater.from(cont);
        rows = prc;
    }

    @Override
    public int getCount() {
        return rows.length;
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
        // Inflation and the four findViewById lookups happen only for a new row view. Recycled
        // views return their cached holder through the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.salesbydatedisplaylist,
                    null);

            holder = new ViewHolder();

            holder.date = (TextView) convertView
                    .findViewById(R.id.textsalesbydate);
            holder.receipt = (TextView) convertView
                    .findViewById(R.id.textsalesbydatereceipt);
            holder.tax = (TextView) convertView
                    .findViewById(R.id.textsalesbydatetax);
            holder.total = (TextView) convertView
                    .findViewById(R.id.textsalesbydatetotal);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.date.setText("" + rows[position][0]);

        // A "-" cell is shown bare rather than behind the symbol. For example, with symbol "$" the
        // row {d, "12.50", "-", "12.50"} shows $12.50, -, $12.50.
        if (rows[position][1].equalsIgnoreCase("-")) {
            holder.receipt.setText("" + rows[position][1]);

        } else {
            holder.receipt.setText(SalesByDate.cursymbl + rows[position][1]);
        }

        if (rows[position][2].equalsIgnoreCase("-")) {
            holder.tax.setText("" + rows[position][2]);

        } else {
            holder.tax.setText(SalesByDate.cursymbl + rows[position][2]);
        }

        if (rows[position][3].equalsIgnoreCase("-")) {
            holder.total.setText("" + rows[position][3]);

        } else {
            holder.total.setText(SalesByDate.cursymbl + rows[position][3]);
        }

        return convertView;

    }

    static class ViewHolder {
        TextView date;

        TextView receipt;

        TextView tax;

        TextView total;

    }
}

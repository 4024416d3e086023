/*
 * Feeds a list widget with rows for a list of Transaction objects, which it holds by reference
 * rather than copying. getView inflates a row layout only when no recycled view is given and
 * caches its four TextViews in a ViewHolder stored as the view's tag. showTransaction then fills
 * those views from the transaction at that position: an order title or additional-operation label,
 * the formatted creation time, the type text and a coloured amount.
 */
package acar.app.driver.adapters;

import acar.app.driver.R;
import acar.app.driver.network.models.Transaction;
import acar.app.driver.network.utils.DateFactory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TransactionListAdapter extends BaseAdapter {
    private Context context;
    private List<Transaction> transactions;
    private LayoutInflater inflater;
    /**
     * Joda formatters are immutable, so one instance serves every row; it prints day.month.year
     * followed by 24-hour hours:minutes.
     */
    private DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("dd.MM.yyyy HH:mm");

    public TransactionListAdapter(Context context, List<Transaction> transactions) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.transactions = transactions;
    }

    @Override
    public int getCount() {
        return transactions.size();
    }

    @Override
    public Object getItem(int position) {
        return transactions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered or
        // items before it are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means there is no row to reuse; otherwise its tag is the ViewHolder
        // attached when that row was first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_transaction, parent, false);
            holder = new ViewHolder();
            holder.tvOrderId = (TextView) convertView.findViewById(R.id.tvOrderId);
            holder.tvDateCreated = (TextView) convertView.findViewById(R.id.tvDateCreated);
            holder.tvType = (TextView) convertView.findViewById(R.id.tvType);
            holder.tvAmount = (TextView) convertView.findViewById(R.id.tvAmount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        showTransaction(transactions.get(position), holder);

        return convertView;
    }

    private void showTransaction(Transaction transaction, ViewHolder holder) {
        // An order id of 0 marks a transaction not linked to an order, so it gets the
        // additional-operation text instead of the order title.
        if (transaction.getOrderId() != 0) {
            holder.tvOrderId.setText(context.getString(R.string.order_details_title, transaction.getOrderId()));
        } else {
            holder.tvOrderId.setText(context.getString(R.string.additional_operation));
        }

        holder.tvDateCreated.setText(dateTimeFormatter.print(DateFactory.getFromUnixTime(transaction.getDateCreated())));
        holder.tvType.setText(getTransactionType(transaction));
        holder.tvAmount.setText(String.valueOf(transaction.getAmount()));

        // Only negative amounts turn red; zero and positive amounts are green, so -150 is red and
        // 0 is green.
        if (transaction.getAmount() < 0) {
            holder.tvAmount.setTextColor(context.getResources().getColor(R.color.red_400));
        } else {
            holder.tvAmount.setTextColor(context.getResources().getColor(R.color.green_400));
        }
    }

    private String getTransactionType(Transaction transaction) {
        return transaction.getTypeString();
    }

    private static class ViewHolder {
        TextView tvOrderId;
        TextView tvDateCreated;
        TextView tvType;
        TextView tvAmount;
    }
}

/*
 * Feeds a list of duty periods to an Android list view. Each row shows the day of week, the date
 * and a start–end time range. The adapter owns a mutable list reference that setPeriods replaces
 * and removeItem shrinks, and getCount, getItem and getView read from it. Row views are recycled
 * through a ViewHolder kept in the view's tag.
 */
package acar.app.driver.feature.duty;

import acar.app.driver.R;
import acar.app.driver.network.models.DutyPeriod;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MyDutyListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<DutyPeriod> periods;

    public MyDutyListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        periods = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes show up
     * here. A null list makes getCount throw. This method does not call notifyDataSetChanged, so
     * the caller has to.
     */
    public void setPeriods(List<DutyPeriod> periods) {
        this.periods = periods;
    }

    /**
     * Removes by index from the stored list. An index out of range throws
     * IndexOutOfBoundsException, and a list that cannot be modified throws
     * UnsupportedOperationException. The view is not refreshed here.
     */
    public void removeItem(int position) {
        this.periods.remove(position);
    }

    @Override
    public int getCount() {
        return periods.size();
    }

    @Override
    public DutyPeriod getItem(int position) {
        return periods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so after removeItem(0) the rows that followed each get a
        // new id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row, so one is inflated and its TextViews
        // are cached in a tag. Later calls reuse that holder instead of looking the views up
        // again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_my_duty, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvDay = convertView.findViewById(R.id.tvDay);
            viewHolder.tvDate = convertView.findViewById(R.id.tvDate);
            viewHolder.tvTime = convertView.findViewById(R.id.tvTime);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        DutyPeriod period = periods.get(position);
        viewHolder.tvDay.setText(period.getDayOfWeek());
        viewHolder.tvDate.setText(period.getDateString());
        // Joins start and end with " - ". For example, a start of 9:00 and an end of 18:00 shows
        // as "9:00 - 18:00".
        viewHolder.tvTime.setText(period.getTimeStart() + " - " + period.getTimeEnd());

        return convertView;
    }

    private static class ViewHolder {
        TextView tvDay;
        TextView tvDate;
        TextView tvTime;
    }
}

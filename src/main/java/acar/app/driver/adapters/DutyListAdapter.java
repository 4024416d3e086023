/*
 * Lists DutyDay items, one row per day, showing the day of the week and a date string. Rows are
 * reused through a ViewHolder, and the list is indexed directly by position.
 */
package acar.app.driver.adapters;

import acar.app.driver.R;
import acar.app.driver.network.models.DutyDay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter for displaying driver's duty days
 */
public class DutyListAdapter extends BaseAdapter {

  private LayoutInflater inflater;
  /**
   * Held as passed in; every count and lookup reads this list.
   */
  private List<DutyDay> dutyDays;

  public DutyListAdapter(Context context, List<DutyDay> dutyDays) {
    this.dutyDays = dutyDays;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    return dutyDays.size();
  }

  @Override
  public Object getItem(int position) {
    return dutyDays.get(position);
  }

  @Override
  public long getItemId(int id) {
    // The position doubles as the item id.
    return id;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;

    if (convertView == null) {
      // Uses the same row layout as DutyListOnDateAdapter, so the views named for a period and a
      // places count hold other values here.
      convertView = inflater.inflate(R.layout.list_item_duty_on_date, parent, false);

      holder = new ViewHolder();
      holder.tvPeriod = (TextView)convertView.findViewById(R.id.tvPeriod);
      holder.tvPlacesCount = (TextView)convertView.findViewById(R.id.tvPlacesCount);

      convertView.setTag(holder);
    }
    else {
      holder = (ViewHolder)convertView.getTag();
    }

    final DutyDay dutyDay = dutyDays.get(position);
    // The period view receives the day of the week and the places view receives the date string.
    holder.tvPeriod.setText(dutyDay.getDayOfWeek());
    holder.tvPlacesCount.setText(dutyDay.getDateString());

    return convertView;
  }

  /**
   * ViewHolder to store particular views on duty day item
   */
  private static class ViewHolder {
    TextView tvPeriod, tvPlacesCount;
  }
}

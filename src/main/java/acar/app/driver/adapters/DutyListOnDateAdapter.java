/*
 * Lists the duty periods for one date, each row showing a time range and a number of places. Rows
 * are reused through a ViewHolder, and each bind reads the period at its position from the list
 * passed in.
 */
package acar.app.driver.adapters;

import acar.app.driver.R;
import acar.app.driver.network.models.DutyPeriod;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter for displaying driver's duty periods on a date
 */
public class DutyListOnDateAdapter extends BaseAdapter {

  private LayoutInflater inflater;
  /**
   * Held as passed in; getCount, getItem and getView index into it directly.
   */
  private List<DutyPeriod> periods;

  public DutyListOnDateAdapter(Context context, List<DutyPeriod> periods) {
    this.periods = periods;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    return periods.size();
  }

  @Override
  public Object getItem(int position) {
    return periods.get(position);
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
      convertView = inflater.inflate(R.layout.list_item_duty_on_date, parent, false);

      holder = new ViewHolder();
      holder.tvPeriod = (TextView)convertView.findViewById(R.id.tvPeriod);
      holder.tvPlacesCount = (TextView)convertView.findViewById(R.id.tvPlacesCount);

      convertView.setTag(holder);
    }
    else {
      holder = (ViewHolder)convertView.getTag();
    }

    final DutyPeriod period = periods.get(position);
    // Start and end are joined with " - ", so a start A and an end B show as "A - B".
    final String periodString = period.getTimeStart() + " - " + period.getTimeEnd();
    holder.tvPeriod.setText(periodString);
    // The count is turned into text with String.valueOf, because TextView.setText with an int
    // argument looks up a string resource instead.
    holder.tvPlacesCount.setText(String.valueOf(period.getPlacesCount()));

    return convertView;
  }

  /**
   * ViewHolder to store particular views on duty period item
   */
  private static class ViewHolder {
    TextView tvPeriod, tvPlacesCount;
  }
}

/*
 * Builds the navigation drawer rows. Each row's icon is chosen by its position, its title comes
 * from the list, and a notification count badge can appear only on position 4. The count is stored
 * by setNotificationsCount and read at the next bind, so the title list must be in the same order
 * as the icon switch and the badge position.
 */
package acar.app.driver.adapters;

import acar.app.driver.R;
import acar.app.driver.utils.MyFont;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter for items in the drawer
 */
public class NavigationDrawerListAdapter extends BaseAdapter {

  private LayoutInflater inflater;
  private List<String> titles;
  private Context context;
  /**
   * Starts at 0, so the badge stays hidden until a count is set.
   */
  private int notificationsCount;

  // Position of menu item which must display notifications count
  private static final int NOTIFICATIONS_POSITION_ID = 4;

  /**
   * ViewHolder to store particular views on drawer item
   */
  private static class ViewHolder {
    ImageView icon;
    TextView tvTitle, tvNotificationsCount;
  }

  public NavigationDrawerListAdapter(Context context, List<String> titles) {
    this.context = context;
    inflater = LayoutInflater.from(context);
    this.titles = titles;
  }

  /**
   * Only stores the value; it shows once the row at position 4 is rebound, for example after the
   * caller notifies the adapter.
   */
  public void setNotificationsCount(int notificationsCount) {
    this.notificationsCount = notificationsCount;
  }

  @Override
  public int getCount() {
    return titles.size();
  }

  @Override
  public Object getItem(int position) {
    return titles.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;

    if (convertView == null) {
      holder = new ViewHolder();
      convertView = inflater.inflate(R.layout.nav_drawer_list_item, parent, false);
      holder.icon = (ImageView) convertView.findViewById(R.id.icon);
      holder.tvTitle = (TextView) convertView.findViewById(R.id.title);
      holder.tvNotificationsCount = (TextView) convertView.findViewById(R.id.tvNotificationsCount);

      convertView.setTag(holder);
    }
    else {
      holder = (ViewHolder)convertView.getTag();
    }

    holder.icon.setImageResource(getIconByPosition(position));
    // The typeface is applied on every bind, to new and recycled rows alike.
    holder.tvTitle.setTypeface(MyFont.get(context, "fonts/roboto_medium.ttf"));
    holder.tvTitle.setText(titles.get(position));

    // Display notifications count on the notifications item
    if (position == NOTIFICATIONS_POSITION_ID) {
      // A count of 3 shows "3"; a count of 0 uses INVISIBLE, which keeps the badge's space in the
      // row.
      if (notificationsCount != 0) {
        holder.tvNotificationsCount.setVisibility(View.VISIBLE);
        holder.tvNotificationsCount.setText(String.valueOf(notificationsCount));
      } else {
        holder.tvNotificationsCount.setVisibility(View.INVISIBLE);
      }
    }
    else {
      // Every other row hides the badge, which also clears it from a recycled row that last showed
      // position 4.
      holder.tvNotificationsCount.setVisibility(View.INVISIBLE);
    }

    return convertView;
  }

  // Get appropriate icon by position
  private int getIconByPosition(int position) {
    // Positions 0 to 8 each have an icon; any other position falls through to 0, which is not a
    // valid resource id.
    switch (position) {
      case 0 :
        return R.drawable.ic_car_24dp;
      case 1:
        return R.drawable.ic_currency_rub_24dp;
      case 2:
        return R.drawable.ic_folder_24dp;
      case 3:
        return R.drawable.ic_cog_24dp;
      case 4:
        return R.drawable.ic_bell_24dp;
      case 5:
        return R.drawable.ic_information_outline_24dp;
      case 6:
        return R.drawable.ic_clock_time_four_outline_24dp;
      case 7:
        return R.drawable.ic_flash_circle_24dp;
      case 8:
        return R.drawable.ic_trophy_variant_24dp;
    }
    return 0;
  }
}

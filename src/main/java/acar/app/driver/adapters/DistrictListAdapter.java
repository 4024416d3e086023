/*
 * Shows districts as rows with a name, a total order count and a "+N" badge counting the new
 * orders. The adapter starts with an empty list, so it reports zero rows until setDistricts is
 * called. Each bind recomputes the counts from the district's current order list.
 */
package acar.app.driver.adapters;

import acar.app.driver.R;
import acar.app.driver.network.models.District;
import acar.app.driver.network.models.OrderShortNew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for displaying list of districts
 */
public class DistrictListAdapter extends BaseAdapter {

  private LayoutInflater inflater;
  private List<District> districts;

  public DistrictListAdapter(Context context) {
    inflater = LayoutInflater.from(context);
    districts = new ArrayList<>();
  }

  /**
   * Only swaps the reference and does not call notifyDataSetChanged, so the list redraws only when
   * the caller notifies it.
   */
  public void setDistricts(List<District> districts) {
    this.districts = districts;
  }

  @Override
  public int getCount() {
    return districts.size();
  }

  @Override
  public Object getItem(int position) {
    return districts.get(position);
  }

  @Override
  public long getItemId(int id) {
    // The position itself serves as the item id.
    return id;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;

    if (convertView == null) {
      convertView = inflater.inflate(R.layout.list_item_district, parent, false);

      holder = new ViewHolder();
      holder.tvTitle = (TextView)convertView.findViewById(R.id.tvTitle);
      holder.tvNewOrdersCount = (TextView)convertView.findViewById(R.id.tvNewOrdersCount);
      holder.tvOrderCount = (TextView)convertView.findViewById(R.id.tvOrdersCount);

      convertView.setTag(holder);
    }
    else {
      holder = (ViewHolder)convertView.getTag();
    }

    final District district = districts.get(position);
    holder.tvTitle.setText(district.getName());
    // A district with a null order list shows an empty count rather than "0".
    if (district.getOrders() != null) {
      holder.tvOrderCount.setText(String.valueOf(district.getOrders().size()));
    }
    else {
      holder.tvOrderCount.setText("");
    }

    // For example, 5 orders of which 2 are new give an order count of "5" and a badge of "+2".
    int newOrdersCount = 0;
    if (district.getOrders() != null) {
      for (final OrderShortNew order : district.getOrders()) {
        if (order.isOrderNew()) {
          newOrdersCount++;
        }
      }
    }

    if (newOrdersCount != 0) {
      holder.tvNewOrdersCount.setText("+" + newOrdersCount);
      holder.tvNewOrdersCount.setVisibility(View.VISIBLE);
    }
    else {
      // GONE removes the badge from the layout, and it is reset on every bind so recycled rows do
      // not keep a previous badge.
      holder.tvNewOrdersCount.setVisibility(View.GONE);
    }

    return convertView;
  }

  /**
   * ViewHolder to store particular views on district item
   */
  private static class ViewHolder {
    TextView tvTitle, tvNewOrdersCount, tvOrderCount;
  }
}

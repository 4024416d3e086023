/*
 * Shows orders as rows with a pickup address, a destination, a district, a client name, a
 * distance, a time, additional info and a marker for new orders. The adapter starts with an empty
 * list, and setOrders swaps the list without notifying the view. On each bind, every optional
 * field is shown or hidden depending on whether its value is empty or zero. Both states are always
 * set, so a recycled row never keeps a previous order's layout.
 */
package acar.app.driver.adapters;

import acar.app.driver.R;
import acar.app.driver.network.models.OrderShortNew;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for displaying list of orders
 */
public class OrderListAdapter extends BaseAdapter {

  private LayoutInflater inflater;
  private List<OrderShortNew> orders;

  public OrderListAdapter(Context context) {
    inflater = LayoutInflater.from(context);
    orders = new ArrayList<>();
  }

  /**
   * Replaces the reference only; the caller must notify the adapter for the list to redraw.
   */
  public void setOrders(List<OrderShortNew> orders) {
    this.orders = orders;
  }

  @Override
  public int getCount() {
    return orders.size();
  }

  @Override
  public Object getItem(int position) {
    return orders.get(position);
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
      convertView = inflater.inflate(R.layout.list_item_order, parent, false);

      holder = new ViewHolder();
      holder.tvAddress = (TextView)convertView.findViewById(R.id.tvAddress);
      holder.tvAddressTo = (TextView)convertView.findViewById(R.id.tvAddressTo);
      holder.tvDistrict = (TextView)convertView.findViewById(R.id.tvDistrict);
      holder.tvClientName = (TextView)convertView.findViewById(R.id.tvClientName);
      holder.tvDistanceMeters = (TextView)convertView.findViewById(R.id.tvDistanceMeters);
      holder.tvDate = (TextView)convertView.findViewById(R.id.tvDate);
      holder.ivNewOrderMarker = (ImageView)convertView.findViewById(R.id.ivNewOrderMarker);
      holder.tvAddInfo = (TextView)convertView.findViewById(R.id.tvAddInfo);

      convertView.setTag(holder);
    }
    else {
      holder = (ViewHolder)convertView.getTag();
    }

    final OrderShortNew order = orders.get(position);
    holder.tvAddress.setText(order.getAddress());
    // Only the destination goes through Html.fromHtml, so HTML markup in it is rendered while the
    // other fields are set as plain text.
    holder.tvAddressTo.setText(Html.fromHtml(order.getAddressTo()));

    // Hide destination address if it is empty
    if (order.getAddressTo().isEmpty()) {
      holder.tvAddressTo.setVisibility(View.GONE);
    }
    else {
      holder.tvAddressTo.setVisibility(View.VISIBLE);
    }
    holder.tvDistrict.setText(order.getDistrictName());
    // An empty district name removes the district line with GONE.
    if (order.getDistrictName().isEmpty()) {
      holder.tvDistrict.setVisibility(View.GONE);
    }
    else {
      holder.tvDistrict.setVisibility(View.VISIBLE);
    }
    holder.tvClientName.setText(order.getClientName());
    // An empty client name likewise removes its line.
    if (order.getClientName().isEmpty()) {
      holder.tvClientName.setVisibility(View.GONE);
    }
    else {
      holder.tvClientName.setVisibility(View.VISIBLE);
    }
    // The distance is placed into a fixed label with a meters suffix, so 350 shows as a text
    // ending in "350м".
    holder.tvDistanceMeters.setText("До клиента " + String.valueOf(order.getDistanceMeters()) + "м");
    // A distance of exactly 0 hides the line.
    if (order.getDistanceMeters() == 0) {
      holder.tvDistanceMeters.setVisibility(View.GONE);
    }
    else {
      holder.tvDistanceMeters.setVisibility(View.VISIBLE);
    }

    holder.tvDate.setText(order.getTimeWhenString());

    // Add additional info at the bottom of address
    holder.tvAddInfo.setText(order.getAddInfo());
    // For empty info the view is made INVISIBLE and setHeight(0) pins both its minimum and maximum
    // height to 0, collapsing its space.
    if (order.getAddInfo().length() == 0) {
      holder.tvAddInfo.setVisibility(View.INVISIBLE);
      holder.tvAddInfo.setHeight(0);
    }
    else {
      holder.tvAddInfo.setVisibility(View.VISIBLE);
      // These two calls undo setHeight(0); without them a recycled row that once had empty info
      // would stay at zero height.
      holder.tvAddInfo.setMinHeight(0);
      holder.tvAddInfo.setMaxHeight(Integer.MAX_VALUE);
    }

    // Display new order marker if current order is new vor the driver.
    // Use visibility invisible to keep proper item height.
    if (order.isOrderNew()) {
      holder.ivNewOrderMarker.setVisibility(View.VISIBLE);
    }
    else {
      holder.ivNewOrderMarker.setVisibility(View.INVISIBLE);
    }

    return convertView;
  }

  /**
   * ViewHolder to store particular views on order item
   */
  public static class ViewHolder {
    TextView tvAddress, tvAddressTo, tvDistrict, tvClientName, tvDistanceMeters, tvDate, tvAddInfo;
    ImageView ivNewOrderMarker;
  }
}

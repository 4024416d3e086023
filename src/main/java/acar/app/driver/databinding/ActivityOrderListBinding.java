/*
 * Gives typed field access to the views of R.layout.activity_order_list: a ListView, a
 * FrameLayout, a LinearLayout, three TextViews and the toolbar include. inflate inflates the
 * layout and calls bind. bind resolves the seven required ids one by one and builds the holder
 * only when every one is found. A miss stops the search and throws with the resource name of that
 * id. The toolbar include is wrapped as a ToolbarBinding.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listOrders;

  /**
   * This field is typed FrameLayout, so bind's cast fails with ClassCastException if the layout
   * puts a different view class at this id.
   */
  @NonNull
  public final FrameLayout orderDetails;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final ToolbarBinding toolBarLayout;

  @NonNull
  public final TextView tvCurrentOrders;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final TextView tvPreOrders;

  private ActivityOrderListBinding(@NonNull RelativeLayout rootView, @NonNull ListView listOrders,
      @NonNull FrameLayout orderDetails, @NonNull LinearLayout tabs,
      @NonNull ToolbarBinding toolBarLayout, @NonNull TextView tvCurrentOrders,
      @NonNull TextView tvEmptyMessage, @NonNull TextView tvPreOrders) {
    this.rootView = rootView;
    this.listOrders = listOrders;
    this.orderDetails = orderDetails;
    this.tabs = tabs;
    this.toolBarLayout = toolBarLayout;
    this.tvCurrentOrders = tvCurrentOrders;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvPreOrders = tvPreOrders;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Adding the root to it is left to the
    // attachToParent branch, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first null result jumps out of this block, so the order of these lookups decides which
    // id the error names.
    missingId: {
      id = R.id.listOrders;
      ListView listOrders = (ListView) rootView.findViewById(id);
      if (listOrders == null) {
        break missingId;
      }

      id = R.id.orderDetails;
      FrameLayout orderDetails = (FrameLayout) rootView.findViewById(id);
      if (orderDetails == null) {
        break missingId;
      }

      id = R.id.tabs;
      LinearLayout tabs = (LinearLayout) rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      View toolBarLayout = rootView.findViewById(id);
      if (toolBarLayout == null) {
        break missingId;
      }
      // Wraps the included view so its toolbar children are reached through toolBarLayout instead
      // of through a bare View.
      ToolbarBinding binding_toolBarLayout = ToolbarBinding.bind(toolBarLayout);

      id = R.id.tvCurrentOrders;
      TextView tvCurrentOrders = (TextView) rootView.findViewById(id);
      if (tvCurrentOrders == null) {
        break missingId;
      }

      id = R.id.tvEmptyMessage;
      TextView tvEmptyMessage = (TextView) rootView.findViewById(id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.tvPreOrders;
      TextView tvPreOrders = (TextView) rootView.findViewById(id);
      if (tvPreOrders == null) {
        break missingId;
      }

      // All seven lookups have passed at this point. rootView must itself be a RelativeLayout, or
      // this cast throws.
      return new ActivityOrderListBinding((RelativeLayout) rootView, listOrders, orderDetails, tabs,
          binding_toolBarLayout, tvCurrentOrders, tvEmptyMessage, tvPreOrders);
    }
    // getResourceName expands the id to the package:type/entry form. For example, the name ends in
    // id/tabs when the tabs lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

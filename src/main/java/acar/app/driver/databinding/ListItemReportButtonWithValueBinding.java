/*
 * Wraps the list_item_report_button_with_value layout and exposes its title and value text views
 * as fields. The inflate overloads inflate the layout and hand the root to bind. bind looks up
 * both views and throws NullPointerException naming the first one that is absent.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ListItemReportButtonWithValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ListItemReportButtonWithValueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReportButtonWithValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReportButtonWithValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from that
    // parent. Attaching is done by hand below, which needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.list_item_report_button_with_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReportButtonWithValueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // tvTitle is checked before tvValue, so a layout missing both reports only tvTitle.
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      TextView tvValue = rootView.findViewById(R.id.tvValue);
      if (tvValue == null) {
        id = R.id.tvValue;
        break missingId;
      }
      // If the root is not a LinearLayout, this cast throws ClassCastException after both lookups
      // have succeeded.
      return new ListItemReportButtonWithValueBinding((LinearLayout) rootView, tvTitle, tvValue);
    }
    // id is read only after a break, and each break sets it just before leaving.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

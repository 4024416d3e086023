/*
 * Binds the district list item, whose LinearLayout root holds three text views for a title and two
 * order counts. Inflation routes through bind, which resolves the three children once and stores
 * them in final fields that callers write text into.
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

public final class ListItemDistrictBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewOrdersCount;

  @NonNull
  public final TextView tvOrdersCount;

  @NonNull
  public final TextView tvTitle;

  private ListItemDistrictBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNewOrdersCount, @NonNull TextView tvOrdersCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvNewOrdersCount = tvNewOrdersCount;
    this.tvOrdersCount = tvOrdersCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment, if requested, follows through addView.
    View root = inflater.inflate(R.layout.list_item_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDistrictBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The order is tvNewOrdersCount, tvOrdersCount, tvTitle; if tvOrdersCount alone is absent, the
    // second check exits and the error names it, and tvTitle is never looked up.
    missingId: {
      id = R.id.tvNewOrdersCount;
      TextView tvNewOrdersCount = rootView.findViewById(id);
      if (tvNewOrdersCount == null) {
        break missingId;
      }

      id = R.id.tvOrdersCount;
      TextView tvOrdersCount = rootView.findViewById(id);
      if (tvOrdersCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListItemDistrictBinding((LinearLayout) rootView, tvNewOrdersCount, tvOrdersCount,
          tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order list item: a RelativeLayout root with a new-order marker image and seven text
 * views for client, addresses, date, distance, district and extra info. The inflate methods create
 * the layout and pass it to bind, which resolves all eight children once, in a fixed order, and
 * stores them in final fields. The constructor is private, so a binding exists only after every
 * child was found.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ListItemOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only image in the item; all the other child fields are text views.
   */
  @NonNull
  public final ImageView ivNewOrderMarker;

  @NonNull
  public final TextView tvAddInfo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTo;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistanceMeters;

  @NonNull
  public final TextView tvDistrict;

  private ListItemOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNewOrderMarker, @NonNull TextView tvAddInfo,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressTo, @NonNull TextView tvClientName,
      @NonNull TextView tvDate, @NonNull TextView tvDistanceMeters, @NonNull TextView tvDistrict) {
    this.rootView = rootView;
    this.ivNewOrderMarker = ivNewOrderMarker;
    this.tvAddInfo = tvAddInfo;
    this.tvAddress = tvAddress;
    this.tvAddressTo = tvAddressTo;
    this.tvClientName = tvClientName;
    this.tvDate = tvDate;
    this.tvDistanceMeters = tvDistanceMeters;
    this.tvDistrict = tvDistrict;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; addView below attaches the root when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Eight lookups run in field order and stop at the first null; for example, if tvDate and
    // tvDistrict were absent, the five earlier checks pass and the error names tvDate.
    missingId: {
      id = R.id.ivNewOrderMarker;
      ImageView ivNewOrderMarker = rootView.findViewById(id);
      if (ivNewOrderMarker == null) {
        break missingId;
      }

      id = R.id.tvAddInfo;
      TextView tvAddInfo = rootView.findViewById(id);
      if (tvAddInfo == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressTo;
      TextView tvAddressTo = rootView.findViewById(id);
      if (tvAddressTo == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDistanceMeters;
      TextView tvDistanceMeters = rootView.findViewById(id);
      if (tvDistanceMeters == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      TextView tvDistrict = rootView.findViewById(id);
      if (tvDistrict == null) {
        break missingId;
      }

      // The root is cast only here, after all eight children are found, so a missing child is
      // reported before a wrong root type.
      return new ListItemOrderBinding((RelativeLayout) rootView, ivNewOrderMarker, tvAddInfo,
          tvAddress, tvAddressTo, tvClientName, tvDate, tvDistanceMeters, tvDistrict);
    }
    // getResourceName yields the package:type/entry name of whichever id was set last before the
    // exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

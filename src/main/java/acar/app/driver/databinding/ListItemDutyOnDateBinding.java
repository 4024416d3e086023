/*
 * Binds the duty-on-date list item, a RelativeLayout root with text views for a period and a
 * places count. bind looks both up once and keeps them in final fields; the inflate methods only
 * create the layout and pass it to bind.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ListItemDutyOnDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPlacesCount;

  private ListItemDutyOnDateBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvPeriod,
      @NonNull TextView tvPlacesCount) {
    this.rootView = rootView;
    this.tvPeriod = tvPeriod;
    this.tvPlacesCount = tvPlacesCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDutyOnDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDutyOnDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_duty_on_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDutyOnDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // tvPeriod is checked before tvPlacesCount, so when both are absent the message names
    // tvPeriod.
    missingId: {
      id = R.id.tvPeriod;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPlacesCount;
      TextView tvPlacesCount = rootView.findViewById(id);
      if (tvPlacesCount == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so a root of the wrong type surfaces as
      // ClassCastException only once the children exist.
      return new ListItemDutyOnDateBinding((RelativeLayout) rootView, tvPeriod, tvPlacesCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

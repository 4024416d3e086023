/*
 * Ties the accept-duty layout's views to typed fields, so callers can use them without looking
 * them up. Both inflate methods end in bind, and a view that is already inflated can go to bind
 * directly. bind finds each id in a fixed order. It builds an instance through the private
 * constructor only when every lookup succeeds, and throws otherwise.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityAcceptDutyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final RelativeLayout layoutDateTime;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDutyDate;

  @NonNull
  public final TextView tvDutyTime;

  private ActivityAcceptDutyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnCancel, @NonNull LinearLayout layoutButtons,
      @NonNull RelativeLayout layoutDateTime, @NonNull ToolbarBinding layoutToolbar,
      @NonNull ScrollView scrollView, @NonNull TextView tvDetails, @NonNull TextView tvDutyDate,
      @NonNull TextView tvDutyTime) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.layoutButtons = layoutButtons;
    this.layoutDateTime = layoutDateTime;
    this.layoutToolbar = layoutToolbar;
    this.scrollView = scrollView;
    this.tvDetails = tvDetails;
    this.tvDutyDate = tvDutyDate;
    this.tvDutyTime = tvDutyTime;
  }

  /**
   * Returns the root typed as RelativeLayout, so a caller can pass it to setContentView or to a
   * parent without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcceptDutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attaching happens by hand below. Here the parent only
    // supplies layout params. If attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_accept_duty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptDutyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this sequence. When several views are missing, only the first one reached
      // is reported, so btnAccept wins over all the others.
      id = R.id.btnAccept;
      Button btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = rootView.findViewById(id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutDateTime;
      RelativeLayout layoutDateTime = rootView.findViewById(id);
      if (layoutDateTime == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then wrapped in its own binding, so its inner
      // views are reached through that object.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvDutyDate;
      TextView tvDutyDate = rootView.findViewById(id);
      if (tvDutyDate == null) {
        break missingId;
      }

      id = R.id.tvDutyTime;
      TextView tvDutyTime = rootView.findViewById(id);
      if (tvDutyTime == null) {
        break missingId;
      }

      // The cast is reached only after every lookup has passed. If the layout's root is not a
      // RelativeLayout, it fails here with ClassCastException.
      return new ActivityAcceptDutyBinding((RelativeLayout) rootView, btnAccept, btnCancel,
          layoutButtons, layoutDateTime, binding_layoutToolbar, scrollView, tvDetails, tvDutyDate,
          tvDutyTime);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, a missing
    // tvDutyDate leaves id at R.id.tvDutyDate. getResourceName then gives a name of the form
    // package:id/tvDutyDate for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

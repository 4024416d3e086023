/*
 * Binds the duty detail layout, holding its cancel button, the included toolbar and three
 * TextViews as non-null final fields. Both inflate overloads inflate R.layout.activity_duty_detail
 * and go through bind. bind checks the five IDs in order and throws with the name of the first
 * absent one, so a returned binding is always complete.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityDutyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelDuty;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvDutyDate;

  @NonNull
  public final TextView tvDutyTime;

  @NonNull
  public final TextView tvInstructions;

  /**
   * The constructor is private and fed only by bind, after all five views have been checked for
   * null.
   */
  private ActivityDutyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelDuty, @NonNull ToolbarBinding layoutToolbar,
      @NonNull TextView tvDutyDate, @NonNull TextView tvDutyTime, @NonNull TextView tvInstructions) {
    this.rootView = rootView;
    this.btnCancelDuty = btnCancelDuty;
    this.layoutToolbar = layoutToolbar;
    this.tvDutyDate = tvDutyDate;
    this.tvDutyTime = tvDutyTime;
    this.tvInstructions = tvInstructions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDutyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDutyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only shapes the root's LayoutParams, and
    // the optional attaching below keeps root as the inflated layout itself.
    View root = inflater.inflate(R.layout.activity_duty_detail, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDutyDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // Example: only btnCancelDuty is present. id stops at R.id.layoutToolbar, ToolbarBinding.bind
    // is never called, and the three TextViews are never looked up.
    missingId: {
      id = R.id.btnCancelDuty;
      Button btnCancelDuty = rootView.findViewById(id);
      if (btnCancelDuty == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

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

      id = R.id.tvInstructions;
      TextView tvInstructions = rootView.findViewById(id);
      if (tvInstructions == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds, so a root of another type
      // fails here with ClassCastException.
      return new ActivityDutyDetailBinding((LinearLayout) rootView, btnCancelDuty,
          binding_layoutToolbar, tvDutyDate, tvDutyTime, tvInstructions);
    }
    // getResourceName converts the failing ID to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the check screen's inflated layout, which has paid and SOS buttons, two cards and paired
 * label/value text views for order time, waiting time, in-city, out-of-city and total distance and
 * sum, plus an included toolbar. The inflate methods build the tree and pass it to bind. bind
 * resolves every required view in a fixed order, turns the included toolbar into its own nested
 * binding, and either returns a fully populated instance or throws a NullPointerException naming
 * the first missing ID. The fields are final and are set once, so a caller only reads them.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ActivityCheckBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. bind casts to that type, so the layout's outermost view
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPaid;

  @NonNull
  public final Button btnSOS;

  @NonNull
  public final CardView cardViewSum;

  @NonNull
  public final CardView cardViewTop;

  /**
   * This is a nested binding rather than a View, so the toolbar's own children are reached through
   * this object.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvCompletedLabel;

  @NonNull
  public final TextView tvInCityDistance;

  @NonNull
  public final TextView tvInCityDistanceLabel;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimeLabel;

  @NonNull
  public final TextView tvOutCityDistance;

  @NonNull
  public final TextView tvOutCityDistanceLabel;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvSumLabel;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvTotalDistanceLabel;

  @NonNull
  public final TextView tvWaitingTime;

  @NonNull
  public final TextView tvWaitingTimeLabel;

  /**
   * The constructor is private, so bind is the only way to build an instance, and each argument
   * has already passed its null check.
   */
  private ActivityCheckBinding(@NonNull LinearLayout rootView, @NonNull Button btnPaid,
      @NonNull Button btnSOS, @NonNull CardView cardViewSum, @NonNull CardView cardViewTop,
      @NonNull ToolbarBinding layoutToolbar, @NonNull TextView tvCompletedLabel,
      @NonNull TextView tvInCityDistance, @NonNull TextView tvInCityDistanceLabel,
      @NonNull TextView tvOrderTime, @NonNull TextView tvOrderTimeLabel,
      @NonNull TextView tvOutCityDistance, @NonNull TextView tvOutCityDistanceLabel,
      @NonNull TextView tvSum, @NonNull TextView tvSumLabel, @NonNull TextView tvTotalDistance,
      @NonNull TextView tvTotalDistanceLabel, @NonNull TextView tvWaitingTime,
      @NonNull TextView tvWaitingTimeLabel) {
    this.rootView = rootView;
    this.btnPaid = btnPaid;
    this.btnSOS = btnSOS;
    this.cardViewSum = cardViewSum;
    this.cardViewTop = cardViewTop;
    this.layoutToolbar = layoutToolbar;
    this.tvCompletedLabel = tvCompletedLabel;
    this.tvInCityDistance = tvInCityDistance;
    this.tvInCityDistanceLabel = tvInCityDistanceLabel;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeLabel = tvOrderTimeLabel;
    this.tvOutCityDistance = tvOutCityDistance;
    this.tvOutCityDistanceLabel = tvOutCityDistanceLabel;
    this.tvSum = tvSum;
    this.tvSumLabel = tvSumLabel;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalDistanceLabel = tvTotalDistanceLabel;
    this.tvWaitingTime = tvWaitingTime;
    this.tvWaitingTimeLabel = tvWaitingTimeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment; the caller places getRoot into the
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and the optional add happens below. This keeps the parent's
    // layout params while letting bind run on the same root either way. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first null lookup; later IDs are then never searched. Lookups
    // run in declaration order, so if both tvSum and tvWaitingTime are missing, only tvSum is
    // reported.
    missingId: {
      id = R.id.btnPaid;
      Button btnPaid = (Button) rootView.findViewById(id);
      if (btnPaid == null) {
        break missingId;
      }

      id = R.id.btnSOS;
      Button btnSOS = (Button) rootView.findViewById(id);
      if (btnSOS == null) {
        break missingId;
      }

      id = R.id.cardViewSum;
      CardView cardViewSum = (CardView) rootView.findViewById(id);
      if (cardViewSum == null) {
        break missingId;
      }

      id = R.id.cardViewTop;
      CardView cardViewTop = (CardView) rootView.findViewById(id);
      if (cardViewTop == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // The included toolbar is looked up as a plain View because the include's root type is
      // decided by the toolbar layout, not by this one.
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The found toolbar root is wrapped immediately, so a toolbar that lacks its own required
      // views fails during this step, before the remaining text views are checked.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.tvCompletedLabel;
      TextView tvCompletedLabel = (TextView) rootView.findViewById(id);
      if (tvCompletedLabel == null) {
        break missingId;
      }

      id = R.id.tvInCityDistance;
      TextView tvInCityDistance = (TextView) rootView.findViewById(id);
      if (tvInCityDistance == null) {
        break missingId;
      }

      id = R.id.tvInCityDistanceLabel;
      TextView tvInCityDistanceLabel = (TextView) rootView.findViewById(id);
      if (tvInCityDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = (TextView) rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvOrderTimeLabel;
      TextView tvOrderTimeLabel = (TextView) rootView.findViewById(id);
      if (tvOrderTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvOutCityDistance;
      TextView tvOutCityDistance = (TextView) rootView.findViewById(id);
      if (tvOutCityDistance == null) {
        break missingId;
      }

      id = R.id.tvOutCityDistanceLabel;
      TextView tvOutCityDistanceLabel = (TextView) rootView.findViewById(id);
      if (tvOutCityDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = (TextView) rootView.findViewById(id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tvSumLabel;
      TextView tvSumLabel = (TextView) rootView.findViewById(id);
      if (tvSumLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      TextView tvTotalDistance = (TextView) rootView.findViewById(id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tvTotalDistanceLabel;
      TextView tvTotalDistanceLabel = (TextView) rootView.findViewById(id);
      if (tvTotalDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvWaitingTime;
      TextView tvWaitingTime = (TextView) rootView.findViewById(id);
      if (tvWaitingTime == null) {
        break missingId;
      }

      id = R.id.tvWaitingTimeLabel;
      TextView tvWaitingTimeLabel = (TextView) rootView.findViewById(id);
      if (tvWaitingTimeLabel == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Every parameter here is a View
      // subclass or ToolbarBinding, so a swap between two TextViews would still compile but would
      // bind the wrong widgets.
      return new ActivityCheckBinding((LinearLayout) rootView, btnPaid, btnSOS, cardViewSum,
          cardViewTop, binding_layoutToolbar, tvCompletedLabel, tvInCityDistance,
          tvInCityDistanceLabel, tvOrderTime, tvOrderTimeLabel, tvOutCityDistance,
          tvOutCityDistanceLabel, tvSum, tvSumLabel, tvTotalDistance, tvTotalDistanceLabel,
          tvWaitingTime, tvWaitingTimeLabel);
    }
    // id still holds the last ID tried, which is the missing one; getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

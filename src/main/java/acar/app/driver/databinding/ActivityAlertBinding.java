/*
 * Maps the alert layout to typed fields: two buttons, a card, a bottom row and four text views.
 * Callers get an instance through inflate, which inflates the layout and then delegates to bind,
 * or by calling bind on an existing view. bind either returns a fully populated binding or throws,
 * naming the first id it could not find.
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

public final class ActivityAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final CardView cardViewTop;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvAutoId;

  @NonNull
  public final TextView tvDriverId;

  @NonNull
  public final TextView tvDriverName;

  private ActivityAlertBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnDecline, @NonNull CardView cardViewTop,
      @NonNull LinearLayout layoutBottom, @NonNull TextView tvAuto, @NonNull TextView tvAutoId,
      @NonNull TextView tvDriverId, @NonNull TextView tvDriverName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.cardViewTop = cardViewTop;
    this.layoutBottom = layoutBottom;
    this.tvAuto = tvAuto;
    this.tvAutoId = tvAutoId;
    this.tvDriverId = tvDriverId;
    this.tvDriverName = tvDriverName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Attaching is done just below and only on request, which
    // requires a non-null parent at that point.
    View root = inflater.inflate(R.layout.activity_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The ids are tried in this order, and the first null one decides the reported name. If both
      // buttons are missing, btnAccept is named.
      id = R.id.btnAccept;
      Button btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      Button btnDecline = rootView.findViewById(id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.cardViewTop;
      // findViewById returns whatever view carries this id. If that view is not a CardView, the
      // implicit cast on assignment throws ClassCastException instead of taking the break.
      CardView cardViewTop = rootView.findViewById(id);
      if (cardViewTop == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tvAuto;
      TextView tvAuto = rootView.findViewById(id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tvAutoId;
      TextView tvAutoId = rootView.findViewById(id);
      if (tvAutoId == null) {
        break missingId;
      }

      id = R.id.tvDriverId;
      TextView tvDriverId = rootView.findViewById(id);
      if (tvDriverId == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element has that type. Otherwise
      // the call fails here after all lookups have succeeded.
      return new ActivityAlertBinding((LinearLayout) rootView, btnAccept, btnDecline, cardViewTop,
          layoutBottom, tvAuto, tvAutoId, tvDriverId, tvDriverName);
    }
    // Only a break leads here, and id names the view that was missing. With tvDriverName absent,
    // for example, the message ends in a name of the form package:id/tvDriverName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

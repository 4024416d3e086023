/*
 * Holds typed references to the order information panel's root LinearLayout and its six TextViews,
 * three value fields each paired with a label. Either inflate overload builds the layout and hands
 * its root to bind. bind looks each view up by ID and builds the holder only when all six are
 * found. The fields are final, so a holder stays tied to the one view tree it was bound to.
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

public final class OrderInformationPanelBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; the six TextViews are found beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvTimeForComplete;

  @NonNull
  public final TextView tvTimeForCompleteLabel;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvTotalDistanceLabel;

  private OrderInformationPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceLabel, @NonNull TextView tvTimeForComplete,
      @NonNull TextView tvTimeForCompleteLabel, @NonNull TextView tvTotalDistance,
      @NonNull TextView tvTotalDistanceLabel) {
    this.rootView = rootView;
    this.tvDistance = tvDistance;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvTimeForComplete = tvTimeForComplete;
    this.tvTimeForCompleteLabel = tvTimeForCompleteLabel;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalDistanceLabel = tvTotalDistanceLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderInformationPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderInformationPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced off lets the parent supply layout params, and makes
    // inflate return the new root rather than the parent, which is what bind needs; attaching is
    // then done by hand.
    View root = inflater.inflate(R.layout.order_information_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderInformationPanelBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block is left by break at the first null lookup, so id still holds that view's
    // ID; e.g. if tvDistanceLabel and tvTotalDistance are both absent, only tvDistanceLabel is
    // named.
    missingId: {
      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceLabel;
      TextView tvDistanceLabel = rootView.findViewById(id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvTimeForComplete;
      TextView tvTimeForComplete = rootView.findViewById(id);
      if (tvTimeForComplete == null) {
        break missingId;
      }

      id = R.id.tvTimeForCompleteLabel;
      TextView tvTimeForCompleteLabel = rootView.findViewById(id);
      if (tvTimeForCompleteLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      TextView tvTotalDistance = rootView.findViewById(id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tvTotalDistanceLabel;
      TextView tvTotalDistanceLabel = rootView.findViewById(id);
      if (tvTotalDistanceLabel == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new OrderInformationPanelBinding((LinearLayout) rootView, tvDistance, tvDistanceLabel,
          tvTimeForComplete, tvTimeForCompleteLabel, tvTotalDistance, tvTotalDistanceLabel);
    }
    // getResourceName turns the int ID into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

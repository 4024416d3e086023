/*
 * Wraps the list_item_transaction layout, a RelativeLayout root that exposes a LinearLayout named
 * layoutType and four text views for amount, creation date, order id and type. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up the five views in a fixed
 * order and throws NullPointerException naming the first one that is missing.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ListItemTransactionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * layoutType is the only child not typed as TextView. If the view under this id is another
   * class, the assignment in bind throws ClassCastException rather than reaching the null check.
   */
  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDateCreated;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvType;

  private ListItemTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutType, @NonNull TextView tvAmount,
      @NonNull TextView tvDateCreated, @NonNull TextView tvOrderId, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.layoutType = layoutType;
    this.tvAmount = tvAmount;
    this.tvDateCreated = tvDateCreated;
    this.tvOrderId = tvOrderId;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only. The root is added to it below just for a true flag,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout layoutType = rootView.findViewById(R.id.layoutType);
      if (layoutType == null) {
        id = R.id.layoutType;
        break missingId;
      }
      TextView tvAmount = rootView.findViewById(R.id.tvAmount);
      if (tvAmount == null) {
        id = R.id.tvAmount;
        break missingId;
      }
      TextView tvDateCreated = rootView.findViewById(R.id.tvDateCreated);
      if (tvDateCreated == null) {
        id = R.id.tvDateCreated;
        break missingId;
      }
      // Example: a layout with every view except tvOrderId passes three lookups and fails on the
      // fourth. id becomes R.id.tvOrderId, and tvType is never looked up.
      TextView tvOrderId = rootView.findViewById(R.id.tvOrderId);
      if (tvOrderId == null) {
        id = R.id.tvOrderId;
        break missingId;
      }
      TextView tvType = rootView.findViewById(R.id.tvType);
      if (tvType == null) {
        id = R.id.tvType;
        break missingId;
      }
      // The four TextView arguments share one type, so a reordering mistake here compiles but
      // binds the wrong fields. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ListItemTransactionBinding((RelativeLayout) rootView, layoutType, tvAmount,
          tvDateCreated, tvOrderId, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

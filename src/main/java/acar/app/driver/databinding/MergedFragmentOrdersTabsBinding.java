/*
 * Wraps the merged_fragment_orders_tabs layout, whose root is a MaterialCardView holding three
 * RelativeLayout tabs and text views for labels and order counts. The inflate overloads hand the
 * inflated root to bind. bind first casts the root to the card, then looks up eleven children in a
 * fixed order and throws NullPointerException naming the first one that is missing. cardViewTop is
 * the root itself, so it and getRoot return the same card.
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

import com.google.android.material.card.MaterialCardView;

public final class MergedFragmentOrdersTabsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView. Changing one means changing the card returned by getRoot.
   */
  @NonNull
  public final MaterialCardView cardViewTop;

  /**
   * The three tabs are looked up in the order center, left, right, which decides the reported id
   * when several are missing.
   */
  @NonNull
  public final RelativeLayout centerTab;

  @NonNull
  public final RelativeLayout leftTab;

  @NonNull
  public final RelativeLayout rightTab;

  @NonNull
  public final TextView tvCurrentLabel;

  @NonNull
  public final TextView tvDelayedLabel;

  @NonNull
  public final TextView tvDelayedOrdersCount;

  @NonNull
  public final TextView tvFreeOrdersCount;

  @NonNull
  public final TextView tvMyOrdersCount;

  @NonNull
  public final TextView tvMyOrdersLabel;

  @NonNull
  public final TextView tvNewDelayedOrdersCount;

  @NonNull
  public final TextView tvNewFreeOrdersCount;

  private MergedFragmentOrdersTabsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewTop, @NonNull RelativeLayout centerTab,
      @NonNull RelativeLayout leftTab, @NonNull RelativeLayout rightTab,
      @NonNull TextView tvCurrentLabel, @NonNull TextView tvDelayedLabel,
      @NonNull TextView tvDelayedOrdersCount, @NonNull TextView tvFreeOrdersCount,
      @NonNull TextView tvMyOrdersCount, @NonNull TextView tvMyOrdersLabel,
      @NonNull TextView tvNewDelayedOrdersCount, @NonNull TextView tvNewFreeOrdersCount) {
    this.rootView = rootView;
    this.cardViewTop = cardViewTop;
    this.centerTab = centerTab;
    this.leftTab = leftTab;
    this.rightTab = rightTab;
    this.tvCurrentLabel = tvCurrentLabel;
    this.tvDelayedLabel = tvDelayedLabel;
    this.tvDelayedOrdersCount = tvDelayedOrdersCount;
    this.tvFreeOrdersCount = tvFreeOrdersCount;
    this.tvMyOrdersCount = tvMyOrdersCount;
    this.tvMyOrdersLabel = tvMyOrdersLabel;
    this.tvNewDelayedOrdersCount = tvNewDelayedOrdersCount;
    this.tvNewFreeOrdersCount = tvNewFreeOrdersCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MergedFragmentOrdersTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergedFragmentOrdersTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies layout parameters. Attaching happens by
    // hand below, and a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.merged_fragment_orders_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergedFragmentOrdersTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException even if every child exists. It needs no null check because it is the
      // root.
      MaterialCardView cardViewTop = (MaterialCardView) rootView;

      // findViewById assigns its result to the declared type. A view with this id but of another
      // class throws ClassCastException here instead of being reported as missing.
      RelativeLayout centerTab = rootView.findViewById(R.id.centerTab);
      if (centerTab == null) {
        id = R.id.centerTab;
        break missingId;
      }
      RelativeLayout leftTab = rootView.findViewById(R.id.leftTab);
      if (leftTab == null) {
        id = R.id.leftTab;
        break missingId;
      }
      RelativeLayout rightTab = rootView.findViewById(R.id.rightTab);
      if (rightTab == null) {
        id = R.id.rightTab;
        break missingId;
      }
      TextView tvCurrentLabel = rootView.findViewById(R.id.tvCurrentLabel);
      if (tvCurrentLabel == null) {
        id = R.id.tvCurrentLabel;
        break missingId;
      }
      TextView tvDelayedLabel = rootView.findViewById(R.id.tvDelayedLabel);
      if (tvDelayedLabel == null) {
        id = R.id.tvDelayedLabel;
        break missingId;
      }
      // Example: in a layout lacking both tvDelayedOrdersCount and tvNewFreeOrdersCount, five
      // lookups succeed and the sixth fails. id becomes R.id.tvDelayedOrdersCount, and the later
      // lookups never run.
      TextView tvDelayedOrdersCount = rootView.findViewById(R.id.tvDelayedOrdersCount);
      if (tvDelayedOrdersCount == null) {
        id = R.id.tvDelayedOrdersCount;
        break missingId;
      }
      TextView tvFreeOrdersCount = rootView.findViewById(R.id.tvFreeOrdersCount);
      if (tvFreeOrdersCount == null) {
        id = R.id.tvFreeOrdersCount;
        break missingId;
      }
      TextView tvMyOrdersCount = rootView.findViewById(R.id.tvMyOrdersCount);
      if (tvMyOrdersCount == null) {
        id = R.id.tvMyOrdersCount;
        break missingId;
      }
      TextView tvMyOrdersLabel = rootView.findViewById(R.id.tvMyOrdersLabel);
      if (tvMyOrdersLabel == null) {
        id = R.id.tvMyOrdersLabel;
        break missingId;
      }
      TextView tvNewDelayedOrdersCount = rootView.findViewById(R.id.tvNewDelayedOrdersCount);
      if (tvNewDelayedOrdersCount == null) {
        id = R.id.tvNewDelayedOrdersCount;
        break missingId;
      }
      TextView tvNewFreeOrdersCount = rootView.findViewById(R.id.tvNewFreeOrdersCount);
      if (tvNewFreeOrdersCount == null) {
        id = R.id.tvNewFreeOrdersCount;
        break missingId;
      }
      // Nine TextView arguments sit next to each other, so swapping two of them compiles but binds
      // the wrong fields. The root is passed twice, once as rootView and once as cardViewTop.
      return new MergedFragmentOrdersTabsBinding((MaterialCardView) rootView, cardViewTop,
          centerTab, leftTab, rightTab, tvCurrentLabel, tvDelayedLabel, tvDelayedOrdersCount,
          tvFreeOrdersCount, tvMyOrdersCount, tvMyOrdersLabel, tvNewDelayedOrdersCount,
          tvNewFreeOrdersCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id reaches the message. Later absent views appear only after this one
    // is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

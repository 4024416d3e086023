/*
 * Binds the account-statistics layout to an included toolbar and five text views. Instances come
 * only from bind, either directly or through the two inflate methods. bind checks each id in turn
 * and gives up on the first one it cannot find.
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

/**
 * Every field is final and set once by the private constructor. An instance therefore keeps
 * pointing at the view tree it was bound from.
 */
public final class ActivityAccountStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final TextView tvCardWithdrawalLabel;

  @NonNull
  public final TextView tvTotalWithdrawal;

  @NonNull
  public final TextView tvTotalWithdrawalLabel;

  private ActivityAccountStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding layoutToolbar, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceLabel, @NonNull TextView tvCardWithdrawalLabel,
      @NonNull TextView tvTotalWithdrawal, @NonNull TextView tvTotalWithdrawalLabel) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.tvBalance = tvBalance;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvCardWithdrawalLabel = tvCardWithdrawalLabel;
    this.tvTotalWithdrawal = tvTotalWithdrawal;
    this.tvTotalWithdrawalLabel = tvTotalWithdrawalLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root has no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params at this step. It is attached
    // below only when attachToParent is true, and in that case a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_account_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The toolbar is checked first. If it is absent, the error names layoutToolbar even when
      // text views are missing too.
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Wraps the found toolbar view in a ToolbarBinding, so its contents are reached through
      // layoutToolbar rather than by searching again.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceLabel;
      TextView tvBalanceLabel = rootView.findViewById(id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tvCardWithdrawalLabel;
      TextView tvCardWithdrawalLabel = rootView.findViewById(id);
      if (tvCardWithdrawalLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalWithdrawal;
      TextView tvTotalWithdrawal = rootView.findViewById(id);
      if (tvTotalWithdrawal == null) {
        break missingId;
      }

      id = R.id.tvTotalWithdrawalLabel;
      TextView tvTotalWithdrawalLabel = rootView.findViewById(id);
      if (tvTotalWithdrawalLabel == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException, even though every child was found.
      return new ActivityAccountStatisticsBinding((LinearLayout) rootView, binding_layoutToolbar,
          tvBalance, tvBalanceLabel, tvCardWithdrawalLabel, tvTotalWithdrawal,
          tvTotalWithdrawalLabel);
    }
    // id still holds the lookup that failed. A missing tvTotalWithdrawal, for example, yields a
    // message ending in that id's resource name, of the form package:id/tvTotalWithdrawal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

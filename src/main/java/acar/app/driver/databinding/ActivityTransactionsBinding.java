/*
 * Binds the activity_transactions layout to typed fields for a refresh button, a date card with
 * custom start and end date rows and their labels, a list view and the included toolbar. Callers
 * either use an inflate overload or pass an existing tree to bind, and both paths end in bind.
 * bind looks up all eleven required views in the same order as the fields are declared. A missing
 * view stops the lookups and raises a NullPointerException with that view's resource name.
 * Otherwise the views go to the private constructor, which stores them unchanged.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ActivityTransactionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRefresh;

  /**
   * Typed as MaterialCardView from the Material Components library, so the layout must declare
   * that class or a subclass. A different view type under this id fails with ClassCastException at
   * the assignment in bind.
   */
  @NonNull
  public final MaterialCardView cardDates;

  @NonNull
  public final RelativeLayout itemCustomEndDate;

  @NonNull
  public final RelativeLayout itemCustomStartDate;

  @NonNull
  public final RelativeLayout layoutCustomReportPeriod;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView tvCustomEndDate;

  @NonNull
  public final TextView tvCustomEndDateLabel;

  @NonNull
  public final TextView tvCustomStartDate;

  @NonNull
  public final TextView tvCustomStartDateLabel;

  /**
   * Twelve parameters with the root first. bind must pass them in this exact order, because
   * several neighbours share a type (four TextViews, three RelativeLayout children) and a swap
   * would still compile.
   */
  private ActivityTransactionsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRefresh,
      @NonNull MaterialCardView cardDates, @NonNull RelativeLayout itemCustomEndDate,
      @NonNull RelativeLayout itemCustomStartDate, @NonNull RelativeLayout layoutCustomReportPeriod,
      @NonNull ToolbarBinding layoutToolbar, @NonNull ListView listView,
      @NonNull TextView tvCustomEndDate, @NonNull TextView tvCustomEndDateLabel,
      @NonNull TextView tvCustomStartDate, @NonNull TextView tvCustomStartDateLabel) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.cardDates = cardDates;
    this.itemCustomEndDate = itemCustomEndDate;
    this.itemCustomStartDate = itemCustomStartDate;
    this.layoutCustomReportPeriod = layoutCustomReportPeriod;
    this.layoutToolbar = layoutToolbar;
    this.listView = listView;
    this.tvCustomEndDate = tvCustomEndDate;
    this.tvCustomEndDateLabel = tvCustomEndDateLabel;
    this.tvCustomStartDate = tvCustomStartDate;
    this.tvCustomStartDateLabel = tvCustomStartDateLabel;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root, which bind
    // needs. When attachToParent is true, the root is added to parent afterwards, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup jumps past the return to the error path, and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.btnRefresh;
      Button btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.cardDates;
      MaterialCardView cardDates = rootView.findViewById(id);
      if (cardDates == null) {
        break missingId;
      }

      id = R.id.itemCustomEndDate;
      RelativeLayout itemCustomEndDate = rootView.findViewById(id);
      if (itemCustomEndDate == null) {
        break missingId;
      }

      id = R.id.itemCustomStartDate;
      RelativeLayout itemCustomStartDate = rootView.findViewById(id);
      if (itemCustomStartDate == null) {
        break missingId;
      }

      id = R.id.layoutCustomReportPeriod;
      RelativeLayout layoutCustomReportPeriod = rootView.findViewById(id);
      if (layoutCustomReportPeriod == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the toolbar view is found, before the later views
      // are checked. A missing listView therefore still throws after ToolbarBinding.bind has run.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tvCustomEndDate;
      TextView tvCustomEndDate = rootView.findViewById(id);
      if (tvCustomEndDate == null) {
        break missingId;
      }

      id = R.id.tvCustomEndDateLabel;
      TextView tvCustomEndDateLabel = rootView.findViewById(id);
      if (tvCustomEndDateLabel == null) {
        break missingId;
      }

      id = R.id.tvCustomStartDate;
      TextView tvCustomStartDate = rootView.findViewById(id);
      if (tvCustomStartDate == null) {
        break missingId;
      }

      id = R.id.tvCustomStartDateLabel;
      TextView tvCustomStartDateLabel = rootView.findViewById(id);
      if (tvCustomStartDateLabel == null) {
        break missingId;
      }

      return new ActivityTransactionsBinding((RelativeLayout) rootView, btnRefresh, cardDates,
          itemCustomEndDate, itemCustomStartDate, layoutCustomReportPeriod, binding_layoutToolbar,
          listView, tvCustomEndDate, tvCustomEndDateLabel, tvCustomStartDate,
          tvCustomStartDateLabel);
    }
    // Example: if every view up to listView exists but tvCustomEndDate does not, id is
    // R.id.tvCustomEndDate here. The message then reads Missing required view with ID: followed by
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

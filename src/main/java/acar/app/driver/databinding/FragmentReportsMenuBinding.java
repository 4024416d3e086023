/*
 * Wraps the reports menu screen: a FrameLayout container plus seven text views for account
 * statistics, an info line and the report periods. The inflate overloads create the tree and
 * delegate to bind, which requires all eight views, searches for them in a fixed order and
 * constructs the binding only when none is missing. The first absent view stops binding with a
 * NullPointerException carrying that view's resource name. The root view is itself a FrameLayout
 * and stays reachable only through getRoot.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentReportsMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout found by id inside the root, held separately from the root even though both
   * share the same type.
   */
  @NonNull
  public final FrameLayout reportsFrameLayout;

  @NonNull
  public final TextView tvAccountStatistics;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvReportMonth;

  @NonNull
  public final TextView tvReportPeriod;

  @NonNull
  public final TextView tvReportToday;

  @NonNull
  public final TextView tvReportWeek;

  @NonNull
  public final TextView tvReportYesterday;

  /**
   * Only bind calls this, with eight views it has already checked for null.
   */
  private FragmentReportsMenuBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout reportsFrameLayout, @NonNull TextView tvAccountStatistics,
      @NonNull TextView tvInfo, @NonNull TextView tvReportMonth, @NonNull TextView tvReportPeriod,
      @NonNull TextView tvReportToday, @NonNull TextView tvReportWeek,
      @NonNull TextView tvReportYesterday) {
    this.rootView = rootView;
    this.reportsFrameLayout = reportsFrameLayout;
    this.tvAccountStatistics = tvAccountStatistics;
    this.tvInfo = tvInfo;
    this.tvReportMonth = tvReportMonth;
    this.tvReportPeriod = tvReportPeriod;
    this.tvReportToday = tvReportToday;
    this.tvReportWeek = tvReportWeek;
    this.tvReportYesterday = tvReportYesterday;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent-based layout params; the caller attaches getRoot()
   * where needed.
   */
  @NonNull
  public static FragmentReportsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; attaching is done afterwards by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reports_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Stops at the first missing view, leaving id on it. Example: with tvReportPeriod absent, the
    // first four lookups succeed, id becomes R.id.tvReportPeriod, and tvReportToday, tvReportWeek
    // and tvReportYesterday are not searched for.
    missingId: {
      id = R.id.reportsFrameLayout;
      FrameLayout reportsFrameLayout = rootView.findViewById(id);
      if (reportsFrameLayout == null) {
        break missingId;
      }

      id = R.id.tvAccountStatistics;
      TextView tvAccountStatistics = rootView.findViewById(id);
      if (tvAccountStatistics == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvReportMonth;
      TextView tvReportMonth = rootView.findViewById(id);
      if (tvReportMonth == null) {
        break missingId;
      }

      id = R.id.tvReportPeriod;
      TextView tvReportPeriod = rootView.findViewById(id);
      if (tvReportPeriod == null) {
        break missingId;
      }

      id = R.id.tvReportToday;
      TextView tvReportToday = rootView.findViewById(id);
      if (tvReportToday == null) {
        break missingId;
      }

      id = R.id.tvReportWeek;
      TextView tvReportWeek = rootView.findViewById(id);
      if (tvReportWeek == null) {
        break missingId;
      }

      id = R.id.tvReportYesterday;
      TextView tvReportYesterday = rootView.findViewById(id);
      if (tvReportYesterday == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is handed a root that is not a FrameLayout,
      // even after every lookup has succeeded.
      return new FragmentReportsMenuBinding((FrameLayout) rootView, reportsFrameLayout,
          tvAccountStatistics, tvInfo, tvReportMonth, tvReportPeriod, tvReportToday, tvReportWeek,
          tvReportYesterday);
    }
    // Only the break path reaches this, since the successful path returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_transactions_menu layout, rooted in a RelativeLayout, to two card views and
 * five text views. inflate produces the view tree and passes its root to bind, which looks up the
 * seven children in a fixed order and builds the object only if none is null. Otherwise it stops
 * at the first absent ID and throws a NullPointerException carrying that ID's resource name.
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

public final class FragmentTransactionsMenuBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; a layout whose top element
   * has another class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardViewBottom;

  @NonNull
  public final MaterialCardView cardViewTop;

  @NonNull
  public final TextView tvCustomPeriod;

  @NonNull
  public final TextView tvReportMonth;

  @NonNull
  public final TextView tvReportToday;

  @NonNull
  public final TextView tvReportWeek;

  @NonNull
  public final TextView tvReportYesterday;

  /**
   * Only bind calls this. Five parameters are TextView, so their order must match the argument
   * order in bind exactly or fields end up bound to the wrong views.
   */
  private FragmentTransactionsMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardViewBottom, @NonNull MaterialCardView cardViewTop,
      @NonNull TextView tvCustomPeriod, @NonNull TextView tvReportMonth,
      @NonNull TextView tvReportToday, @NonNull TextView tvReportWeek,
      @NonNull TextView tvReportYesterday) {
    this.rootView = rootView;
    this.cardViewBottom = cardViewBottom;
    this.cardViewTop = cardViewTop;
    this.tvCustomPeriod = tvCustomPeriod;
    this.tvReportMonth = tvReportMonth;
    this.tvReportToday = tvReportToday;
    this.tvReportWeek = tvReportWeek;
    this.tvReportYesterday = tvReportYesterday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value the new root instead of the parent; attaching, if
    // asked, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transactions_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it naming the view that was missing.
    missingId: {
      id = R.id.cardViewBottom;
      MaterialCardView cardViewBottom = rootView.findViewById(id);
      if (cardViewBottom == null) {
        break missingId;
      }

      id = R.id.cardViewTop;
      MaterialCardView cardViewTop = rootView.findViewById(id);
      if (cardViewTop == null) {
        break missingId;
      }

      id = R.id.tvCustomPeriod;
      TextView tvCustomPeriod = rootView.findViewById(id);
      if (tvCustomPeriod == null) {
        break missingId;
      }

      id = R.id.tvReportMonth;
      TextView tvReportMonth = rootView.findViewById(id);
      if (tvReportMonth == null) {
        break missingId;
      }

      id = R.id.tvReportToday;
      TextView tvReportToday = rootView.findViewById(id);
      if (tvReportToday == null) {
        break missingId;
      }

      // Example: if tvReportWeek were absent, the five lookups above pass, this one breaks out
      // with id set to R.id.tvReportWeek, and tvReportYesterday is never looked up.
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

      return new FragmentTransactionsMenuBinding((RelativeLayout) rootView, cardViewBottom,
          cardViewTop, tvCustomPeriod, tvReportMonth, tvReportToday, tvReportWeek,
          tvReportYesterday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the report-for-period screen layout to typed fields so callers reach its views without
 * repeated lookups. A caller gets an instance from inflate, which builds
 * R.layout.activity_report_for_period and then calls bind, or from bind directly on a root that is
 * already inflated. bind resolves every required view by ID in a fixed order, hands the toolbar
 * subtree to ToolbarBinding.bind, and passes all results to the private constructor, which is the
 * only place the fields are set. If any ID is absent, no instance is created and a
 * NullPointerException names the first missing ID.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds one final reference per required view plus the root, so an instance cannot change after
 * bind returns; it keeps no other state and does no work beyond the lookups.
 */
public final class ActivityReportForPeriodBinding implements ViewBinding {
  /**
   * The view bind was called on, kept private and exposed only through getRoot, typed as
   * LinearLayout because bind casts it to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final MaterialCardView cardDates;

  @NonNull
  public final MaterialCardView cardFirstPart;

  @NonNull
  public final MaterialCardView cardSecondPart;

  @NonNull
  public final RelativeLayout itemCustomEndDate;

  @NonNull
  public final RelativeLayout itemCustomStartDate;

  @NonNull
  public final RelativeLayout layoutCustomReportPeriod;

  @NonNull
  public final LinearLayout layoutDateButtons;

  /**
   * Unlike the other fields this is a nested binding rather than a View: bind wraps the view found
   * at R.id.layoutToolbar with ToolbarBinding.bind and stores the result here.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvCustomEndDate;

  @NonNull
  public final TextView tvCustomEndDateLabel;

  @NonNull
  public final TextView tvCustomStartDate;

  @NonNull
  public final TextView tvCustomStartDateLabel;

  @NonNull
  public final TextView tvEarnedByCash;

  @NonNull
  public final TextView tvEarnedByCashLabel;

  @NonNull
  public final TextView tvEarnedByCashless;

  @NonNull
  public final TextView tvEarnedByCashlessLabel;

  @NonNull
  public final TextView tvEarnedLabel;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTotalCompletePercent;

  @NonNull
  public final TextView tvTotalCompletePercentLabel;

  @NonNull
  public final TextView tvTotalCompleted;

  @NonNull
  public final TextView tvTotalCompletedLabel;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvTotalDistanceLabel;

  @NonNull
  public final TextView tvTotalEarned;

  @NonNull
  public final TextView tvTotalEarnedLabel;

  @NonNull
  public final TextView tvTotalOffered;

  @NonNull
  public final TextView tvTotalOfferedLabel;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceLabel;

  @NonNull
  public final TextView tvTotalRush;

  @NonNull
  public final TextView tvTotalRushLabel;

  @NonNull
  public final TextView tvTotalSimple;

  @NonNull
  public final TextView tvTotalSimpleLabel;

  @NonNull
  public final TextView tvTotalSkipped;

  @NonNull
  public final TextView tvTotalSkippedLabel;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvTotalTimeLabel;

  /**
   * Private, so bind is the only way to build an instance; it only stores its arguments and has no
   * null checks of its own, relying on bind having rejected any missing view first.
   */
  private ActivityReportForPeriodBinding(@NonNull LinearLayout rootView, @NonNull Button btnRefresh,
      @NonNull MaterialCardView cardDates, @NonNull MaterialCardView cardFirstPart,
      @NonNull MaterialCardView cardSecondPart, @NonNull RelativeLayout itemCustomEndDate,
      @NonNull RelativeLayout itemCustomStartDate,
      @NonNull RelativeLayout layoutCustomReportPeriod, @NonNull LinearLayout layoutDateButtons,
      @NonNull ToolbarBinding layoutToolbar, @NonNull TextView tvCustomEndDate,
      @NonNull TextView tvCustomEndDateLabel, @NonNull TextView tvCustomStartDate,
      @NonNull TextView tvCustomStartDateLabel, @NonNull TextView tvEarnedByCash,
      @NonNull TextView tvEarnedByCashLabel, @NonNull TextView tvEarnedByCashless,
      @NonNull TextView tvEarnedByCashlessLabel, @NonNull TextView tvEarnedLabel,
      @NonNull TextView tvInfo, @NonNull TextView tvTotalCompletePercent,
      @NonNull TextView tvTotalCompletePercentLabel, @NonNull TextView tvTotalCompleted,
      @NonNull TextView tvTotalCompletedLabel, @NonNull TextView tvTotalDistance,
      @NonNull TextView tvTotalDistanceLabel, @NonNull TextView tvTotalEarned,
      @NonNull TextView tvTotalEarnedLabel, @NonNull TextView tvTotalOffered,
      @NonNull TextView tvTotalOfferedLabel, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTotalPriceLabel, @NonNull TextView tvTotalRush,
      @NonNull TextView tvTotalRushLabel, @NonNull TextView tvTotalSimple,
      @NonNull TextView tvTotalSimpleLabel, @NonNull TextView tvTotalSkipped,
      @NonNull TextView tvTotalSkippedLabel, @NonNull TextView tvTotalTime,
      @NonNull TextView tvTotalTimeLabel) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.cardDates = cardDates;
    this.cardFirstPart = cardFirstPart;
    this.cardSecondPart = cardSecondPart;
    this.itemCustomEndDate = itemCustomEndDate;
    this.itemCustomStartDate = itemCustomStartDate;
    this.layoutCustomReportPeriod = layoutCustomReportPeriod;
    this.layoutDateButtons = layoutDateButtons;
    this.layoutToolbar = layoutToolbar;
    this.tvCustomEndDate = tvCustomEndDate;
    this.tvCustomEndDateLabel = tvCustomEndDateLabel;
    this.tvCustomStartDate = tvCustomStartDate;
    this.tvCustomStartDateLabel = tvCustomStartDateLabel;
    this.tvEarnedByCash = tvEarnedByCash;
    this.tvEarnedByCashLabel = tvEarnedByCashLabel;
    this.tvEarnedByCashless = tvEarnedByCashless;
    this.tvEarnedByCashlessLabel = tvEarnedByCashlessLabel;
    this.tvEarnedLabel = tvEarnedLabel;
    this.tvInfo = tvInfo;
    this.tvTotalCompletePercent = tvTotalCompletePercent;
    this.tvTotalCompletePercentLabel = tvTotalCompletePercentLabel;
    this.tvTotalCompleted = tvTotalCompleted;
    this.tvTotalCompletedLabel = tvTotalCompletedLabel;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalDistanceLabel = tvTotalDistanceLabel;
    this.tvTotalEarned = tvTotalEarned;
    this.tvTotalEarnedLabel = tvTotalEarnedLabel;
    this.tvTotalOffered = tvTotalOffered;
    this.tvTotalOfferedLabel = tvTotalOfferedLabel;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceLabel = tvTotalPriceLabel;
    this.tvTotalRush = tvTotalRush;
    this.tvTotalRushLabel = tvTotalRushLabel;
    this.tvTotalSimple = tvTotalSimple;
    this.tvTotalSimpleLabel = tvTotalSimpleLabel;
    this.tvTotalSkipped = tvTotalSkipped;
    this.tvTotalSkippedLabel = tvTotalSkippedLabel;
    this.tvTotalTime = tvTotalTime;
    this.tvTotalTimeLabel = tvTotalTimeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root reference that was passed to bind or produced by inflate.
    return rootView;
  }

  @NonNull
  public static ActivityReportForPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater gives the root no layout params from a container and
    // attaches nothing, so the caller must add getRoot() to a window or view itself, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because parent.addView is
   * then called on it and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityReportForPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params for the root from the
    // parent's type, and it returns the layout's own root rather than the parent, which is the
    // view bind must receive; attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_report_for_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs, such as a root inflated elsewhere from
   * the same layout; the root itself must be a LinearLayout or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityReportForPeriodBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Labeled block: each failed lookup breaks out to the code after the block, skipping the
    // return, while id still holds the ID that failed; a full pass reaches the return and never
    // the throw.
    missingId: {
      // Assigning id before each lookup is what lets the error message name the right view; for
      // example, if btnRefresh is found but cardDates is not, id equals R.id.cardDates when the
      // block is left.
      id = R.id.btnRefresh;
      // findViewById searches rootView and all its descendants and infers the target type from the
      // variable, so a view with this ID but of another class fails here with ClassCastException
      // rather than being reported as missing.
      Button btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.cardDates;
      MaterialCardView cardDates = rootView.findViewById(id);
      if (cardDates == null) {
        break missingId;
      }

      id = R.id.cardFirstPart;
      MaterialCardView cardFirstPart = rootView.findViewById(id);
      if (cardFirstPart == null) {
        break missingId;
      }

      id = R.id.cardSecondPart;
      MaterialCardView cardSecondPart = rootView.findViewById(id);
      if (cardSecondPart == null) {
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

      id = R.id.layoutDateButtons;
      LinearLayout layoutDateButtons = rootView.findViewById(id);
      if (layoutDateButtons == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // Looked up as a plain View because only its presence is checked here; typed access to it
      // comes from the ToolbarBinding built next.
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Called only after the null check, so ToolbarBinding.bind always receives a non-null view;
      // any exception it throws propagates out of this bind unchanged.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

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

      id = R.id.tvEarnedByCash;
      TextView tvEarnedByCash = rootView.findViewById(id);
      if (tvEarnedByCash == null) {
        break missingId;
      }

      id = R.id.tvEarnedByCashLabel;
      TextView tvEarnedByCashLabel = rootView.findViewById(id);
      if (tvEarnedByCashLabel == null) {
        break missingId;
      }

      id = R.id.tvEarnedByCashless;
      TextView tvEarnedByCashless = rootView.findViewById(id);
      if (tvEarnedByCashless == null) {
        break missingId;
      }

      id = R.id.tvEarnedByCashlessLabel;
      TextView tvEarnedByCashlessLabel = rootView.findViewById(id);
      if (tvEarnedByCashlessLabel == null) {
        break missingId;
      }

      id = R.id.tvEarnedLabel;
      TextView tvEarnedLabel = rootView.findViewById(id);
      if (tvEarnedLabel == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTotalCompletePercent;
      TextView tvTotalCompletePercent = rootView.findViewById(id);
      if (tvTotalCompletePercent == null) {
        break missingId;
      }

      id = R.id.tvTotalCompletePercentLabel;
      TextView tvTotalCompletePercentLabel = rootView.findViewById(id);
      if (tvTotalCompletePercentLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalCompleted;
      TextView tvTotalCompleted = rootView.findViewById(id);
      if (tvTotalCompleted == null) {
        break missingId;
      }

      id = R.id.tvTotalCompletedLabel;
      TextView tvTotalCompletedLabel = rootView.findViewById(id);
      if (tvTotalCompletedLabel == null) {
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

      id = R.id.tvTotalEarned;
      TextView tvTotalEarned = rootView.findViewById(id);
      if (tvTotalEarned == null) {
        break missingId;
      }

      id = R.id.tvTotalEarnedLabel;
      TextView tvTotalEarnedLabel = rootView.findViewById(id);
      if (tvTotalEarnedLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalOffered;
      TextView tvTotalOffered = rootView.findViewById(id);
      if (tvTotalOffered == null) {
        break missingId;
      }

      id = R.id.tvTotalOfferedLabel;
      TextView tvTotalOfferedLabel = rootView.findViewById(id);
      if (tvTotalOfferedLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPriceLabel;
      TextView tvTotalPriceLabel = rootView.findViewById(id);
      if (tvTotalPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalRush;
      TextView tvTotalRush = rootView.findViewById(id);
      if (tvTotalRush == null) {
        break missingId;
      }

      id = R.id.tvTotalRushLabel;
      TextView tvTotalRushLabel = rootView.findViewById(id);
      if (tvTotalRushLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalSimple;
      TextView tvTotalSimple = rootView.findViewById(id);
      if (tvTotalSimple == null) {
        break missingId;
      }

      id = R.id.tvTotalSimpleLabel;
      TextView tvTotalSimpleLabel = rootView.findViewById(id);
      if (tvTotalSimpleLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalSkipped;
      TextView tvTotalSkipped = rootView.findViewById(id);
      if (tvTotalSkipped == null) {
        break missingId;
      }

      id = R.id.tvTotalSkippedLabel;
      TextView tvTotalSkippedLabel = rootView.findViewById(id);
      if (tvTotalSkippedLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tvTotalTimeLabel;
      TextView tvTotalTimeLabel = rootView.findViewById(id);
      if (tvTotalTimeLabel == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeed. The arguments must follow the constructor's
      // parameter order exactly: most are TextViews, so swapping two of them would still compile
      // but wire each field to the wrong view.
      return new ActivityReportForPeriodBinding((LinearLayout) rootView, btnRefresh, cardDates,
          cardFirstPart, cardSecondPart, itemCustomEndDate, itemCustomStartDate,
          layoutCustomReportPeriod, layoutDateButtons, binding_layoutToolbar, tvCustomEndDate,
          tvCustomEndDateLabel, tvCustomStartDate, tvCustomStartDateLabel, tvEarnedByCash,
          tvEarnedByCashLabel, tvEarnedByCashless, tvEarnedByCashlessLabel, tvEarnedLabel, tvInfo,
          tvTotalCompletePercent, tvTotalCompletePercentLabel, tvTotalCompleted,
          tvTotalCompletedLabel, tvTotalDistance, tvTotalDistanceLabel, tvTotalEarned,
          tvTotalEarnedLabel, tvTotalOffered, tvTotalOfferedLabel, tvTotalPrice,
          tvTotalPriceLabel, tvTotalRush, tvTotalRushLabel, tvTotalSimple, tvTotalSimpleLabel,
          tvTotalSkipped, tvTotalSkippedLabel, tvTotalTime, tvTotalTimeLabel);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form, so the
    // message shows the ID as written in the layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch by type must catch that class; no
    // binding has been constructed at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

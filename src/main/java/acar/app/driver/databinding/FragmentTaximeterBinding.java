/*
 * Turns the fragment_taximeter layout into a typed holder of its views. inflate reads the layout
 * and hands the resulting root to bind, which looks up every required child by ID and only then
 * calls the private constructor. Callers reach the children through the public final fields and
 * the root through getRoot. Because bind refuses to build an instance when any lookup returns
 * null, every field of a constructed object holds a view. A missing view surfaces as a
 * NullPointerException naming the first absent ID in lookup order.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Implementing ViewBinding lets code that handles any binding call getRoot; an instance holds view
 * references and keeps no other state.
 */
public final class FragmentTaximeterBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the incoming root to that class, so
   * the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup that bind has already
   * checked for null, so readers need no null checks of their own.
   */
  @NonNull
  public final AppCompatButton btnCall;

  @NonNull
  public final MaterialCardView cardViewBottom;

  @NonNull
  public final MaterialCardView cardViewTaximeter;

  @NonNull
  public final LinearLayout layoutOrderTime;

  @NonNull
  public final LinearLayout layoutWaitingTime;

  /**
   * Declared as plain View, so the layout may use any view class under this ID without the binding
   * changing.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout topContent;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvIncludedMin;

  @NonNull
  public final TextView tvIncludedMinLabel;

  @NonNull
  public final TextView tvKilometerPrice;

  @NonNull
  public final TextView tvKilometerPriceLabel;

  @NonNull
  public final TextView tvKmOutCityPrice;

  @NonNull
  public final TextView tvKmOutCityPriceLabel;

  @NonNull
  public final TextView tvLandingPrice;

  @NonNull
  public final TextView tvLandingPriceLabel;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimeLabel;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateLabel;

  @NonNull
  public final TextView tvRateName;

  @NonNull
  public final TextView tvRateNameLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSum1;

  @NonNull
  public final TextView tvSum2;

  @NonNull
  public final TextView tvSumLabel;

  @NonNull
  public final TextView tvWaitingMinutePrice;

  @NonNull
  public final TextView tvWaitingMinutePriceLabel;

  @NonNull
  public final TextView tvWaitingTime;

  @NonNull
  public final TextView tvWaitingTimeLabel;

  /**
   * Only bind calls this, passing views already checked non-null. Most parameters share the
   * TextView type, so the compiler cannot catch two of them passed in swapped order; each field
   * would then silently point at the other view.
   */
  private FragmentTaximeterBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCall,
      @NonNull MaterialCardView cardViewBottom, @NonNull MaterialCardView cardViewTaximeter,
      @NonNull LinearLayout layoutOrderTime, @NonNull LinearLayout layoutWaitingTime,
      @NonNull View separator, @NonNull LinearLayout topContent, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceLabel, @NonNull TextView tvIncludedMin,
      @NonNull TextView tvIncludedMinLabel, @NonNull TextView tvKilometerPrice,
      @NonNull TextView tvKilometerPriceLabel, @NonNull TextView tvKmOutCityPrice,
      @NonNull TextView tvKmOutCityPriceLabel, @NonNull TextView tvLandingPrice,
      @NonNull TextView tvLandingPriceLabel, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderTimeLabel, @NonNull TextView tvPause, @NonNull TextView tvRate,
      @NonNull TextView tvRateLabel, @NonNull TextView tvRateName,
      @NonNull TextView tvRateNameLabel, @NonNull TextView tvStatus, @NonNull TextView tvSum1,
      @NonNull TextView tvSum2, @NonNull TextView tvSumLabel,
      @NonNull TextView tvWaitingMinutePrice, @NonNull TextView tvWaitingMinutePriceLabel,
      @NonNull TextView tvWaitingTime, @NonNull TextView tvWaitingTimeLabel) {
    // Fields map one-to-one to parameters. Adding a view means adding a field, a parameter, an
    // assignment, a lookup in bind and an argument in the constructor call there, all kept in the
    // same order.
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.cardViewBottom = cardViewBottom;
    this.cardViewTaximeter = cardViewTaximeter;
    this.layoutOrderTime = layoutOrderTime;
    this.layoutWaitingTime = layoutWaitingTime;
    this.separator = separator;
    this.topContent = topContent;
    this.tvDistance = tvDistance;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvIncludedMin = tvIncludedMin;
    this.tvIncludedMinLabel = tvIncludedMinLabel;
    this.tvKilometerPrice = tvKilometerPrice;
    this.tvKilometerPriceLabel = tvKilometerPriceLabel;
    this.tvKmOutCityPrice = tvKmOutCityPrice;
    this.tvKmOutCityPriceLabel = tvKmOutCityPriceLabel;
    this.tvLandingPrice = tvLandingPrice;
    this.tvLandingPriceLabel = tvLandingPriceLabel;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeLabel = tvOrderTimeLabel;
    this.tvPause = tvPause;
    this.tvRate = tvRate;
    this.tvRateLabel = tvRateLabel;
    this.tvRateName = tvRateName;
    this.tvRateNameLabel = tvRateNameLabel;
    this.tvStatus = tvStatus;
    this.tvSum1 = tvSum1;
    this.tvSum2 = tvSum2;
    this.tvSumLabel = tvSumLabel;
    this.tvWaitingMinutePrice = tvWaitingMinutePrice;
    this.tvWaitingMinutePriceLabel = tvWaitingMinutePriceLabel;
    this.tvWaitingTime = tvWaitingTime;
    this.tvWaitingTimeLabel = tvWaitingTimeLabel;
  }

  /**
   * Returns the same view that was given to bind; for bindings made by inflate this is the
   * inflated layout root, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no parent to produce
   * LayoutParams, and the returned root stays detached until the caller adds it to a container.
   */
  @NonNull
  public static FragmentTaximeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build the root's LayoutParams. parent must be
   * non-null when attachToParent is true, because the root is then added to it directly.
   */
  @NonNull
  public static FragmentTaximeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching: with true, LayoutInflater would return the parent
    // instead of the inflated view, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_taximeter, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the returned binding's root is the new view, now a child of
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaximeterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each lookup sets id first and breaks out on null; reaching the end of the block means all 32
    // child views were found.
    missingId: {
      id = R.id.btnCall;
      // findViewById searches rootView and its descendants. If the view found under this ID has
      // another class, the assignment throws ClassCastException instead of reaching the missing-ID
      // message.
      AppCompatButton btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.cardViewBottom;
      MaterialCardView cardViewBottom = rootView.findViewById(id);
      if (cardViewBottom == null) {
        break missingId;
      }

      id = R.id.cardViewTaximeter;
      MaterialCardView cardViewTaximeter = rootView.findViewById(id);
      if (cardViewTaximeter == null) {
        break missingId;
      }

      id = R.id.layoutOrderTime;
      LinearLayout layoutOrderTime = rootView.findViewById(id);
      if (layoutOrderTime == null) {
        break missingId;
      }

      id = R.id.layoutWaitingTime;
      LinearLayout layoutWaitingTime = rootView.findViewById(id);
      if (layoutWaitingTime == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.topContent;
      LinearLayout topContent = rootView.findViewById(id);
      if (topContent == null) {
        break missingId;
      }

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

      id = R.id.tvIncludedMin;
      TextView tvIncludedMin = rootView.findViewById(id);
      if (tvIncludedMin == null) {
        break missingId;
      }

      id = R.id.tvIncludedMinLabel;
      TextView tvIncludedMinLabel = rootView.findViewById(id);
      if (tvIncludedMinLabel == null) {
        break missingId;
      }

      id = R.id.tvKilometerPrice;
      TextView tvKilometerPrice = rootView.findViewById(id);
      if (tvKilometerPrice == null) {
        break missingId;
      }

      id = R.id.tvKilometerPriceLabel;
      TextView tvKilometerPriceLabel = rootView.findViewById(id);
      if (tvKilometerPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvKmOutCityPrice;
      TextView tvKmOutCityPrice = rootView.findViewById(id);
      if (tvKmOutCityPrice == null) {
        break missingId;
      }

      id = R.id.tvKmOutCityPriceLabel;
      TextView tvKmOutCityPriceLabel = rootView.findViewById(id);
      if (tvKmOutCityPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvLandingPrice;
      TextView tvLandingPrice = rootView.findViewById(id);
      if (tvLandingPrice == null) {
        break missingId;
      }

      id = R.id.tvLandingPriceLabel;
      TextView tvLandingPriceLabel = rootView.findViewById(id);
      if (tvLandingPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvOrderTimeLabel;
      TextView tvOrderTimeLabel = rootView.findViewById(id);
      if (tvOrderTimeLabel == null) {
        break missingId;
      }

      // Example: if the layout had no view with ID tvPause, the nineteen lookups above succeed,
      // this one returns null, id stays R.id.tvPause, and the method throws with the resource name
      // of tvPause in its message.
      id = R.id.tvPause;
      TextView tvPause = rootView.findViewById(id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRateLabel;
      TextView tvRateLabel = rootView.findViewById(id);
      if (tvRateLabel == null) {
        break missingId;
      }

      id = R.id.tvRateName;
      TextView tvRateName = rootView.findViewById(id);
      if (tvRateName == null) {
        break missingId;
      }

      id = R.id.tvRateNameLabel;
      TextView tvRateNameLabel = rootView.findViewById(id);
      if (tvRateNameLabel == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSum1;
      TextView tvSum1 = rootView.findViewById(id);
      if (tvSum1 == null) {
        break missingId;
      }

      id = R.id.tvSum2;
      TextView tvSum2 = rootView.findViewById(id);
      if (tvSum2 == null) {
        break missingId;
      }

      id = R.id.tvSumLabel;
      TextView tvSumLabel = rootView.findViewById(id);
      if (tvSumLabel == null) {
        break missingId;
      }

      id = R.id.tvWaitingMinutePrice;
      TextView tvWaitingMinutePrice = rootView.findViewById(id);
      if (tvWaitingMinutePrice == null) {
        break missingId;
      }

      id = R.id.tvWaitingMinutePriceLabel;
      TextView tvWaitingMinutePriceLabel = rootView.findViewById(id);
      if (tvWaitingMinutePriceLabel == null) {
        break missingId;
      }

      id = R.id.tvWaitingTime;
      TextView tvWaitingTime = rootView.findViewById(id);
      if (tvWaitingTime == null) {
        break missingId;
      }

      id = R.id.tvWaitingTimeLabel;
      TextView tvWaitingTimeLabel = rootView.findViewById(id);
      if (tvWaitingTimeLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout, and the argument order must match the constructor's parameter order
      // exactly.
      return new FragmentTaximeterBinding((LinearLayout) rootView, btnCall, cardViewBottom,
          cardViewTaximeter, layoutOrderTime, layoutWaitingTime, separator, topContent, tvDistance,
          tvDistanceLabel, tvIncludedMin, tvIncludedMinLabel, tvKilometerPrice,
          tvKilometerPriceLabel, tvKmOutCityPrice, tvKmOutCityPriceLabel, tvLandingPrice,
          tvLandingPriceLabel, tvOrderTime, tvOrderTimeLabel, tvPause, tvRate, tvRateLabel,
          tvRateName, tvRateNameLabel, tvStatus, tvSum1, tvSum2, tvSumLabel, tvWaitingMinutePrice,
          tvWaitingMinutePriceLabel, tvWaitingTime, tvWaitingTimeLabel);
    }
    // Converts the failed numeric ID into its full resource name, in package:type/entry form, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_rate_details layout, a LinearLayout whose required children are all report
 * rows. Each row is exposed as its own ListItemReportBinding rather than as a raw view. Both
 * inflate methods end in bind, which finds each row under the root and binds it as a report item.
 * The instance is built only when every row is found; otherwise bind throws, naming the first
 * missing id.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentRateDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is a nested binding over one row, and every row uses the same ListItemReportBinding
   * type. A row's views are reached through its field rather than through this class.
   */
  @NonNull
  public final ListItemReportBinding itemFreeWaitingTime;

  @NonNull
  public final ListItemReportBinding itemIncludedKmInRent;

  @NonNull
  public final ListItemReportBinding itemKilometerPrice;

  @NonNull
  public final ListItemReportBinding itemKmOutCityPrice;

  @NonNull
  public final ListItemReportBinding itemRateName;

  @NonNull
  public final ListItemReportBinding itemRatePrice;

  @NonNull
  public final ListItemReportBinding itemRentHourPrice;

  @NonNull
  public final ListItemReportBinding itemWaitingMinutePrice;

  /**
   * Private and called only from bind, after all eight rows have been found and bound.
   */
  private FragmentRateDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemReportBinding itemFreeWaitingTime,
      @NonNull ListItemReportBinding itemIncludedKmInRent,
      @NonNull ListItemReportBinding itemKilometerPrice,
      @NonNull ListItemReportBinding itemKmOutCityPrice,
      @NonNull ListItemReportBinding itemRateName,
      @NonNull ListItemReportBinding itemRatePrice,
      @NonNull ListItemReportBinding itemRentHourPrice,
      @NonNull ListItemReportBinding itemWaitingMinutePrice) {
    this.rootView = rootView;
    this.itemFreeWaitingTime = itemFreeWaitingTime;
    this.itemIncludedKmInRent = itemIncludedKmInRent;
    this.itemKilometerPrice = itemKilometerPrice;
    this.itemKmOutCityPrice = itemKmOutCityPrice;
    this.itemRateName = itemRateName;
    this.itemRatePrice = itemRatePrice;
    this.itemRentHourPrice = itemRentHourPrice;
    this.itemWaitingMinutePrice = itemWaitingMinutePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for LayoutInflater's attach flag so that the layout root, not the parent, is
    // returned and handed to bind. The parent is used only to build the root's layout params, and
    // attaching happens on the next line, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_rate_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every successful path returns from inside this block. Falling out of it means a row lookup
    // returned null, with id left at that row's id.
    missingId: {
      id = R.id.itemFreeWaitingTime;
      View itemFreeWaitingTime = rootView.findViewById(id);
      if (itemFreeWaitingTime == null) {
        break missingId;
      }
      // Each row is bound as soon as it is found, so its ListItemReportBinding.bind runs before
      // the later rows are looked up.
      ListItemReportBinding binding_itemFreeWaitingTime = ListItemReportBinding.bind(itemFreeWaitingTime);

      id = R.id.itemIncludedKmInRent;
      View itemIncludedKmInRent = rootView.findViewById(id);
      if (itemIncludedKmInRent == null) {
        break missingId;
      }
      ListItemReportBinding binding_itemIncludedKmInRent = ListItemReportBinding.bind(itemIncludedKmInRent);

      id = R.id.itemKilometerPrice;
      View itemKilometerPrice = rootView.findViewById(id);
      if (itemKilometerPrice == null) {
        break missingId;
      }
      ListItemReportBinding binding_itemKilometerPrice = ListItemReportBinding.bind(itemKilometerPrice);

      id = R.id.itemKmOutCityPrice;
      View itemKmOutCityPrice = rootView.findViewById(id);
      if (itemKmOutCityPrice == null) {
        break missingId;
      }
      ListItemReportBinding binding_itemKmOutCityPrice = ListItemReportBinding.bind(itemKmOutCityPrice);

      id = R.id.itemRateName;
      View itemRateName = rootView.findViewById(id);
      if (itemRateName == null) {
        break missingId;
      }
      ListItemReportBinding binding_itemRateName = ListItemReportBinding.bind(itemRateName);

      id = R.id.itemRatePrice;
      View itemRatePrice = rootView.findViewById(id);
      if (itemRatePrice == null) {
        break missingId;
      }
      ListItemReportBinding binding_itemRatePrice = ListItemReportBinding.bind(itemRatePrice);

      id = R.id.itemRentHourPrice;
      View itemRentHourPrice = rootView.findViewById(id);
      if (itemRentHourPrice == null) {
        break missingId;
      }
      ListItemReportBinding binding_itemRentHourPrice = ListItemReportBinding.bind(itemRentHourPrice);

      id = R.id.itemWaitingMinutePrice;
      View itemWaitingMinutePrice = rootView.findViewById(id);
      if (itemWaitingMinutePrice == null) {
        break missingId;
      }
      ListItemReportBinding binding_itemWaitingMinutePrice = ListItemReportBinding.bind(itemWaitingMinutePrice);

      // Reached only when all eight rows were found. The cast requires the layout's top element to
      // be a LinearLayout.
      return new FragmentRateDetailsBinding((LinearLayout) rootView, binding_itemFreeWaitingTime,
          binding_itemIncludedKmInRent, binding_itemKilometerPrice, binding_itemKmOutCityPrice,
          binding_itemRateName, binding_itemRatePrice, binding_itemRentHourPrice,
          binding_itemWaitingMinutePrice);
    }
    // For example, if itemRatePrice is absent, the rows before it have already been found and
    // bound, id equals R.id.itemRatePrice, and the thrown message ends in id/itemRatePrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

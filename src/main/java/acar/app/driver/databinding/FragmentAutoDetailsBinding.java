/*
 * Binds the fragment_auto_details layout. bind walks fifteen required ids in a fixed order, wraps
 * each of the twelve row views in its own nested binding (five ItemToggleBinding, six
 * ListItemReportBinding, one ListItemReportButtonWithValueBinding) and keeps the other three as
 * plain views. Callers reach a row's inner views through its nested binding field. A layout change
 * that drops or renames any of the fifteen ids makes bind throw instead of returning a partial
 * binding.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentAutoDetailsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * This is a toggle row; its inner views are reached through the nested ItemToggleBinding that
     * bind builds from the included view.
     */
    @androidx.annotation.NonNull
    public final ItemToggleBinding itemAnimals;

    /**
     * This is a report row built with ListItemReportBinding.bind. The same row type is also used
     * for brand, carcass, number, permit number and year.
     */
    @androidx.annotation.NonNull
    public final ListItemReportBinding itemAutoClass;

    @androidx.annotation.NonNull
    public final ItemToggleBinding itemBagage;

    @androidx.annotation.NonNull
    public final ListItemReportBinding itemBrand;

    @androidx.annotation.NonNull
    public final ListItemReportBinding itemCarcass;

    @androidx.annotation.NonNull
    public final ItemToggleBinding itemChildPlace;

    @androidx.annotation.NonNull
    public final ItemToggleBinding itemConditioner;

    @androidx.annotation.NonNull
    public final ListItemReportBinding itemNumber;

    /**
     * This is the one row typed as ListItemReportButtonWithValueBinding, so bind wraps it with
     * that class rather than with ListItemReportBinding.
     */
    @androidx.annotation.NonNull
    public final ListItemReportButtonWithValueBinding itemSeatsCount;

    @androidx.annotation.NonNull
    public final ItemToggleBinding itemSmoking;

    @androidx.annotation.NonNull
    public final ListItemReportBinding itemTransportationPermitNumber;

    @androidx.annotation.NonNull
    public final ListItemReportBinding itemYear;

    /**
     * These three are kept as plain views with no nesting. tvEmptyDetails is bound whether or not
     * it is shown, because bind does not look at visibility.
     */
    @androidx.annotation.NonNull
    public final LinearLayout layoutTopDetails;

    @androidx.annotation.NonNull
    public final TextView tvDetailsLabel;

    @androidx.annotation.NonNull
    public final TextView tvEmptyDetails;

    /**
     * The constructor is private, so instances come from bind, which supplies arguments that were
     * each found in the same view tree.
     */
    private FragmentAutoDetailsBinding(@androidx.annotation.NonNull RelativeLayout rootView,
        @androidx.annotation.NonNull ItemToggleBinding itemAnimals,
        @androidx.annotation.NonNull ListItemReportBinding itemAutoClass,
        @androidx.annotation.NonNull ItemToggleBinding itemBagage,
        @androidx.annotation.NonNull ListItemReportBinding itemBrand,
        @androidx.annotation.NonNull ListItemReportBinding itemCarcass,
        @androidx.annotation.NonNull ItemToggleBinding itemChildPlace,
        @androidx.annotation.NonNull ItemToggleBinding itemConditioner,
        @androidx.annotation.NonNull ListItemReportBinding itemNumber,
        @androidx.annotation.NonNull ListItemReportButtonWithValueBinding itemSeatsCount,
        @androidx.annotation.NonNull ItemToggleBinding itemSmoking,
        @androidx.annotation.NonNull ListItemReportBinding itemTransportationPermitNumber,
        @androidx.annotation.NonNull ListItemReportBinding itemYear,
        @androidx.annotation.NonNull LinearLayout layoutTopDetails,
        @androidx.annotation.NonNull TextView tvDetailsLabel,
        @androidx.annotation.NonNull TextView tvEmptyDetails) {
      this.rootView = rootView;
      this.itemAnimals = itemAnimals;
      this.itemAutoClass = itemAutoClass;
      this.itemBagage = itemBagage;
      this.itemBrand = itemBrand;
      this.itemCarcass = itemCarcass;
      this.itemChildPlace = itemChildPlace;
      this.itemConditioner = itemConditioner;
      this.itemNumber = itemNumber;
      this.itemSeatsCount = itemSeatsCount;
      this.itemSmoking = itemSmoking;
      this.itemTransportationPermitNumber = itemTransportationPermitNumber;
      this.itemYear = itemYear;
      this.layoutTopDetails = layoutTopDetails;
      this.tvDetailsLabel = tvDetailsLabel;
      this.tvEmptyDetails = tvEmptyDetails;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentAutoDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentAutoDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
      // Passing the parent with attachToRoot false gives the root layout params from that parent
      // without adding it. Attaching happens below and needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_auto_details, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentAutoDetailsBinding bind(@androidx.annotation.NonNull View rootView) {
      // id tracks the lookup in progress. A null result breaks out of the labeled block with id
      // still naming that view, and the code after the block reports it.
      int id;
      missingId: {
        id = R.id.itemAnimals;
        View itemAnimals = rootView.findViewById(id);
        if (itemAnimals == null) {
          break missingId;
        }
        // The nested bind runs right after its lookup succeeds, before the next id is tried. If it
        // throws, the remaining ids are never checked and that exception propagates instead of the
        // missing-id one.
        ItemToggleBinding binding_itemAnimals = ItemToggleBinding.bind(itemAnimals);

        id = R.id.itemAutoClass;
        View itemAutoClass = rootView.findViewById(id);
        if (itemAutoClass == null) {
          break missingId;
        }
        ListItemReportBinding binding_itemAutoClass = ListItemReportBinding.bind(itemAutoClass);

        id = R.id.itemBagage;
        View itemBagage = rootView.findViewById(id);
        if (itemBagage == null) {
          break missingId;
        }
        ItemToggleBinding binding_itemBagage = ItemToggleBinding.bind(itemBagage);

        id = R.id.itemBrand;
        View itemBrand = rootView.findViewById(id);
        if (itemBrand == null) {
          break missingId;
        }
        ListItemReportBinding binding_itemBrand = ListItemReportBinding.bind(itemBrand);

        id = R.id.itemCarcass;
        View itemCarcass = rootView.findViewById(id);
        if (itemCarcass == null) {
          break missingId;
        }
        ListItemReportBinding binding_itemCarcass = ListItemReportBinding.bind(itemCarcass);

        id = R.id.itemChildPlace;
        View itemChildPlace = rootView.findViewById(id);
        if (itemChildPlace == null) {
          break missingId;
        }
        ItemToggleBinding binding_itemChildPlace = ItemToggleBinding.bind(itemChildPlace);

        id = R.id.itemConditioner;
        View itemConditioner = rootView.findViewById(id);
        if (itemConditioner == null) {
          break missingId;
        }
        ItemToggleBinding binding_itemConditioner = ItemToggleBinding.bind(itemConditioner);

        id = R.id.itemNumber;
        View itemNumber = rootView.findViewById(id);
        if (itemNumber == null) {
          break missingId;
        }
        ListItemReportBinding binding_itemNumber = ListItemReportBinding.bind(itemNumber);

        id = R.id.itemSeatsCount;
        View itemSeatsCount = rootView.findViewById(id);
        if (itemSeatsCount == null) {
          break missingId;
        }
        // This follows the same pattern as the rows above, but uses
        // ListItemReportButtonWithValueBinding to match this field's declared type.
        ListItemReportButtonWithValueBinding binding_itemSeatsCount = ListItemReportButtonWithValueBinding.bind(itemSeatsCount);

        id = R.id.itemSmoking;
        View itemSmoking = rootView.findViewById(id);
        if (itemSmoking == null) {
          break missingId;
        }
        ItemToggleBinding binding_itemSmoking = ItemToggleBinding.bind(itemSmoking);

        id = R.id.itemTransportationPermitNumber;
        View itemTransportationPermitNumber = rootView.findViewById(id);
        if (itemTransportationPermitNumber == null) {
          break missingId;
        }
        ListItemReportBinding binding_itemTransportationPermitNumber = ListItemReportBinding.bind(itemTransportationPermitNumber);

        id = R.id.itemYear;
        View itemYear = rootView.findViewById(id);
        if (itemYear == null) {
          break missingId;
        }
        ListItemReportBinding binding_itemYear = ListItemReportBinding.bind(itemYear);

        // The last three lookups keep plain view types and build no nested binding.
        id = R.id.layoutTopDetails;
        LinearLayout layoutTopDetails = rootView.findViewById(id);
        if (layoutTopDetails == null) {
          break missingId;
        }

        id = R.id.tvDetailsLabel;
        TextView tvDetailsLabel = rootView.findViewById(id);
        if (tvDetailsLabel == null) {
          break missingId;
        }

        id = R.id.tvEmptyDetails;
        TextView tvEmptyDetails = rootView.findViewById(id);
        if (tvEmptyDetails == null) {
          break missingId;
        }

        // Arguments follow the constructor's parameter order, which is alphabetical by field name.
        // Swapping two same-typed rows on one side only would still compile and silently bind the
        // wrong row to a field.
        return new FragmentAutoDetailsBinding((RelativeLayout) rootView, binding_itemAnimals,
            binding_itemAutoClass, binding_itemBagage, binding_itemBrand, binding_itemCarcass,
            binding_itemChildPlace, binding_itemConditioner, binding_itemNumber,
            binding_itemSeatsCount, binding_itemSmoking, binding_itemTransportationPermitNumber,
            binding_itemYear, layoutTopDetails, tvDetailsLabel, tvEmptyDetails);
      }
      // Example: if every row is present but tvDetailsLabel is missing, all twelve nested bindings
      // are built and then discarded, id equals R.id.tvDetailsLabel, and its resource name goes
      // into the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

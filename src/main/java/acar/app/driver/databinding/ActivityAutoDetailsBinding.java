/*
 * Binds the vehicle-details layout: two cards, four check boxes, an included toolbar and eight
 * text views. Callers get instances only from bind, whether directly or through either inflate
 * method. bind resolves every id in a fixed order and calls the private constructor once all are
 * present. A missing view stops it at once and throws with that view's resource name.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds fifteen public final view references plus the private root. None can be null, because bind
 * aborts before construction if any lookup fails.
 */
public final class ActivityAutoDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardViewAuto;

  @NonNull
  public final MaterialCardView cardViewOptions;

  @NonNull
  public final CheckBox chbBaggage;

  @NonNull
  public final CheckBox chbChildSeat;

  @NonNull
  public final CheckBox chbCondition;

  @NonNull
  public final CheckBox chbPets;

  /**
   * The toolbar field is named toolBarLayout here, not layoutToolbar as in sibling bindings. The
   * lookup in bind uses the matching R.id.toolBarLayout.
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

  @NonNull
  public final TextView tvAutoClass;

  @NonNull
  public final TextView tvAutoName;

  @NonNull
  public final TextView tvBodyType;

  @NonNull
  public final TextView tvCertificateNumber;

  @NonNull
  public final TextView tvEmptyDetails;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSeatsCount;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so bind is the only way in. bind has already checked every argument, so the
   * constructor only stores them.
   */
  private ActivityAutoDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardViewAuto, @NonNull MaterialCardView cardViewOptions,
      @NonNull CheckBox chbBaggage, @NonNull CheckBox chbChildSeat, @NonNull CheckBox chbCondition,
      @NonNull CheckBox chbPets, @NonNull ToolbarBinding toolBarLayout,
      @NonNull TextView tvAutoClass, @NonNull TextView tvAutoName, @NonNull TextView tvBodyType,
      @NonNull TextView tvCertificateNumber, @NonNull TextView tvEmptyDetails,
      @NonNull TextView tvNumber, @NonNull TextView tvSeatsCount, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.cardViewAuto = cardViewAuto;
    this.cardViewOptions = cardViewOptions;
    this.chbBaggage = chbBaggage;
    this.chbChildSeat = chbChildSeat;
    this.chbCondition = chbCondition;
    this.chbPets = chbPets;
    this.toolBarLayout = toolBarLayout;
    this.tvAutoClass = tvAutoClass;
    this.tvAutoName = tvAutoName;
    this.tvBodyType = tvBodyType;
    this.tvCertificateNumber = tvCertificateNumber;
    this.tvEmptyDetails = tvEmptyDetails;
    this.tvNumber = tvNumber;
    this.tvSeatsCount = tvSeatsCount;
    this.tvYear = tvYear;
  }

  /**
   * Returns the root typed as RelativeLayout, so callers need no cast to use it as content or as a
   * child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only sets the root's layout params here. When attachToParent is true, it
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_auto_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow this order, so when several views are missing, the reported one is the
      // earliest here. cardViewAuto comes before everything else.
      id = R.id.cardViewAuto;
      MaterialCardView cardViewAuto = rootView.findViewById(id);
      if (cardViewAuto == null) {
        break missingId;
      }

      id = R.id.cardViewOptions;
      MaterialCardView cardViewOptions = rootView.findViewById(id);
      if (cardViewOptions == null) {
        break missingId;
      }

      // bind only collects references to the check boxes. Their checked state stays as the layout
      // defined it until a caller changes it.
      id = R.id.chbBaggage;
      CheckBox chbBaggage = rootView.findViewById(id);
      if (chbBaggage == null) {
        break missingId;
      }

      id = R.id.chbChildSeat;
      CheckBox chbChildSeat = rootView.findViewById(id);
      if (chbChildSeat == null) {
        break missingId;
      }

      id = R.id.chbCondition;
      CheckBox chbCondition = rootView.findViewById(id);
      if (chbCondition == null) {
        break missingId;
      }

      id = R.id.chbPets;
      CheckBox chbPets = rootView.findViewById(id);
      if (chbPets == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      View toolBarLayout = rootView.findViewById(id);
      if (toolBarLayout == null) {
        break missingId;
      }
      // Wraps the included toolbar in its own binding. Its children are then reached through
      // toolBarLayout instead of through another search.
      ToolbarBinding binding_toolBarLayout = ToolbarBinding.bind(toolBarLayout);

      id = R.id.tvAutoClass;
      TextView tvAutoClass = rootView.findViewById(id);
      if (tvAutoClass == null) {
        break missingId;
      }

      id = R.id.tvAutoName;
      TextView tvAutoName = rootView.findViewById(id);
      if (tvAutoName == null) {
        break missingId;
      }

      id = R.id.tvBodyType;
      TextView tvBodyType = rootView.findViewById(id);
      if (tvBodyType == null) {
        break missingId;
      }

      id = R.id.tvCertificateNumber;
      TextView tvCertificateNumber = rootView.findViewById(id);
      if (tvCertificateNumber == null) {
        break missingId;
      }

      // This text view is required like every other listed id. bind has no optional views, so a
      // layout without it fails to bind.
      id = R.id.tvEmptyDetails;
      TextView tvEmptyDetails = rootView.findViewById(id);
      if (tvEmptyDetails == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSeatsCount;
      TextView tvSeatsCount = rootView.findViewById(id);
      if (tvSeatsCount == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups pass. If the layout's root is not a
      // RelativeLayout, it throws ClassCastException.
      return new ActivityAutoDetailsBinding((RelativeLayout) rootView, cardViewAuto, cardViewOptions,
          chbBaggage, chbChildSeat, chbCondition, chbPets, binding_toolBarLayout, tvAutoClass,
          tvAutoName, tvBodyType, tvCertificateNumber, tvEmptyDetails, tvNumber, tvSeatsCount,
          tvYear);
    }
    // id keeps the value of the failed lookup. For example, a missing tvSeatsCount yields a
    // message ending in a name of the form package:id/tvSeatsCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

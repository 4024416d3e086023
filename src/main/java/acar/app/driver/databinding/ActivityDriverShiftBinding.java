/*
 * Binds the driver shift layout. It holds three buttons, a LinearLayout container, the included
 * toolbar, five radio buttons rbType0 to rbType4, five TextViews rbTypeDescription0 to
 * rbTypeDescription4, and four more TextViews. inflate builds R.layout.activity_driver_shift and
 * delegates to bind, which must find all nineteen IDs before the private constructor runs. If any
 * ID is absent, bind throws instead of returning. The numbered radio buttons and description texts
 * are separate fields with matching suffixes, and no array or list groups them, so code that walks
 * them by number must name each field itself.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityDriverShiftBinding implements ViewBinding {
  /**
   * This is the same view object passed to bind; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnReplenish;

  @NonNull
  public final Button btnSave;

  /**
   * Typed as LinearLayout rather than View, so ViewGroup methods are available on it without a
   * cast.
   */
  @NonNull
  public final LinearLayout layoutNeedReplenishBalance;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final RadioButton rbType0;

  @NonNull
  public final RadioButton rbType1;

  @NonNull
  public final RadioButton rbType2;

  @NonNull
  public final RadioButton rbType3;

  @NonNull
  public final RadioButton rbType4;

  /**
   * Despite the rb prefix, rbTypeDescription0 through rbTypeDescription4 are TextViews, not
   * RadioButtons, and carry no checked state.
   */
  @NonNull
  public final TextView rbTypeDescription0;

  @NonNull
  public final TextView rbTypeDescription1;

  @NonNull
  public final TextView rbTypeDescription2;

  @NonNull
  public final TextView rbTypeDescription3;

  @NonNull
  public final TextView rbTypeDescription4;

  @NonNull
  public final TextView textBottomDescription;

  @NonNull
  public final TextView textNeedReplenishBalance;

  @NonNull
  public final TextView textSelectDescription;

  @NonNull
  public final TextView textSelectedDescription;

  /**
   * The twenty parameters follow the field order, and bind passes its locals positionally.
   * Reordering one list without the other would still compile and would quietly swap views of the
   * same type, for example rbType1 and rbType2.
   */
  private ActivityDriverShiftBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnReplenish, @NonNull Button btnSave,
      @NonNull LinearLayout layoutNeedReplenishBalance, @NonNull ToolbarBinding layoutToolbar,
      @NonNull RadioButton rbType0, @NonNull RadioButton rbType1, @NonNull RadioButton rbType2,
      @NonNull RadioButton rbType3, @NonNull RadioButton rbType4,
      @NonNull TextView rbTypeDescription0, @NonNull TextView rbTypeDescription1,
      @NonNull TextView rbTypeDescription2, @NonNull TextView rbTypeDescription3,
      @NonNull TextView rbTypeDescription4, @NonNull TextView textBottomDescription,
      @NonNull TextView textNeedReplenishBalance, @NonNull TextView textSelectDescription,
      @NonNull TextView textSelectedDescription) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReplenish = btnReplenish;
    this.btnSave = btnSave;
    this.layoutNeedReplenishBalance = layoutNeedReplenishBalance;
    this.layoutToolbar = layoutToolbar;
    this.rbType0 = rbType0;
    this.rbType1 = rbType1;
    this.rbType2 = rbType2;
    this.rbType3 = rbType3;
    this.rbType4 = rbType4;
    this.rbTypeDescription0 = rbTypeDescription0;
    this.rbTypeDescription1 = rbTypeDescription1;
    this.rbTypeDescription2 = rbTypeDescription2;
    this.rbTypeDescription3 = rbTypeDescription3;
    this.rbTypeDescription4 = rbTypeDescription4;
    this.textBottomDescription = textBottomDescription;
    this.textNeedReplenishBalance = textNeedReplenishBalance;
    this.textSelectDescription = textSelectDescription;
    this.textSelectedDescription = textSelectedDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument form with a null parent and no attaching. The
    // inflated root is then parentless and has no LayoutParams taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent only contributes LayoutParams, and
    // the root is added below when requested, so bind always receives the inflated layout rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_driver_shift, parent, false);
    // When this is true, parent must be non-null; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind only looks up IDs. A view found under a matching ID but of another class fails with
   * ClassCastException at its assignment, not with the missing-ID message below.
   */
  @NonNull
  public static ActivityDriverShiftBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // Example: all five radio buttons are present, but rbTypeDescription2 is absent. id ends as
    // R.id.rbTypeDescription2, the exception names it, and the last two description views and the
    // four remaining TextViews are never tried.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnReplenish;
      Button btnReplenish = rootView.findViewById(id);
      if (btnReplenish == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layoutNeedReplenishBalance;
      LinearLayout layoutNeedReplenishBalance = rootView.findViewById(id);
      if (layoutNeedReplenishBalance == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then wrapped by ToolbarBinding.bind. This runs
      // before any rbType lookup, so a failure inside it skips all later checks.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.rbType0;
      RadioButton rbType0 = rootView.findViewById(id);
      if (rbType0 == null) {
        break missingId;
      }

      id = R.id.rbType1;
      RadioButton rbType1 = rootView.findViewById(id);
      if (rbType1 == null) {
        break missingId;
      }

      id = R.id.rbType2;
      RadioButton rbType2 = rootView.findViewById(id);
      if (rbType2 == null) {
        break missingId;
      }

      id = R.id.rbType3;
      RadioButton rbType3 = rootView.findViewById(id);
      if (rbType3 == null) {
        break missingId;
      }

      id = R.id.rbType4;
      RadioButton rbType4 = rootView.findViewById(id);
      if (rbType4 == null) {
        break missingId;
      }

      id = R.id.rbTypeDescription0;
      TextView rbTypeDescription0 = rootView.findViewById(id);
      if (rbTypeDescription0 == null) {
        break missingId;
      }

      id = R.id.rbTypeDescription1;
      TextView rbTypeDescription1 = rootView.findViewById(id);
      if (rbTypeDescription1 == null) {
        break missingId;
      }

      id = R.id.rbTypeDescription2;
      TextView rbTypeDescription2 = rootView.findViewById(id);
      if (rbTypeDescription2 == null) {
        break missingId;
      }

      id = R.id.rbTypeDescription3;
      TextView rbTypeDescription3 = rootView.findViewById(id);
      if (rbTypeDescription3 == null) {
        break missingId;
      }

      id = R.id.rbTypeDescription4;
      TextView rbTypeDescription4 = rootView.findViewById(id);
      if (rbTypeDescription4 == null) {
        break missingId;
      }

      id = R.id.textBottomDescription;
      TextView textBottomDescription = rootView.findViewById(id);
      if (textBottomDescription == null) {
        break missingId;
      }

      id = R.id.textNeedReplenishBalance;
      TextView textNeedReplenishBalance = rootView.findViewById(id);
      if (textNeedReplenishBalance == null) {
        break missingId;
      }

      id = R.id.textSelectDescription;
      TextView textSelectDescription = rootView.findViewById(id);
      if (textSelectDescription == null) {
        break missingId;
      }

      id = R.id.textSelectedDescription;
      TextView textSelectedDescription = rootView.findViewById(id);
      if (textSelectedDescription == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all nineteen lookups have passed.
      return new ActivityDriverShiftBinding((LinearLayout) rootView, btnCancel, btnReplenish,
          btnSave, layoutNeedReplenishBalance, binding_layoutToolbar, rbType0, rbType1, rbType2,
          rbType3, rbType4, rbTypeDescription0, rbTypeDescription1, rbTypeDescription2,
          rbTypeDescription3, rbTypeDescription4, textBottomDescription, textNeedReplenishBalance,
          textSelectDescription, textSelectedDescription);
    }
    // getResourceName turns the int left in id into its package:type/entry name, making the
    // failing view identifiable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

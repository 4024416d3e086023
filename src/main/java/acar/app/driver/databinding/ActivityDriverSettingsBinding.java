/*
 * Binds the driver settings layout and exposes its save and cancel buttons, four check boxes, two
 * LinearLayout containers, six radio buttons and the included toolbar as final fields. inflate
 * loads R.layout.activity_driver_settings and passes the result to bind. bind resolves all fifteen
 * child IDs against the tree and only then builds the instance, so a returned object never holds a
 * null view. Each check box and radio button is held separately, and no checked state is read or
 * stored here; callers query the views themselves.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityDriverSettingsBinding implements ViewBinding {
  /**
   * This is the same view object that was given to bind, narrowed to LinearLayout; getRoot returns
   * it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chbDisabledDog;

  @NonNull
  public final CheckBox chbDisabledHelp;

  @NonNull
  public final CheckBox chbDisabledWheelchair;

  @NonNull
  public final CheckBox chbReadyToTrips;

  /**
   * layoutAutoClasses and layoutClasses are typed as LinearLayout rather than View, so ViewGroup
   * methods such as adding or removing children work without a cast.
   */
  @NonNull
  public final LinearLayout layoutAutoClasses;

  @NonNull
  public final LinearLayout layoutClasses;

  /**
   * This holds a nested binding for the included toolbar, built inside bind from the view found
   * under R.id.layoutToolbar.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final RadioButton rbChildSeat2After3;

  @NonNull
  public final RadioButton rbChildSeat2Before3;

  @NonNull
  public final RadioButton rbChildSeat2No;

  @NonNull
  public final RadioButton rbChildSeatAfter3;

  @NonNull
  public final RadioButton rbChildSeatBefore3;

  @NonNull
  public final RadioButton rbChildSeatNo;

  /**
   * Only bind calls this constructor, after every argument has passed its null check, so it does
   * no validation of its own.
   */
  private ActivityDriverSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull CheckBox chbDisabledDog, @NonNull CheckBox chbDisabledHelp,
      @NonNull CheckBox chbDisabledWheelchair, @NonNull CheckBox chbReadyToTrips,
      @NonNull LinearLayout layoutAutoClasses, @NonNull LinearLayout layoutClasses,
      @NonNull ToolbarBinding layoutToolbar, @NonNull RadioButton rbChildSeat2After3,
      @NonNull RadioButton rbChildSeat2Before3, @NonNull RadioButton rbChildSeat2No,
      @NonNull RadioButton rbChildSeatAfter3, @NonNull RadioButton rbChildSeatBefore3,
      @NonNull RadioButton rbChildSeatNo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.chbDisabledDog = chbDisabledDog;
    this.chbDisabledHelp = chbDisabledHelp;
    this.chbDisabledWheelchair = chbDisabledWheelchair;
    this.chbReadyToTrips = chbReadyToTrips;
    this.layoutAutoClasses = layoutAutoClasses;
    this.layoutClasses = layoutClasses;
    this.layoutToolbar = layoutToolbar;
    this.rbChildSeat2After3 = rbChildSeat2After3;
    this.rbChildSeat2Before3 = rbChildSeat2Before3;
    this.rbChildSeat2No = rbChildSeat2No;
    this.rbChildSeatAfter3 = rbChildSeatAfter3;
    this.rbChildSeatBefore3 = rbChildSeatBefore3;
    this.rbChildSeatNo = rbChildSeatNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here. Attaching happens below, so the
    // returned binding wraps the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.activity_driver_settings, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // Example: both buttons and the first three check boxes exist, but chbReadyToTrips does not.
    // id is left as R.id.chbReadyToTrips, and the two layouts, the toolbar and all six radio
    // buttons are never looked up.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chbDisabledDog;
      CheckBox chbDisabledDog = rootView.findViewById(id);
      if (chbDisabledDog == null) {
        break missingId;
      }

      id = R.id.chbDisabledHelp;
      CheckBox chbDisabledHelp = rootView.findViewById(id);
      if (chbDisabledHelp == null) {
        break missingId;
      }

      id = R.id.chbDisabledWheelchair;
      CheckBox chbDisabledWheelchair = rootView.findViewById(id);
      if (chbDisabledWheelchair == null) {
        break missingId;
      }

      id = R.id.chbReadyToTrips;
      CheckBox chbReadyToTrips = rootView.findViewById(id);
      if (chbReadyToTrips == null) {
        break missingId;
      }

      id = R.id.layoutAutoClasses;
      LinearLayout layoutAutoClasses = rootView.findViewById(id);
      if (layoutAutoClasses == null) {
        break missingId;
      }

      id = R.id.layoutClasses;
      LinearLayout layoutClasses = rootView.findViewById(id);
      if (layoutClasses == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs between the layoutClasses and rbChildSeat2After3 lookups. An
      // exception from it skips every radio-button check.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.rbChildSeat2After3;
      RadioButton rbChildSeat2After3 = rootView.findViewById(id);
      if (rbChildSeat2After3 == null) {
        break missingId;
      }

      id = R.id.rbChildSeat2Before3;
      RadioButton rbChildSeat2Before3 = rootView.findViewById(id);
      if (rbChildSeat2Before3 == null) {
        break missingId;
      }

      id = R.id.rbChildSeat2No;
      RadioButton rbChildSeat2No = rootView.findViewById(id);
      if (rbChildSeat2No == null) {
        break missingId;
      }

      id = R.id.rbChildSeatAfter3;
      RadioButton rbChildSeatAfter3 = rootView.findViewById(id);
      if (rbChildSeatAfter3 == null) {
        break missingId;
      }

      id = R.id.rbChildSeatBefore3;
      RadioButton rbChildSeatBefore3 = rootView.findViewById(id);
      if (rbChildSeatBefore3 == null) {
        break missingId;
      }

      id = R.id.rbChildSeatNo;
      RadioButton rbChildSeatNo = rootView.findViewById(id);
      if (rbChildSeatNo == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only after all fifteen views are found, so a root of a
      // different type throws ClassCastException here rather than the missing-ID error.
      return new ActivityDriverSettingsBinding((LinearLayout) rootView, btnCancel, btnSave,
          chbDisabledDog, chbDisabledHelp, chbDisabledWheelchair, chbReadyToTrips,
          layoutAutoClasses, layoutClasses, binding_layoutToolbar, rbChildSeat2After3,
          rbChildSeat2Before3, rbChildSeat2No, rbChildSeatAfter3, rbChildSeatBefore3,
          rbChildSeatNo);
    }
    // This is reached only through a break, with id still naming the view that failed.
    // getResourceName converts it to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

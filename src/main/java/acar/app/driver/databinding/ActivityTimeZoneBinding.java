/*
 * Binds the activity_time_zone layout, whose root must be a LinearLayout, to an OK button, the
 * included toolbar and one text view. inflate defers to bind, which checks each id in turn and
 * throws a NullPointerException naming the first one absent.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityTimeZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOK;

  /**
   * Binding of the included toolbar, created by ToolbarBinding.bind from the view found under
   * layoutToolbar.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvRequiredTimeZone;

  private ActivityTimeZoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnOK,
      @NonNull ToolbarBinding layoutToolbar, @NonNull TextView tvRequiredTimeZone) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.layoutToolbar = layoutToolbar;
    this.tvRequiredTimeZone = tvRequiredTimeZone;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_time_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeZoneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnOK;
      Button btnOK = rootView.findViewById(id);
      if (btnOK == null) {
        break missingId;
      }

      // The toolbar is checked between btnOK and tvRequiredTimeZone, so if both it and the text
      // view are missing, the error names layoutToolbar.
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.tvRequiredTimeZone;
      TextView tvRequiredTimeZone = rootView.findViewById(id);
      if (tvRequiredTimeZone == null) {
        break missingId;
      }

      return new ActivityTimeZoneBinding((LinearLayout) rootView, btnOK, binding_layoutToolbar,
          tvRequiredTimeZone);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

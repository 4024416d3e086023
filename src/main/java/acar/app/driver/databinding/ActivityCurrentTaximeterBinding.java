/*
 * Wraps the taximeter screen, which has a city-bounds button, a frame, a taximeter list and an
 * included toolbar under a RelativeLayout root. bind checks the four children in order, builds a
 * nested toolbar binding, and throws a NullPointerException naming the first absent ID.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityCurrentTaximeterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnShowCityBounds;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ListView lvTaximeters;

  /**
   * The field name follows the include's ID, toolBarLayout, unlike layoutToolbar in the sibling
   * bindings.
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

  private ActivityCurrentTaximeterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnShowCityBounds, @NonNull FrameLayout frameLayout,
      @NonNull ListView lvTaximeters, @NonNull ToolbarBinding toolBarLayout) {
    this.rootView = rootView;
    this.btnShowCityBounds = btnShowCityBounds;
    this.frameLayout = frameLayout;
    this.lvTaximeters = lvTaximeters;
    this.toolBarLayout = toolBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentTaximeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentTaximeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the add below runs when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_current_taximeter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentTaximeterBinding bind(@NonNull View rootView) {
    int id;
    // Order is btnShowCityBounds, frameLayout, lvTaximeters, then toolBarLayout. The first null
    // breaks out with id still set to that view's ID.
    missingId: {
      id = R.id.btnShowCityBounds;
      Button btnShowCityBounds = (Button) rootView.findViewById(id);
      if (btnShowCityBounds == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.lvTaximeters;
      ListView lvTaximeters = (ListView) rootView.findViewById(id);
      if (lvTaximeters == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      View toolBarLayout = rootView.findViewById(id);
      if (toolBarLayout == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding, so its views are reached through
      // toolBarLayout.
      ToolbarBinding binding_toolBarLayout = ToolbarBinding.bind(toolBarLayout);

      // The cast requires a RelativeLayout root, or it throws ClassCastException.
      return new ActivityCurrentTaximeterBinding((RelativeLayout) rootView, btnShowCityBounds,
          frameLayout, lvTaximeters, binding_toolBarLayout);
    }
    // getResourceName converts the failing int ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

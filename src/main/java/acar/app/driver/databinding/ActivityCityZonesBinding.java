/*
 * Wraps the city-zones screen, a LinearLayout root holding an included toolbar and a FrameLayout
 * content area. bind checks frameContent and then the toolbar, wraps the toolbar in its own
 * binding, and throws a NullPointerException naming the first missing ID.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityCityZonesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  private ActivityCityZonesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull ToolbarBinding layoutToolbar) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityZonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only supplies layout params; the explicit addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_city_zones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityZonesBinding bind(@NonNull View rootView) {
    int id;
    // When frameContent is missing, id stays R.id.frameContent at the break and the toolbar is
    // never looked up.
    missingId: {
      id = R.id.frameContent;
      FrameLayout frameContent = (FrameLayout) rootView.findViewById(id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is created from the include's root before the outer object
      // exists.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityCityZonesBinding((LinearLayout) rootView, frameContent,
          binding_layoutToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

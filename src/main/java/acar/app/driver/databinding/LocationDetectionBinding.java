/*
 * Wraps the location_detection layout, whose root is a RelativeLayout. Unlike the other bindings,
 * bind looks up no child views and exposes the root twice: through getRoot and through the public
 * parent field.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class LocationDetectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * parent holds the same object as rootView, not a child view.
   */
  @NonNull
  public final RelativeLayout parent;

  private LocationDetectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parent) {
    this.rootView = rootView;
    this.parent = parent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The method parameter named parent is the container passed in. It is unrelated to the parent
    // field, which ends up holding the inflated root.
    View root = inflater.inflate(R.layout.location_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDetectionBinding bind(@NonNull View rootView) {
    // A null argument fails here with a NullPointerException whose message is "rootView", before
    // the cast is reached.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout parent = (RelativeLayout) rootView;
    return new LocationDetectionBinding((RelativeLayout) rootView, parent);
  }
}

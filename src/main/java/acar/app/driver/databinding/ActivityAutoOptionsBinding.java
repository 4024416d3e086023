/*
 * Binds the options layout, which holds just an included toolbar and a list view. bind checks both
 * ids in order and constructs the binding only when both exist. The inflate methods inflate the
 * layout and then hand it to bind.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityAutoOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final ListView listOptions;

  private ActivityAutoOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding layoutToolbar, @NonNull ListView listOptions) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.listOptions = listOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. It happens below only when requested, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_auto_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding, so its inner views come through
      // layoutToolbar.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.listOptions;
      ListView listOptions = rootView.findViewById(id);
      if (listOptions == null) {
        break missingId;
      }

      // The LinearLayout cast requires that root type. Another type throws ClassCastException
      // after both lookups have passed.
      return new ActivityAutoOptionsBinding((LinearLayout) rootView, binding_layoutToolbar,
          listOptions);
    }
    // With listOptions missing, id still holds R.id.listOptions, and the message ends in its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

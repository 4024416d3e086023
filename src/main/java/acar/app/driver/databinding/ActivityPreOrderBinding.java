/*
 * Holds typed references to the four required views of R.layout.activity_pre_order: a Button, a
 * FrameLayout, a nested RelativeLayout and the toolbar include, which is wrapped as a
 * ToolbarBinding. inflate inflates the layout and forwards the root to bind. bind checks each id
 * in turn and either builds the holder or throws, naming the first missing id.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityPreOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGetOrder;

  @NonNull
  public final FrameLayout frameContent;

  /**
   * This is a RelativeLayout inside the RelativeLayout root. Its cast in bind is separate from the
   * root cast, so either one can fail on its own.
   */
  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  private ActivityPreOrderBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGetOrder,
      @NonNull FrameLayout frameContent, @NonNull RelativeLayout layoutBottom,
      @NonNull ToolbarBinding layoutToolbar) {
    this.rootView = rootView;
    this.btnGetOrder = btnGetOrder;
    this.frameContent = frameContent;
    this.layoutBottom = layoutBottom;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added with parent.addView
    // after detached inflation.
    View root = inflater.inflate(R.layout.activity_pre_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnGetOrder;
      Button btnGetOrder = (Button) rootView.findViewById(id);
      if (btnGetOrder == null) {
        break missingId;
      }

      id = R.id.frameContent;
      FrameLayout frameContent = (FrameLayout) rootView.findViewById(id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = (RelativeLayout) rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // This is called only after the other three ids were found, because layoutToolbar is looked
      // up last.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      return new ActivityPreOrderBinding((RelativeLayout) rootView, btnGetOrder, frameContent,
          layoutBottom, binding_layoutToolbar);
    }
    // Only a break leads here. For example, a layout without btnGetOrder stops at the first check,
    // and the message names that id without trying the other three.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

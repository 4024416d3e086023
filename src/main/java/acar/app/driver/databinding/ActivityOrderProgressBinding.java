/*
 * Gives typed field access to the views of R.layout.activity_order_progress: three buttons, two
 * LinearLayouts counting the root, a FrameLayout, three TextViews and the toolbar include. inflate
 * inflates the layout without attaching it, adds it to the parent only on request, and then calls
 * bind. bind checks nine ids in a fixed order, wraps the toolbar include in a ToolbarBinding along
 * the way, and builds the holder only if all nine are present. Otherwise it throws with the name
 * of the first absent id.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityOrderProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressPanel;

  @NonNull
  public final Button btnCompleted;

  @NonNull
  public final Button btnDeclineOrder;

  @NonNull
  public final Button btnWaiting;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final TextView labelWaiting;

  /**
   * Named layoutToolbar here, while the list and details screens use toolBarLayout. Each binding
   * looks up its own id for the include.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressLabel;

  /**
   * Private constructor: every instance comes from bind after its nine lookups have passed, so no
   * field is null.
   */
  private ActivityOrderProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressPanel, @NonNull Button btnCompleted,
      @NonNull Button btnDeclineOrder, @NonNull Button btnWaiting,
      @NonNull FrameLayout frameContent, @NonNull TextView labelWaiting,
      @NonNull ToolbarBinding layoutToolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressLabel) {
    this.rootView = rootView;
    this.addressPanel = addressPanel;
    this.btnCompleted = btnCompleted;
    this.btnDeclineOrder = btnDeclineOrder;
    this.btnWaiting = btnWaiting;
    this.frameContent = frameContent;
    this.labelWaiting = labelWaiting;
    this.layoutToolbar = layoutToolbar;
    this.tvAddress = tvAddress;
    this.tvAddressLabel = tvAddressLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attaching. The caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ActivityOrderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given, so the only attach is the
    // explicit addView below. That addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each check falls through to the next only on success. Any null breaks out with id naming
    // that view.
    missingId: {
      id = R.id.addressPanel;
      LinearLayout addressPanel = (LinearLayout) rootView.findViewById(id);
      if (addressPanel == null) {
        break missingId;
      }

      id = R.id.btnCompleted;
      Button btnCompleted = (Button) rootView.findViewById(id);
      if (btnCompleted == null) {
        break missingId;
      }

      id = R.id.btnDeclineOrder;
      Button btnDeclineOrder = (Button) rootView.findViewById(id);
      if (btnDeclineOrder == null) {
        break missingId;
      }

      id = R.id.btnWaiting;
      Button btnWaiting = (Button) rootView.findViewById(id);
      if (btnWaiting == null) {
        break missingId;
      }

      id = R.id.frameContent;
      FrameLayout frameContent = (FrameLayout) rootView.findViewById(id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.labelWaiting;
      TextView labelWaiting = (TextView) rootView.findViewById(id);
      if (labelWaiting == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Only the include's root is checked in this method. An exception from ToolbarBinding.bind
      // passes straight through.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressLabel;
      TextView tvAddressLabel = (TextView) rootView.findViewById(id);
      if (tvAddressLabel == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout top element. tvAddress and tvAddressLabel are checked
      // last, so if only they are missing, the failure comes after the toolbar has already been
      // bound.
      return new ActivityOrderProgressBinding((LinearLayout) rootView, addressPanel, btnCompleted,
          btnDeclineOrder, btnWaiting, frameContent, labelWaiting, binding_layoutToolbar, tvAddress,
          tvAddressLabel);
    }
    // Builds the message from the resource name of the first missing id, such as one ending in
    // id/btnWaiting when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

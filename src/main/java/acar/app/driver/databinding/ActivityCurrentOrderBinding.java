/*
 * Wraps the current-order screen, which has four time buttons in a button row, a bottom area, a
 * content frame and an included toolbar, all under a RelativeLayout root. The inflate methods
 * build the tree and defer to bind. bind finds each view in turn, wraps the toolbar in a nested
 * binding, and passes everything to the private constructor. A missing view stops the search and
 * raises a NullPointerException that carries that view's resource name.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityCurrentOrderBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the passed root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnTime1 to btnTime4 are four separate required views. Each one is looked up and null-checked
   * on its own, not as a group.
   */
  @NonNull
  public final Button btnTime1;

  @NonNull
  public final Button btnTime2;

  @NonNull
  public final Button btnTime3;

  @NonNull
  public final Button btnTime4;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  private ActivityCurrentOrderBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTime1,
      @NonNull Button btnTime2, @NonNull Button btnTime3, @NonNull Button btnTime4,
      @NonNull FrameLayout frameContent, @NonNull RelativeLayout layoutBottom,
      @NonNull LinearLayout layoutButtons, @NonNull ToolbarBinding layoutToolbar) {
    this.rootView = rootView;
    this.btnTime1 = btnTime1;
    this.btnTime2 = btnTime2;
    this.btnTime3 = btnTime3;
    this.btnTime4 = btnTime4;
    this.frameContent = frameContent;
    this.layoutBottom = layoutBottom;
    this.layoutButtons = layoutButtons;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and left unattached, so its layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false here, the parent only supplies layout params; attaching is done explicitly
    // below and fails at addView if parent is null.
    View root = inflater.inflate(R.layout.activity_current_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run btnTime1 to btnTime4 first. If btnTime3 is absent, id is R.id.btnTime3 at the
      // break, and frameContent, layoutBottom, layoutButtons and the toolbar are not searched.
      id = R.id.btnTime1;
      Button btnTime1 = (Button) rootView.findViewById(id);
      if (btnTime1 == null) {
        break missingId;
      }

      id = R.id.btnTime2;
      Button btnTime2 = (Button) rootView.findViewById(id);
      if (btnTime2 == null) {
        break missingId;
      }

      id = R.id.btnTime3;
      Button btnTime3 = (Button) rootView.findViewById(id);
      if (btnTime3 == null) {
        break missingId;
      }

      id = R.id.btnTime4;
      Button btnTime4 = (Button) rootView.findViewById(id);
      if (btnTime4 == null) {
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

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = (LinearLayout) rootView.findViewById(id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // Found as a plain View, since the included toolbar's root type is set by its own layout.
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Wrapped into ToolbarBinding before construction, so the outer binding only ever holds a
      // nested binding.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      // Parameters are positional: the four buttons must stay in order btnTime1 to btnTime4 to
      // match the fields.
      return new ActivityCurrentOrderBinding((RelativeLayout) rootView, btnTime1, btnTime2,
          btnTime3, btnTime4, frameContent, layoutBottom, layoutButtons, binding_layoutToolbar);
    }
    // id holds whichever lookup broke out last, and getResourceName renders it as a
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_urgent_order layout, rooted in a LinearLayout, to a progress bar, four time
 * buttons, a content frame, a button row and the included toolbar. bind looks them up one by one.
 * The first missing id ends the lookups and is reported by name in a NullPointerException;
 * otherwise all eight go to the private constructor.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityUrgentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar arrivalProgressBar;

  /**
   * btnTime1 to btnTime4 are separate fields, not an array, and each is checked by its own lookup
   * in bind.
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
  public final LinearLayout layoutButtons;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  private ActivityUrgentOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar arrivalProgressBar, @NonNull Button btnTime1, @NonNull Button btnTime2,
      @NonNull Button btnTime3, @NonNull Button btnTime4, @NonNull FrameLayout frameContent,
      @NonNull LinearLayout layoutButtons, @NonNull ToolbarBinding layoutToolbar) {
    this.rootView = rootView;
    this.arrivalProgressBar = arrivalProgressBar;
    this.btnTime1 = btnTime1;
    this.btnTime2 = btnTime2;
    this.btnTime3 = btnTime3;
    this.btnTime4 = btnTime4;
    this.frameContent = frameContent;
    this.layoutButtons = layoutButtons;
    this.layoutToolbar = layoutToolbar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrgentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates detached with no parent, leaving the caller to attach the
    // view returned by getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrgentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the next step, so the
    // returned View is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_urgent_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrgentOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.arrivalProgressBar;
      ProgressBar arrivalProgressBar = rootView.findViewById(id);
      if (arrivalProgressBar == null) {
        break missingId;
      }

      // The four time buttons are looked up in numeric order; if btnTime3 is absent, id stays
      // R.id.btnTime3 and btnTime4 is never checked.
      id = R.id.btnTime1;
      Button btnTime1 = rootView.findViewById(id);
      if (btnTime1 == null) {
        break missingId;
      }

      id = R.id.btnTime2;
      Button btnTime2 = rootView.findViewById(id);
      if (btnTime2 == null) {
        break missingId;
      }

      id = R.id.btnTime3;
      Button btnTime3 = rootView.findViewById(id);
      if (btnTime3 == null) {
        break missingId;
      }

      id = R.id.btnTime4;
      Button btnTime4 = rootView.findViewById(id);
      if (btnTime4 == null) {
        break missingId;
      }

      id = R.id.frameContent;
      FrameLayout frameContent = rootView.findViewById(id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = rootView.findViewById(id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      // The cast to LinearLayout matches getRoot's return type and fails with ClassCastException
      // if the bound root is another kind of view.
      return new ActivityUrgentOrderBinding((LinearLayout) rootView, arrivalProgressBar, btnTime1,
          btnTime2, btnTime3, btnTime4, frameContent, layoutButtons, binding_layoutToolbar);
    }
    // getResourceName converts the id into its package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the registration screen's layout to an object holding its back and next buttons, a frame
 * and a nested toolbar binding. inflate loads the layout and hands the root to bind. bind resolves
 * the four IDs in order and throws naming the first one absent, or else builds an instance through
 * the private constructor with a ConstraintLayout root.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The toolbar include sits under ID layoutToolbar in this layout, and the field keeps that name.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  private ActivityRegistrationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnNext, @NonNull FrameLayout frameLayout,
      @NonNull ToolbarBinding layoutToolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.frameLayout = frameLayout;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by hand below, so bind always gets the layout's own root; a non-null parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    // A true attachToParent with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first miss, id holds the missing view's ID.
    int id;
    // Labeled block: break skips to the error path after it, and the return inside is the only
    // successful exit.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar view so its inner views are resolved by ToolbarBinding.bind.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      // The cast needs a ConstraintLayout root, or it throws ClassCastException.
      return new ActivityRegistrationBinding((ConstraintLayout) rootView, btnBack, btnNext,
          frameLayout, binding_layoutToolbar);
    }
    // If btnBack is found but btnNext is not, id holds R.id.btnNext, and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

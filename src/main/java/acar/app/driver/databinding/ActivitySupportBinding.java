/*
 * Binds the activity_support layout: inflate builds the tree, and bind finds the send button, the
 * message field and the included toolbar. If one is missing, bind throws a NullPointerException
 * naming the first missing id. The root must be a RelativeLayout.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText editTextMessage;

  /**
   * Holds the included toolbar's own binding rather than its root view.
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

  private ActivitySupportBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull EditText editTextMessage, @NonNull ToolbarBinding toolBarLayout) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editTextMessage = editTextMessage;
    this.toolBarLayout = toolBarLayout;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so inflate returns this layout's root. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Order of checks is btnSend, editTextMessage, toolBarLayout; the first null breaks out with
    // id still set to that view's id.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      EditText editTextMessage = rootView.findViewById(id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      View toolBarLayout = rootView.findViewById(id);
      if (toolBarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolBarLayout = ToolbarBinding.bind(toolBarLayout);

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new ActivitySupportBinding((RelativeLayout) rootView, btnSend, editTextMessage,
          binding_toolBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog button row, a LinearLayout root holding one text view, so callers set the title
 * through a typed field.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ListItemDialogButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvButtonTitle;

  private ListItemDialogButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvButtonTitle) {
    this.rootView = rootView;
    this.tvButtonTitle = tvButtonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater uses it to build layout params; attaching is done separately by
    // addView.
    View root = inflater.inflate(R.layout.list_item_dialog_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDialogButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // With only one required child, the block can exit only while holding R.id.tvButtonTitle.
    missingId: {
      id = R.id.tvButtonTitle;
      TextView tvButtonTitle = rootView.findViewById(id);
      if (tvButtonTitle == null) {
        break missingId;
      }

      // A root of a type other than LinearLayout fails this cast with ClassCastException after the
      // title is found.
      return new ListItemDialogButtonBinding((LinearLayout) rootView, tvButtonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

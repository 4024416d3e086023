/*
 * Binds the item_toggle layout, whose root must be a LinearLayout, to a CheckBox and a TextView.
 * inflate builds the tree and hands its root to bind, which finds checkBox then tvTitle and throws
 * a NullPointerException naming the first absent ID, so each binding it returns holds both views.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemToggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvTitle;

  private ItemToggleBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no LayoutParams from the inflater, and the caller must add it
   * to a container itself.
   */
  @NonNull
  public static ItemToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the item layout's root has a
      // different class.
      return new ItemToggleBinding((LinearLayout) rootView, checkBox, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

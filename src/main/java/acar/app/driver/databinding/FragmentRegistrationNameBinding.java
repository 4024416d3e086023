/*
 * Wraps the registration-name screen's layout so callers reach its three name input fields, their
 * three wrapping input layouts and an info text through typed final fields instead of repeated
 * lookups. Either inflate overload builds the view tree and passes its root to bind, or a caller
 * with an existing tree calls bind directly. bind finds every required view first and only then
 * calls the private constructor, so a built instance holds no null field. A missing view ends
 * binding with a NullPointerException that names the missing id.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegistrationNameBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was handed to bind,
   * cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText editFirstName;

  @NonNull
  public final TextInputEditText editLastName;

  @NonNull
  public final TextInputEditText editSecondName;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilSecondName;

  private FragmentRegistrationNameBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText editFirstName, @NonNull TextInputEditText editLastName,
      @NonNull TextInputEditText editSecondName, @NonNull TextView info,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilLastName,
      @NonNull TextInputLayout tilSecondName) {
    this.rootView = rootView;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editSecondName = editSecondName;
    this.info = info;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilSecondName = tilSecondName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the caller must add getRoot() to a view hierarchy
   * itself.
   */
  @NonNull
  public static FragmentRegistrationNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root; attachment
    // stays false here and is done below with addView, so bind always receives the inflated root
    // rather than the parent. With attachToParent true, parent must be non-null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_registration_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order inside this labeled block, and the first null breaks out with id
    // still holding that lookup's id, so later views are never searched. Example: if editLastName
    // is absent, editFirstName is found, id becomes R.id.editLastName, the break fires and the
    // message names that id.
    missingId: {
      id = R.id.editFirstName;
      TextInputEditText editFirstName = rootView.findViewById(id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.editLastName;
      TextInputEditText editLastName = rootView.findViewById(id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.editSecondName;
      TextInputEditText editSecondName = rootView.findViewById(id);
      if (editSecondName == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tilFirstName;
      TextInputLayout tilFirstName = rootView.findViewById(id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.tilLastName;
      TextInputLayout tilLastName = rootView.findViewById(id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.tilSecondName;
      TextInputLayout tilSecondName = rootView.findViewById(id);
      if (tilSecondName == null) {
        break missingId;
      }

      // The cast expects the layout root to be a NestedScrollView; a differently typed view given
      // to bind fails here with ClassCastException, even though every lookup succeeded.
      return new FragmentRegistrationNameBinding((NestedScrollView) rootView, editFirstName,
          editLastName, editSecondName, info, tilFirstName, tilLastName, tilSecondName);
    }
    // Reached only through a break, since the block ends in a return; getResourceName turns the
    // numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mobile-number registration layout, whose NestedScrollView root holds an agreement
 * checkbox, an input field with its TextInputLayout, and an info text view. inflate loads the
 * layout and passes the root to bind. bind looks up the four children in a fixed order and calls
 * the private constructor only when all are present. The first absent child makes bind throw with
 * that child's resource name, so callers get either a complete binding or an exception.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegistrationMobileBinding implements ViewBinding {
   @NonNull
   private final NestedScrollView rootView;

   /**
    * chbAgreement is the only checkbox here; bind just references it and reads or sets no checked
    * state.
    */
   @NonNull
   public final CheckBox chbAgreement;

   @NonNull
   public final TextInputEditText editText;

   @NonNull
   public final TextView info;

   @NonNull
   public final TextInputLayout textInputLayout;

   private FragmentRegistrationMobileBinding(@NonNull NestedScrollView rootView,
       @NonNull CheckBox chbAgreement, @NonNull TextInputEditText editText,
       @NonNull TextView info, @NonNull TextInputLayout textInputLayout) {
      this.rootView = rootView;
      this.chbAgreement = chbAgreement;
      this.editText = editText;
      this.info = info;
      this.textInputLayout = textInputLayout;
   }

   @Override
   @NonNull
   public NestedScrollView getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentRegistrationMobileBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentRegistrationMobileBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Detached inflation returns the layout's own root for bind, while parent, if given, still
      // supplies layout params.
      View root = inflater.inflate(R.layout.fragment_registration_mobile, parent, false);
      // A true attachToParent requires a non-null parent, since addView is called on it without a
      // check.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentRegistrationMobileBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // chbAgreement is checked first, so its absence is reported even if later views are
            // also missing.
            id = R.id.chbAgreement;
            CheckBox chbAgreement = rootView.findViewById(id);
            if (chbAgreement == null) {
                break missingId;
            }

            id = R.id.editText;
            TextInputEditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }

            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = rootView.findViewById(id);
            if (textInputLayout == null) {
                break missingId;
            }

            // The root must be a NestedScrollView for this cast; any other root type throws
            // ClassCastException.
            return new FragmentRegistrationMobileBinding((NestedScrollView) rootView, chbAgreement,
                editText, info, textInputLayout);
        }
        // Example: if info is absent, chbAgreement and editText were found, textInputLayout is
        // never looked up, and the message names R.id.info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

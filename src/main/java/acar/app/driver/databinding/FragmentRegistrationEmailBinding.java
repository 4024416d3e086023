/*
 * Binds the email registration layout, with a LinearLayout root holding an input field, its
 * TextInputLayout and an info text view. inflate loads the layout and passes the root to bind.
 * bind finds the three views in order and builds the binding only when all three exist, otherwise
 * it throws with the missing id's resource name.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegistrationEmailBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextInputEditText editText;

   @NonNull
   public final TextView info;

   @NonNull
   public final TextInputLayout textInputLayout;

   private FragmentRegistrationEmailBinding(@NonNull LinearLayout rootView,
       @NonNull TextInputEditText editText, @NonNull TextView info,
       @NonNull TextInputLayout textInputLayout) {
      this.rootView = rootView;
      this.editText = editText;
      this.info = info;
      this.textInputLayout = textInputLayout;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentRegistrationEmailBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentRegistrationEmailBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated with false so the returned view is the layout's own root, which bind needs for
      // its lookups and the cast.
      View root = inflater.inflate(R.layout.fragment_registration_email, parent, false);
      // When attachToParent is true, parent must not be null, since addView is called on it.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentRegistrationEmailBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // Fixed lookup order: if both editText and textInputLayout are absent, only editText
            // is reported.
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

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException after
            // all lookups succeeded.
            return new FragmentRegistrationEmailBinding((LinearLayout) rootView, editText, info,
                textInputLayout);
        }
        // Example: if only textInputLayout is absent, editText and info are found first, and the
        // message names R.id.textInputLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

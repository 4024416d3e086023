/*
 * Binds the code-confirmation registration layout, with a LinearLayout root holding an input
 * field, its TextInputLayout, and two text views. inflate loads the layout and hands its root to
 * bind. bind finds the four views by id in a set order and passes them to the private constructor.
 * An absent view ends the lookups and raises NullPointerException naming that view's id, so no
 * instance is returned with a null field.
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

public final class FragmentRegistrationCodeConfirmationBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextInputEditText editText;

   @NonNull
   public final TextView info;

   @NonNull
   public final TextView sendAgain;

   /**
    * Kept as a separate reference from editText; bind does not check that editText actually sits
    * inside this layout.
    */
   @NonNull
   public final TextInputLayout textInputLayout;

   private FragmentRegistrationCodeConfirmationBinding(@NonNull LinearLayout rootView,
       @NonNull TextInputEditText editText, @NonNull TextView info, @NonNull TextView sendAgain,
       @NonNull TextInputLayout textInputLayout) {
      this.rootView = rootView;
      this.editText = editText;
      this.info = info;
      this.sendAgain = sendAgain;
      this.textInputLayout = textInputLayout;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentRegistrationCodeConfirmationBinding inflate(
       @NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentRegistrationCodeConfirmationBinding inflate(
       @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Detached inflation keeps the returned view equal to the layout root; with true, inflate
      // would return parent instead.
      View root = inflater.inflate(R.layout.fragment_registration_code_confirmation, parent, false);
      // A true attachToParent with a null parent throws NullPointerException at addView.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentRegistrationCodeConfirmationBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // editText is checked first and textInputLayout last, so the error names the earliest
            // absent view in this order.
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

            id = R.id.sendAgain;
            TextView sendAgain = rootView.findViewById(id);
            if (sendAgain == null) {
                break missingId;
            }

            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = rootView.findViewById(id);
            if (textInputLayout == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout; any other root type fails the cast
            // with ClassCastException.
            return new FragmentRegistrationCodeConfirmationBinding((LinearLayout) rootView, editText,
                info, sendAgain, textInputLayout);
        }
        // Example: if sendAgain is absent, editText and info were found, the lookup stops before
        // textInputLayout, and the message names R.id.sendAgain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

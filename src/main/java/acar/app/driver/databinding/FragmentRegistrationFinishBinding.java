/*
 * Binds the final registration screen, whose LinearLayout root holds an OK button, a progress bar
 * and a text view. inflate loads the layout and passes the root to bind. bind looks up the three
 * children by id and creates the binding only once each is found. The first absent view ends bind
 * with a NullPointerException carrying its resource name.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentRegistrationFinishBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final Button btnOK;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final TextView text;

   private FragmentRegistrationFinishBinding(@NonNull LinearLayout rootView, @NonNull Button btnOK,
       @NonNull ProgressBar progressBar, @NonNull TextView text) {
      this.rootView = rootView;
      this.btnOK = btnOK;
      this.progressBar = progressBar;
      this.text = text;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentRegistrationFinishBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentRegistrationFinishBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with false returns the layout root itself, not parent, so bind can search and
      // cast it.
      View root = inflater.inflate(R.layout.fragment_registration_finish, parent, false);
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentRegistrationFinishBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // btnOK is looked up first, so when several views are absent the error names btnOK.
            id = R.id.btnOK;
            Button btnOK = rootView.findViewById(id);
            if (btnOK == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root and throws ClassCastException for any other
            // type.
            return new FragmentRegistrationFinishBinding((LinearLayout) rootView, btnOK, progressBar,
                text);
        }
        // Example: if only text is absent, btnOK and progressBar are found, id holds R.id.text,
        // and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

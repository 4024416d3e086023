/*
 * Binds the city-selection registration layout, with a LinearLayout root holding a button, a
 * checkbox, a text view and a RecyclerView. inflate loads the layout and passes the root to bind.
 * bind looks up the four children in a fixed order and creates the binding only after all of them
 * are found. The first absent child stops the lookups, and its resource name goes into the thrown
 * exception.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentRegistrationCityBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final Button btnContinue;

   @NonNull
   public final CheckBox chbHasAutoFromYear;

   @NonNull
   public final TextView info;

   /**
    * Only the RecyclerView itself is referenced; bind sets no adapter or layout manager, so
    * whoever uses the binding must supply them.
    */
   @NonNull
   public final RecyclerView recyclerView;

   private FragmentRegistrationCityBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue,
       @NonNull CheckBox chbHasAutoFromYear, @NonNull TextView info,
       @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.btnContinue = btnContinue;
      this.chbHasAutoFromYear = chbHasAutoFromYear;
      this.info = info;
      this.recyclerView = recyclerView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentRegistrationCityBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentRegistrationCityBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with false makes inflate return the layout's root view rather than parent, which
      // is what bind expects.
      View root = inflater.inflate(R.layout.fragment_registration_city, parent, false);
      // Requires a non-null parent whenever attachToParent is true.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentRegistrationCityBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // Order matters only for error reporting: with btnContinue and recyclerView both
            // absent, the message names btnContinue.
            id = R.id.btnContinue;
            Button btnContinue = rootView.findViewById(id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.chbHasAutoFromYear;
            CheckBox chbHasAutoFromYear = rootView.findViewById(id);
            if (chbHasAutoFromYear == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout and throws ClassCastException
            // otherwise.
            return new FragmentRegistrationCityBinding((LinearLayout) rootView, btnContinue,
                chbHasAutoFromYear, info, recyclerView);
        }
        // Example: if only recyclerView is absent, three lookups succeed, id holds
        // R.id.recyclerView, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

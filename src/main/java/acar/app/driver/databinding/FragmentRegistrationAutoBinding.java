/*
 * Turns the vehicle-details registration layout into a set of typed view references. inflate loads
 * the layout, optionally adds it to a parent, and passes the root to bind. bind looks up eleven
 * child views by id and hands them to the private constructor. Every field is final and is set
 * only after all lookups succeed, so a caller never receives a partly filled binding. An absent
 * view makes bind throw before any instance exists.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegistrationAutoBinding implements ViewBinding {
   @NonNull
   private final NestedScrollView rootView;

   @NonNull
   public final TextView brand;

   @NonNull
   public final TextInputEditText editColor;

   @NonNull
   public final TextInputEditText editNumber;

   @NonNull
   public final TextView info;

   @NonNull
   public final TextView model;

   /**
    * tilBrand and tilModel are typed as FrameLayout, unlike tilColor, tilNumber and tilYear, so
    * TextInputLayout methods cannot be called on them without a cast.
    */
   @NonNull
   public final FrameLayout tilBrand;

   @NonNull
   public final TextInputLayout tilColor;

   @NonNull
   public final FrameLayout tilModel;

   @NonNull
   public final TextInputLayout tilNumber;

   @NonNull
   public final TextInputLayout tilYear;

   @NonNull
   public final AutoCompleteTextView tvYear;

   /**
    * Private, so instances come only from bind, which has already checked every argument for null.
    */
   private FragmentRegistrationAutoBinding(@NonNull NestedScrollView rootView, @NonNull TextView brand,
       @NonNull TextInputEditText editColor, @NonNull TextInputEditText editNumber,
       @NonNull TextView info, @NonNull TextView model, @NonNull FrameLayout tilBrand,
       @NonNull TextInputLayout tilColor, @NonNull FrameLayout tilModel,
       @NonNull TextInputLayout tilNumber, @NonNull TextInputLayout tilYear,
       @NonNull AutoCompleteTextView tvYear) {
      this.rootView = rootView;
      this.brand = brand;
      this.editColor = editColor;
      this.editNumber = editNumber;
      this.info = info;
      this.model = model;
      this.tilBrand = tilBrand;
      this.tilColor = tilColor;
      this.tilModel = tilModel;
      this.tilNumber = tilNumber;
      this.tilYear = tilYear;
      this.tvYear = tvYear;
   }

   @Override
   @NonNull
   public NestedScrollView getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentRegistrationAutoBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent, the inflater has no parent to build layout params from, so the root
      // keeps none until a caller adds it somewhere.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentRegistrationAutoBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflates with false because LayoutInflater.inflate returns the parent rather than
      // the inflated view when attaching. Inflating detached keeps root as the layout's own top
      // view for bind, and parent still supplies layout params.
      View root = inflater.inflate(R.layout.fragment_registration_auto, parent, false);
      // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentRegistrationAutoBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several views are absent the error names
            // the first one in the sequence; for example, brand is reported before editColor.
            id = R.id.brand;
            TextView brand = rootView.findViewById(id);
            if (brand == null) {
                break missingId;
            }

            id = R.id.editColor;
            TextInputEditText editColor = rootView.findViewById(id);
            if (editColor == null) {
                break missingId;
            }

            id = R.id.editNumber;
            TextInputEditText editNumber = rootView.findViewById(id);
            if (editNumber == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }

            id = R.id.model;
            TextView model = rootView.findViewById(id);
            if (model == null) {
                break missingId;
            }

            id = R.id.tilBrand;
            FrameLayout tilBrand = rootView.findViewById(id);
            if (tilBrand == null) {
                break missingId;
            }

            id = R.id.tilColor;
            TextInputLayout tilColor = rootView.findViewById(id);
            if (tilColor == null) {
                break missingId;
            }

            id = R.id.tilModel;
            FrameLayout tilModel = rootView.findViewById(id);
            if (tilModel == null) {
                break missingId;
            }

            id = R.id.tilNumber;
            TextInputLayout tilNumber = rootView.findViewById(id);
            if (tilNumber == null) {
                break missingId;
            }

            id = R.id.tilYear;
            TextInputLayout tilYear = rootView.findViewById(id);
            if (tilYear == null) {
                break missingId;
            }

            id = R.id.tvYear;
            AutoCompleteTextView tvYear = rootView.findViewById(id);
            if (tvYear == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a NestedScrollView; another root type
            // fails here with ClassCastException even though every child was found.
            return new FragmentRegistrationAutoBinding((NestedScrollView) rootView, brand,
                editColor, editNumber, info, model, tilBrand, tilColor, tilModel, tilNumber,
                tilYear, tvYear);
        }
        // Example: if only tvYear is absent, the ten earlier lookups succeed, id still holds
        // R.id.tvYear, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

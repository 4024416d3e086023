/*
 * Binds the documents step of registration. inflate loads the layout and passes its root to bind,
 * which finds two text views and four card views. Each card is wrapped in a
 * LayoutRegistrationPhotoCardBinding through that class's bind, so each card's contents are
 * reached through one nested object, such as layoutCertificateFront. The lookups stop at the first
 * absent top-level view and throw, so an instance is built only when all six ids resolve and every
 * nested bind returns.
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

public final class FragmentRegistrationAutoDocumentsBinding implements ViewBinding {
   @NonNull
   private final NestedScrollView rootView;

   @NonNull
   public final TextView info;

   @NonNull
   public final TextView info2;

   /**
    * The four card fields hold nested bindings rather than plain views, so a card's root and inner
    * views are reached through that binding's own members.
    */
   @NonNull
   public final LayoutRegistrationPhotoCardBinding layoutCertificateBack;

   @NonNull
   public final LayoutRegistrationPhotoCardBinding layoutCertificateFront;

   @NonNull
   public final LayoutRegistrationPhotoCardBinding layoutDriverLicenseBack;

   @NonNull
   public final LayoutRegistrationPhotoCardBinding layoutDriverLicenseFront;

   private FragmentRegistrationAutoDocumentsBinding(@NonNull NestedScrollView rootView,
       @NonNull TextView info, @NonNull TextView info2,
       @NonNull LayoutRegistrationPhotoCardBinding layoutCertificateBack,
       @NonNull LayoutRegistrationPhotoCardBinding layoutCertificateFront,
       @NonNull LayoutRegistrationPhotoCardBinding layoutDriverLicenseBack,
       @NonNull LayoutRegistrationPhotoCardBinding layoutDriverLicenseFront) {
      this.rootView = rootView;
      this.info = info;
      this.info2 = info2;
      this.layoutCertificateBack = layoutCertificateBack;
      this.layoutCertificateFront = layoutCertificateFront;
      this.layoutDriverLicenseBack = layoutDriverLicenseBack;
      this.layoutDriverLicenseFront = layoutDriverLicenseFront;
   }

   @Override
   @NonNull
   public NestedScrollView getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentRegistrationAutoDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentRegistrationAutoDocumentsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with false keeps the returned view the layout's own root, which bind needs;
      // attaching is done by hand on the next line.
      View root = inflater.inflate(R.layout.fragment_registration_auto_documents, parent, false);
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentRegistrationAutoDocumentsBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.info;
            TextView info = rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }

            id = R.id.info2;
            TextView info2 = rootView.findViewById(id);
            if (info2 == null) {
                break missingId;
            }

            id = R.id.layoutCertificateBack;
            // The card is fetched as a plain View because this method checks only that the card
            // itself exists; its inner views are not looked up here.
            View layoutCertificateBack = rootView.findViewById(id);
            if (layoutCertificateBack == null) {
                break missingId;
            }
            // Each card is bound right after it is found. If a later card is absent, the bindings
            // already made for earlier cards are discarded when the exception is thrown.
            LayoutRegistrationPhotoCardBinding binding_layoutCertificateBack = LayoutRegistrationPhotoCardBinding.bind(layoutCertificateBack);

            id = R.id.layoutCertificateFront;
            View layoutCertificateFront = rootView.findViewById(id);
            if (layoutCertificateFront == null) {
                break missingId;
            }
            LayoutRegistrationPhotoCardBinding binding_layoutCertificateFront = LayoutRegistrationPhotoCardBinding.bind(layoutCertificateFront);

            id = R.id.layoutDriverLicenseBack;
            View layoutDriverLicenseBack = rootView.findViewById(id);
            if (layoutDriverLicenseBack == null) {
                break missingId;
            }
            LayoutRegistrationPhotoCardBinding binding_layoutDriverLicenseBack = LayoutRegistrationPhotoCardBinding.bind(layoutDriverLicenseBack);

            id = R.id.layoutDriverLicenseFront;
            View layoutDriverLicenseFront = rootView.findViewById(id);
            if (layoutDriverLicenseFront == null) {
                break missingId;
            }
            LayoutRegistrationPhotoCardBinding binding_layoutDriverLicenseFront = LayoutRegistrationPhotoCardBinding.bind(layoutDriverLicenseFront);

            // The cast requires the layout root to be a NestedScrollView, otherwise
            // ClassCastException.
            return new FragmentRegistrationAutoDocumentsBinding((NestedScrollView) rootView, info,
                info2, binding_layoutCertificateBack, binding_layoutCertificateFront,
                binding_layoutDriverLicenseBack, binding_layoutDriverLicenseFront);
        }
        // Example: if layoutDriverLicenseBack is absent, info, info2 and both certificate cards
        // have already been found and bound, and the message names R.id.layoutDriverLicenseBack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

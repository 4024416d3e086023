/*
 * Wraps the personal-documents registration screen: two info texts plus four photo cards, each
 * card kept as a nested LayoutRegistrationPhotoCardBinding rather than as a raw view. bind finds
 * each card's root by id, checks it for null, then hands it to the card binding's own bind before
 * moving on. All six entries must be present before the private constructor runs; the first
 * missing one stops binding with a NullPointerException naming its id. The inflate overloads only
 * create the view tree and delegate to bind.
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

public final class FragmentRegistrationPersonalDocumentsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView info2;

  /**
   * Holds the binding built from the view found under R.id.layoutAvatar, not that view itself; the
   * same holds for the other three card fields.
   */
  @NonNull
  public final LayoutRegistrationPhotoCardBinding layoutAvatar;

  @NonNull
  public final LayoutRegistrationPhotoCardBinding layoutPassport1;

  @NonNull
  public final LayoutRegistrationPhotoCardBinding layoutPassport2;

  @NonNull
  public final LayoutRegistrationPhotoCardBinding layoutSelfi;

  /**
   * Called only from bind, after all four nested card bindings have been built.
   */
  private FragmentRegistrationPersonalDocumentsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView info, @NonNull TextView info2,
      @NonNull LayoutRegistrationPhotoCardBinding layoutAvatar,
      @NonNull LayoutRegistrationPhotoCardBinding layoutPassport1,
      @NonNull LayoutRegistrationPhotoCardBinding layoutPassport2,
      @NonNull LayoutRegistrationPhotoCardBinding layoutSelfi) {
    this.rootView = rootView;
    this.info = info;
    this.info2 = info2;
    this.layoutAvatar = layoutAvatar;
    this.layoutPassport1 = layoutPassport1;
    this.layoutPassport2 = layoutPassport2;
    this.layoutSelfi = layoutSelfi;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationPersonalDocumentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationPersonalDocumentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned view is always the inflated
    // root that bind expects; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_registration_personal_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationPersonalDocumentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id set to that view's id. Example: if info2 is
    // missing, info is found, id becomes R.id.info2, no card is searched for, and the exception
    // names info2.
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

      id = R.id.layoutAvatar;
      // Found as a plain View because only the nested binding needs its concrete type; the null
      // check comes first so the nested bind never receives null.
      View layoutAvatar = rootView.findViewById(id);
      if (layoutAvatar == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so anything it throws surfaces before
      // layoutPassport1 is searched for.
      LayoutRegistrationPhotoCardBinding binding_layoutAvatar = LayoutRegistrationPhotoCardBinding.bind(layoutAvatar);

      id = R.id.layoutPassport1;
      View layoutPassport1 = rootView.findViewById(id);
      if (layoutPassport1 == null) {
        break missingId;
      }
      LayoutRegistrationPhotoCardBinding binding_layoutPassport1 = LayoutRegistrationPhotoCardBinding.bind(layoutPassport1);

      id = R.id.layoutPassport2;
      View layoutPassport2 = rootView.findViewById(id);
      if (layoutPassport2 == null) {
        break missingId;
      }
      LayoutRegistrationPhotoCardBinding binding_layoutPassport2 = LayoutRegistrationPhotoCardBinding.bind(layoutPassport2);

      id = R.id.layoutSelfi;
      View layoutSelfi = rootView.findViewById(id);
      if (layoutSelfi == null) {
        break missingId;
      }
      LayoutRegistrationPhotoCardBinding binding_layoutSelfi = LayoutRegistrationPhotoCardBinding.bind(layoutSelfi);

      // The root must be a NestedScrollView; the cast is checked only here, after all four nested
      // bindings already exist.
      return new FragmentRegistrationPersonalDocumentsBinding((NestedScrollView) rootView, info,
          info2, binding_layoutAvatar, binding_layoutPassport1, binding_layoutPassport2,
          binding_layoutSelfi);
    }
    // Builds the message from the id left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

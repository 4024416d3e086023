/*
 * Gives typed access to the views of the registration photo card layout: a card, two text labels,
 * a frame holding the photo, an image and a progress bar. Both inflate methods end in bind, and
 * bind can also take a view inflated elsewhere. Either way each child is looked up once and kept
 * in a final field, so later code reads fields instead of searching the hierarchy.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class LayoutRegistrationPhotoCardBinding implements ViewBinding {
  /**
   * Holds the same object as cardDriverLicenseFront, because bind uses the root card for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardDriverLicenseFront;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView labelAddPhoto;

  @NonNull
  public final FrameLayout layoutPhotoContent;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ProgressBar progressbar;

  private LayoutRegistrationPhotoCardBinding(@NonNull CardView rootView,
      @NonNull CardView cardDriverLicenseFront, @NonNull TextView description,
      @NonNull TextView labelAddPhoto, @NonNull FrameLayout layoutPhotoContent,
      @NonNull ImageView photo, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.cardDriverLicenseFront = cardDriverLicenseFront;
    this.description = description;
    this.labelAddPhoto = labelAddPhoto;
    this.layoutPhotoContent = layoutPhotoContent;
    this.photo = photo;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegistrationPhotoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegistrationPhotoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build layout params from it; the
    // view is attached only by the addView below, and only when asked.
    View root = inflater.inflate(R.layout.layout_registration_photo_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegistrationPhotoCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    CardView cardDriverLicenseFront = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.labelAddPhoto;
      TextView labelAddPhoto = rootView.findViewById(id);
      if (labelAddPhoto == null) {
        break missingId;
      }

      id = R.id.layoutPhotoContent;
      FrameLayout layoutPhotoContent = rootView.findViewById(id);
      if (layoutPhotoContent == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      return new LayoutRegistrationPhotoCardBinding((CardView) rootView, cardDriverLicenseFront,
          description, labelAddPhoto, layoutPhotoContent, photo, progressbar);
    }
    // If description and photo were both absent, id would still hold R.id.description, since the
    // block exits at the first failed check; getResourceName renders that id as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

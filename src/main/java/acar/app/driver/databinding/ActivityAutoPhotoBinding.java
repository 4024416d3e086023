/*
 * Binds the vehicle-photo layout: a button, an example image, two linear containers, an included
 * toolbar and two text views. Callers get an instance through inflate or by passing an existing
 * view to bind. bind stops at the first absent id and throws, and otherwise fills every field
 * through the private constructor.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityAutoPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMakePhoto;

  @NonNull
  public final ImageView ivExample;

  @NonNull
  public final LinearLayout layoutPhotoContent;

  /**
   * Required like layoutPhotoContent, so a layout must contain both containers even if only one is
   * visible at a time.
   */
  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final TextView tvMessage;

  private ActivityAutoPhotoBinding(@NonNull LinearLayout rootView, @NonNull Button btnMakePhoto,
      @NonNull ImageView ivExample, @NonNull LinearLayout layoutPhotoContent,
      @NonNull LinearLayout layoutProgress, @NonNull ToolbarBinding layoutToolbar,
      @NonNull TextView progressMessage, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnMakePhoto = btnMakePhoto;
    this.ivExample = ivExample;
    this.layoutPhotoContent = layoutPhotoContent;
    this.layoutProgress = layoutProgress;
    this.layoutToolbar = layoutToolbar;
    this.progressMessage = progressMessage;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching waits for the check below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auto_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order here decides what a failure reports. If btnMakePhoto is absent, its id is named
      // regardless of any later gaps.
      id = R.id.btnMakePhoto;
      Button btnMakePhoto = rootView.findViewById(id);
      if (btnMakePhoto == null) {
        break missingId;
      }

      id = R.id.ivExample;
      ImageView ivExample = rootView.findViewById(id);
      if (ivExample == null) {
        break missingId;
      }

      id = R.id.layoutPhotoContent;
      LinearLayout layoutPhotoContent = rootView.findViewById(id);
      if (layoutPhotoContent == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The found toolbar view becomes a ToolbarBinding, which gives typed access to its contents
      // through layoutToolbar.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.progressMessage;
      TextView progressMessage = rootView.findViewById(id);
      if (progressMessage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The LinearLayout cast assumes that root type. Any other top element throws
      // ClassCastException here, even though all seven lookups succeeded.
      return new ActivityAutoPhotoBinding((LinearLayout) rootView, btnMakePhoto, ivExample,
          layoutPhotoContent, layoutProgress, binding_layoutToolbar, progressMessage, tvMessage);
    }
    // Reached only by a break, with id holding the missing view. For example, an absent tvMessage
    // yields a name of the form package:id/tvMessage in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

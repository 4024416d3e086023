/*
 * Binds the fragment_auto_photo_message layout. bind finds a Button, an ImageView and a TextView
 * under the LinearLayout root and returns them as public final fields, or throws naming the first
 * id it could not find. inflate adds the optional step of attaching the new tree to a parent.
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

import androidx.viewbinding.ViewBinding;

public final class FragmentAutoPhotoMessageBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final Button btnDoPhoto;

    @androidx.annotation.NonNull
    public final ImageView ivExample;

    @androidx.annotation.NonNull
    public final TextView tvMessage;

    private FragmentAutoPhotoMessageBinding(@androidx.annotation.NonNull LinearLayout rootView,
        @androidx.annotation.NonNull Button btnDoPhoto, @androidx.annotation.NonNull ImageView ivExample,
        @androidx.annotation.NonNull TextView tvMessage) {
      this.rootView = rootView;
      this.btnDoPhoto = btnDoPhoto;
      this.ivExample = ivExample;
      this.tvMessage = tvMessage;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentAutoPhotoMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentAutoPhotoMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater uses the parent only to build the root's layout params here. The explicit
      // addView attaches the root, so attachToParent true requires a non-null parent.
      View root = inflater.inflate(R.layout.fragment_auto_photo_message, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentAutoPhotoMessageBinding bind(@androidx.annotation.NonNull View rootView) {
      int id;
      // The lookups run in the order btnDoPhoto, ivExample, tvMessage. The first one that returns
      // null stops the block and decides which id is reported.
      missingId: {
        id = R.id.btnDoPhoto;
        Button btnDoPhoto = rootView.findViewById(id);
        if (btnDoPhoto == null) {
          break missingId;
        }

        id = R.id.ivExample;
        ImageView ivExample = rootView.findViewById(id);
        if (ivExample == null) {
          break missingId;
        }

        id = R.id.tvMessage;
        TextView tvMessage = rootView.findViewById(id);
        if (tvMessage == null) {
          break missingId;
        }

        // The root cast needs a LinearLayout. A tree with a different root type throws
        // ClassCastException here even when all three children exist.
        return new FragmentAutoPhotoMessageBinding((LinearLayout) rootView, btnDoPhoto, ivExample,
            tvMessage);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

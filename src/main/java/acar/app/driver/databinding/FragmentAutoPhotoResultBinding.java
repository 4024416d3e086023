/*
 * Binds the fragment_auto_photo_result layout, whose ConstraintLayout root holds two buttons,
 * btnBack and btnSend, and the ImageView ivResult. inflate builds the tree and defers to bind,
 * which resolves the three ids in turn and returns a binding only if each one is found.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentAutoPhotoResultBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final Button btnBack;

    @androidx.annotation.NonNull
    public final Button btnSend;

    @androidx.annotation.NonNull
    public final ImageView ivResult;

    private FragmentAutoPhotoResultBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
        @androidx.annotation.NonNull Button btnBack, @androidx.annotation.NonNull Button btnSend,
        @androidx.annotation.NonNull ImageView ivResult) {
      this.rootView = rootView;
      this.btnBack = btnBack;
      this.btnSend = btnSend;
      this.ivResult = ivResult;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentAutoPhotoResultBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentAutoPhotoResultBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
      // Giving the inflater the parent while passing false lets the root get matching layout
      // params. The root is then added by hand below, which fails on a null parent.
      View root = inflater.inflate(R.layout.fragment_auto_photo_result, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentAutoPhotoResultBinding bind(@androidx.annotation.NonNull View rootView) {
      // id keeps the resource id currently being resolved, so after a break it still identifies
      // the missing view for the exception message.
      int id;
      missingId: {
        id = R.id.btnBack;
        Button btnBack = rootView.findViewById(id);
        if (btnBack == null) {
          break missingId;
        }

        id = R.id.btnSend;
        Button btnSend = rootView.findViewById(id);
        if (btnSend == null) {
          break missingId;
        }

        id = R.id.ivResult;
        ImageView ivResult = rootView.findViewById(id);
        if (ivResult == null) {
          break missingId;
        }

        return new FragmentAutoPhotoResultBinding((ConstraintLayout) rootView, btnBack, btnSend,
            ivResult);
      }
      // Example: with btnBack present and btnSend absent, id is R.id.btnSend at this point and
      // ivResult is never looked up.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

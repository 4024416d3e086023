/*
 * Binds the fragment_camera_preview layout, a ConstraintLayout root with the buttons btnAgain and
 * btnDone and the ImageView preview. inflate turns the layout into views and hands the root to
 * bind, which returns the binding after finding all three ids or throws with the resource name of
 * the first one missing.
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

public final class FragmentCameraPreviewBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final Button btnAgain;

    @androidx.annotation.NonNull
    public final Button btnDone;

    /**
     * The field is named preview but typed ImageView. The lookup in bind throws ClassCastException
     * if the view under this id is not an ImageView.
     */
    @androidx.annotation.NonNull
    public final ImageView preview;

    private FragmentCameraPreviewBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
        @androidx.annotation.NonNull Button btnAgain, @androidx.annotation.NonNull Button btnDone,
        @androidx.annotation.NonNull ImageView preview) {
      this.rootView = rootView;
      this.btnAgain = btnAgain;
      this.btnDone = btnDone;
      this.preview = preview;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentCameraPreviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentCameraPreviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with the parent but without attaching gives the root layout params suited to
      // that parent. addView then attaches it on request, which requires the parent to be
      // non-null.
      View root = inflater.inflate(R.layout.fragment_camera_preview, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentCameraPreviewBinding bind(@androidx.annotation.NonNull View rootView) {
      int id;
      // The labeled block lets any failed lookup jump straight to the error path, with id still
      // holding the resource id that returned null.
      missingId: {
        id = R.id.btnAgain;
        Button btnAgain = rootView.findViewById(id);
        if (btnAgain == null) {
          break missingId;
        }

        id = R.id.btnDone;
        Button btnDone = rootView.findViewById(id);
        if (btnDone == null) {
          break missingId;
        }

        id = R.id.preview;
        ImageView preview = rootView.findViewById(id);
        if (preview == null) {
          break missingId;
        }

        return new FragmentCameraPreviewBinding((ConstraintLayout) rootView, btnAgain, btnDone,
            preview);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

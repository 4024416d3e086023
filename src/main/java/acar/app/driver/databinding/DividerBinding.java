/*
 * Wraps the root of the divider layout in a ViewBinding that holds no child views. inflate builds
 * the tree from R.layout.divider and hands it to bind, which casts the root to RelativeLayout for
 * getRoot; a root of any other type throws ClassCastException.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DividerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    private DividerBinding(@androidx.annotation.NonNull RelativeLayout rootView) {
      this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @androidx.annotation.NonNull
    public static DividerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DividerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed so the inflater can derive layout params for the root, but attaching
      // is left to the next step. attachToParent true with a null parent throws
      // NullPointerException from addView.
      View root = inflater.inflate(R.layout.divider, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @androidx.annotation.NonNull
    public static DividerBinding bind(@androidx.annotation.NonNull View rootView) {
      // A null view fails here with the message "rootView", before the cast is reached.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      return new DividerBinding((RelativeLayout) rootView);
    }
}

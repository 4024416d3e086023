/*
 * Binds the fragment_brand_model layout, a FrameLayout root holding a ProgressBar and a
 * RecyclerView. inflate creates the tree first, and bind resolves both views by id and returns the
 * binding. The binding sets no adapter or visibility, so the caller configures both views.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentBrandModelBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final ProgressBar progressBar;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    private FragmentBrandModelBinding(@androidx.annotation.NonNull FrameLayout rootView,
        @androidx.annotation.NonNull ProgressBar progressBar,
        @androidx.annotation.NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentBrandModelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentBrandModelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used for the root's layout params only; attaching is a separate addView,
      // which needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_brand_model, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentBrandModelBinding bind(@androidx.annotation.NonNull View rootView) {
      int id;
      // progressBar is checked before recyclerView, so if both are absent the message names
      // progressBar.
      missingId: {
        id = R.id.progressBar;
        ProgressBar progressBar = rootView.findViewById(id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.recyclerView;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView == null) {
          break missingId;
        }

        // The root must be a FrameLayout for this cast to succeed.
        return new FragmentBrandModelBinding((FrameLayout) rootView, progressBar, recyclerView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

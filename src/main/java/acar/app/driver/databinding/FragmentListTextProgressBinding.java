/*
 * Binds fragment_list_text_progress, a list screen with a progress bar and an empty-list text, to
 * typed fields. bind finds the three required views in order, the list first. On the first miss it
 * leaves the labeled block with that id still in id and throws a NullPointerException naming the
 * resource. The root is cast to RelativeLayout, so the layout's top view must be one.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_list_text_progress: a list, a progress bar and an empty-list text, all required.
 */
public final class FragmentListTextProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  private FragmentListTextProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listView, @NonNull ProgressBar progressBar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.listView = listView;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListTextProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent set to false, the view comes back detached and the caller
    // adds it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListTextProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation still uses parent for layout params. The parent.addView call below runs
    // only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_text_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListTextProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentListTextProgressBinding((RelativeLayout) rootView, listView, progressBar,
          textView);
    }
    // For example, a layout without textView passes the list and progress lookups, then id holds
    // R.id.textView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

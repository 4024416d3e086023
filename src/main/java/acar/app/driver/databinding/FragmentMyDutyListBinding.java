/*
 * Binds fragment_my_duty_list to typed fields for the add button, the header row, the list, the
 * progress bar and the empty-list text. inflate creates the tree detached, adds it to the parent
 * only on request, and passes the root to bind. bind checks the five required ids in order. At the
 * first absent one it leaves the labeled block with that id kept, so the NullPointerException can
 * name it. The root is cast to RelativeLayout, so the layout's top view must be one.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_my_duty_list: an add button, a header row, a list, a progress bar and an
 * empty-list text, all required.
 */
public final class FragmentMyDutyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  private FragmentMyDutyListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull LinearLayout layoutHeader, @NonNull ListView listView,
      @NonNull ProgressBar progressBar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.layoutHeader = layoutHeader;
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
  public static FragmentMyDutyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDutyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so that parent still shapes the layout params.
    // The check below attaches it and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_duty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDutyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnAdd is looked up first, so a layout missing it fails before the list views are checked.
      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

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

      return new FragmentMyDutyListBinding((RelativeLayout) rootView, btnAdd, layoutHeader,
          listView, progressBar, textView);
    }
    // If listView is missing, id holds R.id.listView here after btnAdd and layoutHeader were
    // found, and progressBar and textView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

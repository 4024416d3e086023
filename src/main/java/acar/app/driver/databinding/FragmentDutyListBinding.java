/*
 * Binds fragment_duty_list to typed fields for the header row, its date and day captions, the
 * list, the progress bar and the empty-list text. inflate builds the tree and hands the root to
 * bind, which fetches the six required views by id and throws at the first missing one. The
 * labeled block exits with the failing id still stored, so the exception can name the resource.
 * bind casts the root, so it must be a RelativeLayout.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_duty_list: a header row with two captions, a list, a progress bar and an
 * empty-list text, all required.
 */
public final class FragmentDutyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  private FragmentDutyListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutHeader, @NonNull ListView listView,
      @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull TextView tvDate,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.listView = listView;
    this.progressBar = progressBar;
    this.textView = textView;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDutyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDutyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by the check below, which
    // calls parent.addView and so needs a parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_duty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDutyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each view, tvDate and tvDay included, is found by searching from the root, so it may sit
      // anywhere below it.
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

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      return new FragmentDutyListBinding((RelativeLayout) rootView, layoutHeader, listView,
          progressBar, textView, tvDate, tvDay);
    }
    // If tvDay is the only absent view, the five lookups before it succeed and id holds
    // R.id.tvDay, so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a screen with a tab row, a list, a progress bar and text views, exposing each as a typed
 * final field. The inflate overloads create the tree and hand its root to bind, which searches for
 * all six views in order and calls the private constructor only if none is missing. A missing view
 * stops binding with a NullPointerException naming that id. The root is a RelativeLayout reached
 * through getRoot.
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

public final class FragmentTabsListviewProgressTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the container found under R.id.layoutTabs; the today and tomorrow tab texts are looked
   * up separately by their own ids.
   */
  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvTodayTab;

  @NonNull
  public final TextView tvTomorrowTab;

  /**
   * Only bind calls this, with six views it has checked for null.
   */
  private FragmentTabsListviewProgressTextBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutTabs, @NonNull ListView listView,
      @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull TextView tvTodayTab,
      @NonNull TextView tvTomorrowTab) {
    this.rootView = rootView;
    this.layoutTabs = layoutTabs;
    this.listView = listView;
    this.progressBar = progressBar;
    this.textView = textView;
    this.tvTodayTab = tvTodayTab;
    this.tvTomorrowTab = tvTomorrowTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent-based layout params, leaving attachment to the caller.
   */
  @NonNull
  public static FragmentTabsListviewProgressTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabsListviewProgressTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here with addView rather than by the inflater, so bind gets the layout
    // root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_tabs_listview_progress_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabsListviewProgressTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: with progressBar missing, layoutTabs and listView are found, id becomes
    // R.id.progressBar, the break fires, and textView and both tab texts are not searched for.
    missingId: {
      id = R.id.layoutTabs;
      LinearLayout layoutTabs = rootView.findViewById(id);
      if (layoutTabs == null) {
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

      id = R.id.tvTodayTab;
      TextView tvTodayTab = rootView.findViewById(id);
      if (tvTodayTab == null) {
        break missingId;
      }

      id = R.id.tvTomorrowTab;
      TextView tvTomorrowTab = rootView.findViewById(id);
      if (tvTomorrowTab == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout, even after
      // all six lookups succeed.
      return new FragmentTabsListviewProgressTextBinding((RelativeLayout) rootView, layoutTabs,
          listView, progressBar, textView, tvTodayTab, tvTomorrowTab);
    }
    // Reached only by a break; the resource name of the last attempted id becomes the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

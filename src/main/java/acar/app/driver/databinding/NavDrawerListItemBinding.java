/*
 * Wraps the nav_drawer_list_item layout, a RelativeLayout root with an icon image, a title text
 * and a notification count text. The inflate overloads pass the inflated root to bind. bind checks
 * icon, title and tvNotificationsCount in that order and throws NullPointerException naming the
 * first one that is missing.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class NavDrawerListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * icon is the only ImageView. If the view under this id is another class, the assignment in bind
   * throws ClassCastException rather than reaching the null check.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNotificationsCount;

  private NavDrawerListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull TextView tvNotificationsCount) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.tvNotificationsCount = tvNotificationsCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The addView below runs just for a true flag and
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.nav_drawer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: in a layout without title, icon is found and title comes back null. id becomes
      // R.id.title, and tvNotificationsCount is never looked up.
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      TextView tvNotificationsCount = rootView.findViewById(R.id.tvNotificationsCount);
      if (tvNotificationsCount == null) {
        id = R.id.tvNotificationsCount;
        break missingId;
      }
      // title and tvNotificationsCount are both TextViews, so swapping them compiles but binds the
      // wrong fields. The cast throws ClassCastException if the root is not a RelativeLayout.
      return new NavDrawerListItemBinding((RelativeLayout) rootView, icon, title,
          tvNotificationsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

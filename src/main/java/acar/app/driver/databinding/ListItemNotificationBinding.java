/*
 * Binds the notification list item, a RelativeLayout root holding a creation-date text and a
 * message text. bind finds the two views once and keeps them in final fields, and both inflate
 * methods end by calling it.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ListItemNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDateCreated;

  @NonNull
  public final TextView tvMessage;

  private ListItemNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDateCreated, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvDateCreated = tvDateCreated;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params; attachment is a separate step through addView.
    View root = inflater.inflate(R.layout.list_item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // tvDateCreated is checked first, so a layout missing both views reports tvDateCreated and
    // never looks up tvMessage.
    missingId: {
      id = R.id.tvDateCreated;
      TextView tvDateCreated = rootView.findViewById(id);
      if (tvDateCreated == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ListItemNotificationBinding((RelativeLayout) rootView, tvDateCreated, tvMessage);
    }
    // getResourceName maps the id held at the exit back to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

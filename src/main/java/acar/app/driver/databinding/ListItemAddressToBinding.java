/*
 * Gives typed access to the views of the destination-address list item: a call button, the root
 * row, a comment container and two text views. The inflate methods create the layout and hand it
 * to bind. bind resolves each child once and stores it in a final field for callers to fill.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ListItemAddressToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final LinearLayout layoutAddressTo;

  @NonNull
  public final RelativeLayout layoutComment;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvComment;

  private ListItemAddressToBinding(@NonNull LinearLayout rootView, @NonNull Button btnCall,
      @NonNull LinearLayout layoutAddressTo, @NonNull RelativeLayout layoutComment,
      @NonNull TextView tvAddress, @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.layoutAddressTo = layoutAddressTo;
    this.layoutComment = layoutComment;
    this.tvAddress = tvAddress;
    this.tvComment = tvComment;
  }

  /**
   * Returns the root typed as LinearLayout rather than the plain View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddressToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddressToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment is left to addView
    // below.
    View root = inflater.inflate(R.layout.list_item_address_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddressToBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Checks run btnCall, layoutComment, tvAddress, tvComment; for example, with only tvComment
    // absent the first three succeed and id ends as R.id.tvComment.
    missingId: {
      id = R.id.btnCall;
      Button btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      // Needs no id and no null check, because the root row itself serves as layoutAddressTo, so
      // both fields refer to one object; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout layoutAddressTo = (LinearLayout) rootView;

      id = R.id.layoutComment;
      RelativeLayout layoutComment = rootView.findViewById(id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      return new ListItemAddressToBinding((LinearLayout) rootView, btnCall, layoutAddressTo,
          layoutComment, tvAddress, tvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the account top-up screen's layout to an object holding a button, an amount input, a frame
 * and two text views, with no toolbar binding. inflate loads the layout and hands the root to
 * bind. bind looks up the five IDs in order and throws naming the first missing one, or else
 * creates an instance through the private constructor. Every field of an instance is therefore
 * non-null, and its root is a RelativeLayout.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityReplenishAccountBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout; getRoot returns this object for
   * attaching to a window.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReplenish;

  @NonNull
  public final EditText editTextAmount;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvInfo;

  /**
   * Private; bind is the only caller and checks each view for null first.
   */
  private ActivityReplenishAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnReplenish, @NonNull EditText editTextAmount,
      @NonNull FrameLayout frameLayout, @NonNull TextView tvCard, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnReplenish = btnReplenish;
    this.editTextAmount = editTextAmount;
    this.frameLayout = frameLayout;
    this.tvCard = tvCard;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplenishAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the returned root is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplenishAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by hand below so bind always gets the layout's own root; a given parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_replenish_account, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplenishAccountBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first miss, id holds the missing view's ID.
    int id;
    // Labeled block: the return inside is the success exit, and a break skips to the throw after
    // the block.
    missingId: {
      id = R.id.btnReplenish;
      Button btnReplenish = rootView.findViewById(id);
      if (btnReplenish == null) {
        break missingId;
      }

      id = R.id.editTextAmount;
      EditText editTextAmount = rootView.findViewById(id);
      if (editTextAmount == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tvCard;
      TextView tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another type throws ClassCastException even when
      // all five views were found.
      return new ActivityReplenishAccountBinding((RelativeLayout) rootView, btnReplenish,
          editTextAmount, frameLayout, tvCard, tvInfo);
    }
    // If btnReplenish and editTextAmount are found but frameLayout is not, id holds
    // R.id.frameLayout. getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

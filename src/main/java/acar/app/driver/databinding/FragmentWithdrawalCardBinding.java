/*
 * Binds the fragment_withdrawal_card layout, rooted in a RelativeLayout, to a Button, an EditText
 * and two TextViews. Both inflate overloads end in bind, which checks the four IDs in the order
 * btnSave, editText, tvGeneralInfo, tvInfo and throws a NullPointerException naming the first one
 * not found. Only when all four are present does it call the private constructor.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentWithdrawalCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView tvGeneralInfo;

  @NonNull
  public final TextView tvInfo;

  /**
   * The two TextView parameters share a type, so swapping tvGeneralInfo and tvInfo in bind's call
   * would compile yet bind each field to the other view.
   */
  private FragmentWithdrawalCardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull EditText editText, @NonNull TextView tvGeneralInfo, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editText = editText;
    this.tvGeneralInfo = tvGeneralInfo;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachment is left to the next line; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_withdrawal_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tvGeneralInfo;
      TextView tvGeneralInfo = rootView.findViewById(id);
      if (tvGeneralInfo == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      return new FragmentWithdrawalCardBinding((RelativeLayout) rootView, btnSave, editText,
          tvGeneralInfo, tvInfo);
    }
    // id still holds the ID whose lookup failed; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

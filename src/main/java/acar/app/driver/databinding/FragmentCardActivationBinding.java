/*
 * Binds the fragment_card_activation layout. bind locates the button btnActivate, the EditText
 * editText and the TextView tvInfo under a RelativeLayout root and keeps them as public final
 * fields. inflate creates that tree and can attach it to a parent before binding, and a missing id
 * makes bind throw with the resource name.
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

import androidx.viewbinding.ViewBinding;

public final class FragmentCardActivationBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final Button btnActivate;

    @androidx.annotation.NonNull
    public final EditText editText;

    @androidx.annotation.NonNull
    public final TextView tvInfo;

    private FragmentCardActivationBinding(@androidx.annotation.NonNull RelativeLayout rootView,
        @androidx.annotation.NonNull Button btnActivate, @androidx.annotation.NonNull EditText editText,
        @androidx.annotation.NonNull TextView tvInfo) {
      this.rootView = rootView;
      this.btnActivate = btnActivate;
      this.editText = editText;
      this.tvInfo = tvInfo;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentCardActivationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentCardActivationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
      // The parent lends layout params to the inflated root here. The root is attached only by the
      // addView below, and a null parent with attachToParent true throws there.
      View root = inflater.inflate(R.layout.fragment_card_activation, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentCardActivationBinding bind(@androidx.annotation.NonNull View rootView) {
      int id;
      // Lookups go btnActivate, editText, tvInfo. id keeps the latest one, so a break leaves it
      // naming the first view that could not be found.
      missingId: {
        id = R.id.btnActivate;
        Button btnActivate = rootView.findViewById(id);
        if (btnActivate == null) {
          break missingId;
        }

        id = R.id.editText;
        EditText editText = rootView.findViewById(id);
        if (editText == null) {
          break missingId;
        }

        id = R.id.tvInfo;
        TextView tvInfo = rootView.findViewById(id);
        if (tvInfo == null) {
          break missingId;
        }

        // All three children were found by this point; the cast still requires the root to be a
        // RelativeLayout.
        return new FragmentCardActivationBinding((RelativeLayout) rootView, btnActivate, editText,
            tvInfo);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_acceptment layout. inflate builds the view tree and passes it to bind, which
 * looks up five required child views by id and stores them, with the RelativeLayout root, in final
 * fields that callers read directly. No state is kept beyond these references, so a binding
 * belongs to the one view tree it was built from.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentAcceptmentBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final Button btnAccept;

    @androidx.annotation.NonNull
    public final EditText editCode;

    @androidx.annotation.NonNull
    public final LinearLayout layoutCenter;

    @androidx.annotation.NonNull
    public final TextView tvHint;

    @androidx.annotation.NonNull
    public final TextView tvSendAgain;

    private FragmentAcceptmentBinding(@androidx.annotation.NonNull RelativeLayout rootView,
        @androidx.annotation.NonNull Button btnAccept, @androidx.annotation.NonNull EditText editCode,
        @androidx.annotation.NonNull LinearLayout layoutCenter, @androidx.annotation.NonNull TextView tvHint,
        @androidx.annotation.NonNull TextView tvSendAgain) {
      this.rootView = rootView;
      this.btnAccept = btnAccept;
      this.editCode = editCode;
      this.layoutCenter = layoutCenter;
      this.tvHint = tvHint;
      this.tvSendAgain = tvSendAgain;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentAcceptmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentAcceptmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating against the parent lets the inflater build layout params for the root without
      // adding the view. The explicit addView below does the attaching, so attachToParent true
      // needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_acceptment, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentAcceptmentBinding bind(@androidx.annotation.NonNull View rootView) {
      // id holds the resource id of the lookup in progress. When a lookup returns null, the break
      // leaves the labeled block with id still set, so the code after the block can report exactly
      // which view was missing.
      int id;
      missingId: {
        id = R.id.btnAccept;
        Button btnAccept = rootView.findViewById(id);
        if (btnAccept == null) {
          break missingId;
        }

        id = R.id.editCode;
        EditText editCode = rootView.findViewById(id);
        if (editCode == null) {
          break missingId;
        }

        id = R.id.layoutCenter;
        LinearLayout layoutCenter = rootView.findViewById(id);
        if (layoutCenter == null) {
          break missingId;
        }

        id = R.id.tvHint;
        TextView tvHint = rootView.findViewById(id);
        if (tvHint == null) {
          break missingId;
        }

        id = R.id.tvSendAgain;
        TextView tvSendAgain = rootView.findViewById(id);
        if (tvSendAgain == null) {
          break missingId;
        }

        // This is reached only when all five lookups succeeded; the cast also requires the
        // inflated root to be a RelativeLayout.
        return new FragmentAcceptmentBinding((RelativeLayout) rootView, btnAccept, editCode,
            layoutCenter, tvHint, tvSendAgain);
      }
      // Example: if btnAccept and editCode are found but layoutCenter is not, id equals
      // R.id.layoutCenter here, tvHint and tvSendAgain are never looked up, and the message
      // carries layoutCenter's full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

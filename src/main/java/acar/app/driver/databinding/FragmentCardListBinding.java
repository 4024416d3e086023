/*
 * Binds the fragment_card_list layout, a RelativeLayout root with the ListView listCards and the
 * TextView tvEmptyMessage. bind finds both by id and returns them as fields. It does not set
 * tvEmptyMessage as the list's empty view, so that wiring is left to callers.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentCardListBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ListView listCards;

    @androidx.annotation.NonNull
    public final TextView tvEmptyMessage;

    private FragmentCardListBinding(@androidx.annotation.NonNull RelativeLayout rootView,
        @androidx.annotation.NonNull ListView listCards, @androidx.annotation.NonNull TextView tvEmptyMessage) {
      this.rootView = rootView;
      this.listCards = listCards;
      this.tvEmptyMessage = tvEmptyMessage;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentCardListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentCardListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
      // The parent here only shapes the root's layout params; attaching happens in addView and
      // needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_card_list, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentCardListBinding bind(@androidx.annotation.NonNull View rootView) {
      int id;
      // listCards is resolved first, so when both views are absent the error names listCards.
      missingId: {
        id = R.id.listCards;
        ListView listCards = rootView.findViewById(id);
        if (listCards == null) {
          break missingId;
        }

        id = R.id.tvEmptyMessage;
        TextView tvEmptyMessage = rootView.findViewById(id);
        if (tvEmptyMessage == null) {
          break missingId;
        }

        // Reaching this line means both lookups succeeded.
        return new FragmentCardListBinding((RelativeLayout) rootView, listCards, tvEmptyMessage);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

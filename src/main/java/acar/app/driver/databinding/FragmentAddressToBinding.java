/*
 * Binds the fragment_address_to layout, whose LinearLayout root must contain a ListView with id
 * listView. inflate builds the tree, and bind checks for that one view before returning the
 * binding.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

public final class FragmentAddressToBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ListView listView;

    private FragmentAddressToBinding(@androidx.annotation.NonNull LinearLayout rootView,
        @androidx.annotation.NonNull ListView listView) {
      this.rootView = rootView;
      this.listView = listView;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentAddressToBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentAddressToBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params only, because attachToRoot is false; the addView step
      // attaches the root when asked.
      View root = inflater.inflate(R.layout.fragment_address_to, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentAddressToBinding bind(@androidx.annotation.NonNull View rootView) {
      int id;
      // With a single required view the labeled block has one exit: a null lookup breaks out, and
      // the id is turned into its resource name for the exception message.
      missingId: {
        id = R.id.listView;
        ListView listView = rootView.findViewById(id);
        if (listView == null) {
          break missingId;
        }

        return new FragmentAddressToBinding((LinearLayout) rootView, listView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

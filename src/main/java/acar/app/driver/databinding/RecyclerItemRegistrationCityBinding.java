/*
 * Wraps a one-view layout for a city row whose root is itself the TextView exposed as city, so
 * getRoot and city return the same object. inflate builds the layout with the parent's layout
 * params but attaches only on request, then bind casts the root with no ID lookup.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RecyclerItemRegistrationCityBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView city;

  private RecyclerItemRegistrationCityBinding(@NonNull TextView rootView, @NonNull TextView city) {
    this.rootView = rootView;
    this.city = city;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemRegistrationCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemRegistrationCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_registration_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemRegistrationCityBinding bind(@NonNull View rootView) {
    // Null input is rejected with the message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view serves as root and as city; a root of any type other than TextView throws
    // ClassCastException.
    TextView city = (TextView) rootView;

    return new RecyclerItemRegistrationCityBinding((TextView) rootView, city);
  }
}

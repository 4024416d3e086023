/*
 * Gives typed access to the fragment_order_map layout: a LinearLayout root, a Button, a
 * RelativeLayout and a Google Maps MapView. bind checks btnOffer, layoutButton and mapView in that
 * order and throws a NullPointerException naming the first one missing. The inflate methods
 * inflate the layout and pass its root to bind.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

public final class FragmentOrderMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOffer;

  @NonNull
  public final RelativeLayout layoutButton;

  /**
   * Only the reference is held here. MapView lifecycle calls such as onCreate and onResume are
   * left to the owner of this binding.
   */
  @NonNull
  public final MapView mapView;

  private FragmentOrderMapBinding(@NonNull LinearLayout rootView, @NonNull Button btnOffer,
      @NonNull RelativeLayout layoutButton, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.btnOffer = btnOffer;
    this.layoutButton = layoutButton;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root. Attaching, when requested, is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnOffer;
      Button btnOffer = rootView.findViewById(id);
      if (btnOffer == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      RelativeLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even with all three
      // ids present.
      return new FragmentOrderMapBinding((LinearLayout) rootView, btnOffer, layoutButton, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

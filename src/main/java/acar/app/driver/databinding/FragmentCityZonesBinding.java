/*
 * Binds fragment_city_zones to typed fields: three class buttons, the row that holds them and a
 * map view. bind looks each id up in declaration order and stops at the first one that is missing.
 * The id variable then still holds that id, and the code after the labeled block throws a
 * NullPointerException naming its resource. The root is cast to RelativeLayout, so the layout's
 * top view must be one.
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

/**
 * Binding for fragment_city_zones: a map view and a row of three car-class buttons, all required.
 */
public final class FragmentCityZonesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClassAuto0;

  @NonNull
  public final Button btnClassAuto1;

  @NonNull
  public final Button btnClassAuto2;

  @NonNull
  public final LinearLayout layoutClassAuto;

  @NonNull
  public final MapView mapView;

  private FragmentCityZonesBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClassAuto0,
      @NonNull Button btnClassAuto1, @NonNull Button btnClassAuto2,
      @NonNull LinearLayout layoutClassAuto, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.btnClassAuto0 = btnClassAuto0;
    this.btnClassAuto1 = btnClassAuto1;
    this.btnClassAuto2 = btnClassAuto2;
    this.layoutClassAuto = layoutClassAuto;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityZonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params and leaves the attach
    // step to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_city_zones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityZonesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order btnClassAuto0, btnClassAuto1, btnClassAuto2, layoutClassAuto,
      // mapView, and the later ones are skipped once one is missing.
      id = R.id.btnClassAuto0;
      Button btnClassAuto0 = rootView.findViewById(id);
      if (btnClassAuto0 == null) {
        break missingId;
      }

      id = R.id.btnClassAuto1;
      Button btnClassAuto1 = rootView.findViewById(id);
      if (btnClassAuto1 == null) {
        break missingId;
      }

      id = R.id.btnClassAuto2;
      Button btnClassAuto2 = rootView.findViewById(id);
      if (btnClassAuto2 == null) {
        break missingId;
      }

      id = R.id.layoutClassAuto;
      LinearLayout layoutClassAuto = rootView.findViewById(id);
      if (layoutClassAuto == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      return new FragmentCityZonesBinding((RelativeLayout) rootView, btnClassAuto0, btnClassAuto1,
          btnClassAuto2, layoutClassAuto, mapView);
    }
    // For example, with btnClassAuto2 absent, id still holds R.id.btnClassAuto2 here, so the
    // message names that view, and layoutClassAuto and mapView were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

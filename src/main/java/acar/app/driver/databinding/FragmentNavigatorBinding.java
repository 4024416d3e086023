/*
 * Gives typed access to the views of the fragment_navigator layout, whose root must be a
 * RelativeLayout. An instance comes from bind, either called directly on a root inflated elsewhere
 * or reached through the two inflate methods, which inflate the layout and hand the root to bind.
 * bind resolves each required id in a fixed order and builds the binding only when all are found,
 * wrapping the location detection view in its own LocationDetectionBinding. The first absent id
 * ends the lookup and is named in a NullPointerException. The object holds nothing but the final
 * references taken at that moment.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

/**
 * Only bind creates instances, through the private constructor, so each public field is non-null
 * on any instance a caller holds.
 */
public final class FragmentNavigatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCall;

  @NonNull
  public final Button btnOpen2GisNavigator;

  @NonNull
  public final Button btnOpenGoogleNavigator;

  @NonNull
  public final Button btnOpenYandexNavigator;

  /**
   * Holds the nested binding that bind built from the view under R.id.layoutLocationDetection, not
   * that raw view.
   */
  @NonNull
  public final LocationDetectionBinding layoutLocationDetection;

  @NonNull
  public final LinearLayout layoutTopContent;

  @NonNull
  public final LinearLayout layoutTotalTime;

  /**
   * Only the reference is kept here. The lifecycle calls a Google Maps MapView expects, such as
   * onCreate and onResume, are not made in this class and fall to the owner of this binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final LinearLayout timeDistancePanel;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvWaiting;

  @NonNull
  public final TextView tvWaitingLabel;

  /**
   * Stores the references without checks and relies on bind having already rejected any null.
   */
  private FragmentNavigatorBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnCall,
      @NonNull Button btnOpen2GisNavigator, @NonNull Button btnOpenGoogleNavigator,
      @NonNull Button btnOpenYandexNavigator, @NonNull LocationDetectionBinding layoutLocationDetection,
      @NonNull LinearLayout layoutTopContent, @NonNull LinearLayout layoutTotalTime,
      @NonNull MapView mapView, @NonNull View separator1, @NonNull View separator2,
      @NonNull View separator3, @NonNull LinearLayout timeDistancePanel,
      @NonNull TextView tvDistance, @NonNull TextView tvDistanceLabel, @NonNull TextView tvPause,
      @NonNull TextView tvRate, @NonNull TextView tvRateLabel, @NonNull TextView tvStatus,
      @NonNull TextView tvTotalTime, @NonNull TextView tvWaiting,
      @NonNull TextView tvWaitingLabel) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnOpen2GisNavigator = btnOpen2GisNavigator;
    this.btnOpenGoogleNavigator = btnOpenGoogleNavigator;
    this.btnOpenYandexNavigator = btnOpenYandexNavigator;
    this.layoutLocationDetection = layoutLocationDetection;
    this.layoutTopContent = layoutTopContent;
    this.layoutTotalTime = layoutTotalTime;
    this.mapView = mapView;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.timeDistancePanel = timeDistancePanel;
    this.tvDistance = tvDistance;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvPause = tvPause;
    this.tvRate = tvRate;
    this.tvRateLabel = tvRateLabel;
    this.tvStatus = tvStatus;
    this.tvTotalTime = tvTotalTime;
    this.tvWaiting = tvWaiting;
    this.tvWaitingLabel = tvWaitingLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes produce
   * no layout parameters and nothing is attached.
   */
  @NonNull
  public static FragmentNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the root's layout_ attributes become layout parameters for it. attachToRoot
    // stays false so the call returns the inflated root rather than the parent, and that root is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_navigator, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked from btnCall down to tvWaitingLabel. If both tvRate and tvStatus are absent,
   * the tvRate check comes first and breaks out with id = R.id.tvRate. Only that name appears in
   * the exception, and tvStatus is never looked up.
   */
  @NonNull
  public static FragmentNavigatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCall;
      // findViewById searches rootView and its descendants and casts its generic result to the
      // variable's type. A view with this id but another class therefore throws ClassCastException
      // rather than taking the missing-view path.
      AppCompatButton btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnOpen2GisNavigator;
      Button btnOpen2GisNavigator = rootView.findViewById(id);
      if (btnOpen2GisNavigator == null) {
        break missingId;
      }

      id = R.id.btnOpenGoogleNavigator;
      Button btnOpenGoogleNavigator = rootView.findViewById(id);
      if (btnOpenGoogleNavigator == null) {
        break missingId;
      }

      id = R.id.btnOpenYandexNavigator;
      Button btnOpenYandexNavigator = rootView.findViewById(id);
      if (btnOpenYandexNavigator == null) {
        break missingId;
      }

      id = R.id.layoutLocationDetection;
      View layoutLocationDetection = rootView.findViewById(id);
      if (layoutLocationDetection == null) {
        break missingId;
      }
      // Any exception from LocationDetectionBinding.bind passes straight out of this method and is
      // not turned into the missing-view exception below.
      LocationDetectionBinding binding_layoutLocationDetection = LocationDetectionBinding.bind(layoutLocationDetection);

      id = R.id.layoutTopContent;
      LinearLayout layoutTopContent = rootView.findViewById(id);
      if (layoutTopContent == null) {
        break missingId;
      }

      id = R.id.layoutTotalTime;
      LinearLayout layoutTotalTime = rootView.findViewById(id);
      if (layoutTotalTime == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = rootView.findViewById(id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = rootView.findViewById(id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.timeDistancePanel;
      LinearLayout timeDistancePanel = rootView.findViewById(id);
      if (timeDistancePanel == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceLabel;
      TextView tvDistanceLabel = rootView.findViewById(id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvPause;
      TextView tvPause = rootView.findViewById(id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRateLabel;
      TextView tvRateLabel = rootView.findViewById(id);
      if (tvRateLabel == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tvWaiting;
      TextView tvWaiting = rootView.findViewById(id);
      if (tvWaiting == null) {
        break missingId;
      }

      id = R.id.tvWaitingLabel;
      TextView tvWaitingLabel = rootView.findViewById(id);
      if (tvWaitingLabel == null) {
        break missingId;
      }

      // Reached only when no check broke out. The cast throws ClassCastException if the root is
      // not a RelativeLayout, even with every id present.
      return new FragmentNavigatorBinding((RelativeLayout) rootView, btnCall, btnOpen2GisNavigator,
          btnOpenGoogleNavigator, btnOpenYandexNavigator, binding_layoutLocationDetection,
          layoutTopContent, layoutTotalTime, mapView, separator1, separator2, separator3,
          timeDistancePanel, tvDistance, tvDistanceLabel, tvPause, tvRate, tvRateLabel, tvStatus,
          tvTotalTime, tvWaiting, tvWaitingLabel);
    }
    // Runs only after a break, so id always holds the id just found absent. Java keeps labels and
    // variables in separate namespaces, which lets this String share the label's name.
    // getResourceName yields the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

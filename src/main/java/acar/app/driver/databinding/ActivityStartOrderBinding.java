/*
 * Holds typed references to the views of the activity_start_order layout so callers can reach them
 * without their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required view by id in a fixed order and hands them all to the private
 * constructor. The root must be a RelativeLayout, and the two included sub-layouts are wrapped in
 * their own binding objects, LocationDetectionBinding and ToolbarBinding. Every field is final and
 * is set once by the constructor, so an instance never changes after it is built.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class ActivityStartOrderBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, whose return type
   * narrows View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addressPanel;

  @NonNull
  public final AppCompatButton btnCall;

  @NonNull
  public final Button btnDeclineOrder;

  @NonNull
  public final Button btnOpen2GisNavigator;

  @NonNull
  public final Button btnOpenGoogleNavigator;

  @NonNull
  public final Button btnOpenYandexNavigator;

  @NonNull
  public final Button btnWaiting;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final FrameLayout frameMap;

  @NonNull
  public final LinearLayout layoutButtons;

  /**
   * Wraps the included location-detection layout; its inner views are reached through this
   * binding, not through fields on this class.
   */
  @NonNull
  public final LocationDetectionBinding layoutLocationDetection;

  @NonNull
  public final ImageView pointer;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  /**
   * Binding of the included toolbar layout, built by ToolbarBinding.bind during bind.
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

  @NonNull
  public final LinearLayout topContent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressLabel;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvMeetingClientLabel;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateLabel;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private, so bind is its only caller and every argument has already been checked non-null; it
   * only stores references and does no lookups itself.
   */
  private ActivityStartOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addressPanel, @NonNull AppCompatButton btnCall,
      @NonNull Button btnDeclineOrder, @NonNull Button btnOpen2GisNavigator,
      @NonNull Button btnOpenGoogleNavigator, @NonNull Button btnOpenYandexNavigator,
      @NonNull Button btnWaiting, @NonNull FrameLayout frameContent, @NonNull FrameLayout frameMap,
      @NonNull LinearLayout layoutButtons, @NonNull LocationDetectionBinding layoutLocationDetection,
      @NonNull ImageView pointer, @NonNull View separator1, @NonNull View separator2,
      @NonNull ToolbarBinding toolBarLayout, @NonNull LinearLayout topContent,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressLabel, @NonNull TextView tvClientName,
      @NonNull TextView tvComment, @NonNull TextView tvMeetingClientLabel, @NonNull TextView tvRate,
      @NonNull TextView tvRateLabel, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.addressPanel = addressPanel;
    this.btnCall = btnCall;
    this.btnDeclineOrder = btnDeclineOrder;
    this.btnOpen2GisNavigator = btnOpen2GisNavigator;
    this.btnOpenGoogleNavigator = btnOpenGoogleNavigator;
    this.btnOpenYandexNavigator = btnOpenYandexNavigator;
    this.btnWaiting = btnWaiting;
    this.frameContent = frameContent;
    this.frameMap = frameMap;
    this.layoutButtons = layoutButtons;
    this.layoutLocationDetection = layoutLocationDetection;
    this.pointer = pointer;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.toolBarLayout = toolBarLayout;
    this.topContent = topContent;
    this.tvAddress = tvAddress;
    this.tvAddressLabel = tvAddressLabel;
    this.tvClientName = tvClientName;
    this.tvComment = tvComment;
    this.tvMeetingClientLabel = tvMeetingClientLabel;
    this.tvRate = tvRate;
    this.tvRateLabel = tvRateLabel;
    this.tvTimer = tvTimer;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked for attachment. The
    // parent is passed only so the inflater can build layout parameters for the root, and the tree
    // stays detached until the explicit addView below. Inflating with true would make inflate
    // return the parent instead of this layout's root, and bind could not use that.
    View root = inflater.inflate(R.layout.activity_start_order, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup breaks out of this labeled block on the first null, which skips the constructor
    // call and falls through to the error path. Views are checked in this fixed order, so only the
    // first missing one is reported.
    missingId: {
      id = R.id.addressPanel;
      RelativeLayout addressPanel = rootView.findViewById(id);
      if (addressPanel == null) {
        break missingId;
      }

      id = R.id.btnCall;
      AppCompatButton btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnDeclineOrder;
      Button btnDeclineOrder = rootView.findViewById(id);
      if (btnDeclineOrder == null) {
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

      id = R.id.btnWaiting;
      Button btnWaiting = rootView.findViewById(id);
      if (btnWaiting == null) {
        break missingId;
      }

      id = R.id.frameContent;
      FrameLayout frameContent = rootView.findViewById(id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.frameMap;
      FrameLayout frameMap = rootView.findViewById(id);
      if (frameMap == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = rootView.findViewById(id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutLocationDetection;
      // Looked up as a plain View because it goes straight to LocationDetectionBinding.bind, and
      // the resulting binding is stored instead of the view itself.
      View layoutLocationDetection = rootView.findViewById(id);
      if (layoutLocationDetection == null) {
        break missingId;
      }
      LocationDetectionBinding binding_layoutLocationDetection = LocationDetectionBinding.bind(layoutLocationDetection);

      id = R.id.pointer;
      ImageView pointer = rootView.findViewById(id);
      if (pointer == null) {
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

      id = R.id.toolBarLayout;
      // Same pattern as the location-detection include: found as a View, then wrapped by
      // ToolbarBinding.bind.
      View toolBarLayout = rootView.findViewById(id);
      if (toolBarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolBarLayout = ToolbarBinding.bind(toolBarLayout);

      id = R.id.topContent;
      LinearLayout topContent = rootView.findViewById(id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressLabel;
      TextView tvAddressLabel = rootView.findViewById(id);
      if (tvAddressLabel == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvMeetingClientLabel;
      TextView tvMeetingClientLabel = rootView.findViewById(id);
      if (tvMeetingClientLabel == null) {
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

      id = R.id.tvTimer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another type fails here
      // with ClassCastException, not a missing-view error. Arguments must follow the constructor's
      // parameter order, because many neighbouring parameters share a type and a swap would still
      // compile.
      return new ActivityStartOrderBinding((RelativeLayout) rootView, addressPanel, btnCall,
          btnDeclineOrder, btnOpen2GisNavigator, btnOpenGoogleNavigator, btnOpenYandexNavigator,
          btnWaiting, frameContent, frameMap, layoutButtons, binding_layoutLocationDetection,
          pointer, separator1, separator2, binding_toolBarLayout, topContent, tvAddress,
          tvAddressLabel, tvClientName, tvComment, tvMeetingClientLabel, tvRate, tvRateLabel,
          tvTimer);
    }
    // Reached only through a break, so id holds the first missing view's id. Example: if
    // addressPanel and btnCall are found but btnDeclineOrder is absent, id is
    // R.id.btnDeclineOrder. The message then ends with its full resource name in
    // package:type/entry form, such as acar.app.driver:id/btnDeclineOrder. This String may reuse
    // the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

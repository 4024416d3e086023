/*
 * Wraps the fragment_orders layout so callers get each required child view as a typed public field
 * instead of repeating id lookups. Both inflate methods end in bind, and bind also accepts a root
 * that is already inflated. bind looks up every view under the root in a fixed order and stops at
 * the first one that is absent. Only when every lookup succeeds does it run the private
 * constructor, so no instance exists with an unset field. getRoot returns the RelativeLayout root,
 * which is the view the caller puts on screen.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds only the view references captured when bind ran, and every field is final. If the layout
 * is inflated again, a new binding is needed, because these fields still point at the old views.
 */
public final class FragmentOrdersBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the root to RelativeLayout when it builds
   * the instance, so the layout's top element must be a RelativeLayout or that cast throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardStats1;

  @NonNull
  public final MaterialCardView cardStats2;

  @NonNull
  public final MaterialCardView cardViewGettingOrders;

  @NonNull
  public final MaterialCardView cardViewTop;

  @NonNull
  public final CheckBox chbGettingOrders;

  @NonNull
  public final TextView connectionStateMessage;

  @NonNull
  public final MaterialCardView cvCityZones;

  @NonNull
  public final MaterialCardView cvCurrentOrder;

  @NonNull
  public final MaterialCardView cvGPSStatus;

  @NonNull
  public final MaterialCardView cvNoInternet;

  @NonNull
  public final MaterialCardView cvTerminalZone;

  @NonNull
  public final MaterialCardView cvVideoInstructions;

  @NonNull
  public final CircleImageView imgUserPicture;

  @NonNull
  public final LinearLayout layoutPromoCode;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final FrameLayout layoutStatsHtml2;

  /**
   * A nested binding, not a view. It is built from the view with id layoutTabs, and views inside
   * that section are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final MergedFragmentOrdersTabsBinding layoutTabs;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final ProgressBar progressStats1;

  @NonNull
  public final ProgressBar progressStats2;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final TextView tvCityZones;

  /**
   * Typed as AppCompatTextView, unlike the other text fields. The lookup in bind assigns to this
   * type, so the layout element must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvCityZonesIcon;

  @NonNull
  public final TextView tvCurrentOrder;

  @NonNull
  public final TextView tvCurrentOrderStatus;

  @NonNull
  public final TextView tvCurrentOrderText;

  @NonNull
  public final TextView tvGettingOrders;

  @NonNull
  public final TextView tvGiftIcon;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvRatingStatus;

  @NonNull
  public final TextView tvRestTimeLabel;

  /**
   * Both tvStatsHtml fields are WebViews despite the tv prefix. Content reaches them through
   * WebView loading calls, not setText.
   */
  @NonNull
  public final WebView tvStatsHtml;

  @NonNull
  public final WebView tvStatsHtml2;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final TextView tvTerminalZoneName;

  @NonNull
  public final TextView tvTerminalZoneOrderPosition;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVideoInstructions;

  @NonNull
  public final TextView tvVideoInstructionsClose;

  @NonNull
  public final TextView tvVideoInstructionsIcon;

  /**
   * Private, so bind is the only way to obtain an instance. It runs only after bind has found
   * every argument, and it stores each one as given.
   */
  private FragmentOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardStats1, @NonNull MaterialCardView cardStats2,
      @NonNull MaterialCardView cardViewGettingOrders, @NonNull MaterialCardView cardViewTop,
      @NonNull CheckBox chbGettingOrders, @NonNull TextView connectionStateMessage,
      @NonNull MaterialCardView cvCityZones, @NonNull MaterialCardView cvCurrentOrder,
      @NonNull MaterialCardView cvGPSStatus, @NonNull MaterialCardView cvNoInternet,
      @NonNull MaterialCardView cvTerminalZone, @NonNull MaterialCardView cvVideoInstructions,
      @NonNull CircleImageView imgUserPicture, @NonNull LinearLayout layoutPromoCode,
      @NonNull LinearLayout layoutRating, @NonNull FrameLayout layoutStatsHtml2,
      @NonNull MergedFragmentOrdersTabsBinding layoutTabs, @NonNull LinearLayout layoutUserInfo,
      @NonNull ProgressBar progressStats1, @NonNull ProgressBar progressStats2,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceLabel, @NonNull TextView tvCityZones,
      @NonNull AppCompatTextView tvCityZonesIcon, @NonNull TextView tvCurrentOrder,
      @NonNull TextView tvCurrentOrderStatus, @NonNull TextView tvCurrentOrderText,
      @NonNull TextView tvGettingOrders, @NonNull TextView tvGiftIcon,
      @NonNull TextView tvProfession, @NonNull TextView tvRatingStatus,
      @NonNull TextView tvRestTimeLabel, @NonNull WebView tvStatsHtml,
      @NonNull WebView tvStatsHtml2, @NonNull TextView tvStatusText,
      @NonNull TextView tvTerminalZoneName,
      @NonNull TextView tvTerminalZoneOrderPosition, @NonNull TextView tvUserName,
      @NonNull TextView tvVideoInstructions, @NonNull TextView tvVideoInstructionsClose,
      @NonNull TextView tvVideoInstructionsIcon) {
    this.rootView = rootView;
    this.cardStats1 = cardStats1;
    this.cardStats2 = cardStats2;
    this.cardViewGettingOrders = cardViewGettingOrders;
    this.cardViewTop = cardViewTop;
    this.chbGettingOrders = chbGettingOrders;
    this.connectionStateMessage = connectionStateMessage;
    this.cvCityZones = cvCityZones;
    this.cvCurrentOrder = cvCurrentOrder;
    this.cvGPSStatus = cvGPSStatus;
    this.cvNoInternet = cvNoInternet;
    this.cvTerminalZone = cvTerminalZone;
    this.cvVideoInstructions = cvVideoInstructions;
    this.imgUserPicture = imgUserPicture;
    this.layoutPromoCode = layoutPromoCode;
    this.layoutRating = layoutRating;
    this.layoutStatsHtml2 = layoutStatsHtml2;
    this.layoutTabs = layoutTabs;
    this.layoutUserInfo = layoutUserInfo;
    this.progressStats1 = progressStats1;
    this.progressStats2 = progressStats2;
    this.tvBalance = tvBalance;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvCityZones = tvCityZones;
    this.tvCityZonesIcon = tvCityZonesIcon;
    this.tvCurrentOrder = tvCurrentOrder;
    this.tvCurrentOrderStatus = tvCurrentOrderStatus;
    this.tvCurrentOrderText = tvCurrentOrderText;
    this.tvGettingOrders = tvGettingOrders;
    this.tvGiftIcon = tvGiftIcon;
    this.tvProfession = tvProfession;
    this.tvRatingStatus = tvRatingStatus;
    this.tvRestTimeLabel = tvRestTimeLabel;
    this.tvStatsHtml = tvStatsHtml;
    this.tvStatsHtml2 = tvStatsHtml2;
    this.tvStatusText = tvStatusText;
    this.tvTerminalZoneName = tvTerminalZoneName;
    this.tvTerminalZoneOrderPosition = tvTerminalZoneOrderPosition;
    this.tvUserName = tvUserName;
    this.tvVideoInstructions = tvVideoInstructions;
    this.tvVideoInstructionsClose = tvVideoInstructionsClose;
    this.tvVideoInstructionsIcon = tvVideoInstructionsIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view passed to bind. After inflate, that is the freshly inflated layout
    // root, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container from which to build layout params for the
    // root. The root's layout_ attributes are therefore not applied until some later container
    // assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for LayoutInflater's attach flag. With true, inflate would return the
    // parent rather than the layout root, and bind would then search and cast the wrong view. The
    // parent is still passed so that layout params are built from the XML.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every successful path returns from inside this block. Reaching the code after it means one
    // lookup returned null, and id holds that lookup's id.
    missingId: {
      id = R.id.cardStats1;
      // findViewById searches rootView and all of its descendants. The result is cast to the
      // variable's type, so a view that has this id but a different class throws
      // ClassCastException here instead of reaching the missing-view path.
      MaterialCardView cardStats1 = rootView.findViewById(id);
      if (cardStats1 == null) {
        // The lookups run in a fixed order, so when several views are absent only the first one in
        // this sequence is reported.
        break missingId;
      }

      id = R.id.cardStats2;
      MaterialCardView cardStats2 = rootView.findViewById(id);
      if (cardStats2 == null) {
        break missingId;
      }

      id = R.id.cardViewGettingOrders;
      MaterialCardView cardViewGettingOrders = rootView.findViewById(id);
      if (cardViewGettingOrders == null) {
        break missingId;
      }

      id = R.id.cardViewTop;
      MaterialCardView cardViewTop = rootView.findViewById(id);
      if (cardViewTop == null) {
        break missingId;
      }

      id = R.id.chbGettingOrders;
      CheckBox chbGettingOrders = rootView.findViewById(id);
      if (chbGettingOrders == null) {
        break missingId;
      }

      id = R.id.connectionStateMessage;
      TextView connectionStateMessage = rootView.findViewById(id);
      if (connectionStateMessage == null) {
        break missingId;
      }

      id = R.id.cvCityZones;
      MaterialCardView cvCityZones = rootView.findViewById(id);
      if (cvCityZones == null) {
        break missingId;
      }

      id = R.id.cvCurrentOrder;
      MaterialCardView cvCurrentOrder = rootView.findViewById(id);
      if (cvCurrentOrder == null) {
        break missingId;
      }

      id = R.id.cvGPSStatus;
      MaterialCardView cvGPSStatus = rootView.findViewById(id);
      if (cvGPSStatus == null) {
        break missingId;
      }

      id = R.id.cvNoInternet;
      MaterialCardView cvNoInternet = rootView.findViewById(id);
      if (cvNoInternet == null) {
        break missingId;
      }

      id = R.id.cvTerminalZone;
      MaterialCardView cvTerminalZone = rootView.findViewById(id);
      if (cvTerminalZone == null) {
        break missingId;
      }

      id = R.id.cvVideoInstructions;
      MaterialCardView cvVideoInstructions = rootView.findViewById(id);
      if (cvVideoInstructions == null) {
        break missingId;
      }

      id = R.id.imgUserPicture;
      CircleImageView imgUserPicture = rootView.findViewById(id);
      if (imgUserPicture == null) {
        break missingId;
      }

      id = R.id.layoutPromoCode;
      LinearLayout layoutPromoCode = rootView.findViewById(id);
      if (layoutPromoCode == null) {
        break missingId;
      }

      id = R.id.layoutRating;
      LinearLayout layoutRating = rootView.findViewById(id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.layoutStatsHtml2;
      FrameLayout layoutStatsHtml2 = rootView.findViewById(id);
      if (layoutStatsHtml2 == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      // Looked up as a plain View because only the nested binding needs it. A null here reports
      // layoutTabs itself as the missing id.
      View layoutTabs = rootView.findViewById(id);
      if (layoutTabs == null) {
        break missingId;
      }
      // The section's own binding is created right here, before the remaining lookups below are
      // tried.
      MergedFragmentOrdersTabsBinding binding_layoutTabs = MergedFragmentOrdersTabsBinding.bind(layoutTabs);

      id = R.id.layoutUserInfo;
      LinearLayout layoutUserInfo = rootView.findViewById(id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.progressStats1;
      ProgressBar progressStats1 = rootView.findViewById(id);
      if (progressStats1 == null) {
        break missingId;
      }

      id = R.id.progressStats2;
      ProgressBar progressStats2 = rootView.findViewById(id);
      if (progressStats2 == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceLabel;
      TextView tvBalanceLabel = rootView.findViewById(id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tvCityZones;
      TextView tvCityZones = rootView.findViewById(id);
      if (tvCityZones == null) {
        break missingId;
      }

      id = R.id.tvCityZonesIcon;
      AppCompatTextView tvCityZonesIcon = rootView.findViewById(id);
      if (tvCityZonesIcon == null) {
        break missingId;
      }

      id = R.id.tvCurrentOrder;
      TextView tvCurrentOrder = rootView.findViewById(id);
      if (tvCurrentOrder == null) {
        break missingId;
      }

      id = R.id.tvCurrentOrderStatus;
      TextView tvCurrentOrderStatus = rootView.findViewById(id);
      if (tvCurrentOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvCurrentOrderText;
      TextView tvCurrentOrderText = rootView.findViewById(id);
      if (tvCurrentOrderText == null) {
        break missingId;
      }

      id = R.id.tvGettingOrders;
      TextView tvGettingOrders = rootView.findViewById(id);
      if (tvGettingOrders == null) {
        break missingId;
      }

      id = R.id.tvGiftIcon;
      TextView tvGiftIcon = rootView.findViewById(id);
      if (tvGiftIcon == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      TextView tvProfession = rootView.findViewById(id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tvRatingStatus;
      TextView tvRatingStatus = rootView.findViewById(id);
      if (tvRatingStatus == null) {
        break missingId;
      }

      id = R.id.tvRestTimeLabel;
      TextView tvRestTimeLabel = rootView.findViewById(id);
      if (tvRestTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvStatsHtml;
      WebView tvStatsHtml = rootView.findViewById(id);
      if (tvStatsHtml == null) {
        break missingId;
      }

      id = R.id.tvStatsHtml2;
      WebView tvStatsHtml2 = rootView.findViewById(id);
      if (tvStatsHtml2 == null) {
        break missingId;
      }

      id = R.id.tvStatusText;
      TextView tvStatusText = rootView.findViewById(id);
      if (tvStatusText == null) {
        break missingId;
      }

      id = R.id.tvTerminalZoneName;
      TextView tvTerminalZoneName = rootView.findViewById(id);
      if (tvTerminalZoneName == null) {
        break missingId;
      }

      id = R.id.tvTerminalZoneOrderPosition;
      TextView tvTerminalZoneOrderPosition = rootView.findViewById(id);
      if (tvTerminalZoneOrderPosition == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVideoInstructions;
      TextView tvVideoInstructions = rootView.findViewById(id);
      if (tvVideoInstructions == null) {
        break missingId;
      }

      id = R.id.tvVideoInstructionsClose;
      TextView tvVideoInstructionsClose = rootView.findViewById(id);
      if (tvVideoInstructionsClose == null) {
        break missingId;
      }

      id = R.id.tvVideoInstructionsIcon;
      TextView tvVideoInstructionsIcon = rootView.findViewById(id);
      if (tvVideoInstructionsIcon == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast requires the layout's top
      // element to be a RelativeLayout.
      return new FragmentOrdersBinding((RelativeLayout) rootView, cardStats1, cardStats2,
          cardViewGettingOrders, cardViewTop, chbGettingOrders, connectionStateMessage, cvCityZones,
          cvCurrentOrder, cvGPSStatus, cvNoInternet, cvTerminalZone, cvVideoInstructions,
          imgUserPicture, layoutPromoCode, layoutRating, layoutStatsHtml2, binding_layoutTabs,
          layoutUserInfo, progressStats1, progressStats2, tvBalance, tvBalanceLabel, tvCityZones,
          tvCityZonesIcon, tvCurrentOrder, tvCurrentOrderStatus, tvCurrentOrderText,
          tvGettingOrders, tvGiftIcon, tvProfession, tvRatingStatus, tvRestTimeLabel, tvStatsHtml,
          tvStatsHtml2, tvStatusText, tvTerminalZoneName, tvTerminalZoneOrderPosition, tvUserName,
          tvVideoInstructions, tvVideoInstructionsClose, tvVideoInstructionsIcon);
    }
    // id still holds the value assigned just before the failing lookup. getResourceName turns it
    // into the form package:type/entry. For example, if tvBalance is absent, every lookup up to
    // progressStats2 succeeds and the message ends in id/tvBalance.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets a partly built binding. The message
    // names only the first missing id, even when later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the delayed-order details screen and gives typed handles to its two buttons, two cards,
 * the included toolbar and ten text fields. The inflate overloads inflate
 * R.layout.activity_delayed_order_details and pass the result to bind; callers that already hold
 * the view tree can call bind directly. bind resolves every view before it calls the private
 * constructor, so each field of a returned instance is non-null. A layout that lacks any of the
 * IDs fails inside bind and yields no object.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ActivityDelayedOrderDetailsBinding implements ViewBinding {
  /**
   * This is the same view object that was passed to bind; getRoot hands it back with the narrower
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final Button btnProcessOrder;

  @NonNull
  public final CardView cardViewCalculation;

  @NonNull
  public final CardView cardViewOrderDetails;

  /**
   * The included toolbar is held as its own nested binding rather than as a raw View, so callers
   * reach its children through that object.
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvDistanceToClient;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromLabel;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  /**
   * The constructor is private, so bind is the only way to create an instance. It only stores
   * references that bind has already checked for null.
   */
  private ActivityDelayedOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDecline, @NonNull Button btnProcessOrder,
      @NonNull CardView cardViewCalculation, @NonNull CardView cardViewOrderDetails,
      @NonNull ToolbarBinding toolBarLayout, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountLabel, @NonNull TextView tvClientName,
      @NonNull TextView tvDistanceToClient, @NonNull TextView tvFrom,
      @NonNull TextView tvFromLabel, @NonNull TextView tvNotes, @NonNull TextView tvOrderTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTimeLabel) {
    this.rootView = rootView;
    this.btnDecline = btnDecline;
    this.btnProcessOrder = btnProcessOrder;
    this.cardViewCalculation = cardViewCalculation;
    this.cardViewOrderDetails = cardViewOrderDetails;
    this.toolBarLayout = toolBarLayout;
    this.tvAccount = tvAccount;
    this.tvAccountLabel = tvAccountLabel;
    this.tvClientName = tvClientName;
    this.tvDistanceToClient = tvDistanceToClient;
    this.tvFrom = tvFrom;
    this.tvFromLabel = tvFromLabel;
    this.tvNotes = tvNotes;
    this.tvOrderTitle = tvOrderTitle;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Because there is no parent, LayoutInflater creates no LayoutParams for the root from the
   * layout's XML attributes.
   */
  @NonNull
  public static ActivityDelayedOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelayedOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false for attaching. The parent only supplies LayoutParams for the root,
    // and attaching is done by hand below. That way root is the inflated layout itself, not the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_delayed_order_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks the view it is called on before its descendants, so rootView itself is
   * also searched.
   */
  @NonNull
  public static ActivityDelayedOrderDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // Example: btnDecline is found but btnProcessOrder is absent. id ends as R.id.btnProcessOrder,
    // and none of the later lookups, including the toolbar wrap, ever run.
    missingId: {
      id = R.id.btnDecline;
      Button btnDecline = rootView.findViewById(id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btnProcessOrder;
      Button btnProcessOrder = rootView.findViewById(id);
      if (btnProcessOrder == null) {
        break missingId;
      }

      id = R.id.cardViewCalculation;
      CardView cardViewCalculation = rootView.findViewById(id);
      if (cardViewCalculation == null) {
        break missingId;
      }

      id = R.id.cardViewOrderDetails;
      CardView cardViewOrderDetails = rootView.findViewById(id);
      if (cardViewOrderDetails == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      View toolBarLayout = rootView.findViewById(id);
      if (toolBarLayout == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and wrapped by ToolbarBinding.bind before tvAccount
      // is looked up. Anything that call throws therefore leaves this method before the text
      // fields are checked.
      ToolbarBinding binding_toolBarLayout = ToolbarBinding.bind(toolBarLayout);

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountLabel;
      TextView tvAccountLabel = rootView.findViewById(id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvDistanceToClient;
      TextView tvDistanceToClient = rootView.findViewById(id);
      if (tvDistanceToClient == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvFromLabel;
      TextView tvFromLabel = rootView.findViewById(id);
      if (tvFromLabel == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvOrderTitle;
      TextView tvOrderTitle = rootView.findViewById(id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = rootView.findViewById(id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      // This line is reached only after all fifteen lookups succeed. The RelativeLayout cast
      // happens here, so a root of another type throws ClassCastException only once every ID has
      // been found.
      return new ActivityDelayedOrderDetailsBinding((RelativeLayout) rootView, btnDecline,
          btnProcessOrder, cardViewCalculation, cardViewOrderDetails, binding_toolBarLayout,
          tvAccount, tvAccountLabel, tvClientName, tvDistanceToClient, tvFrom, tvFromLabel, tvNotes,
          tvOrderTitle, tvTime, tvTimeLabel);
    }
    // getResourceName turns the int ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

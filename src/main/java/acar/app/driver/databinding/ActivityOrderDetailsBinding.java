/*
 * Gives typed field access to the views of R.layout.activity_order_details: five buttons, two
 * CardViews, two LinearLayouts, fourteen TextViews and the toolbar include. inflate inflates the
 * layout detached, adds it to the parent only when asked, and then passes the root to bind. bind
 * resolves all 24 ids in a fixed order. If every lookup succeeds it builds an immutable holder;
 * otherwise it throws with the resource name of the first id that was absent. The included toolbar
 * is wrapped in a ToolbarBinding rather than kept as a bare View.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * getRoot narrows ViewBinding's View return type to RelativeLayout, matching the cast bind
   * applies to the root it is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnProcessOrder;

  /**
   * btnTime1 to btnTime4 are four separately checked ids. Removing any one of them from the layout
   * makes bind throw for that id rather than leave the field null.
   */
  @NonNull
  public final Button btnTime1;

  @NonNull
  public final Button btnTime2;

  @NonNull
  public final Button btnTime3;

  @NonNull
  public final Button btnTime4;

  /**
   * This field is typed as the androidx CardView, so the layout must use that class at this id.
   * Any other view class there would fail the cast in bind.
   */
  @NonNull
  public final CardView cardViewCalculation;

  @NonNull
  public final CardView cardViewOrderDetails;

  @NonNull
  public final LinearLayout layoutAddressTo;

  @NonNull
  public final LinearLayout layoutButtons;

  /**
   * Held as a ToolbarBinding built from the included view, so toolbar children are reached through
   * this object. The id is spelled toolBarLayout here, while the complete and progress screens use
   * layoutToolbar.
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvArrivingLabel;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvDistanceToClient;

  @NonNull
  public final TextView tvElapsedTime;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromLabel;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToLabel;

  private ActivityOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnProcessOrder, @NonNull Button btnTime1, @NonNull Button btnTime2,
      @NonNull Button btnTime3, @NonNull Button btnTime4, @NonNull CardView cardViewCalculation,
      @NonNull CardView cardViewOrderDetails, @NonNull LinearLayout layoutAddressTo,
      @NonNull LinearLayout layoutButtons, @NonNull ToolbarBinding toolBarLayout,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountLabel,
      @NonNull TextView tvArrivingLabel, @NonNull TextView tvClientName,
      @NonNull TextView tvDistanceLabel, @NonNull TextView tvDistanceToClient,
      @NonNull TextView tvElapsedTime, @NonNull TextView tvFrom, @NonNull TextView tvFromLabel,
      @NonNull TextView tvNotes, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel,
      @NonNull TextView tvTo, @NonNull TextView tvToLabel) {
    this.rootView = rootView;
    this.btnProcessOrder = btnProcessOrder;
    this.btnTime1 = btnTime1;
    this.btnTime2 = btnTime2;
    this.btnTime3 = btnTime3;
    this.btnTime4 = btnTime4;
    this.cardViewCalculation = cardViewCalculation;
    this.cardViewOrderDetails = cardViewOrderDetails;
    this.layoutAddressTo = layoutAddressTo;
    this.layoutButtons = layoutButtons;
    this.toolBarLayout = toolBarLayout;
    this.tvAccount = tvAccount;
    this.tvAccountLabel = tvAccountLabel;
    this.tvArrivingLabel = tvArrivingLabel;
    this.tvClientName = tvClientName;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvDistanceToClient = tvDistanceToClient;
    this.tvElapsedTime = tvElapsedTime;
    this.tvFrom = tvFrom;
    this.tvFromLabel = tvFromLabel;
    this.tvNotes = tvNotes;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTo = tvTo;
    this.tvToLabel = tvToLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent, the inflater has no container to
   * take layout parameters from, and the root stays detached.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added explicitly
    // afterwards and before bind, so bind sees the same tree either way. That path requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out jumps past the constructor call to the throw that follows, with id still
    // holding the id of the lookup that found nothing.
    missingId: {
      id = R.id.btnProcessOrder;
      Button btnProcessOrder = (Button) rootView.findViewById(id);
      if (btnProcessOrder == null) {
        break missingId;
      }

      id = R.id.btnTime1;
      Button btnTime1 = (Button) rootView.findViewById(id);
      if (btnTime1 == null) {
        break missingId;
      }

      id = R.id.btnTime2;
      Button btnTime2 = (Button) rootView.findViewById(id);
      if (btnTime2 == null) {
        break missingId;
      }

      id = R.id.btnTime3;
      Button btnTime3 = (Button) rootView.findViewById(id);
      if (btnTime3 == null) {
        break missingId;
      }

      id = R.id.btnTime4;
      Button btnTime4 = (Button) rootView.findViewById(id);
      if (btnTime4 == null) {
        break missingId;
      }

      id = R.id.cardViewCalculation;
      CardView cardViewCalculation = (CardView) rootView.findViewById(id);
      if (cardViewCalculation == null) {
        break missingId;
      }

      id = R.id.cardViewOrderDetails;
      CardView cardViewOrderDetails = (CardView) rootView.findViewById(id);
      if (cardViewOrderDetails == null) {
        break missingId;
      }

      id = R.id.layoutAddressTo;
      LinearLayout layoutAddressTo = (LinearLayout) rootView.findViewById(id);
      if (layoutAddressTo == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = (LinearLayout) rootView.findViewById(id);
      if (layoutButtons == null) {
        break missingId;
      }

      // The include is fetched as a plain View, with no cast, and is only then wrapped.
      id = R.id.toolBarLayout;
      View toolBarLayout = rootView.findViewById(id);
      if (toolBarLayout == null) {
        break missingId;
      }
      // This runs before the remaining text views are checked, so an exception thrown inside
      // ToolbarBinding.bind surfaces even if a later id is also missing.
      ToolbarBinding binding_toolBarLayout = ToolbarBinding.bind(toolBarLayout);

      id = R.id.tvAccount;
      TextView tvAccount = (TextView) rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountLabel;
      TextView tvAccountLabel = (TextView) rootView.findViewById(id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      id = R.id.tvArrivingLabel;
      TextView tvArrivingLabel = (TextView) rootView.findViewById(id);
      if (tvArrivingLabel == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = (TextView) rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvDistanceLabel;
      TextView tvDistanceLabel = (TextView) rootView.findViewById(id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvDistanceToClient;
      TextView tvDistanceToClient = (TextView) rootView.findViewById(id);
      if (tvDistanceToClient == null) {
        break missingId;
      }

      id = R.id.tvElapsedTime;
      TextView tvElapsedTime = (TextView) rootView.findViewById(id);
      if (tvElapsedTime == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = (TextView) rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvFromLabel;
      TextView tvFromLabel = (TextView) rootView.findViewById(id);
      if (tvFromLabel == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = (TextView) rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = (TextView) rootView.findViewById(id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      // Ids are checked in alphabetical field order, and only the first absent one is reported.
      // With tvTime and tvToLabel both missing, the message names tvTime.
      id = R.id.tvTo;
      TextView tvTo = (TextView) rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvToLabel;
      TextView tvToLabel = (TextView) rootView.findViewById(id);
      if (tvToLabel == null) {
        break missingId;
      }

      // The cast of rootView succeeds only if the layout's top element is a RelativeLayout.
      // Otherwise ClassCastException is thrown after all lookups have passed.
      return new ActivityOrderDetailsBinding((RelativeLayout) rootView, btnProcessOrder, btnTime1,
          btnTime2, btnTime3, btnTime4, cardViewCalculation, cardViewOrderDetails, layoutAddressTo,
          layoutButtons, binding_toolBarLayout, tvAccount, tvAccountLabel, tvArrivingLabel,
          tvClientName, tvDistanceLabel, tvDistanceToClient, tvElapsedTime, tvFrom, tvFromLabel,
          tvNotes, tvTime, tvTimeLabel, tvTo, tvToLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and the exception type is NullPointerException
    // although nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

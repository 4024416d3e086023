/*
 * Gives typed access to the views of the fragment_order_detail layout, whose root must be a
 * RelativeLayout. An instance comes from bind, called directly on an inflated root or reached
 * through the two inflate methods, which inflate the layout and pass its root on. bind resolves
 * twenty-six ids in a fixed order and builds the binding only when every one is found. The first
 * absent id stops the lookup and is named in a NullPointerException. Every field is a plain view
 * reference with no nested binding, and nothing changes after construction.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Each public field is final and set once by the private constructor from values bind has already
 * checked for null.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAddressToCall;

  @NonNull
  public final FrameLayout frameAddressTo;

  /**
   * Only the FrameLayout itself is held. Nothing in this class puts content into it, and the same
   * holds for frameAddressTo.
   */
  @NonNull
  public final FrameLayout frameMap;

  @NonNull
  public final RelativeLayout layoutAddInfo;

  @NonNull
  public final RelativeLayout layoutAddressTo;

  @NonNull
  public final RelativeLayout layoutAddressToComment;

  @NonNull
  public final RelativeLayout layoutClient;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final RelativeLayout layoutOptions;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as plain View, so any view class under this id is accepted; bind checks only that it
   * exists.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final TextView tvAddInfo;

  @NonNull
  public final TextView tvAddressFrom;

  @NonNull
  public final TextView tvAddressTo;

  @NonNull
  public final TextView tvAddressToComment;

  @NonNull
  public final TextView tvAddressToLabel;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvClientLabel;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDistanceToClient;

  @NonNull
  public final TextView tvDistanceToClientLabel;

  @NonNull
  public final TextView tvOptions;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  /**
   * Arguments must arrive in exactly this order. Most share the type TextView, so swapping two in
   * the call from bind would still compile but bind the wrong views to the fields.
   */
  private FragmentOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddressToCall, @NonNull FrameLayout frameAddressTo,
      @NonNull FrameLayout frameMap, @NonNull RelativeLayout layoutAddInfo,
      @NonNull RelativeLayout layoutAddressTo, @NonNull RelativeLayout layoutAddressToComment,
      @NonNull RelativeLayout layoutClient, @NonNull LinearLayout layoutComment,
      @NonNull RelativeLayout layoutOptions, @NonNull ScrollView scrollView,
      @NonNull View separator1, @NonNull TextView tvAddInfo, @NonNull TextView tvAddressFrom,
      @NonNull TextView tvAddressTo, @NonNull TextView tvAddressToComment,
      @NonNull TextView tvAddressToLabel, @NonNull TextView tvClient,
      @NonNull TextView tvClientLabel, @NonNull TextView tvComment,
      @NonNull TextView tvDistanceToClient, @NonNull TextView tvDistanceToClientLabel,
      @NonNull TextView tvOptions, @NonNull TextView tvRate, @NonNull TextView tvRateLabel,
      @NonNull TextView tvTime, @NonNull TextView tvTimeLabel) {
    this.rootView = rootView;
    this.btnAddressToCall = btnAddressToCall;
    this.frameAddressTo = frameAddressTo;
    this.frameMap = frameMap;
    this.layoutAddInfo = layoutAddInfo;
    this.layoutAddressTo = layoutAddressTo;
    this.layoutAddressToComment = layoutAddressToComment;
    this.layoutClient = layoutClient;
    this.layoutComment = layoutComment;
    this.layoutOptions = layoutOptions;
    this.scrollView = scrollView;
    this.separator1 = separator1;
    this.tvAddInfo = tvAddInfo;
    this.tvAddressFrom = tvAddressFrom;
    this.tvAddressTo = tvAddressTo;
    this.tvAddressToComment = tvAddressToComment;
    this.tvAddressToLabel = tvAddressToLabel;
    this.tvClient = tvClient;
    this.tvClientLabel = tvClientLabel;
    this.tvComment = tvComment;
    this.tvDistanceToClient = tvDistanceToClient;
    this.tvDistanceToClientLabel = tvDistanceToClientLabel;
    this.tvOptions = tvOptions;
    this.tvRate = tvRate;
    this.tvRateLabel = tvRateLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, the type bind cast the
   * root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root gets no layout parameters from a parent and
   * is left unattached.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the inflated root, not the parent. The parent is
    // still passed so the root's layout_ attributes become layout parameters for it.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it. The
    // root is attached before bind runs, so a missing id still throws after the root is already in
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from btnAddressToCall to tvTimeLabel. If tvClient and tvTime are both missing, the
   * tvClient check comes first and leaves with id = R.id.tvClient. tvTime is never looked up, so
   * only tvClient is named.
   */
  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAddressToCall;
      // findViewById searches rootView and its descendants and casts its generic result to the
      // variable's type. A view under this id with another class therefore throws
      // ClassCastException instead of reaching the missing-id path.
      AppCompatButton btnAddressToCall = rootView.findViewById(id);
      if (btnAddressToCall == null) {
        break missingId;
      }

      id = R.id.frameAddressTo;
      FrameLayout frameAddressTo = rootView.findViewById(id);
      if (frameAddressTo == null) {
        break missingId;
      }

      id = R.id.frameMap;
      FrameLayout frameMap = rootView.findViewById(id);
      if (frameMap == null) {
        break missingId;
      }

      id = R.id.layoutAddInfo;
      RelativeLayout layoutAddInfo = rootView.findViewById(id);
      if (layoutAddInfo == null) {
        break missingId;
      }

      id = R.id.layoutAddressTo;
      RelativeLayout layoutAddressTo = rootView.findViewById(id);
      if (layoutAddressTo == null) {
        break missingId;
      }

      id = R.id.layoutAddressToComment;
      RelativeLayout layoutAddressToComment = rootView.findViewById(id);
      if (layoutAddressToComment == null) {
        break missingId;
      }

      id = R.id.layoutClient;
      RelativeLayout layoutClient = rootView.findViewById(id);
      if (layoutClient == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      LinearLayout layoutComment = rootView.findViewById(id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      RelativeLayout layoutOptions = rootView.findViewById(id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = rootView.findViewById(id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.tvAddInfo;
      TextView tvAddInfo = rootView.findViewById(id);
      if (tvAddInfo == null) {
        break missingId;
      }

      id = R.id.tvAddressFrom;
      TextView tvAddressFrom = rootView.findViewById(id);
      if (tvAddressFrom == null) {
        break missingId;
      }

      id = R.id.tvAddressTo;
      TextView tvAddressTo = rootView.findViewById(id);
      if (tvAddressTo == null) {
        break missingId;
      }

      id = R.id.tvAddressToComment;
      TextView tvAddressToComment = rootView.findViewById(id);
      if (tvAddressToComment == null) {
        break missingId;
      }

      id = R.id.tvAddressToLabel;
      TextView tvAddressToLabel = rootView.findViewById(id);
      if (tvAddressToLabel == null) {
        break missingId;
      }

      id = R.id.tvClient;
      TextView tvClient = rootView.findViewById(id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tvClientLabel;
      TextView tvClientLabel = rootView.findViewById(id);
      if (tvClientLabel == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDistanceToClient;
      TextView tvDistanceToClient = rootView.findViewById(id);
      if (tvDistanceToClient == null) {
        break missingId;
      }

      id = R.id.tvDistanceToClientLabel;
      TextView tvDistanceToClientLabel = rootView.findViewById(id);
      if (tvDistanceToClientLabel == null) {
        break missingId;
      }

      id = R.id.tvOptions;
      TextView tvOptions = rootView.findViewById(id);
      if (tvOptions == null) {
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

      // Reached only if every lookup succeeded. The cast throws ClassCastException when the root
      // is not a RelativeLayout, even though all ids were found.
      return new FragmentOrderDetailBinding((RelativeLayout) rootView, btnAddressToCall,
          frameAddressTo, frameMap, layoutAddInfo, layoutAddressTo, layoutAddressToComment,
          layoutClient, layoutComment, layoutOptions, scrollView, separator1, tvAddInfo,
          tvAddressFrom, tvAddressTo, tvAddressToComment, tvAddressToLabel, tvClient, tvClientLabel,
          tvComment, tvDistanceToClient, tvDistanceToClientLabel, tvOptions, tvRate, tvRateLabel,
          tvTime, tvTimeLabel);
    }
    // id still holds the value set just before the failing check, and getResourceName turns it
    // into its package:type/entry name for the message. The String and the label can share the
    // name missingId because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing ensures bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

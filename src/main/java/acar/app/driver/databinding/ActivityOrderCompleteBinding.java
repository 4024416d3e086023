/*
 * Holds direct references to the views of R.layout.activity_order_complete so screen code reads
 * fields instead of searching the view tree each time. An instance comes from inflate, which
 * inflates the layout and hands its root to bind, or from bind called on a root that is already
 * inflated. bind looks up each required view in a fixed order. It then either builds the holder or
 * throws, naming the first id it could not find. The toolbar include is exposed as a nested
 * ToolbarBinding.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityOrderCompleteBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the given root to LinearLayout, so a layout whose top
   * element is another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCompleted;

  @NonNull
  public final LinearLayout layoutOrderInfo;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCalculation;

  @NonNull
  public final TextView tvDriverComment;

  @NonNull
  public final TextView tvDriverTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance. Because bind has
   * checked every lookup before calling it, none of these fields is null.
   */
  private ActivityOrderCompleteBinding(@NonNull LinearLayout rootView, @NonNull Button btnCompleted,
      @NonNull LinearLayout layoutOrderInfo, @NonNull ToolbarBinding layoutToolbar,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCalculation,
      @NonNull TextView tvDriverComment, @NonNull TextView tvDriverTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCompleted = btnCompleted;
    this.layoutOrderInfo = layoutOrderInfo;
    this.layoutToolbar = layoutToolbar;
    this.progressBar = progressBar;
    this.tvCalculation = tvCalculation;
    this.tvDriverComment = tvDriverComment;
    this.tvDriverTitle = tvDriverTitle;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater take layout parameters from
    // parent without adding the view. Attaching is then done by hand, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block. That skips the return and reaches the throw
    // below, with id still set to the failed lookup's id.
    missingId: {
      id = R.id.btnCompleted;
      Button btnCompleted = (Button) rootView.findViewById(id);
      if (btnCompleted == null) {
        break missingId;
      }

      id = R.id.layoutOrderInfo;
      LinearLayout layoutOrderInfo = (LinearLayout) rootView.findViewById(id);
      if (layoutOrderInfo == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // This line runs only after the include's root was found. An exception thrown by
      // ToolbarBinding.bind is not caught and leaves this method.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCalculation;
      TextView tvCalculation = (TextView) rootView.findViewById(id);
      if (tvCalculation == null) {
        break missingId;
      }

      id = R.id.tvDriverComment;
      TextView tvDriverComment = (TextView) rootView.findViewById(id);
      if (tvDriverComment == null) {
        break missingId;
      }

      id = R.id.tvDriverTitle;
      TextView tvDriverTitle = (TextView) rootView.findViewById(id);
      if (tvDriverTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      // Lookups stop at the first miss: if both tvPrice and tvTitle were absent, only tvPrice
      // would be named.
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityOrderCompleteBinding((LinearLayout) rootView, btnCompleted,
          layoutOrderInfo, binding_layoutToolbar, progressBar, tvCalculation, tvDriverComment,
          tvDriverTitle, tvPrice, tvTitle);
    }
    // The label missingId and this local can share a name because Java keeps labels and variables
    // in separate namespaces. getResourceName gives the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

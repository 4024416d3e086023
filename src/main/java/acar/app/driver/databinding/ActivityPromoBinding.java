/*
 * Binds the promo screen's layout to an object exposing three buttons, one input field, three
 * layout containers, a scroll view, seven text views and a nested toolbar binding as public final
 * fields. inflate loads the layout and passes its root to bind. bind resolves each ID under that
 * root in a fixed order and throws at the first absent one, naming it. Otherwise it builds the
 * instance through the private constructor, so every field of an instance is non-null and the root
 * is a LinearLayout.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityPromoBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to LinearLayout. getRoot returns this same object, so
   * attaching it to a window shows every view the other fields point to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnShareClient;

  @NonNull
  public final EditText editTextInput;

  @NonNull
  public final RelativeLayout layoutEnterPromoCode;

  @NonNull
  public final LinearLayout layoutPromoCode;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final ScrollView svInviteText;

  /**
   * A nested binding, not a view; the toolbar's own views are read through its fields.
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

  @NonNull
  public final TextView tvEnterPromoCodeTab;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInviteText;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final TextView tvPromoCode;

  @NonNull
  public final TextView tvPromoCodeTab;

  @NonNull
  public final TextView tvYourPromoCode;

  /**
   * Private; bind checks each argument for null before it gets here, which is what keeps the
   * NonNull fields true.
   */
  private ActivityPromoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull Button btnShare, @NonNull Button btnShareClient, @NonNull EditText editTextInput,
      @NonNull RelativeLayout layoutEnterPromoCode, @NonNull LinearLayout layoutPromoCode,
      @NonNull LinearLayout layoutTabs, @NonNull ScrollView svInviteText,
      @NonNull ToolbarBinding toolBarLayout, @NonNull TextView tvEnterPromoCodeTab,
      @NonNull TextView tvInfo, @NonNull TextView tvInviteText, @NonNull TextView tvInviteTitle,
      @NonNull TextView tvPromoCode, @NonNull TextView tvPromoCodeTab,
      @NonNull TextView tvYourPromoCode) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnShare = btnShare;
    this.btnShareClient = btnShareClient;
    this.editTextInput = editTextInput;
    this.layoutEnterPromoCode = layoutEnterPromoCode;
    this.layoutPromoCode = layoutPromoCode;
    this.layoutTabs = layoutTabs;
    this.svInviteText = svInviteText;
    this.toolBarLayout = toolBarLayout;
    this.tvEnterPromoCodeTab = tvEnterPromoCodeTab;
    this.tvInfo = tvInfo;
    this.tvInviteText = tvInviteText;
    this.tvInviteTitle = tvInviteTitle;
    this.tvPromoCode = tvPromoCode;
    this.tvPromoCodeTab = tvPromoCodeTab;
    this.tvYourPromoCode = tvYourPromoCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root stands alone until the caller adds getRoot
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time so the result is the layout's own root; the parent,
    // if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_promo, parent, false);
    // A true attachToParent with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first miss, id holds the missing view's ID.
    int id;
    // Labeled block: return is the success exit, and break skips to the code after the block, so
    // the throw below is reached only on a miss.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnShareClient;
      Button btnShareClient = rootView.findViewById(id);
      if (btnShareClient == null) {
        break missingId;
      }

      id = R.id.editTextInput;
      EditText editTextInput = rootView.findViewById(id);
      if (editTextInput == null) {
        break missingId;
      }

      id = R.id.layoutEnterPromoCode;
      RelativeLayout layoutEnterPromoCode = rootView.findViewById(id);
      if (layoutEnterPromoCode == null) {
        break missingId;
      }

      id = R.id.layoutPromoCode;
      LinearLayout layoutPromoCode = rootView.findViewById(id);
      if (layoutPromoCode == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      LinearLayout layoutTabs = rootView.findViewById(id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.svInviteText;
      ScrollView svInviteText = rootView.findViewById(id);
      if (svInviteText == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      View toolBarLayout = rootView.findViewById(id);
      if (toolBarLayout == null) {
        break missingId;
      }
      // The toolbar include is found as a plain View and wrapped by ToolbarBinding.bind, which
      // resolves the views inside it.
      ToolbarBinding binding_toolBarLayout = ToolbarBinding.bind(toolBarLayout);

      // Lookups after the toolbar can still fail; then the toolbar binding just built is dropped
      // and the exception names the later ID.
      id = R.id.tvEnterPromoCodeTab;
      TextView tvEnterPromoCodeTab = rootView.findViewById(id);
      if (tvEnterPromoCodeTab == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInviteText;
      TextView tvInviteText = rootView.findViewById(id);
      if (tvInviteText == null) {
        break missingId;
      }

      id = R.id.tvInviteTitle;
      TextView tvInviteTitle = rootView.findViewById(id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tvPromoCode;
      TextView tvPromoCode = rootView.findViewById(id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = R.id.tvPromoCodeTab;
      TextView tvPromoCodeTab = rootView.findViewById(id);
      if (tvPromoCodeTab == null) {
        break missingId;
      }

      id = R.id.tvYourPromoCode;
      TextView tvYourPromoCode = rootView.findViewById(id);
      if (tvYourPromoCode == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even when every view was found.
      return new ActivityPromoBinding((LinearLayout) rootView, btnSend, btnShare, btnShareClient,
          editTextInput, layoutEnterPromoCode, layoutPromoCode, layoutTabs, svInviteText,
          binding_toolBarLayout, tvEnterPromoCodeTab, tvInfo, tvInviteText, tvInviteTitle,
          tvPromoCode, tvPromoCodeTab, tvYourPromoCode);
    }
    // If btnSend and btnShare are found but btnShareClient is not, id holds R.id.btnShareClient.
    // The message names that view even when later IDs are also absent, because the lookups stop at
    // the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the promo code screen's layout to an object whose public final fields hold a copy image
 * button, two buttons, two input fields, three layout containers, six text views and a nested
 * toolbar binding. inflate loads the layout and passes the root to bind. bind resolves each ID
 * under it in turn and throws naming the first absent view. When all are found, it creates the
 * instance through the private constructor, so an instance never holds a null field and its root
 * is a RelativeLayout.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityPromoCodeBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after a cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ImageButton, so the findViewById result is cast on assignment in bind, and a
   * widget of another class at that ID throws ClassCastException there.
   */
  @NonNull
  public final ImageButton btnCopyToClipboard;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final EditText editTextInput;

  @NonNull
  public final EditText editTextPromoCode;

  @NonNull
  public final RelativeLayout layoutEnterPromoCode;

  @NonNull
  public final RelativeLayout layoutPromoCode;

  @NonNull
  public final LinearLayout layoutTabs;

  /**
   * A nested binding; the toolbar's inner views are reached through its fields rather than through
   * findViewById on this root.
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
  public final TextView tvPromoCode;

  @NonNull
  public final TextView tvPromoCodeTab;

  @NonNull
  public final TextView tvYourPromoCode;

  /**
   * Private; only bind calls it, and only after every argument passed its null check.
   */
  private ActivityPromoCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCopyToClipboard, @NonNull Button btnSend, @NonNull Button btnShare,
      @NonNull EditText editTextInput, @NonNull EditText editTextPromoCode,
      @NonNull RelativeLayout layoutEnterPromoCode, @NonNull RelativeLayout layoutPromoCode,
      @NonNull LinearLayout layoutTabs, @NonNull ToolbarBinding toolBarLayout,
      @NonNull TextView tvEnterPromoCodeTab, @NonNull TextView tvInfo, @NonNull TextView tvInviteText,
      @NonNull TextView tvPromoCode, @NonNull TextView tvPromoCodeTab,
      @NonNull TextView tvYourPromoCode) {
    this.rootView = rootView;
    this.btnCopyToClipboard = btnCopyToClipboard;
    this.btnSend = btnSend;
    this.btnShare = btnShare;
    this.editTextInput = editTextInput;
    this.editTextPromoCode = editTextPromoCode;
    this.layoutEnterPromoCode = layoutEnterPromoCode;
    this.layoutPromoCode = layoutPromoCode;
    this.layoutTabs = layoutTabs;
    this.toolBarLayout = toolBarLayout;
    this.tvEnterPromoCodeTab = tvEnterPromoCodeTab;
    this.tvInfo = tvInfo;
    this.tvInviteText = tvInviteText;
    this.tvPromoCode = tvPromoCode;
    this.tvPromoCodeTab = tvPromoCodeTab;
    this.tvYourPromoCode = tvYourPromoCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach; the caller must place getRoot in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so bind receives the layout's own root; a given parent
    // only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_promo_code, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first miss, id holds the missing view's ID.
    int id;
    // Labeled block: success leaves through the return inside, and each break lands after the
    // block, so the error path runs only on a miss.
    missingId: {
      // Lookups run in alphabetical order of ID name. That order decides which ID is reported when
      // several are absent.
      id = R.id.btnCopyToClipboard;
      ImageButton btnCopyToClipboard = rootView.findViewById(id);
      if (btnCopyToClipboard == null) {
        break missingId;
      }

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

      id = R.id.editTextInput;
      EditText editTextInput = rootView.findViewById(id);
      if (editTextInput == null) {
        break missingId;
      }

      id = R.id.editTextPromoCode;
      EditText editTextPromoCode = rootView.findViewById(id);
      if (editTextPromoCode == null) {
        break missingId;
      }

      id = R.id.layoutEnterPromoCode;
      RelativeLayout layoutEnterPromoCode = rootView.findViewById(id);
      if (layoutEnterPromoCode == null) {
        break missingId;
      }

      id = R.id.layoutPromoCode;
      RelativeLayout layoutPromoCode = rootView.findViewById(id);
      if (layoutPromoCode == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      LinearLayout layoutTabs = rootView.findViewById(id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      View toolBarLayout = rootView.findViewById(id);
      if (toolBarLayout == null) {
        break missingId;
      }
      // The toolbar include is fetched as a plain View and wrapped by ToolbarBinding.bind, which
      // finds the views inside it.
      ToolbarBinding binding_toolBarLayout = ToolbarBinding.bind(toolBarLayout);

      // A miss from here on discards the toolbar binding just created, and the exception reports
      // the later ID.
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

      // The cast demands a RelativeLayout root; another root type throws ClassCastException after
      // all the lookups have passed.
      return new ActivityPromoCodeBinding((RelativeLayout) rootView, btnCopyToClipboard, btnSend,
          btnShare, editTextInput, editTextPromoCode, layoutEnterPromoCode, layoutPromoCode,
          layoutTabs, binding_toolBarLayout, tvEnterPromoCodeTab, tvInfo, tvInviteText, tvPromoCode,
          tvPromoCodeTab, tvYourPromoCode);
    }
    // If btnCopyToClipboard is found but btnSend is not, id holds R.id.btnSend, and the resource
    // name in package:type/entry form ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the settings screen: five rows kept as nested ListItemReportButtonWithValueBinding
 * instances, plus an exit title and an info text. For each row, bind finds its root by id, rejects
 * null, and passes it to the row binding's own bind, so every row field exposes the row's views
 * rather than a raw view. The two text views are plain lookups. All seven entries must exist
 * before the private constructor runs; otherwise a NullPointerException names the first one
 * missing. The inflate overloads only create the tree and delegate to bind.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the binding built from the view under R.id.itemAutos; the other four row fields are
   * built the same way from their own ids.
   */
  @NonNull
  public final ListItemReportButtonWithValueBinding itemAutos;

  @NonNull
  public final ListItemReportButtonWithValueBinding itemDriverSettings;

  @NonNull
  public final ListItemReportButtonWithValueBinding itemProfile;

  @NonNull
  public final ListItemReportButtonWithValueBinding itemPromo;

  @NonNull
  public final ListItemReportButtonWithValueBinding itemRates;

  @NonNull
  public final TextView tvExitTitle;

  @NonNull
  public final TextView tvInfo;

  /**
   * Runs only after all five row bindings are built and both text views have been found.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull ListItemReportButtonWithValueBinding itemAutos,
      @NonNull ListItemReportButtonWithValueBinding itemDriverSettings,
      @NonNull ListItemReportButtonWithValueBinding itemProfile,
      @NonNull ListItemReportButtonWithValueBinding itemPromo,
      @NonNull ListItemReportButtonWithValueBinding itemRates, @NonNull TextView tvExitTitle,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.itemAutos = itemAutos;
    this.itemDriverSettings = itemDriverSettings;
    this.itemProfile = itemProfile;
    this.itemPromo = itemPromo;
    this.itemRates = itemRates;
    this.tvExitTitle = tvExitTitle;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent and leaves it detached; adding getRoot() to a hierarchy is up
   * to the caller.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so inflate returns the root itself rather than
    // the parent; addView then attaches it, failing with NullPointerException if attachToParent is
    // true but parent is null.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Rows are bound in order and the first null breaks out with id on that row. Example: with
    // itemPromo missing, itemAutos, itemDriverSettings and itemProfile are found and bound, id
    // becomes R.id.itemPromo, and neither itemRates nor the text views are searched for.
    missingId: {
      id = R.id.itemAutos;
      // Found as a plain View because the row binding, not this code, needs its concrete type; the
      // null check keeps null out of the nested bind.
      View itemAutos = rootView.findViewById(id);
      if (itemAutos == null) {
        break missingId;
      }
      // Built straight after the lookup, so anything the row binding throws surfaces before
      // itemDriverSettings is searched for.
      ListItemReportButtonWithValueBinding binding_itemAutos = ListItemReportButtonWithValueBinding.bind(itemAutos);

      id = R.id.itemDriverSettings;
      View itemDriverSettings = rootView.findViewById(id);
      if (itemDriverSettings == null) {
        break missingId;
      }
      ListItemReportButtonWithValueBinding binding_itemDriverSettings = ListItemReportButtonWithValueBinding.bind(itemDriverSettings);

      id = R.id.itemProfile;
      View itemProfile = rootView.findViewById(id);
      if (itemProfile == null) {
        break missingId;
      }
      ListItemReportButtonWithValueBinding binding_itemProfile = ListItemReportButtonWithValueBinding.bind(itemProfile);

      id = R.id.itemPromo;
      View itemPromo = rootView.findViewById(id);
      if (itemPromo == null) {
        break missingId;
      }
      ListItemReportButtonWithValueBinding binding_itemPromo = ListItemReportButtonWithValueBinding.bind(itemPromo);

      id = R.id.itemRates;
      View itemRates = rootView.findViewById(id);
      if (itemRates == null) {
        break missingId;
      }
      ListItemReportButtonWithValueBinding binding_itemRates = ListItemReportButtonWithValueBinding.bind(itemRates);

      id = R.id.tvExitTitle;
      TextView tvExitTitle = rootView.findViewById(id);
      if (tvExitTitle == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // The layout root must be a ScrollView; the cast runs only after every row and text view has
      // been resolved.
      return new FragmentSettingsBinding((ScrollView) rootView, binding_itemAutos,
          binding_itemDriverSettings, binding_itemProfile, binding_itemPromo, binding_itemRates,
          tvExitTitle, tvInfo);
    }
    // id still holds the failing lookup, so the message names exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

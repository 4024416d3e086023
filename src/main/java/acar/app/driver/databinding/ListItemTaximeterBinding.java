/*
 * Wraps the list_item_taximeter layout. It exposes a tvName text view plus eight TableRow fields,
 * each with a text view field of matching name. The inflate overloads inflate the layout and pass
 * the root to bind. bind looks up all seventeen views in a fixed order, rows first, and throws
 * NullPointerException naming the first missing one. Each row field and its text field come from
 * separate ids, so the binding holds two independent references that a caller can use separately.
 */
package acar.app.driver.databinding;

import acar.app.driver.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ListItemTaximeterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each layout* row here is found by its own id and is stored apart from the tv* field of the
   * same suffix.
   */
  @NonNull
  public final TableRow layoutExtraKmPrice;

  @NonNull
  public final TableRow layoutExtraMinutePrice;

  @NonNull
  public final TableRow layoutExtraRuntimeMinutePrice;

  @NonNull
  public final TableRow layoutIncludedKm;

  @NonNull
  public final TableRow layoutIncludedMin;

  @NonNull
  public final TableRow layoutLandingPrice;

  @NonNull
  public final TableRow layoutMinimalPrice;

  @NonNull
  public final TableRow layoutOutCityKmPrice;

  @NonNull
  public final TextView tvExtraKmPrice;

  @NonNull
  public final TextView tvExtraMinutePrice;

  @NonNull
  public final TextView tvExtraRuntimeMinutePrice;

  @NonNull
  public final TextView tvIncludedKm;

  @NonNull
  public final TextView tvIncludedMin;

  @NonNull
  public final TextView tvLandingPrice;

  @NonNull
  public final TextView tvMinimalPrice;

  /**
   * tvName is the only text view without a matching layout* row field.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutCityKmPrice;

  private ListItemTaximeterBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow layoutExtraKmPrice, @NonNull TableRow layoutExtraMinutePrice,
      @NonNull TableRow layoutExtraRuntimeMinutePrice, @NonNull TableRow layoutIncludedKm,
      @NonNull TableRow layoutIncludedMin, @NonNull TableRow layoutLandingPrice,
      @NonNull TableRow layoutMinimalPrice, @NonNull TableRow layoutOutCityKmPrice,
      @NonNull TextView tvExtraKmPrice, @NonNull TextView tvExtraMinutePrice,
      @NonNull TextView tvExtraRuntimeMinutePrice, @NonNull TextView tvIncludedKm,
      @NonNull TextView tvIncludedMin, @NonNull TextView tvLandingPrice,
      @NonNull TextView tvMinimalPrice, @NonNull TextView tvName,
      @NonNull TextView tvOutCityKmPrice) {
    this.rootView = rootView;
    this.layoutExtraKmPrice = layoutExtraKmPrice;
    this.layoutExtraMinutePrice = layoutExtraMinutePrice;
    this.layoutExtraRuntimeMinutePrice = layoutExtraRuntimeMinutePrice;
    this.layoutIncludedKm = layoutIncludedKm;
    this.layoutIncludedMin = layoutIncludedMin;
    this.layoutLandingPrice = layoutLandingPrice;
    this.layoutMinimalPrice = layoutMinimalPrice;
    this.layoutOutCityKmPrice = layoutOutCityKmPrice;
    this.tvExtraKmPrice = tvExtraKmPrice;
    this.tvExtraMinutePrice = tvExtraMinutePrice;
    this.tvExtraRuntimeMinutePrice = tvExtraRuntimeMinutePrice;
    this.tvIncludedKm = tvIncludedKm;
    this.tvIncludedMin = tvIncludedMin;
    this.tvLandingPrice = tvLandingPrice;
    this.tvMinimalPrice = tvMinimalPrice;
    this.tvName = tvName;
    this.tvOutCityKmPrice = tvOutCityKmPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTaximeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTaximeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters without attaching it. The manual addView
    // below runs only for a true flag, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.list_item_taximeter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTaximeterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches the root and its descendants and assigns the result to the declared
      // type. A view with this id but of another class makes the assignment throw
      // ClassCastException instead of reaching the null check.
      TableRow layoutExtraKmPrice = rootView.findViewById(R.id.layoutExtraKmPrice);
      if (layoutExtraKmPrice == null) {
        id = R.id.layoutExtraKmPrice;
        break missingId;
      }
      TableRow layoutExtraMinutePrice = rootView.findViewById(R.id.layoutExtraMinutePrice);
      if (layoutExtraMinutePrice == null) {
        id = R.id.layoutExtraMinutePrice;
        break missingId;
      }
      TableRow layoutExtraRuntimeMinutePrice = rootView.findViewById(R.id.layoutExtraRuntimeMinutePrice);
      if (layoutExtraRuntimeMinutePrice == null) {
        id = R.id.layoutExtraRuntimeMinutePrice;
        break missingId;
      }
      // Example: in a layout lacking both tvIncludedKm and tvName, the eight rows and the first
      // three text views are found. The twelfth lookup fails, so id becomes R.id.tvIncludedKm and
      // tvName is never looked up.
      TableRow layoutIncludedKm = rootView.findViewById(R.id.layoutIncludedKm);
      if (layoutIncludedKm == null) {
        id = R.id.layoutIncludedKm;
        break missingId;
      }
      TableRow layoutIncludedMin = rootView.findViewById(R.id.layoutIncludedMin);
      if (layoutIncludedMin == null) {
        id = R.id.layoutIncludedMin;
        break missingId;
      }
      TableRow layoutLandingPrice = rootView.findViewById(R.id.layoutLandingPrice);
      if (layoutLandingPrice == null) {
        id = R.id.layoutLandingPrice;
        break missingId;
      }
      TableRow layoutMinimalPrice = rootView.findViewById(R.id.layoutMinimalPrice);
      if (layoutMinimalPrice == null) {
        id = R.id.layoutMinimalPrice;
        break missingId;
      }
      TableRow layoutOutCityKmPrice = rootView.findViewById(R.id.layoutOutCityKmPrice);
      if (layoutOutCityKmPrice == null) {
        id = R.id.layoutOutCityKmPrice;
        break missingId;
      }
      // Text views are looked up only after every row has been found, so a missing row keeps any
      // missing text view out of the message.
      TextView tvExtraKmPrice = rootView.findViewById(R.id.tvExtraKmPrice);
      if (tvExtraKmPrice == null) {
        id = R.id.tvExtraKmPrice;
        break missingId;
      }
      TextView tvExtraMinutePrice = rootView.findViewById(R.id.tvExtraMinutePrice);
      if (tvExtraMinutePrice == null) {
        id = R.id.tvExtraMinutePrice;
        break missingId;
      }
      TextView tvExtraRuntimeMinutePrice = rootView.findViewById(R.id.tvExtraRuntimeMinutePrice);
      if (tvExtraRuntimeMinutePrice == null) {
        id = R.id.tvExtraRuntimeMinutePrice;
        break missingId;
      }
      TextView tvIncludedKm = rootView.findViewById(R.id.tvIncludedKm);
      if (tvIncludedKm == null) {
        id = R.id.tvIncludedKm;
        break missingId;
      }
      TextView tvIncludedMin = rootView.findViewById(R.id.tvIncludedMin);
      if (tvIncludedMin == null) {
        id = R.id.tvIncludedMin;
        break missingId;
      }
      TextView tvLandingPrice = rootView.findViewById(R.id.tvLandingPrice);
      if (tvLandingPrice == null) {
        id = R.id.tvLandingPrice;
        break missingId;
      }
      TextView tvMinimalPrice = rootView.findViewById(R.id.tvMinimalPrice);
      if (tvMinimalPrice == null) {
        id = R.id.tvMinimalPrice;
        break missingId;
      }
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }
      // tvOutCityKmPrice is checked last, so a layout lacking only this view passes all sixteen
      // earlier checks before failing here.
      TextView tvOutCityKmPrice = rootView.findViewById(R.id.tvOutCityKmPrice);
      if (tvOutCityKmPrice == null) {
        id = R.id.tvOutCityKmPrice;
        break missingId;
      }
      // Arguments must follow the constructor's parameter order. Swapping two TableRow or two
      // TextView arguments still compiles but binds the wrong fields. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ListItemTaximeterBinding((LinearLayout) rootView, layoutExtraKmPrice,
          layoutExtraMinutePrice, layoutExtraRuntimeMinutePrice, layoutIncludedKm,
          layoutIncludedMin, layoutLandingPrice, layoutMinimalPrice, layoutOutCityKmPrice,
          tvExtraKmPrice, tvExtraMinutePrice, tvExtraRuntimeMinutePrice, tvIncludedKm,
          tvIncludedMin, tvLandingPrice, tvMinimalPrice, tvName, tvOutCityKmPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the resource name of the single id that failed, not a list of every
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

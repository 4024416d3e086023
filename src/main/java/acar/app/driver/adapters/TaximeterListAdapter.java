/*
 * Shows tariff cards, each with a name and up to eight lines for prices and included amounts.
 * getView reuses rows through a ViewHolder and hands the filling to showTaximeter. Each line's
 * text is set first, then its whole layout is hidden when the value is zero, and the minimal price
 * is hidden unless it exceeds the landing price. Prices go through one shared NumberFormat and
 * then into the localized currency_value string.
 */
package acar.app.driver.adapters;

import acar.app.driver.R;
import acar.app.driver.network.models.Taximeter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.List;

/**
 * Adapter for a list of Taximeter tariffs, with one card per tariff.
 */
public class TaximeterListAdapter extends BaseAdapter {

  private final Context context;
  private final LayoutInflater inflater;
  private final List<Taximeter> taximeters;
  /**
   * A single formatter is reused for every row and every price field.
   */
  private final NumberFormat numberFormat;

  public TaximeterListAdapter(Context context, List<Taximeter> taximeters) {
    this.context = context;
    this.taximeters = taximeters;
    this.inflater = LayoutInflater.from(context);

    // Initialize and tune numberFormat
    numberFormat = NumberFormat.getInstance();
    // getInstance follows the default locale, and with 0 to 2 fraction digits, 100.0 shows as
    // "100", 12.5 as "12.5" (or "12,5" in some locales) and 3.456 as "3.46".
    numberFormat.setMaximumFractionDigits(2);
    numberFormat.setMinimumFractionDigits(0);
  }

  @Override
  public int getCount() {
    return taximeters.size();
  }

  @Override
  public Taximeter getItem(int position) {
    return taximeters.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;

    if (convertView == null) {
      convertView = inflater.inflate(R.layout.list_item_taximeter, parent, false);

      holder = new ViewHolder();
      holder.tvName = (TextView)convertView.findViewById(R.id.tvName);
      holder.tvLandingPrice = (TextView)convertView.findViewById(R.id.tvLandingPrice);
      holder.tvIncludedMin = (TextView)convertView.findViewById(R.id.tvIncludedMin);
      holder.tvIncludedKm = (TextView)convertView.findViewById(R.id.tvIncludedKm);
      holder.tvExtraKmPrice = (TextView)convertView.findViewById(R.id.tvExtraKmPrice);
      holder.tvExtraMinutePrice = (TextView)convertView.findViewById(R.id.tvExtraMinutePrice);
      holder.tvExtraRuntimeMinutePrice = (TextView)convertView.findViewById(R.id.tvExtraRuntimeMinutePrice);
      holder.tvMinimalPrice = (TextView)convertView.findViewById(R.id.tvMinimalPrice);
      holder.tvOutCityKmPrice = (TextView)convertView.findViewById(R.id.tvOutCityKmPrice);

      holder.layoutLandingPrice = (LinearLayout)convertView.findViewById(R.id.layoutLandingPrice);
      holder.layoutIncludedMin = (LinearLayout)convertView.findViewById(R.id.layoutIncludedMin);
      holder.layoutIncludedKm = (LinearLayout)convertView.findViewById(R.id.layoutIncludedKm);
      holder.layoutExtraKmPrice = (LinearLayout)convertView.findViewById(R.id.layoutExtraKmPrice);
      holder.layoutExtraMinutePrice = (LinearLayout)convertView.findViewById(R.id.layoutExtraMinutePrice);
      holder.layoutExtraRuntimeMinutePrice = (LinearLayout)convertView.findViewById(R.id.layoutExtraRuntimeMinutePrice);
      holder.layoutMinimalPrice = (LinearLayout)convertView.findViewById(R.id.layoutMinimalPrice);
      holder.layoutOutCityKmPrice = (LinearLayout)convertView.findViewById(R.id.layoutOutCityKmPrice);

      convertView.setTag(holder);
    }
    else {
      holder = (ViewHolder)convertView.getTag();
    }

    // All binding goes through showTaximeter, whether the row is new or recycled.
    showTaximeter(taximeters.get(position), holder);

    return convertView;
  }

  /**
   * Sets every field's text and then its row's visibility; the visibility is set in both branches
   * so recycled cards are reset.
   */
  private void showTaximeter(Taximeter taximeter, ViewHolder holder) {
    holder.tvName.setText(taximeter.getName());

    // Set price without currency symbol, set currency symbol using localized string.
    holder.tvLandingPrice.setText(context.getString(R.string.currency_value,
       numberFormat.format(taximeter.getLandingPrice())));
    // The check is for exactly 0f; a price such as 0.001 stays visible and is formatted as "0".
    if (taximeter.getLandingPrice() == 0f) {
      holder.layoutLandingPrice.setVisibility(View.GONE);
    }
    else {
      holder.layoutLandingPrice.setVisibility(View.VISIBLE);
    }

    // The minutes go straight into the time_in_minutes format string and are not passed through
    // numberFormat.
    holder.tvIncludedMin.setText(context.getString(R.string.time_in_minutes,
       taximeter.getIncludedMinutes()));
    // Zero included minutes hides the whole line, label and value.
    if (taximeter.getIncludedMinutes() == 0) {
      holder.layoutIncludedMin.setVisibility(View.GONE);
    }
    else {
      holder.layoutIncludedMin.setVisibility(View.VISIBLE);
    }

    holder.tvIncludedKm.setText(context.getString(R.string.distance_in_kilometers,
       taximeter.getIncludedKm()));
    // Zero included kilometers hides its line in the same way.
    if (taximeter.getIncludedKm() == 0) {
      holder.layoutIncludedKm.setVisibility(View.GONE);
    }
    else {
      holder.layoutIncludedKm.setVisibility(View.VISIBLE);
    }

    holder.tvExtraKmPrice.setText(context.getString(R.string.currency_value,
       numberFormat.format(taximeter.getExtraKilometersPrice())));
    // The three extra-price lines below follow the same rule: they are formatted as currency and
    // hidden only when exactly zero.
    if (taximeter.getExtraKilometersPrice() == 0f) {
      holder.layoutExtraKmPrice.setVisibility(View.GONE);
    }
    else {
      holder.layoutExtraKmPrice.setVisibility(View.VISIBLE);
    }

    holder.tvExtraMinutePrice.setText(context.getString(R.string.currency_value,
       numberFormat.format(taximeter.getExtraMinutesPrice())));
    if (taximeter.getExtraMinutesPrice() == 0f) {
      holder.layoutExtraMinutePrice.setVisibility(View.GONE);
    }
    else {
      holder.layoutExtraMinutePrice.setVisibility(View.VISIBLE);
    }

    holder.tvExtraRuntimeMinutePrice.setText(context.getString(R.string.currency_value,
       numberFormat.format(taximeter.getExtraRuntimeMinutesPrice())));
    if (taximeter.getExtraRuntimeMinutesPrice() == 0f) {
      holder.layoutExtraRuntimeMinutePrice.setVisibility(View.GONE);
    }
    else {
      holder.layoutExtraRuntimeMinutePrice.setVisibility(View.VISIBLE);
    }

    holder.tvMinimalPrice.setText(context.getString(R.string.currency_value,
       numberFormat.format(taximeter.getMinimalPrice())));
    // Hide minimal price if it is equal or less to landing price
    if (taximeter.getMinimalPrice() <= taximeter.getLandingPrice()) {
      // With a landing price of 100, a minimal price of 100 is hidden and 150 is shown; both
      // prices at 0 also hide it. The comparison uses the raw values even when the landing line
      // itself is hidden.
      holder.layoutMinimalPrice.setVisibility(View.GONE);
    }
    else {
      holder.layoutMinimalPrice.setVisibility(View.VISIBLE);
    }

    holder.tvOutCityKmPrice.setText(context.getString(R.string.currency_value,
       numberFormat.format(taximeter.getExtraKmOutCityPrice())));
    // A zero out-of-city kilometer price hides its line.
    if (taximeter.getExtraKmOutCityPrice() == 0f) {
      holder.layoutOutCityKmPrice.setVisibility(View.GONE);
    }
    else {
      holder.layoutOutCityKmPrice.setVisibility(View.VISIBLE);
    }
  }

  /**
   * ViewHolder to store particular views of taximeter item
   */
  private static class ViewHolder {
    /**
     * Each text view except tvName is paired with the LinearLayout that wraps it, and that layout
     * is what gets hidden, so the label goes along with the value.
     */
    TextView tvName, tvLandingPrice, tvIncludedMin, tvIncludedKm, tvExtraKmPrice, tvExtraMinutePrice, tvExtraRuntimeMinutePrice,
       tvMinimalPrice, tvOutCityKmPrice;
    LinearLayout layoutLandingPrice, layoutIncludedMin, layoutIncludedKm, layoutExtraKmPrice, layoutExtraMinutePrice,
       layoutExtraRuntimeMinutePrice, layoutMinimalPrice, layoutOutCityKmPrice;
  }
}

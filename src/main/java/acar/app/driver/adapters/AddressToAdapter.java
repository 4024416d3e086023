/*
 * Binds a list of AddressTo destinations to rows that show the address, an optional delivery
 * comment and an optional call button. getView inflates a row or reuses a recycled one, and caches
 * its child views in a ViewHolder stored as the row's tag. It then fills the row from the item at
 * that position. The call button asks for confirmation in a dialog, then starts a phone intent
 * whose kind depends on whether CALL_PHONE has been granted.
 */
package acar.app.driver.adapters;

import acar.app.driver.R;
import acar.app.driver.network.models.AddressTo;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import java.util.List;

/**
 * AdressTo adapter
 */
public class AddressToAdapter extends BaseAdapter {
  /**
   * Kept as passed in, so list indices are the positions used by getCount, getItem and getView.
   */
  private List<AddressTo> addressTo;
  private LayoutInflater inflater;

  public AddressToAdapter(Context context, List<AddressTo> addressTo) {
    this.addressTo = addressTo;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    return addressTo.size();
  }

  @Override
  public Object getItem(int position) {
    return addressTo.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // The parent's context is used instead of the constructor's, both to build the dialog and to
    // start the call activity.
    final Context activity = parent.getContext();

    ViewHolder holder;

    // Only new rows are inflated and searched for their children; a recycled row already carries
    // its ViewHolder as its tag.
    if (convertView == null) {
      // attachToRoot is false because the list view adds the returned row itself.
      convertView = inflater.inflate(R.layout.list_item_address_to, parent, false);

      holder = new ViewHolder();
      holder.tvAddress = (TextView)convertView.findViewById(R.id.tvAddress);
      holder.tvComment = (TextView)convertView.findViewById(R.id.tvComment);
      holder.btnCall = (Button)convertView.findViewById(R.id.btnCall);
      holder.layoutComment = (RelativeLayout)convertView.findViewById(R.id.layoutComment);

      convertView.setTag(holder);
    }
    else {
      holder = (ViewHolder)convertView.getTag();
    }

    final AddressTo address = addressTo.get(position);

    holder.tvAddress.setText(address.getAddress());
    holder.tvComment.setText(address.getDeliveryComment());

    // Show call button if recipient has phone number
    if (address.getRecipientPhone().isEmpty()) {
      holder.btnCall.setVisibility(View.GONE);
    }
    else {
      // Both branches set visibility because a recycled row may still show the state of the item
      // it held before.
      holder.btnCall.setVisibility(View.VISIBLE);
    }

    // Show delivery comment if not empty
    if (address.getDeliveryComment().isEmpty()) {
      holder.layoutComment.setVisibility(View.GONE);
    }
    else {
      holder.layoutComment.setVisibility(View.VISIBLE);
    }

    // The listener is replaced on every bind and captures this position's address, so a recycled
    // row never calls a previous recipient.
    holder.btnCall.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        new AlertDialog.Builder(activity)
              .setMessage(activity.getString(R.string.call_to_recipient_name, address.getRecipientName()) + "\n" +
                    activity.getString(R.string.call_to_recipient_number, address.getRecipientPhone()))
              .setPositiveButton(R.string.call_to_recipient_call_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                  Intent intent;
                  // With the permission granted, ACTION_CALL places the call directly; otherwise
                  // ACTION_DIAL opens the dialer with the number filled in, which needs no
                  // permission.
                  if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + address.getRecipientPhone()));
                  } else {
                    intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + address.getRecipientPhone()));
                  }
                  activity.startActivity(intent);
                  // The dialog is dismissed only after the intent has been started.
                  dialogInterface.dismiss();
                }
              }).setNegativeButton(R.string.call_to_recipient_call_cancel_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                  dialogInterface.dismiss();
                }
              }).show();
      }
    });

    return convertView;
  }

  /**
   * ViewHolder to store particular views on address item
   */
  private static class ViewHolder {
    TextView tvAddress, tvComment;
    Button btnCall;
    RelativeLayout layoutComment;
  }
}

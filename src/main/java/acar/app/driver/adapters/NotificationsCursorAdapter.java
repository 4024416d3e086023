package acar.app.driver.adapters;

import acar.app.driver.database.tables.NotificationsTable;
import acar.app.driver.databinding.ListItemNotificationBinding;
import acar.app.driver.network.models.TaxiNadoNotification;
import acar.app.driver.network.utils.DateFactory;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Adapter for the saved notifications. The cursor must be the NotificationCursor from
 * NotificationsTable; it is used as given, so list items are that cursor at their row.
 */
public class NotificationsCursorAdapter extends CursorAdapter {

    private final DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("dd.MM.yyyy HH:mm");

    public NotificationsCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        ListItemNotificationBinding binding =
                ListItemNotificationBinding.inflate(LayoutInflater.from(context), parent, false);
        binding.getRoot().setTag(binding);
        return binding.getRoot();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ListItemNotificationBinding binding = (ListItemNotificationBinding) view.getTag();
        TaxiNadoNotification notification = ((NotificationsTable.NotificationCursor) cursor).getNotification();

        binding.tvMessage.setText(notification.getMessage());
        // Unread notifications stand out in bold; both branches set the style for recycled rows.
        binding.tvMessage.setTypeface(null, notification.isRead() ? Typeface.NORMAL : Typeface.BOLD);
        // Seconds since the epoch, as the server's other dates.
        binding.tvDateCreated.setText(dateTimeFormatter.print(DateFactory.getFromUnixTime(notification.getDateCreated())));
    }
}

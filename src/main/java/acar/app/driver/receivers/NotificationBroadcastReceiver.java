/*
 * Handles three app-defined broadcast actions. A sync broadcast shows a one-time terminal-zone
 * notification and records the zone in the shared AppStateMachine. The two decline actions remove
 * the matching order notification and send a fire-and-forget decline request through the
 * RestClient singleton. Notifications are identified by fixed IDs shared with whatever code posts
 * them. Each decline cancels its notification before the network call, so the prompt disappears
 * whatever the server answers.
 */
package acar.app.driver.receivers;

import acar.app.driver.R;
import acar.app.driver.activities.MainActivity;
import acar.app.driver.managers.AppStateMachine;
import acar.app.driver.network.RestClient;
import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.SyncEntity;
import acar.app.driver.network.models.TerminalZone;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.requests.orders.DeclineDispatcherOrderRequest;
import acar.app.driver.network.requests.orders.DeclineSecondOrderRequest;
import acar.app.driver.services.MyFirebaseMessagingService;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    public NotificationBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action checks are separate ifs, but an intent carries one action, so at most one
        // branch runs per broadcast.
        if ("acar.app.driver.ACTION_SYNC".equals(intent.getAction())) {
            SyncEntity syncEntity = intent.getParcelableExtra("sync_entity");
            if (syncEntity != null && syncEntity.getTerminalZone() != null) {
                // Notifies only while no zone is stored, and stores the zone right after. Later
                // syncs therefore stay silent while the stored zone stays non-null, even if the
                // zone differs.
                if (AppStateMachine.INSTANCE.getTerminalZone() == null) {
                    sendNotification(context, syncEntity.getTerminalZone());
                    AppStateMachine.INSTANCE.setTerminalZone(syncEntity.getTerminalZone());
                }
            }
        }
        if ("acar.app.driver.ACTION_DECLINE_ORDER".equals(intent.getAction())) {
            // A missing ORDER_ID extra falls back to 0, and the decline request is still sent with
            // that ID.
            declineDispatcherOrder(context, intent.getLongExtra("ORDER_ID", 0L));
        }
        if ("acar.app.driver.ACTION_DECLINE_SECOND_ORDER".equals(intent.getAction())) {
            declineSecondOrder(context, intent.getLongExtra("ORDER_ID", 0L));
        }
    }

    private void sendNotification(final Context context, final TerminalZone terminalZone) {
        Uri uri = Uri.parse("android.resource://" +
                context.getPackageName() + "/raw/" +
                context.getResources().getResourceEntryName(R.raw.common_notification));
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed to start an activity from a receiver context; SINGLE_TOP reuses
        // MainActivity if it is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        // FLAG_ONE_SHOT lets this PendingIntent fire once. FLAG_IMMUTABLE satisfies the mutability
        // flag Android 12 and later require.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 80, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // get the notification manager
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only on Android O and later. Creating one that already exists leaves its
        // importance and sound as they were, so on those releases the channel, not the builder,
        // decides sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(
                    MyFirebaseMessagingService.PUSH_NOTIFICATION_CHANNEL_ID,
                    MyFirebaseMessagingService.PUSH_NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH));
        }

        // build notification
        Notification notification = new NotificationCompat.Builder(context, MyFirebaseMessagingService.PUSH_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_drive_eta_white)
                .setContentTitle(context.getString(R.string.notification_title))
                .setContentText(context.getString(R.string.terminal_zone_name) + " " + terminalZone.getName())
                .setTicker(context.getString(R.string.terminal_zone_name) + " " + terminalZone.getName())
                .setWhen(System.currentTimeMillis())
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setSound(uri)
                .build();

        // pass the notification to the notification manager with a unique id
        notificationManager.notify(80, notification);
    }

    private void declineDispatcherOrder(Context context, long orderId) {
        cancelUrgentOrderNotification(context);
        // Both callbacks are empty, so the result of the decline is ignored and nothing tells the
        // user about success or failure.
        BaseHttpRequest request = new DeclineDispatcherOrderRequest(context, orderId, new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(final Integer model) {

            }

            @Override
            public void onFailure(final int code, final String message) {

            }
        });
        // The call comes from a broadcast rather than a screen, so the progress dialog is turned
        // off.
        request.setUseProgressDialog(false);
        RestClient.getInstance().execute(request);
    }

    private void declineSecondOrder(Context context, long orderId) {
        cancelSecondOrderNotification(context);
        // Same fire-and-forget pattern as the dispatcher decline, but it cancels notification 15
        // first and uses the second-order request.
        BaseHttpRequest request = new DeclineSecondOrderRequest(context, orderId, new ResponseCallback<Integer>() {
            @Override public void onSuccess(final Integer model) {
            }
            @Override public void onFailure(final int code, final String message) {
            }
        });
        request.setUseProgressDialog(false);
        RestClient.getInstance().execute(request);
    }

    public final void cancelUrgentOrderNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes the notification this app posted under ID 14, if any; cancelling an absent ID
        // does nothing.
        notificationManager.cancel(14);
    }

    private void cancelSecondOrderNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes the notification this app posted under ID 15.
        notificationManager.cancel(15);
    }

    private void cancelDelayedOrderNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(16);
    }
}

/*
 * Checks what the app does with each sync response from the test backend. The cases are the
 * repeating SyncService start, the foreground status notification, blocking, the current order,
 * order counts, the stop-work fine, terminal-zone notices, stored notifications and the routing of
 * a push. Tests change the backend's State under its monitor, call sync(), and then inspect views,
 * dialogs, posted notifications, started intents or the backend's driver record. The backend clock
 * and the LocationDetector singleton both outlive a test, so the tests that move them put them
 * back in finally.
 */
package acar.app.driver.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acar.app.driver.R;
import acar.app.driver.activities.MainActivity;
import acar.app.driver.activities.settings.PromoActivity;
import acar.app.driver.database.Database;
import acar.app.driver.dialogs.DriverBlockedDialog;
import acar.app.driver.feature.orderprocessing.StartOrderActivity;
import acar.app.driver.models.taximeter.LocationDetector;
import acar.app.driver.services.ForegroundService;
import acar.app.driver.services.MyFirebaseMessagingService;
import acar.app.driver.services.SyncService;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;

import backend.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 3: the sync loop against the stand-in and what the app does with each sync. */
public class SyncTest extends DesktopAppTest {

    /**
     * Robolectric's shadow of this manager keeps posted notifications by id, which the terminal
     * and push tests look up.
     */
    private NotificationManager notifications() {
        return (NotificationManager) context().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void loopSyncsEvery3sAndTheStatusNotificationFollows() {
        // The switch flag is stored as on before MainActivity starts.
        prefs().edit().putBoolean("isGettingOrders", true).commit();
        startMain();
        // This first call drains whatever services startup queued. Each later non-null result is
        // then a SyncService start made during the following 3 s of idling, two in a row for two
        // periods.
        startedService(SyncService.class);
        idleFor(3000);
        assertNotNull(startedService(SyncService.class));
        idleFor(3000);
        assertNotNull(startedService(SyncService.class));

        // After a sync, the backend has the driver working on the main page, and the app has saved
        // the support phone it received.
        sync();
        assertTrue(driver.working);
        assertEquals("main", driver.page);
        assertEquals(backend.state().supportPhone, prefs().getString("supportPhone", null));

        // A second sync comes before the ForegroundService start is read. That service is built
        // with the same intent, and its foreground notification must carry the on-line title and
        // open MainActivity when tapped.
        sync();
        Intent status = startedService(ForegroundService.class);
        ForegroundService service = Robolectric.buildService(ForegroundService.class, status).create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("На линии", shadowOf(shown).getContentTitle().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void blockedDriverSeesTheDialogUntilUnblocked() {
        startMain();
        synchronized (backend.state()) {
            // Blocks the driver with a reason text, passing 0 as the last argument. The next sync
            // must show DriverBlockedDialog, found by its tag, with exactly that text.
            backend.state().block(driver, "Заблокирован за отмены", 0);
        }
        sync();
        DriverBlockedDialog dialog = (DriverBlockedDialog) main.getSupportFragmentManager().findFragmentByTag(DriverBlockedDialog.Companion.getTAG());
        assertEquals("Заблокирован за отмены",
                ((android.widget.TextView) dialog.getDialog().findViewById(R.id.tvText)).getText().toString());
        synchronized (backend.state()) {
            // After unblocking, one more sync must remove the dialog fragment altogether, not just
            // hide it.
            backend.state().unblock(driver);
        }
        sync();
        assertNull(main.getSupportFragmentManager().findFragmentByTag(DriverBlockedDialog.Companion.getTAG()));
    }

    @Test
    public void currentOrderOpensOnce() {
        startMain();
        State.Order order;
        synchronized (backend.state()) {
            // The order is put, accepted by this driver and made current inside one lock, so a
            // concurrent read of the state never sees only part of it.
            order = backend.state().putOrder(1, "ул. Мясницкая, 1", 55.76, 37.63, "Лубянка", 55.759, 37.627, "Ольга", backend.state().now(), false);
            order.status = State.ACCEPTED;
            order.driverId = driver.id;
            driver.currentOrderId = order.id;
        }
        sync();
        // The sync opens StartOrderActivity with the order's id and hides the getting-orders card.
        Intent opened = nextStarted(main);
        assertEquals(StartOrderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(order.id, opened.getLongExtra(StartOrderActivity.EXTRA_ORDER_ID, 0));
        assertEquals(View.GONE, view(R.id.cardViewGettingOrders).getVisibility());
        // A second sync with the same current order must start nothing more. A null next intent
        // proves the order opens only once.
        sync();
        assertNull(nextStarted(main));
    }

    @Test
    public void countsChangeWithTheStandInsOrders() {
        startMain();
        sync();
        // The count shown after the first sync is the baseline, since other tests may have left
        // orders in the shared backend.
        int before = Integer.parseInt(text(R.id.tvFreeOrdersCount));
        synchronized (backend.state()) {
            // Adds one new free order to the backend. After the sync, both counters show the
            // baseline plus one: with 4 before, they read 5 and +5.
            backend.state().putOrder(2, "ул. Вавилова, 3", 55.70, 37.58, "Ленинский пр., 30", 55.71, 37.59, "Пётр", backend.state().now(), false);
        }
        sync();
        assertEquals(String.valueOf(before + 1), text(R.id.tvFreeOrdersCount));
        assertEquals("+" + (before + 1), text(R.id.tvNewFreeOrdersCount));
    }

    @Test
    public void stoppingWorkWithAFineAsksAndTheStandInCharges() {
        State s = backend.state();
        long shift;
        synchronized (s) {
            State.City city = s.city(driver.cityId);
            // shift is the number of seconds from the backend's now to noon of the city's today,
            // in the city's zone. Adding it to clockShift moves the backend clock to noon; at
            // 09:30 city time the shift is 9000 s.
            shift = s.today(city).atTime(12, 0).atZone(s.zone(city)).toEpochSecond() - s.now();
            s.clockShift += shift;
            // The driver is signed up to the day's first duty period, so stopping work at noon
            // falls within a duty.
            driver.duties.add(s.dutyPeriods(s.today(city)).get(0).id);
        }
        try {
            prefs().edit().putBoolean("isGettingOrders", true).commit();
            startMain();
            // The sync response names the fine the app will ask about. The 200 is checked again
            // later as the -200 transaction the backend records.
            float named = sync().getStopWorkFine();
            assertEquals(200f, named, 0.001f);
            // Switching off with a fine pending opens a dialog. The driver stays working until the
            // positive button is pressed and another sync runs.
            view(R.id.chbGettingOrders).performClick();
            AlertDialog fine = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(main.getString(R.string.penalty_for_out_line, String.valueOf(named)), shadowOf(fine).getMessage().toString());
            assertTrue(driver.working);
            fine.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            sync();
            assertTrue(!driver.working);
            assertEquals(-200.0, driver.transactions.get(driver.transactions.size() - 1).amount(), 0.001);
        } finally {
            // The clock shift is undone whether the test passes or fails, because later tests
            // share the backend state.
            synchronized (s) {
                s.clockShift -= shift;
            }
        }
    }

    @Test
    public void terminalZoneIsANotificationInTheBackgroundAndABannerOnTheDesktop() {
        prefs().edit().putBoolean("isGettingOrders", true).commit();
        startMain();
        try {
            // The location singleton is moved into the terminal zone, and the activity is paused
            // before the sync so the app is in the background.
            LocationDetector.getInstance(context()).onLocationChanged(at(55.9726, 37.4146));
            mainController.pause();
            sync();
            // In the background, the zone is posted as notification id 80, and its text ends with
            // the zone's name.
            Notification zone = shadowOf(notifications()).getNotification(80);
            assertTrue(shadowOf(zone).getContentText().toString().endsWith("Аэропорт Шереметьево"));

            // Resuming the activity cancels that notification. The next sync puts the name on the
            // desktop banner instead.
            mainController.resume();
            assertNull(shadowOf(notifications()).getNotification(80));
            sync();
            assertEquals("Аэропорт Шереметьево", text(R.id.tvTerminalZoneName));
        } finally {
            // Sets the location back to central coordinates, because LocationDetector is a
            // singleton that keeps the last fix across tests.
            LocationDetector.getInstance(context()).onLocationChanged(at(55.7558, 37.6173));
        }
    }

    /**
     * Builds a GPS fix at the given coordinates, stamped with the current wall-clock time.
     */
    private static Location at(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void notificationInTheSyncIsStoredAndShown() {
        startMain();
        synchronized (backend.state()) {
            // Queues a backend notification for the driver, with null as the last argument. The
            // next sync shows its text in an alert dialog.
            backend.state().notify(driver, "news", "Новости", "Открыт новый терминал", null);
        }
        sync();
        assertEquals("Открыт новый терминал", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The notification must also be stored: the app's database is opened to count exactly one
        // unread entry and closed again afterwards.
        Database database = new Database(context());
        database.open();
        assertEquals(1, database.getNotificationsTable().getNotReadCount());
        database.close();
    }

    @Test
    public void pushWithAnUnlistedScreenInFrontOpensMain() {
        startMain();
        // PromoActivity is started and built in front of main, so the push arrives while another
        // screen is on top.
        view(R.id.layoutPromoCode).performClick();
        Robolectric.buildActivity(PromoActivity.class, nextStarted(main)).setup();
        MyFirebaseMessagingService push = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // notification_id 7 becomes the posted notification's id. Its tap intent must still point
        // at MainActivity.
        push.onMessageReceived(new RemoteMessage.Builder("driver").addData("notification_id", "7")
                .addData("custom_id", "info").addData("title", "Новости").addData("message", "Новый тариф").build());
        Notification shown = shadowOf(notifications()).getNotification(7);
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}

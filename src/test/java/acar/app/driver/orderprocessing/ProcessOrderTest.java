/*
 * Runs a driver through a current order, end to end, on top of OrderTest's setup. Each test puts
 * the order in the backend state with acceptedOrder, opens screens from the intents the app itself
 * starts, and calls runServices until the backend shows the status it waits for. Backend order and
 * driver fields are read and written only inside a synchronized block on backend.state(), the same
 * lock acceptedOrder takes. The cases cover the drive to the client, the client's code, the
 * taximeter and route, the cash receipt, the decline penalty, the no-show finish and the offline
 * status retry.
 */
package acar.app.driver.orderprocessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acar.app.driver.R;
import acar.app.driver.activities.CheckActivity;
import acar.app.driver.activities.MainActivity;
import acar.app.driver.feature.orderprocessing.NavigatorFragment;
import acar.app.driver.feature.orderprocessing.OrderProgressActivity;
import acar.app.driver.feature.orderprocessing.StartOrderActivity;
import acar.app.driver.feature.orderprocessing.TaximeterFragment;
import acar.app.driver.feature.orderprocessing.ui.CurrentOrderActivity;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.File;
import java.util.List;

import backend.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 9: the current order from the drive to the client to the payment, its decline and its status sync. */
public class ProcessOrderTest extends OrderTest {

    /**
     * Compares with a tolerance of 1e-4 degrees on each axis, so 55.75752 matches 55.7575 but
     * 55.7577 does not.
     */
    private static boolean near(LatLng p, double lat, double lon) {
        return Math.abs(p.latitude - lat) < 1e-4 && Math.abs(p.longitude - lon) < 1e-4;
    }

    @Test
    public void driverDrivesToTheClientAndArrives() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The order is made accepted and then turned back to FREE and detached from the driver, so
        // the driver takes it through the acceptance screen.
        State.Order order = acceptedOrder(true, false);
        synchronized (backend.state()) {
            order.status = State.FREE;
            driver.currentOrderId = 0;
        }
        Intent details = new Intent(context(), CurrentOrderActivity.class).putExtra("extra_order_id", order.id);
        CurrentOrderActivity accept = Robolectric.buildActivity(CurrentOrderActivity.class, details).setup().get();
        // The time buttons become visible only once the order's details have loaded.
        waitUntil(() -> accept.findViewById(R.id.layoutButtons).getVisibility() == View.VISIBLE);
        accept.findViewById(R.id.btnTime1).performClick();
        confirm();
        waitUntil(accept::isFinishing);
        // The order screen is built from the intent the acceptance screen started, as the app
        // opens it.
        StartOrderActivity screen = Robolectric.buildActivity(StartOrderActivity.class, nextStarted(accept)).setup().get();
        deliverMap(screen.getSupportFragmentManager().findFragmentById(R.id.frameMap));
        waitUntil(() -> text(screen, R.id.tvAddress).equals("ул. Маросейка, 2"));

        idleFor(1000);
        // One second into a countdown from arrivalMin, the timer shows 00:09:5x for arrivalMin 10.
        // The "00:0" prefix fits only while arrivalMin - 1 is a single digit.
        assertTrue(text(screen, R.id.tvTimer), text(screen, R.id.tvTimer).startsWith("00:0" + (order.arrivalMin - 1) + ":5"));
        drive(2000, 55.7560, 37.6300, 30);
        // Each mapCalls entry holds the method name at index 0 and its argument array at index 1,
        // whose first element is the MarkerOptions; the pickup marker must be among them.
        assertTrue(mapCalls.stream().anyMatch(c -> c[0].equals("addMarker")
                && near(((MarkerOptions) ((Object[]) c[1])[0]).getPosition(), 55.7575, 37.6330)));

        screen.findViewById(R.id.btnCall).performClick();
        confirm();
        // The call button asks for confirmation first; the dial intent carries the client's phone
        // as a tel: URI.
        assertEquals("tel:" + order.clientPhone, nextStarted(screen).getDataString());
        screen.findViewById(R.id.btnOpenGoogleNavigator).performClick();
        confirm();
        Intent navigator = nextStarted(screen);
        assertEquals("com.google.android.apps.maps", navigator.getPackage());
        // The expected coordinates print 37.6330 as 37.633, as the decimal form of a Java double
        // drops the trailing zero.
        assertEquals("google.navigation:q=55.7575,37.633&mode=d", navigator.getDataString());

        arrive(screen);
        waitUntil(() -> {
            runServices();
            synchronized (backend.state()) {
                // Both the ARRIVED status and a positive s4 must reach the backend, so services
                // are pumped on each poll.
                return order.status == State.ARRIVED && order.s4 > 0;
            }
        });
        idleFor(3000);
        // After arrival the timer counts up from zero, so three idle seconds read 00:00:03.
        assertEquals("00:00:03", text(screen, R.id.tvTimer));
    }

    @Test
    public void tripStartsWithTheClientsCode() throws Exception {
        State.Order order = acceptedOrder(true, true);
        StartOrderActivity screen = startOrderScreen();
        arrive(screen);
        screen.findViewById(R.id.btnWaiting).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText code = dialog.findViewById(R.id.confirmCodeText);
        // The wrong code is picked to differ from the real one: "1111" when the real code is
        // "0000", otherwise "0000".
        code.setText(order.confirmCode.equals("0000") ? "1111" : "0000");
        dialog.findViewById(R.id.btnConfirmSend).performClick();
        waitUntil(() -> dialog.findViewById(R.id.confirmErrorText).getVisibility() == View.VISIBLE);
        assertEquals("Неверный код. Уточните код у клиента", ((android.widget.TextView) dialog.findViewById(R.id.confirmErrorText)).getText().toString());

        // The correct code in the same dialog closes the order screen and starts the trip.
        code.setText(order.confirmCode);
        dialog.findViewById(R.id.btnConfirmSend).performClick();
        waitUntil(screen::isFinishing);
        Intent trip = nextStarted(screen);
        assertEquals(order.id, trip.getLongExtra("extra_order_id", 0));
        waitUntil(() -> {
            runServices();
            synchronized (backend.state()) {
                // The backend must see both the IN_PROGRESS status and the confirmed code.
                return order.status == State.IN_PROGRESS && order.codeConfirmed;
            }
        });
        OrderProgressActivity progress = Robolectric.buildActivity(OrderProgressActivity.class, trip).setup().get();
        // The trip screen first shows the taximeter in its content frame.
        assertTrue(progress.getSupportFragmentManager().findFragmentById(R.id.frameContent) instanceof TaximeterFragment);
    }

    @Test
    public void taximeterCountsTheTripAndTheNavigatorShowsTheRoute() throws Exception {
        State.Order order = acceptedOrder(true, false);
        OrderProgressActivity progress = startTrip(order);
        // Two fixes at 40 km/h, from the pickup to the destination a minute apart, give 0.0075
        // degrees of latitude (about 834 m) and 0.006 degrees of longitude (about 376 m at this
        // latitude), about 0.915 km in a straight line.
        drive(1000, 55.7575, 37.6330, 40);
        drive(60_000, 55.7650, 37.6390, 40);
        idleFor(30_000);
        // taximeter holds the payload of the last taximeter broadcast, caught by the receiver
        // OrderTest registers.
        assertEquals(0.91, taximeter.getInCityDistanceInKm(), 0.02);
        assertEquals(OrderProgressActivity.getOrderSumMainPart(taximeter.getPrice()), text(progress, R.id.tvSum1));
        waitUntil(() -> {
            synchronized (backend.state()) {
                // The distance reaches the backend order only through the status sync, so the test
                // polls for it.
                return order.km > 0.9;
            }
        });
        // A zero-speed fix at the destination, then a minute standing still, must count at least
        // 59 seconds of waiting.
        drive(2000, 55.7650, 37.6390, 0);
        idleFor(60_000);
        assertTrue(taximeter.getWaitingTimeInSeconds() >= 59);
        File track = new File(context().getFilesDir(), "tracks/" + order.id + ".csv");
        // The track is written to files/tracks/<order id>.csv and must not be empty.
        assertTrue(track.length() > 0);

        // Switching fragments puts the navigator in the content frame. Its MapView needs its map
        // delivered before a route is drawn.
        progress.changeFragments();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment navigator = progress.getSupportFragmentManager().findFragmentById(R.id.frameContent);
        assertTrue(navigator instanceof NavigatorFragment);
        deliverMap(findMapView(navigator.getView()));
        waitUntil(() -> lastRoute() != null);
        List<LatLng> route = lastRoute();
        // The last polyline drawn must run from the pickup to the destination.
        assertTrue(near(route.get(0), 55.7575, 37.6330) && near(route.get(route.size() - 1), 55.7650, 37.6390));
    }

    /**
     * Searches depth-first in child order and returns the first MapView found, or null when the
     * tree holds none.
     */
    private static MapView findMapView(View view) {
        if (view instanceof MapView) return (MapView) view;
        if (!(view instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            MapView found = findMapView(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void cashOrderIsCompletedAndPaidOnTheReceipt() throws Exception {
        State.Order order = acceptedOrder(true, false);
        OrderProgressActivity progress = startTrip(order);
        drive(1000, 55.7575, 37.6330, 40);
        drive(60_000, 55.7650, 37.6390, 40);
        progress.findViewById(R.id.btnCompleted).performClick();
        // Completing asks for confirmation; the services then carry the completion to the backend.
        confirm();
        runServices();
        waitUntil(progress::isFinishing);
        Intent check = nextStarted(progress);
        assertEquals(CheckActivity.class.getName(), check.getComponent().getClassName());
        waitUntil(() -> {
            runServices();
            synchronized (backend.state()) {
                return order.status == State.COMPLETED;
            }
        });
        ActivityController<CheckActivity> receipt = Robolectric.buildActivity(CheckActivity.class, check).setup();
        synchronized (backend.state()) {
            // The receipt shows the backend's price rounded to whole rubles, e.g. 312.6 gives "313
            // ₽". The order stays current until it is paid.
            assertEquals(Math.round(order.appPrice) + " ₽", text(receipt.get(), R.id.tvSum));
            assertEquals(order.id, driver.currentOrderId);
        }
        // A sync before the driver taps "Оплачено" still reports the order: the receipt stays.
        sync();
        assertFalse(receipt.get().isFinishing());

        receipt.get().findViewById(R.id.btnPaid).performClick();
        // Tapping "paid" finishes the receipt at once, within the click.
        assertTrue(receipt.get().isFinishing());
        receipt.pause().stop().destroy();
        waitUntil(() -> {
            runServices();
            synchronized (backend.state()) {
                // Paid means three things at once: status PAID, a track on the backend order, and
                // no current order for the driver.
                return order.status == State.PAID && order.track != null && driver.currentOrderId == 0;
            }
        });
    }

    @Test
    public void declineBeforeArrivalCostsThePenalty() {
        State.Order order = acceptedOrder(true, false);
        StartOrderActivity screen = startOrderScreen();
        screen.findViewById(R.id.btnDeclineOrder).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The decline dialog names the 50 penalty before the driver confirms.
        assertTrue(shadowOf(dialog).getMessage().toString().contains("50"));
        confirm();
        waitUntil(screen::isFinishing);
        synchronized (backend.state()) {
            assertEquals(State.FREE, order.status);
            assertEquals(0, driver.currentOrderId);
            // The decline frees the order, detaches it from the driver and books -50 as the
            // driver's last transaction.
            assertEquals(-50, driver.transactions.get(driver.transactions.size() - 1).amount(), 0);
        }
    }

    @Test
    public void clientWhoDoesNotComeLetsTheDriverFinish() throws Exception {
        State.Order order = acceptedOrder(true, false);
        StartOrderActivity screen = startOrderScreen();
        arrive(screen);
        synchronized (backend.state()) {
            // Moving acceptedAt back by NO_SHOW_MINUTES minutes, counted in seconds as the *60
            // implies, makes the client's wait look over.
            order.acceptedAt -= State.NO_SHOW_MINUTES * 60;
        }
        idleFor(3000);
        waitUntil(() -> {
            runServices();
            // Once the wait is over, the decline button turns into "Завершить"; the label is
            // polled while services run.
            return text(screen, R.id.btnDeclineOrder).equals("Завершить");
        });
        screen.findViewById(R.id.btnDeclineOrder).performClick();
        confirm();
        runServices();
        waitUntil(() -> {
            runServices();
            synchronized (backend.state()) {
                // Finishing on a no-show completes the order and frees the driver instead of
                // costing a penalty.
                return screen.isFinishing() && order.status == State.COMPLETED && driver.currentOrderId == 0;
            }
        });
    }

    @Test
    public void statusWaitsOfflineAndIsRetriedEveryTenSeconds() throws Exception {
        State.Order order = acceptedOrder(true, false);
        StartOrderActivity screen = startOrderScreen();
        ConnectivityManager network = context().getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the arrival status cannot be sent; the original network info is
        // kept to restore later.
        shadowOf(network).setActiveNetworkInfo(null);
        arrive(screen);
        ShadowAlarmManager alarms = shadowOf(context().getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm retry = alarms.peekNextScheduledAlarm();
        assertNotNull(retry);
        // The failed send leaves a repeating alarm every 10000 ms, and s4 stays 0 on the backend.
        assertEquals(10_000, retry.getIntervalMs());
        synchronized (backend.state()) {
            assertEquals(0, order.s4);
        }

        shadowOf(network).setActiveNetworkInfo(online);
        // The alarm is fired by hand once the network is back, since the test clock does not fire
        // it.
        retry.operation.send();
        waitUntil(() -> {
            runServices();
            synchronized (backend.state()) {
                return order.s4 > 0;
            }
        });
        // Fires each further scheduled alarm and runs services until none is left, which shows the
        // retry stops once the status is delivered.
        waitUntil(() -> {
            ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
            if (next == null) return true;
            try {
                next.operation.send();
            } catch (android.app.PendingIntent.CanceledException e) {
                throw new AssertionError(e);
            }
            runServices();
            return false;
        });
    }
}

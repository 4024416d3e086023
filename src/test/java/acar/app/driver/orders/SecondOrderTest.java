/*
 * Tests a second order offered during a trip, on top of OrdersAppTest. Before each test the driver
 * holds an accepted trip, both in the backend and in the app's prefs. Each case puts an offer on
 * the backend, syncs so that the app starts SecondOrderActivity, then accepts or declines it.
 * Acceptance must queue the offer as the next order and leave the trip current. A decline clears
 * the offer and records it as skipped.
 */
package acar.app.driver.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import acar.app.driver.R;
import acar.app.driver.feature.orderprocessing.StartOrderActivity;
import acar.app.driver.feature.orderprocessing.ui.SecondOrderActivity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import backend.State;

import org.junit.Before;
import org.junit.Test;

/** Job 8: during a trip the sync names a second order, which is accepted or declined. */
public class SecondOrderTest extends OrdersAppTest {
    /**
     * The order the driver is on in every test; its id must stay current through both the accept
     * and decline cases.
     */
    private State.Order trip;

    /** The driver is on an order taken in the app (its id kept as the current order). */
    @Before
    public void onATrip() {
        trip = newOrder("ул. Тверская, 1");
        State state = backend.state();
        synchronized (state) {
            trip.status = State.ACCEPTED;
            trip.driverId = driver.id;
            trip.acceptedAt = state.now();
            driver.currentOrderId = trip.id;
        }
        // The app keeps its current order in prefs under "currentOrderId", so the trip is stored
        // there as well as on the backend.
        prefs().edit().putLong("currentOrderId", trip.id).commit();
    }

    private State.Order offered(String address) {
        State.Order order = newOrder(address);
        synchronized (backend.state()) {
            // The offer is made under the backend lock, like every other change to the driver's
            // state.
            backend.state().offerSecond(driver, order.id);
        }
        return order;
    }

    /**
     * Waits for the backend to clear secondOrderId, then checks that the last offer was skipped
     * and the trip is still current.
     */
    private void assertDeclined() {
        waitUntil(() -> {
            synchronized (backend.state()) {
                return driver.secondOrderId == 0;
            }
        });
        assertEquals("skipped", driver.offers.get(driver.offers.size() - 1).outcome);
        assertEquals(trip.id, driver.currentOrderId);
    }

    @Test
    public void secondOrderIsAcceptedAsTheNextOrder() {
        State.Order second = offered("ул. Новый Арбат, 15");
        sync();
        SecondOrderActivity screen = open(SecondOrderActivity.class, started(SecondOrderActivity.class));
        detailsShown(screen);
        assertEquals("ул. Новый Арбат, 15", text(screen, R.id.tvAddressFrom));
        accept(screen, R.id.btnTime1);
        waitUntil(screen::isFinishing);
        // Accepting a second order must not open the order screen: the trip stays current and the
        // offer becomes the next order.
        assertNull(started(StartOrderActivity.class));
        synchronized (backend.state()) {
            assertEquals(trip.id, driver.currentOrderId);
            assertEquals(second.id, driver.nextOrderId);
        }
        assertEquals(trip.id, prefs().getLong("currentOrderId", 0));
    }

    @Test
    public void secondOrderIsDeclinedFromItsNotificationAndByBack() throws Exception {
        offered("ул. Сретенка, 9");
        // The first round is declined through action 0 of notification 15 while the main screen is
        // paused. The notification must be gone afterwards.
        mainScreen.pause();
        sync();
        assertNotNull(started(SecondOrderActivity.class));
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(15);
        PendingIntent decline = notification.actions[0].actionIntent;
        decline.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertDeclined();
        assertNull(shadowOf(manager).getNotification(15));

        offered("ул. Мясницкая, 24");
        // The second round runs with the main screen resumed and is declined with the back button.
        mainScreen.resume();
        sync();
        SecondOrderActivity screen = open(SecondOrderActivity.class, started(SecondOrderActivity.class));
        detailsShown(screen);
        screen.onBackPressed();
        assertDeclined();
    }
}

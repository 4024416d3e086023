/*
 * Drives the urgent-order flow against an in-process backend. Each test marks a new order as the
 * logged-in driver's urgent offer and syncs so the app opens the offer screen. The offer is then
 * answered by accepting it, pressing back, letting the timer run out, or using the notification's
 * decline action. Changes to backend state are made while holding the state object's lock. A
 * declined offer is checked the same way every time: the driver's urgent order id returns to 0,
 * the order is free again, and the last recorded offer outcome is "skipped".
 */
package acar.app.driver.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acar.app.driver.R;
import acar.app.driver.feature.orderprocessing.StartOrderActivity;
import acar.app.driver.feature.orderprocessing.ui.UrgentOrderActivity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import backend.State;

import org.junit.Test;

/** Job 7: a dispatcher order named by the sync, accepted or declined. */
public class UrgentOrderTest extends OrdersAppTest {

    /**
     * The offer is made on the backend side only; openOffer or the test then syncs to deliver it
     * to the app.
     */
    private State.Order offered(String address) {
        State.Order order = newOrder(address);
        synchronized (backend.state()) {
            backend.state().offerUrgent(driver, order.id);
        }
        return order;
    }

    private UrgentOrderActivity openOffer(State.Order order) {
        // The sync is what makes the app start the offer screen, and that screen's intent must
        // carry the offered order's id.
        sync();
        Intent intent = started(UrgentOrderActivity.class);
        assertEquals(order.id, intent.getLongExtra("extra_order_id", 0));
        UrgentOrderActivity screen = open(UrgentOrderActivity.class, intent);
        detailsShown(screen);
        return screen;
    }

    private void assertDeclined(State.Order order) {
        // Waits for the backend to clear the driver's urgent order id, read under the same lock
        // the writers hold.
        waitUntil(() -> {
            synchronized (backend.state()) {
                return driver.urgentOrderId == 0;
            }
        });
        assertEquals(State.FREE, order.status);
        // The driver's last offer entry is taken as this offer's.
        assertEquals("skipped", driver.offers.get(driver.offers.size() - 1).outcome);
    }

    @Test
    public void urgentOrderIsAcceptedOverTheLockScreen() {
        State.Order order = offered("Кутузовский пр., 30");
        UrgentOrderActivity screen = openOffer(order);
        // The offer screen must be able to show over the lock screen.
        assertTrue(shadowOf(screen).getShowWhenLocked());
        assertEquals("Кутузовский пр., 30", text(screen, R.id.tvAddressFrom));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.arrivalProgressBar).getVisibility());

        // Accepts with the third time button; the screen then closes, the start screen opens for
        // the same order id, and the backend makes it the driver's current order.
        accept(screen, R.id.btnTime3);
        waitUntil(screen::isFinishing);
        Intent start = started(StartOrderActivity.class);
        assertEquals(order.id, start.getLongExtra("extra_order_id", 0));
        synchronized (backend.state()) {
            assertEquals(order.id, driver.currentOrderId);
            assertEquals("accepted", driver.offers.get(driver.offers.size() - 1).outcome);
        }
    }

    @Test
    public void backDeclines() {
        State.Order order = offered("ул. Большая Ордынка, 5");
        UrgentOrderActivity screen = openOffer(order);
        screen.onBackPressed();
        assertDeclined(order);
        assertTrue(screen.isFinishing());
    }

    /** The countdown from the sync's acceptance time (30 s, kept as the urgent-order timer) runs out. */
    @Test
    public void theOfferEndsWithTheTimer() {
        State.Order next = offered("ул. Пятницкая, 12");
        UrgentOrderActivity screen = openOffer(next);
        // At 28 s the screen is still inside the 30 s window and stays open; at 32 s in all it has
        // closed.
        idleFor(28_000);
        assertFalse(screen.isFinishing());
        idleFor(4_000);
        assertTrue(screen.isFinishing());
        // Pausing and resuming the main screen and syncing again must not bring the expired offer
        // back.
        mainScreen.pause().resume();
        sync();
        assertNull(started(UrgentOrderActivity.class));
        State state = backend.state();
        synchronized (state) {
            // The backend clock is moved one second past the acceptance window (30 + 1 = 31 s), so
            // the next sync sees the offer as expired. The finally block undoes the shift even if
            // the sync throws, so later tests get the real clock.
            state.clockShift += State.URGENT_ACCEPT_SECONDS + 1;
        }
        try {
            sync();
        } finally {
            synchronized (state) {
                state.clockShift -= State.URGENT_ACCEPT_SECONDS + 1;
            }
        }
        assertDeclined(next);
    }

    @Test
    public void theNotificationsDeclineActionDeclines() throws Exception {
        State.Order order = offered("Ленинский пр., 45");
        // With the main screen paused, the sync both starts the offer screen and posts
        // notification 14, whose first action is the decline.
        mainScreen.pause();
        sync();
        assertNotNull(started(UrgentOrderActivity.class));
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(14);
        assertEquals("Отказаться", notification.actions[0].title.toString());
        // Firing the action's pending intent and then draining the main looper runs the decline
        // before it is checked; after that the notification is gone.
        notification.actions[0].actionIntent.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertDeclined(order);
        assertNull(shadowOf(manager).getNotification(14));
    }
}

/*
 * Exercises the pre-order screens of the driver app against the in-process backend. It covers free
 * pre-orders grouped by day and district and taken from their details, and the driver's own
 * pre-orders declined with or without a penalty. It also covers a pre-order pushed through the
 * messaging service. Each test logs in a driver with a new phone number and creates its pre-orders
 * directly in backend state under the state's lock. Screens are followed as a user would: the
 * intent each screen starts is checked for its target class and then used to build the next screen
 * with Robolectric.
 */
package acar.app.driver.preorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acar.app.driver.AppTest;
import acar.app.driver.R;
import acar.app.driver.activities.AcceptDelayedOrderActivity;
import acar.app.driver.activities.DistrictsActivity;
import acar.app.driver.activities.MainActivity;
import acar.app.driver.activities.MyPreOrderActivity;
import acar.app.driver.activities.OrdersActivity;
import acar.app.driver.activities.PreOrderActivity;
import acar.app.driver.feature.login.SplashActivity;
import acar.app.driver.network.models.District;
import acar.app.driver.network.models.OrderShortNew;
import acar.app.driver.services.MyFirebaseMessagingService;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.State;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 10: free pre-orders by day and district, my pre-orders with decline, a pushed pre-order. */
public class PreOrdersTest extends AppTest {

    /**
     * Counter mixed into the phone number, so two numbers made within the same microsecond still
     * differ.
     */
    private static int seq;

    private static String phone() {
        // Seven digits come from the microsecond clock plus the counter, taken modulo 10 000 000
        // and zero-padded. For example, 1 234 568 gives "+79081234568" and 42 gives
        // "+79080000042".
        return "+7908" + String.format("%07d", (System.nanoTime() / 1000 + ++seq) % 10_000_000);
    }

    /** A pre-order of district 1 (Центр) or 2 (Север), due now (today) or tomorrow at 9:00. */
    private static State.Order preOrder(int district, boolean tomorrow, State.Driver takenBy) {
        State s = backend.state();
        synchronized (s) {
            State.City c = s.cities.get(0);
            // Tomorrow's pre-orders are due at 9:00 in the city's zone: the start of tomorrow
            // there in epoch seconds plus 9 × 3600 = 32 400 s. Today's are due at the backend's
            // current time.
            long when = tomorrow ? s.today(c).plusDays(1).atStartOfDay(s.zone(c)).toEpochSecond() + 9 * 3600 : s.now();
            State.Order o = s.putOrder(district, "ул. Предзаказная, " + s.newId(), 55.75, 37.61, "Аэропорт Внуково",
                    55.605, 37.286, "Ольга", when, true);
            // A driver given here gets the order already taken, with its status and driver id set;
            // null leaves the order free.
            if (takenBy != null) {
                o.status = State.DELAYED_TAKEN;
                o.driverId = takenBy.id;
            }
            return o;
        }
    }

    /** Other tests' free pre-orders are withdrawn, so the lists hold only this test's. */
    private static void noFreePreOrders() {
        State s = backend.state();
        synchronized (s) {
            // Only delayed orders that are still free are touched; taken, accepted or non-delayed
            // orders keep their status.
            for (State.Order o : s.orders.values()) if (o.delayed && o.status == State.FREE) o.status = State.CANCELLED;
        }
    }

    private static MainActivity desktop() {
        // The splash runs first, and idling 2.1 s lets it start its next screen; that intent then
        // builds the main screen with its tabs.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(2100);
        return Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup().get();
    }

    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent next = nextStarted(from);
        // Fails at once if the screen opened something else, instead of building the wrong
        // activity.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ListView list(Activity a) {
        return a.findViewById(R.id.listView);
    }

    private static void clickRow(ListView list, int position) {
        // ListView item clicks need a row view, so one is built from the adapter for the same
        // position; position and id are passed as the same number.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The details fragment adds its map once the order has come (the map itself needs Play services). */
    private static boolean orderLoaded(FragmentActivity details) {
        Fragment fragment = details.getSupportFragmentManager().findFragmentById(R.id.frameContent);
        return fragment.getChildFragmentManager().findFragmentById(R.id.frameMap) != null;
    }

    private static void answerYes(String expectedMessage) {
        // Takes the most recent dialog, checks its message, then confirms with the positive
        // button.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(expectedMessage, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void freePreOrdersByDayAndDistrictAreTaken() {
        // Leftover free pre-orders are cancelled first, since the day tabs and district lists here
        // count free pre-orders in the backend.
        noFreePreOrders();
        State.Driver driver = loggedIn(phone());
        State.Order today = preOrder(1, false, null);
        preOrder(2, true, null);

        MainActivity main = desktop();
        main.findViewById(R.id.centerTab).performClick();
        DistrictsActivity districts = opened(main, DistrictsActivity.class);
        // Only the today order of district 1 is due today, so the list settles at one row, and
        // each tab label carries its day's count.
        waitUntil(() -> list(districts).getAdapter().getCount() == 1);
        assertEquals("Сегодня (1)", text(districts, R.id.tvTodayTab));
        assertEquals("Завтра (1)", text(districts, R.id.tvTomorrowTab));
        assertEquals("Центр", ((District) list(districts).getAdapter().getItem(0)).getName());
        // Switching to tomorrow swaps the list to district 2, where the tomorrow order was put.
        districts.findViewById(R.id.tvTomorrowTab).performClick();
        assertEquals("Север", ((District) list(districts).getAdapter().getItem(0)).getName());
        districts.findViewById(R.id.tvTodayTab).performClick();

        // Row 0 is district 1, so its orders screen lists the today order only and shows its empty
        // message on the tomorrow tab.
        clickRow(list(districts), 0);
        OrdersActivity orders = opened(districts, OrdersActivity.class);
        waitUntil(() -> list(orders).getAdapter().getCount() == 1);
        assertEquals(today.id, ((OrderShortNew) list(orders).getAdapter().getItem(0)).getId());
        orders.findViewById(R.id.tvTomorrowTab).performClick();
        assertEquals("На завтра заказов нет", text(orders, R.id.textView));
        orders.findViewById(R.id.tvTodayTab).performClick();

        clickRow(list(orders), 0);
        PreOrderActivity details = opened(orders, PreOrderActivity.class);
        // The take button is pressed only after the details have loaded, which the child map
        // fragment signals.
        waitUntil(() -> orderLoaded(details));
        details.findViewById(R.id.btnGetOrder).performClick();
        // Taking asks for confirmation; after yes the screen closes and the backend holds the
        // order as taken by this driver.
        answerYes("Взять этот предварительный заказ?");
        waitUntil(details::isFinishing);
        assertEquals(State.DELAYED_TAKEN, today.status);
        assertEquals(driver.id, today.driverId);
    }

    @Test
    public void anEmptyDayShowsItsMessage() {
        // Nothing is created here, so after the cleanup both days show their empty messages and
        // the list stays at zero rows.
        noFreePreOrders();
        loggedIn(phone());
        MainActivity main = desktop();
        main.findViewById(R.id.centerTab).performClick();
        DistrictsActivity districts = opened(main, DistrictsActivity.class);
        waitUntil(() -> districts.findViewById(R.id.textView).getVisibility() == View.VISIBLE);
        assertEquals("На сегодня заказов нет", text(districts, R.id.textView));
        districts.findViewById(R.id.tvTomorrowTab).performClick();
        assertEquals("На завтра заказов нет", text(districts, R.id.textView));
        assertEquals(0, list(districts).getAdapter().getCount());
    }

    @Test
    public void myPreOrderIsDeclined() {
        State.Driver driver = loggedIn(phone());
        State.Order mine = preOrder(2, true, driver);

        MainActivity main = desktop();
        // The right tab opens the driver's own pre-orders: today's tab shows the empty message
        // while tomorrow's label counts the one taken order.
        main.findViewById(R.id.rightTab).performClick();
        OrdersActivity orders = opened(main, OrdersActivity.class);
        waitUntil(() -> text(orders, R.id.tvTomorrowTab).equals("Завтра (1)"));
        assertEquals("Заказов нет", text(orders, R.id.textView));
        orders.findViewById(R.id.tvTomorrowTab).performClick();
        waitUntil(() -> list(orders).getAdapter().getCount() == 1);

        clickRow(list(orders), 0);
        MyPreOrderActivity details = opened(orders, MyPreOrderActivity.class);
        waitUntil(() -> orderLoaded(details));
        // Declining a pre-order due tomorrow asks without a fee, leaves no transaction, and frees
        // the order.
        details.findViewById(R.id.btnDeclineOrder).performClick();
        answerYes("Отказаться от заказа?");
        waitUntil(details::isFinishing);
        assertEquals(State.FREE, mine.status);
        assertTrue(driver.transactions.isEmpty());
    }

    @Test
    public void decliningAPreOrderDueSoonCostsThePenalty() {
        State.Driver driver = loggedIn(phone());
        State.Order mine = preOrder(1, false, driver);
        // The details screen is opened straight from an intent carrying the order id, skipping the
        // lists.
        Intent intent = new Intent(context(), MyPreOrderActivity.class).putExtra("extra_order_id", mine.id);
        MyPreOrderActivity details = Robolectric.buildActivity(MyPreOrderActivity.class, intent).setup().get();
        waitUntil(() -> orderLoaded(details));
        details.findViewById(R.id.btnDeclineOrder).performClick();
        // This order is due now, so the confirmation names a 100.0 fee and the decline books it as
        // a transaction of -100.0, unlike the tomorrow case above.
        answerYes("За отказ от заказа будет списан штраф 100.0 руб. Отказаться?");
        waitUntil(details::isFinishing);
        assertEquals(-100.0, driver.transactions.get(0).amount(), 0.001);
    }

    /**
     * Records the push on the backend, then delivers it to the messaging service as a data message
     * with the order id, the status and a text. The pre-order screen is built from whatever the
     * service produced: a started activity if there was one, otherwise the full-screen intent of
     * its pre-order notification. Returns once the screen shows the order's from address.
     */
    private static AcceptDelayedOrderActivity pushed(State.Driver driver, State.Order o, int status) {
        synchronized (backend.state()) {
            backend.state().pushDelayed(driver, o.id, status);
        }
        // The screen shows over the lock screen; Robolectric's keyguard shadow calls the (null) dismiss
        // callback when the keyguard is not locked, which Android itself never does.
        shadowOf(context().getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("x").addData("delayed_order_id", String.valueOf(o.id))
                .addData("delayed_order_status", String.valueOf(status)).addData("message", "Предзаказ").build());
        Intent intent = shadowOf(service).getNextStartedActivity();
        // When the service posts a notification instead of starting the screen, the notification's
        // full-screen intent is the one used to build the screen.
        if (intent == null) {
            Notification n = shadowOf(context().getSystemService(NotificationManager.class))
                    .getNotification(MyFirebaseMessagingService.DELAYED_ORDER_NOTIFICATION_ID);
            intent = shadowOf(n.fullScreenIntent).getSavedIntent();
        }
        AcceptDelayedOrderActivity screen = Robolectric.buildActivity(AcceptDelayedOrderActivity.class, intent).setup().get();
        waitUntil(() -> text(screen, R.id.tvFrom).equals(o.from.address));
        return screen;
    }

    @Test
    public void aPushedPreOrderIsTakenFromItsNotification() {
        State.Driver driver = loggedIn(phone());
        State.Order o = preOrder(1, false, null);
        // Pushed with status 23 for a free pre-order; once the screen is up, no pre-order
        // notification remains and the decline button is hidden.
        AcceptDelayedOrderActivity screen = pushed(driver, o, 23);
        assertNull(shadowOf(context().getSystemService(NotificationManager.class))
                .getNotification(MyFirebaseMessagingService.DELAYED_ORDER_NOTIFICATION_ID));
        assertEquals(View.GONE, screen.findViewById(R.id.btnDecline).getVisibility());
        // Back only brings a toast asking to accept; the accept button then closes the screen, and
        // the order is taken by this driver.
        screen.onBackPressed();
        assertEquals("Примите заказ", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.btnProcessOrder).performClick();
        waitUntil(screen::isFinishing);
        assertEquals(State.DELAYED_TAKEN, o.status);
        assertEquals(driver.id, o.driverId);
    }

    @Test
    public void aPushedOwnPreOrderIsGoneTo() {
        State.Driver driver = loggedIn(phone());
        State.Order o = preOrder(1, false, driver);
        // Both own pre-order push tests save this current screen name before pushing, and both
        // push with status 25.
        prefs().edit().putString("currentScreenName", "desktop").commit();
        AcceptDelayedOrderActivity screen = pushed(driver, o, 25);
        // For the driver's own order the button carries a different label, and pressing it makes
        // the order the driver's current one with status accepted.
        assertEquals("Выезжаю", text(screen, R.id.btnProcessOrder));
        screen.findViewById(R.id.btnProcessOrder).performClick();
        waitUntil(screen::isFinishing);
        assertEquals(o.id, driver.currentOrderId);
        assertEquals(State.ACCEPTED, o.status);
    }

    @Test
    public void backOnAPushedOwnPreOrderDeclinesIt() {
        State.Driver driver = loggedIn(phone());
        State.Order o = preOrder(2, true, driver);
        prefs().edit().putString("currentScreenName", "desktop").commit();
        AcceptDelayedOrderActivity screen = pushed(driver, o, 25);
        // Back on an own pre-order's pushed screen declines it: the screen closes and the order is
        // free again.
        screen.onBackPressed();
        waitUntil(screen::isFinishing);
        assertEquals(State.FREE, o.status);
    }
}

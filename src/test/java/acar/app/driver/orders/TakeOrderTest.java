/*
 * Takes a free order from the main screen as a driver would: the free-orders tab, the order's
 * district, the order in that district's list, and then its acceptance screen. Each step opens the
 * activity the previous screen started and clicks the list item that matches, polling until the
 * item appears. One case checks the details shown and a successful acceptance with an arrival
 * time. The other has the order taken by another driver before the confirm, so the server's
 * message must show and nothing is assigned.
 */
package acar.app.driver.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import acar.app.driver.R;
import acar.app.driver.activities.DistrictsActivity;
import acar.app.driver.activities.OrdersActivity;
import acar.app.driver.feature.orderprocessing.StartOrderActivity;
import acar.app.driver.feature.orderprocessing.ui.CurrentOrderActivity;
import acar.app.driver.network.models.District;
import acar.app.driver.network.models.OrderShortNew;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;
import java.util.function.Predicate;

import backend.State;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 6: a free order taken from the desktop through its district and its details. */
public class TakeOrderTest extends OrdersAppTest {

    /**
     * Scans the adapter in order and returns the first matching position, or -1 when no item
     * matches.
     */
    private static int position(ListView list, Predicate<Object> item) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) if (item.test(adapter.getItem(i))) return i;
        return -1;
    }

    private static void click(ListView list, Predicate<Object> item) {
        // List items load in the background, so the click waits until a matching item is present.
        waitUntil(() -> position(list, item) >= 0);
        int at = position(list, item);
        // The click passes no view, and the position doubles as the item id.
        list.performItemClick(null, at, at);
    }

    /** The desktop's free-orders tab, the order's district, the order: its acceptance screen. */
    private CurrentOrderActivity openOrder(State.Order order) {
        main.findViewById(R.id.leftTab).performClick();
        DistrictsActivity districts = open(DistrictsActivity.class, started(DistrictsActivity.class));
        // The district is found by the order's districtId, and then the order by its id in that
        // district's list.
        click(districts.findViewById(R.id.listView), d -> ((District) d).getId() == order.districtId);
        OrdersActivity orders = open(OrdersActivity.class, started(OrdersActivity.class));
        click(orders.findViewById(R.id.listView), o -> ((OrderShortNew) o).getId() == order.id);
        return open(CurrentOrderActivity.class, started(CurrentOrderActivity.class));
    }

    @Test
    public void freeOrderIsTakenWithAnArrivalTime() {
        State.Order order = newOrder("ул. Петровка, 38");
        CurrentOrderActivity screen = openOrder(order);
        List<Object> markers = detailsShown(screen);
        assertEquals("ул. Петровка, 38", text(screen, R.id.tvAddressFrom));
        assertEquals("Белорусский вокзал", text(screen, R.id.tvAddressTo));
        assertEquals("Ольга", text(screen, R.id.tvClient));
        assertEquals("Эконом", text(screen, R.id.tvRate));
        // The first marker is the pickup point that newOrder gives every order, 55.76, 37.62.
        assertEquals(new LatLng(55.76, 37.62), ((MarkerOptions) markers.get(0)).getPosition());

        // The second time button is chosen; the arrival minutes it sends must equal the backend's
        // arrivalMin and the intent's extra.
        accept(screen, R.id.btnTime2);
        waitUntil(screen::isFinishing);
        Intent start = started(StartOrderActivity.class);
        assertEquals(order.id, start.getLongExtra("extra_order_id", 0));
        synchronized (backend.state()) {
            assertEquals(order.id, driver.currentOrderId);
            assertEquals(State.ACCEPTED, order.status);
            assertEquals(start.getIntExtra("extra_arriving_time_in_minutes", 0), order.arrivalMin);
        }
        // Acceptance also stores the order id in prefs under "currentOrderId".
        assertEquals(order.id, prefs().getLong("currentOrderId", 0));
    }

    @Test
    public void orderTakenMeanwhileShowsTheServersMessage() {
        State.Order order = newOrder("ул. Маросейка, 2");
        CurrentOrderActivity screen = openOrder(order);
        detailsShown(screen);
        synchronized (backend.state()) {
            order.status = State.ACCEPTED;
            // The order is marked accepted by another driver, id -1, on the backend only, after
            // its details are already on screen.
            order.driverId = -1;
        }
        accept(screen, R.id.btnTime1);
        // The server's refusal appears as a toast with its message, while the acceptance screen
        // stays open.
        waitUntil(() -> "Заказ уже занят другим водителем".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertNull(started(StartOrderActivity.class));
        // No order screen starts, and the driver gets no current order.
        assertEquals(0, driver.currentOrderId);
    }
}

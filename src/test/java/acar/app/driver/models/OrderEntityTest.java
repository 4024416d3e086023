/*
 * Parses a minimal order JSON with plain Gson into OrderEntity and maps it with toOrder.
 */
package acar.app.driver.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import acar.app.driver.domain.model.Order;
import acar.app.driver.framework.network.model.OrderEntity;
import acar.app.driver.framework.network.model.OrderEntityKtKt;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;

/** An order's details as the Retrofit backend reads them with the app's Gson. */
public class OrderEntityTest {

    @Test
    public void anOrderWithoutACompletePageIsReadWithoutOne() {
        OrderEntity entity = new Gson().fromJson("{\"id\":7,\"status_id\":2,\"show_complete_page\":false}", OrderEntity.class);
        Order order = OrderEntityKtKt.toOrder(entity);
        assertEquals(7, order.getId());
        // With show_complete_page false no completed-order data is mapped, and arrival time
        // variants absent from the JSON come out as an empty list, not null.
        assertNull(order.getCompletedOrderData());
        assertEquals(List.of(), order.getArrivalTimeVariants());
    }
}

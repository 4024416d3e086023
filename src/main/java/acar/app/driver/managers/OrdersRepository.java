/*
 * Keeps the latest received orders keyed by id, marks those the driver has not reviewed, and
 * returns them nearest first. Each addOrders call treats the incoming list as the full current
 * set, so stored orders missing from it are dropped before unseen ids are stored, marked new and
 * counted. setReviewed clears the mark and lowers the count, and setOrderOffered hides an order
 * from getOrders.
 */
package acar.app.driver.managers;

import acar.app.driver.network.models.OrderShort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * The repository of received orders
 */

public final class OrdersRepository {

    /**
     * Set when addOrders stores an unseen order; only setHasNewOrders clears it.
     */
    private boolean isHasNewOrders;
    /**
     * Count of stored orders still marked new; removing or reviewing a marked order lowers it by
     * one.
     */
    private int newOrdersCount;

    private HashMap<Integer, OrderShort> repository = new HashMap<>();
    private static OrdersRepository instance;

    private OrdersRepository() { }

    public static OrdersRepository getInstance() {
        if (instance == null) {
            instance = new OrdersRepository();
        }
        return instance;
    }

    /**
     * Stored entries whose ids are absent from the incoming list are dropped before new orders
     * are added.
     */
    public void addOrders(List<OrderShort> orders) {
        // A copy of the values, so normalizeRepository can remove map entries while looping over
        // it.
        List<OrderShort> currentOrders = new ArrayList<>(repository.values());

        if (!currentOrders.isEmpty()) {
            normalizeRepository(orders, currentOrders);
        }

        for (OrderShort newOrder : orders) {
            // An id already stored keeps its existing object and flags; the incoming copy is
            // discarded.
            if (!repository.containsKey(newOrder.getId())) {

                newOrder.setNewOrder(true);
                repository.put(newOrder.getId(), newOrder);

                newOrdersCount++;
                isHasNewOrders = true;
            }
        }
    }

    private void normalizeRepository(List<OrderShort> newOrders, List<OrderShort> currentOrders) {
        HashMap<Integer, OrderShort> newOrdersHash = new HashMap<>();

        for (OrderShort newOrder : newOrders) {
            newOrdersHash.put(newOrder.getId(), newOrder);
        }

        // E.g. stored ids 1 and 2, incoming 2 and 3: id 1 is removed, lowering the count only if
        // it was still new, and addOrders then adds 3 as new.
        for (OrderShort currentOrder : currentOrders) {

            if (!newOrdersHash.containsKey(currentOrder.getId())) {

                OrderShort storedOrder = repository.get(currentOrder.getId());

                if (storedOrder != null) {
                    if (storedOrder.isNewOrder()) newOrdersCount--;
                    repository.remove(currentOrder.getId());
                }
            }
        }
    }

    public List<OrderShort> getOrders() {
        List<OrderShort> orders = new ArrayList<>(repository.values());

        List<OrderShort> filtered = new ArrayList<>();
        for (OrderShort order : orders) {
            if (!order.isOffered()) {
                filtered.add(order);
            }
        }

        // Nearest first; the sort is stable, so ties keep the HashMap's unspecified iteration
        // order.
        Collections.sort(filtered, new Comparator<OrderShort>() {
            @Override
            public int compare(OrderShort order1, OrderShort order2) {
                if (order1.getDistanceToClientInMeters() < order2.getDistanceToClientInMeters()) {
                    return -1;
                }
                else if (order1.getDistanceToClientInMeters() > order2.getDistanceToClientInMeters()) {
                    return 1;
                }

                return 0;
            }
        });

        return filtered;
    }

    public void setReviewed(int orderId) {
        OrderShort order = repository.get(orderId);
        if (order != null && order.isNewOrder()) {
            order.setNewOrder(false);
            newOrdersCount--;
        }
    }

    public void setOrderOffered(int orderId) {
        OrderShort order = repository.get(orderId);
        if (order != null) {
            order.setOffered(true);
        }
    }

    public void clear() {
        repository.clear();
        // Resets the count together with the map so it cannot exceed the stored orders.
        newOrdersCount = 0;
    }

    public int getCount() {
        return repository.size();
    }

    public boolean hasNewOrders() {
        return isHasNewOrders;
    }

    public int getNewOrdersCount() {
        return newOrdersCount;
    }

    public void setHasNewOrders(boolean hasNewOrders) {
        isHasNewOrders = hasNewOrders;
    }
}

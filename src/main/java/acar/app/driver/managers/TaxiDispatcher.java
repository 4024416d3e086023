/*
 * Holds dispatcher state shared across the process: the current order status, last order id, city
 * id, a fetching flag, a sync-ignore counter and two maps from free or delayed order id to a
 * still-new flag. The two set...Ids methods take the full current id list, drop ids no longer
 * present, add unseen ids marked new, and then notify registered observers: updateOrders when the
 * set changed, newOrdersReceived when any id was added. Callers clear the new flag per order and
 * read counts of ids still new.
 */
package acar.app.driver.managers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The taxi's dispatcher settings
 */

public class TaxiDispatcher {

    public static final int MAX_COUNT_TO_IGNORE_SYNC = 2;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile TaxiDispatcher instance;
    private long lastOrderId;
    private int cityId;
    private int currentOrderStatus;
    /**
     * Starts at 3, the value setIgnoredSyncCountToDefault restores; resetSyncIgnoreCount sets 0
     * instead.
     */
    private int syncIgnoredCount = 3;
    private boolean isGettingOrders = false;

    /**
     * Maps each free order id to whether it is still new to the driver; ids are inserted as true.
     */
    private Map<Long, Boolean> freeOrders = new HashMap<>();
    private Map<Long, Boolean> delayedOrders = new HashMap<>();

    private List<OrdersObserver> ordersObservers = new ArrayList<>();

    private TaxiDispatcher() { }

    public static TaxiDispatcher getInstance() {
        // The volatile field is read once into a local; the second check under the lock keeps two
        // threads from both creating an instance.
        TaxiDispatcher localInstance = instance;

        if (localInstance == null) {
            synchronized (TaxiDispatcher.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new TaxiDispatcher();
                }
            }
        }
        return localInstance;
    }

    public int getCurrentOrderStatus() {
        return currentOrderStatus;
    }

    public void setCurrentOrderStatus(int currentOrderStatus) {
        this.currentOrderStatus = currentOrderStatus;
    }

    public void setIgnoredSyncCountToDefault() {
        syncIgnoredCount = 3;
    }

    public void increaseSyncIgnoreCount() {
        syncIgnoredCount++;
    }

    public int getSyncIgnoredCount() {
        return syncIgnoredCount;
    }

    public void resetSyncIgnoreCount() {
        syncIgnoredCount = 0;
    }

    public void addOrdersObserver(OrdersObserver observer) {
        ordersObservers.add(observer);
    }

    public void removeOrdersObserver(OrdersObserver observer) {
        // indexOf matches by equals and only the first match is removed; an unregistered observer
        // is ignored.
        int pos = ordersObservers.indexOf(observer);
        if (pos > -1) {
            ordersObservers.remove(pos);
        }
    }

    public void notifyOrdersObservers() {
        // Observers must not register or unregister from inside these callbacks, since changing
        // the ArrayList during this loop throws ConcurrentModificationException.
        for (OrdersObserver observer : ordersObservers) {
            observer.updateOrders();
        }
    }

    public void notifyHasNewOrders() {
        for (OrdersObserver observer : ordersObservers) {
            observer.newOrdersReceived();
        }
    }

    public long getLastOrderId() {
        return lastOrderId;
    }

    public void setLastOrderId(long lastOrderId) {
        this.lastOrderId = lastOrderId;
    }

    public void setGettingOrders(boolean isGettingOrders) {
        this.isGettingOrders = isGettingOrders;
    }

    public boolean isGettingOrders() {
        return isGettingOrders;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setFreeOrdersIds(List<Long> ordersIds) {
        // Size is taken before pruning so that a pure removal still counts as a change; e.g.
        // stored 1 and 2 with incoming 2 and 3 shrinks to one entry, then adds 3, firing both
        // notifications.
        int size = freeOrders.size();
        freeOrders = excludeNotExistsOrdersIds(freeOrders, ordersIds);
        boolean orderCountChanged = (size != freeOrders.size());

        int newOrdersCount = 0;
        for (long orderId : ordersIds) {
            // An id repeated in the list is already present on its second pass, so it is added and
            // counted once.
            if (!freeOrders.containsKey(orderId)) {
                newOrdersCount++;
                freeOrders.put(orderId, true);
            }
        }

        // updateOrders always fires before newOrdersReceived when both apply.
        if (orderCountChanged || newOrdersCount != 0) {
            notifyOrdersObservers();
        }

        if (newOrdersCount > 0) {
            notifyHasNewOrders();
        }
    }

    private Map<Long, Boolean> excludeNotExistsOrdersIds(Map<Long, Boolean> freeOrders, List<Long> values) {
        // Removal happens on a copy because removing from the map while iterating its keySet would
        // throw; each contains call scans the whole list.
        Map<Long, Boolean> clonedMap = new HashMap<>(freeOrders);
        for (long key : freeOrders.keySet()) {
            if (!values.contains(key)) {
                clonedMap.remove(key);
            }
        }

        return clonedMap;
    }

    public void setFreeOrderNew(long orderId, boolean isNew) {
        // Unknown ids are ignored, so this never adds an order.
        if (freeOrders.containsKey(orderId)) {
            freeOrders.put(orderId, isNew);
        }
    }

    /**
     * Same prune, add and notify steps as setFreeOrdersIds, applied to the delayed map.
     */
    public void setDelayedOrdersIds(List<Long> ordersIds) {
        int size = delayedOrders.size();
        delayedOrders = excludeNotExistsOrdersIds(delayedOrders, ordersIds);
        boolean orderCountChanged = (size != delayedOrders.size());

        int newOrdersCount = 0;
        for (long orderId : ordersIds) {
            if (!delayedOrders.containsKey(orderId)) {
                newOrdersCount++;
                delayedOrders.put(orderId, true);
            }
        }

        if (orderCountChanged || newOrdersCount != 0) {
            notifyOrdersObservers();
        }

        if (newOrdersCount > 0) {
            notifyHasNewOrders();
        }
    }

    public void setDelayedOrderNew(long orderId, boolean isNew) {
        if (delayedOrders.containsKey(orderId)) {
            delayedOrders.put(orderId, isNew);
        }
    }

    public int getNewFreeOrdersCount() {
        return getNewOrdersCountFromRepository(freeOrders);
    }

    private int getNewOrdersCountFromRepository(Map<Long, Boolean> orders) {
        int counter = 0;
        for (Boolean isNew : orders.values()) {
            if (isNew) {
                counter++;
            }
        }

        return counter;
    }

    public int getNewDelayedOrdersCount() {
        return getNewOrdersCountFromRepository(delayedOrders);
    }

    public boolean isDelayedOrderNew(long orderId) {
        // The containsKey check comes first, so the unboxed get result is never null.
        return delayedOrders.containsKey(orderId) && delayedOrders.get(orderId);
    }

    public boolean isFreeOrderNew(long orderId) {
        return freeOrders.containsKey(orderId) && freeOrders.get(orderId);
    }

    public void clear() {
        // Empties both maps in place without notifying observers.
        if (freeOrders != null) {
            freeOrders.clear();
        }

        if (delayedOrders != null) {
            delayedOrders.clear();
        }
    }

    public interface OrdersObserver {

        void updateOrders();

        void newOrdersReceived();
    }
}

/*
 * Loads free delayed orders grouped by district and shows them under a today or tomorrow tab, with
 * a count for each tab. resume starts a fetch and subscribes to the TaxiDispatcher, and pause
 * unsubscribes; while subscribed, each updateOrders call fetches again. A successful response is
 * flattened into the allOrders cache. Each order is flagged as new or not, the two counts are
 * computed, and showDistricts regroups the cache for the current tab. Tab clicks only change
 * orderTimePeriod and regroup the cache, with no request.
 */
package acar.app.driver.fragments.presenters;

import acar.app.driver.R;
import acar.app.driver.activities.BaseActivity;
import acar.app.driver.activities.OrdersActivity;
import acar.app.driver.consts.OrderTimePeriod;
import acar.app.driver.managers.TaxiDispatcher;
import acar.app.driver.network.RestClient;
import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.District;
import acar.app.driver.network.models.OrderShortNew;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.requests.orders.GetFreeDelayedOrdersRequest;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class DistrictTabsFragmentPresenter extends BaseFragmentPresenter implements TaxiDispatcher.OrdersObserver {

    /**
     * Flat cache of the orders from the last successful response, replaced as a whole on each
     * success. It starts empty, so a tab click before the first load shows the empty-list message.
     */
    private List<OrderShortNew> allOrders;
    private View view;
    /**
     * Currently selected tab. showDistricts and the success callback read it, so create (or a tab
     * click) must set it before the first response arrives.
     */
    private OrderTimePeriod orderTimePeriod;

    public DistrictTabsFragmentPresenter(BaseActivity activity, View view) {
        super(activity);
        this.view = view;
        allOrders = new ArrayList<>();
    }

    @Override
    public void create() {
        orderTimePeriod = OrderTimePeriod.TODAY;
        // Zero counts for both tabs until the first response replaces them.
        view.showOrdersCount(0, 0);
    }

    /**
     * Fetches the delayed orders and updates the cache, counts and district list. The flow is:
     * loading state, request, then the success or failure callback below.
     */
    private void getFreeDelayedOrdersInBackground() {
        // Show progress and hide empty list message, if we have it
        view.showLoading();
        view.hideEmptyListMessage();

        // Get free delayed orders
        BaseHttpRequest request = new GetFreeDelayedOrdersRequest(activity, new ResponseCallback<List<District>>() {
            @Override
            public void onSuccess(List<District> districts) {
                // When the view reports it is not ready, the whole result is dropped, including
                // the cache update, so allOrders keeps its previous contents.
                if (view.isReady()) {
                    // Hide progress
                    view.hideLoading();

                    // An empty response clears the cache so that a later tab switch shows nothing
                    // stale. The empty-list text follows the currently selected tab.
                    if (districts.isEmpty()) {
                        // Clear cached orders, reset orders count and show empty list message
                        allOrders = new ArrayList<>();
                        view.showOrdersCount(0, 0);

                        if (orderTimePeriod == OrderTimePeriod.TODAY) {
                            view.showEmptyListMessage(activity.getString(R.string.empty_list_message_today_orders_absent));
                        } else {
                            view.showEmptyListMessage(activity.getString(R.string.empty_list_message_tomorrow_orders_absent));
                        }
                    } else {
                        // Collect orders of all districts
                        allOrders = getOrdersFromDistricts(districts);

                        // Marks each order as new by asking the dispatcher about its id.
                        // getDistrictsForTimePeriod sets this flag again when it groups the
                        // orders.
                        for (OrderShortNew osn : allOrders) {
                            // Check for new delayed orders
                            osn.setOrderAsNew(TaxiDispatcher.getInstance().isDelayedOrderNew(osn.getId()));
                        }

                        // Show orders count
                        showOrdersCountForTimePeriods(allOrders);

                        // Show districts
                        showDistricts(allOrders);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (view.isReady()) {
                    // Hide progress
                    view.hideLoading();

                    if (!TextUtils.isEmpty(error)) {
                        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The view's own loading indicator, set by showLoading above, is used instead of the
        // request's progress dialog.
        request.setUseProgressDialog(false);

        RestClient.getInstance().execute(request);
    }

    /**
     * Concatenates the orders of all districts, district by district. A district with no orders
     * adds nothing.
     */
    private List<OrderShortNew> getOrdersFromDistricts(List<District> districts) {
        List<OrderShortNew> orders = new ArrayList<>();
        for (District district : districts) {
            orders.addAll(district.getOrders());
        }
        return orders;
    }

    /**
     * An order whose day is neither "today" nor "tomorrow" is counted under neither tab. Example:
     * days today, today, tomorrow, null give counts (2, 1).
     */
    private void showOrdersCountForTimePeriods(List<OrderShortNew> allOrders) {
        int todayOrdersCounter = getOrdersForPeriod(OrderTimePeriod.TODAY, allOrders).size();
        int tomorrowOrdersCounter = getOrdersForPeriod(OrderTimePeriod.TOMORROW, allOrders).size();
        view.showOrdersCount(todayOrdersCounter, tomorrowOrdersCounter);
    }

    private List<OrderShortNew> getOrdersForPeriod(OrderTimePeriod timePeriod, List<OrderShortNew> allOrders) {
        List<OrderShortNew> ordersForPeriod = new ArrayList<>();
        for (OrderShortNew order : allOrders) {
            // The day string is the receiver of equals, so an order with a null day is skipped
            // rather than throwing.
            switch (timePeriod) {
                case TODAY:
                    if ("today".equals(order.getDay())) {
                        ordersForPeriod.add(order);
                    }
                    break;
                case TOMORROW:
                    if ("tomorrow".equals(order.getDay())) {
                        ordersForPeriod.add(order);
                    }
                    break;
            }
        }
        return ordersForPeriod;
    }

    /**
     * Rebuilds the districts for the current tab from the given orders. If none match, the
     * empty-list message for that tab is shown instead, and the view's current district list is
     * left as it was.
     */
    private void showDistricts(List<OrderShortNew> allOrders) {
        List<District> districts = getDistrictsForTimePeriod(orderTimePeriod, allOrders);
        if (!districts.isEmpty()) {
            view.hideEmptyListMessage();
            view.showDistricts(districts);
        } else {
            switch (orderTimePeriod) {
                case TODAY:
                    view.showEmptyListMessage(activity.getString(R.string.empty_list_message_today_orders_absent));
                    break;
                case TOMORROW:
                    view.showEmptyListMessage(activity.getString(R.string.empty_list_message_tomorrow_orders_absent));
                    break;
            }
        }
    }

    /**
     * Builds new District objects from the orders, in two passes. The first pass collects one
     * District per district id, in order of first appearance, among orders whose day matches the
     * period. The second pass attaches the matching orders to each District. Example for TODAY
     * with orders A(d1, today), B(d2, tomorrow), C(d1, today): this yields one district d1 holding
     * A and C.
     */
    private List<District> getDistrictsForTimePeriod(OrderTimePeriod timePeriod, List<OrderShortNew> orders) {
        List<District> districts = new ArrayList<>();
        for (OrderShortNew order : orders) {
            if (!isDistrictInContainer(districts, order.getDistrictId())) {
                switch (timePeriod) {
                    case TODAY:
                        if ("today".equals(order.getDay())) {
                            districts.add(new District(order.getDistrictId(), order.getDistrictName()));
                        }
                        break;
                    case TOMORROW:
                        if ("tomorrow".equals(order.getDay())) {
                            districts.add(new District(order.getDistrictId(), order.getDistrictName()));
                        }
                        break;
                }
            }
        }

        for (District district : districts) {
            for (OrderShortNew order : orders) {
                // Check for new delayed orders
                order.setOrderAsNew(TaxiDispatcher.getInstance().isDelayedOrderNew(order.getId()));

                switch (timePeriod) {
                    case TODAY:
                        if ("today".equals(order.getDay()) && order.getDistrictId() == district.getId()) {
                            district.addOrder(order);
                        }
                        break;
                    case TOMORROW:
                        if ("tomorrow".equals(order.getDay()) && order.getDistrictId() == district.getId()) {
                            district.addOrder(order);
                        }
                        break;
                }
            }
        }
        return districts;
    }

    /**
     * Linear search by id over the districts collected so far.
     */
    private boolean isDistrictInContainer(List<District> container, int districtId) {
        for (District district : container) {
            if (district.getId() == districtId) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void resume() {
        // The fetch starts before the subscription, and each later updateOrders notification
        // triggers another fetch.
        getFreeDelayedOrdersInBackground();
        TaxiDispatcher.getInstance().addOrdersObserver(this);
    }

    @Override
    public void destroy() {
    }

    @Override
    public void pause() {
        // Unsubscribing here means dispatcher notifications cause no fetches while the screen is
        // paused.
        TaxiDispatcher.getInstance().removeOrdersObserver(this);
    }

    public void todayTabClicked() {
        orderTimePeriod = OrderTimePeriod.TODAY;
        // Regroups the cached orders without a network request.
        showDistricts(allOrders);
    }

    public void tomorrowTabClicked() {
        orderTimePeriod = OrderTimePeriod.TOMORROW;
        showDistricts(allOrders);
    }

    public void districtClicked(District district) {
        Intent intent = new Intent(activity, OrdersActivity.class);
        intent.putExtra("extra_mode", 12);
        // The period is passed as its enum name string. The District object itself is passed
        // through the putExtra overload, which requires it to be Parcelable or Serializable.
        intent.putExtra("extra_order_time_period", orderTimePeriod.name());
        intent.putExtra("extra_district", district);
        activity.startActivity(intent);
    }

    @Override
    public void newOrdersReceived() {
    }

    @Override
    public void updateOrders() {
        getFreeDelayedOrdersInBackground();
    }

    /**
     * The success and failure callbacks check isReady before touching the view. showOrdersCount's
     * second argument receives the tomorrow count.
     */
    public interface View {
        void showDistricts(List<District> districtList);

        void showLoading();

        void hideLoading();

        boolean isReady();

        void showOrdersCount(int todayOrdersCounter, int futureOrdersCounter);

        void showEmptyListMessage(String message);

        void hideEmptyListMessage();
    }
}

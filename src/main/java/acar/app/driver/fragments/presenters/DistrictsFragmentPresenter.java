/*
 * Fetches free orders grouped by district and passes the server's districts straight to the view,
 * together with the total order count. Nothing is cached or regrouped on the client. resume starts
 * a fetch and subscribes to the TaxiDispatcher, pause unsubscribes, and each updateOrders
 * notification received in between triggers another fetch. Responses that arrive while the view
 * reports it is not ready are dropped.
 */
package acar.app.driver.fragments.presenters;

import acar.app.driver.activities.BaseActivity;
import acar.app.driver.managers.TaxiDispatcher;
import acar.app.driver.network.RestClient;
import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.District;
import acar.app.driver.network.models.OrderShortNew;
import acar.app.driver.network.models.SyncEntity;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.requests.orders.GetFreeOrdersRequest;

import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DistrictsFragmentPresenter extends BaseFragmentPresenter implements TaxiDispatcher.OrdersObserver {

    private View view;

    public DistrictsFragmentPresenter(BaseActivity activity, View view) {
        super(activity);
        this.view = view;
    }

    private void getFreeOrdersInBackground() {
        // Show progress and hide empty list message, if we have it
        view.showLoading();
        view.hideEmptyListMessage();

        // Get free orders
        BaseHttpRequest request = new GetFreeOrdersRequest(activity, new ResponseCallback<List<District>>() {
            @Override
            public void onSuccess(List<District> districts) {
                if (view.isReady()) {
                    // Hide progress
                    view.hideLoading();

                    // The empty list is sent to the view explicitly, so districts from an earlier
                    // response do not stay on screen.
                    if (districts.isEmpty()) {
                        // If we haven't districts, show empty list message and orders count
                        view.showEmptyListMessage();
                        view.showDistricts(Collections.<District>emptyList());
                        view.showOrdersCount(0);
                    } else {
                        view.hideEmptyListMessage();

                        // Check for new free orders
                        List<OrderShortNew> orders = getOrdersFromDistricts(districts);
                        for (OrderShortNew order : orders) {
                            order.setOrderAsNew(TaxiDispatcher.getInstance().isFreeOrderNew(order.getId()));
                        }

                        // Show districts
                        view.showDistricts(districts);

                        // Show orders count
                        view.showOrdersCount(orders.size());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (view.isReady()) {
                    // Hide progress and show error message
                    view.hideLoading();

                    if (!TextUtils.isEmpty(error)) {
                        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The view's loading indicator, set by showLoading above, replaces the request's progress
        // dialog.
        request.setUseProgressDialog(false);

        RestClient.getInstance().execute(request);
    }

    private List<OrderShortNew> getOrdersFromDistricts(List<District> districts) {
        List<OrderShortNew> orders = new ArrayList<>();
        for (District district : districts) {
            orders.addAll(district.getOrders());
        }
        return orders;
    }

    @Override
    public void resume() {
        // Fetching first and then subscribing means updates that arrive while resumed start new
        // fetches.
        getFreeOrdersInBackground();
        TaxiDispatcher.getInstance().addOrdersObserver(this);
    }

    @Override
    public void pause() {
        // After this, dispatcher notifications no longer trigger fetches.
        TaxiDispatcher.getInstance().removeOrdersObserver(this);
    }

    @Override
    public void create() {}

    @Override
    public void destroy() {}

    @Override
    public void newOrdersReceived() {
        // Nothing to do
    }

    @Override
    public void updateOrders() {
        getFreeOrdersInBackground();
    }

    /**
     * Accepts a sync action and ignores it.
     */
    public void onSyncActionReceived(SyncEntity syncEntity) {
        // Nothing to do
    }

    /**
     * isReady gates every callback, and showOrdersCount receives the total across all districts.
     */
    public interface View {
        void showDistricts(List<District> districtList);

        void showLoading();

        void hideLoading();

        boolean isReady();

        void showOrdersCount(int ordersCount);

        void showEmptyListMessage();

        void hideEmptyListMessage();
    }
}

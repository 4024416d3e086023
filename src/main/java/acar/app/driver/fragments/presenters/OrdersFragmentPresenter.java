/*
 * Shows the free orders of a single district. The same free-orders request used for the district
 * list is made, and the result is filtered on the client by the district id given at construction.
 * resume subscribes to the TaxiDispatcher and then fetches, pause unsubscribes, and each
 * updateOrders notification refetches. The presenter never calls showEmptyListMessage itself, so
 * the view receives a possibly empty list and decides what to display.
 */
package acar.app.driver.fragments.presenters;

import acar.app.driver.activities.BaseActivity;
import acar.app.driver.managers.TaxiDispatcher;
import acar.app.driver.network.RestClient;
import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.District;
import acar.app.driver.network.models.OrderShortNew;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.requests.orders.GetFreeOrdersRequest;

import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class OrdersFragmentPresenter extends BaseFragmentPresenter implements TaxiDispatcher.OrdersObserver {

    private View view;
    /**
     * Fixed at construction; every fetch is filtered by it.
     */
    private int districtId;

    public OrdersFragmentPresenter(BaseActivity activity, View view, int districtId) {
        super(activity);
        this.view = view;
        this.districtId = districtId;
    }

    @Override
    public void resume() {
        // Subscribes before fetching, unlike the district presenters. Either order leaves the
        // presenter subscribed once resume returns.
        TaxiDispatcher.getInstance().addOrdersObserver(this);
        getFreeOrdersInBackground();
    }

    private void getFreeOrdersInBackground() {
        view.showLoading();
        view.hideEmptyListMessage();

        BaseHttpRequest request = new GetFreeOrdersRequest(activity, new ResponseCallback<List<District>>() {
            @Override
            public void onSuccess(List<District> districts) {
                if (view.isReady()) {
                    view.hideLoading();

                    // All districts are flattened and then filtered by each order's own district
                    // id, not by the District it arrived in. Example: orders with district ids 3,
                    // 5 and 3, filtered with districtId 3, leave two orders.
                    List<OrderShortNew> allOrders = getOrdersFromDistricts(districts);

                    List<OrderShortNew> filteredOrders = getOrdersByDistrictId(allOrders, districtId);

                    // Only the orders that are shown get a new-order flag.
                    for (OrderShortNew order : filteredOrders) {
                        order.setOrderAsNew(TaxiDispatcher.getInstance().isFreeOrderNew(order.getId()));
                    }

                    view.showOrders(filteredOrders);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (view.isReady()) {
                    view.hideLoading();

                    if (!TextUtils.isEmpty(error)) {
                        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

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

    /**
     * Keeps the input order and returns an empty list when nothing matches.
     */
    private List<OrderShortNew> getOrdersByDistrictId(List<OrderShortNew> allOrders, int districtId) {
        List<OrderShortNew> filteredOrders = new ArrayList<>();
        for (OrderShortNew order : allOrders) {
            if (order.getDistrictId() == districtId) {
                filteredOrders.add(order);
            }
        }
        return filteredOrders;
    }

    @Override
    public void pause() {
        TaxiDispatcher.getInstance().removeOrdersObserver(this);
    }

    @Override
    public void create() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void newOrdersReceived() {
        // Nothing to do
    }

    @Override
    public void updateOrders() {
        getFreeOrdersInBackground();
    }

    /**
     * isReady gates both callbacks, so a response that arrives while the view is not ready changes
     * nothing.
     */
    public interface View {
        void showOrders(List<OrderShortNew> orders);

        void showLoading();

        void hideLoading();

        boolean isReady();

        void showEmptyListMessage();

        void hideEmptyListMessage();
    }
}

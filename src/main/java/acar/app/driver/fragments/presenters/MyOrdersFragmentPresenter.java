/*
 * Requests the driver's delayed orders once, on create, and hands the resulting list straight to
 * the view. There is no readiness check and no dispatcher subscription.
 */
package acar.app.driver.fragments.presenters;

import acar.app.driver.activities.BaseActivity;
import acar.app.driver.network.RestClient;
import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.OrderShortNew;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.requests.orders.GetMyDelayedOrdersRequest;

import java.util.Collections;
import java.util.List;

/**
 * Loads the driver's own delayed orders. The orders are requested on create; the other lifecycle hooks do nothing.
 */
public class MyOrdersFragmentPresenter extends BaseFragmentPresenter {

    private View view;

    public MyOrdersFragmentPresenter(BaseActivity activity, View view) {
        super(activity);
        this.view = view;
    }

    /**
     * Only hides the empty-list message here. It never calls showLoading, hideLoading or
     * showEmptyListMessage itself, so how an empty list is displayed is left to the view's
     * showOrders.
     */
    private void loadOrders() {
        // Update UI
        view.hideEmptyListMessage();

        // Make request to get my delayed orders
        BaseHttpRequest request = new GetMyDelayedOrdersRequest(activity, new ResponseCallback<List<OrderShortNew>>() {
            @Override
            public void onSuccess(List<OrderShortNew> orderShorts) {
                view.showOrders(orderShorts);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                // On failure the error code and text are discarded and an empty list is shown, so
                // the view cannot tell a failure from having no orders.
                view.showOrders(Collections.<OrderShortNew>emptyList());
            }
        });

        request.setUseProgressDialog(false);

        RestClient.getInstance().execute(request);
    }

    /**
     * This is the only call to loadOrders, so resuming the screen does not reload.
     */
    @Override
    public void create() {
        loadOrders();
    }

    @Override
    public void destroy() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    public interface View {
        void showOrders(List<OrderShortNew> orders);

        void showLoading();

        void hideLoading();

        void showEmptyListMessage();

        void hideEmptyListMessage();
    }
}

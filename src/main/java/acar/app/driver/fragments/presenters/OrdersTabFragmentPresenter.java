/*
 * Presents delayed taxi orders in a list with today and tomorrow tabs. In mode 1 it fetches free
 * orders once and filters them locally; in mode 2 it fetches the driver's own orders again for
 * each tab. In mode 1 the server's district groups are flattened into allDelayedOrders, and each
 * tab click filters that cache by districtId and by day. In mode 2 every tab click or sync
 * broadcast sends a new request. Both paths end by pushing either a list or an empty message, plus
 * today and tomorrow counts, to the View. resume must run before pause, because pause removes the
 * receiver and observer that resume adds.
 */
package acar.app.driver.fragments.presenters;

import acar.app.driver.R;
import acar.app.driver.activities.BaseActivity;
import acar.app.driver.managers.TaxiDispatcher;
import acar.app.driver.network.RestClient;
import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.District;
import acar.app.driver.network.models.OrderShortNew;
import acar.app.driver.network.requests.BaseHttpRequest;
import acar.app.driver.network.requests.orders.GetFreeDelayedOrdersRequest;
import acar.app.driver.network.requests.orders.GetMyDelayedOrdersRequest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class OrdersTabFragmentPresenter extends BaseFragmentPresenter implements TaxiDispatcher.OrdersObserver {
    
    /**
     * Every network callback checks isReady before calling any other method here, so responses
     * that arrive after the view is gone are dropped.
     */
    public interface View {
        
        boolean isReady();
        void showEmptyListMessage(String message);
        void hideEmptyListMessage();
        void showOrderCount(int todayOrders, int tomorrowOrders);
        void showOrders(List<OrderShortNew> list);
        void showLoading();
        void hideLoading();
    }
    
    /**
     * Picks which value of an order's day field a list keeps: TODAY matches "today" and TOMORROW
     * matches "tomorrow".
     */
    private enum TimePeriod {
        TODAY,
        TOMORROW
    }
    
    private View view;
    // 1 - free delayed orders, 2 - my delayed orders
    private int mode;
    /**
     * In mode 1 both the list and the counts keep only orders with this district id; mode 2 never
     * filters by it.
     */
    private int districtId;
    /**
     * Set only by the tab-click methods; the load callbacks and the sync receiver read it to
     * choose which day to show.
     */
    private TimePeriod timePeriod;
    
    // Данные из сервера с "Свободными заказами"
    private List<OrderShortNew> allDelayedOrders;
    
    public OrdersTabFragmentPresenter(final BaseActivity activity, final View view, int mode, int districtId) {
        super(activity);
        this.view = view;
        this.mode = mode;
        this.districtId = districtId;
        
        this.allDelayedOrders = new ArrayList<>();
    }
    
    /**
     * Only mode 1 fetches on creation; mode 2 waits for a tab click or a sync broadcast.
     */
    @Override
    public void create() {
        if(this.mode == 1) {
            
            loadDelayedOrdersInBackground();
        }
    }
    
    @Override
    public void destroy() {

    }
    
    /**
     * Fetches free delayed orders grouped by district, rebuilds the cache, then redraws the
     * current tab and the counts.
     */
    private void loadDelayedOrdersInBackground() {
        
        this.view.showLoading();
        BaseHttpRequest getFreeDelayedOrdesRequest = new GetFreeDelayedOrdersRequest(activity, new ResponseCallback<List<District>>() {
            @Override
            public void onSuccess(List<District> data) {
    
                if(view.isReady()) {
    
                    view.hideLoading();
                    // The cache is replaced before redrawing so that showDelayedOrders and
                    // showOrdersCount both read the new data.
                    allDelayedOrders = getOrdersFromDistricts(data);
                    
                    showDelayedOrders(timePeriod);
                    showOrdersCount(allDelayedOrders);
                }
            }
            
            @Override
            public void onFailure(int error, String message) {
    
                if(view.isReady()) {
    
                    view.hideLoading();
                    // A null or empty message gives no toast, so the only visible sign of the
                    // failure is the hidden loader.
                    if(!TextUtils.isEmpty(message)) {
    
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // The request's own progress dialog is turned off; showLoading and hideLoading mark the
        // wait instead.
        getFreeDelayedOrdesRequest.setUseProgressDialog(false);
        RestClient.getInstance().execute(getFreeDelayedOrdesRequest);
    }
    
    
    /**
     * Concatenates each district's orders in district order; for example, districts holding 3 and
     * 2 orders give a 5-element list.
     */
    private List<OrderShortNew> getOrdersFromDistricts(List<District> districts) {
        
        List<OrderShortNew> orders = new ArrayList<>();
        
        for(District district : districts) {
            orders.addAll(district.getOrders());
        }
        
        return orders;
    }
    
    /**
     * Counts orders per day for the tabs; in mode 1 the source is first narrowed to districtId.
     * For example, 5 orders of which 3 are in the district, with days today, today and tomorrow,
     * give showOrderCount(2, 1). Orders with any other day value fall in neither count.
     */
    private void showOrdersCount(List<OrderShortNew> source) {
        
        if(this.mode == 1) {
            
            source = getOrderByDistrictId(source, districtId);
        }
    
        int todayOrdersCount = getOrdersForPeriod(TimePeriod.TODAY, source).size();
        int tomorrowOrdersCount = getOrdersForPeriod(TimePeriod.TOMORROW, source).size();
    
        this.view.showOrderCount(todayOrdersCount, tomorrowOrdersCount);
    }
    
    @Override
    public void resume() {
    
        IntentFilter filter = new IntentFilter("acar.app.driver.ACTION_SYNC");
        // Registered as not exported, so other apps cannot deliver the sync action to it. The
        // dispatcher observer is added alongside it so that updateOrders can reload mode 1.
        ContextCompat.registerReceiver(activity, broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        TaxiDispatcher.getInstance().addOrdersObserver(this);
    }
    
    @Override
    public void pause() {
    
        // Must follow a matching resume, because unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        activity.unregisterReceiver(broadcastReceiver);
        TaxiDispatcher.getInstance().removeOrdersObserver(this);
    }
    
    /**
     * Mode 1 redraws from the cache without a request; mode 2 fetches again for the chosen day.
     */
    public void todayTabClicked() {
        
        this.timePeriod = TimePeriod.TODAY;
        
        if(this.mode == 1) {
            
            showDelayedOrders(timePeriod);
        
        } else if(this.mode == 2) {
            
            loadMyDelayedOrders(timePeriod);
        }
    }
    
    /**
     * Same branching as todayTabClicked, for TOMORROW.
     */
    public void tomorrowTabClicked() {
        
        this.timePeriod = TimePeriod.TOMORROW;
        
        if(this.mode == 1) {
            
            showDelayedOrders(timePeriod);
        
        } else if(this.mode == 2) {
            
            loadMyDelayedOrders(timePeriod);
        }
    }
    
    /**
     * The period is passed in and captured, so the response is filtered by the tab that was
     * current when the request started, even if the driver switches tabs before it arrives. The
     * counts use the whole response, with no district filter.
     */
    private void loadMyDelayedOrders(final TimePeriod timePeriod) {
        
        this.view.showLoading();
        BaseHttpRequest getMyDelayedOrdersRequest = new GetMyDelayedOrdersRequest(activity, new ResponseCallback<List<OrderShortNew>>() {
            @Override
            public void onSuccess(List<OrderShortNew> data) {
                
                List<OrderShortNew> ordersForTimePeriod = getOrdersForPeriod(timePeriod, data);
                
                if(view.isReady()) {
    
                    view.hideLoading();
                    view.showOrders(ordersForTimePeriod);
                    showOrdersCount(data);
                }
            }
            
            @Override
            public void onFailure(int error, String message) {
                
                if(view.isReady()) {
                    
                    view.hideLoading();
                    // Any failure shows the generic empty-list text rather than the server's
                    // message.
                    view.showEmptyListMessage(activity.getString(R.string.order_list_empty));
                }
            }
        });
        getMyDelayedOrdersRequest.setUseProgressDialog(false);
        RestClient.getInstance().execute(getMyDelayedOrdersRequest);
    }
    
    /**
     * Hides any earlier empty message first so it cannot stay above a non-empty list, then filters
     * the cache by district and then by day.
     */
    private void showDelayedOrders(final TimePeriod timePeriod) {
        
        this.view.hideEmptyListMessage();
        this.view.hideLoading();
        
        List<OrderShortNew> orderByDistrictId = getOrderByDistrictId(allDelayedOrders, districtId);
        List<OrderShortNew> ordersForTimePeriod = getOrdersForPeriod(timePeriod, orderByDistrictId);
    
        if(!ordersForTimePeriod.isEmpty()) {
    
            // The filtered lists hold the same objects as the cache, so setting the new flag here
            // also changes the cached orders.
            for(OrderShortNew osn : ordersForTimePeriod) {
        
                boolean isNewOrder = TaxiDispatcher.getInstance().isDelayedOrderNew(osn.getId());
                osn.setOrderAsNew(isNewOrder);
            }
            
            this.view.showOrders(ordersForTimePeriod);
    
        } else {
            
            // An empty result gets a message for that day, while the counts below still cover both
            // days.
            switch(timePeriod) {
                
                case TODAY:
    
                    this.view.showEmptyListMessage(activity.getString(R.string.empty_list_message_today_orders_absent));
                break;
                
                case TOMORROW:
    
                    this.view.showEmptyListMessage(activity.getString(R.string.empty_list_message_tomorrow_orders_absent));
                    break;
            }
        }
        
        // Counts come from the whole cache, so both day counts update even though only one day is
        // listed.
        showOrdersCount(allDelayedOrders);
    }
    
    /**
     * Keeps the input order and builds a new list, so the list passed in is not modified.
     */
    private List<OrderShortNew> getOrderByDistrictId(List<OrderShortNew> allOrders, int districtId) {
        
        List<OrderShortNew> orders = new ArrayList<>();
        
        for(OrderShortNew osn : allOrders) {
            
            if(osn.getDistrictId() == districtId) {
                
                orders.add(osn);
            }
        }
        
        return orders;
    }
    
    //
    // Из общего списка заказов выбираем только те, которые находятся в зоне действи "Сегодня" или "Завтра"
    //
    private List<OrderShortNew> getOrdersForPeriod(TimePeriod timePeriod, List<OrderShortNew> allOrders) {
        
        // Calls equals on the constant, so an order with a null day is skipped rather than
        // throwing.
        List<OrderShortNew> orders = new ArrayList<>();
        
        for(OrderShortNew osn : allOrders) {
            
            switch(timePeriod) {
                
                case TODAY:
    
                    if("today".equals(osn.getDay())) {
        
                        orders.add(osn);
                    }
                break;
                
                case TOMORROW:
    
                    if("tomorrow".equals(osn.getDay())) {
        
                        orders.add(osn);
                    }
                break;
            }
        }
    
        return orders;
    }
    
    @Override
    public void newOrdersReceived() {
    
    }
    
    /**
     * Called by TaxiDispatcher while this presenter is registered, between resume and pause. Mode
     * 1 refetches the full free-order list; mode 2 ignores the call.
     */
    @Override
    public void updateOrders() {
    
        if(this.mode == 1) {
    
            loadDelayedOrdersInBackground();
        }
    }
    
    /**
     * On the sync action, mode 2 reloads for the last selected day; mode 1 ignores it.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        
            String action = intent.getAction();
            
            if("acar.app.driver.ACTION_SYNC".equals(action)) {
                
                if(mode == 2) {
    
                    loadMyDelayedOrders(timePeriod);
                }
            }
        }
    };
}

/*
 * Fetches the driver's transactions between a start and an end time when asked, and passes the
 * list to the view. The lifecycle hooks do nothing, so nothing loads until
 * onLoadTransactionsClicked is called.
 */
package acar.app.driver.fragments.presenters;

import acar.app.driver.activities.BaseActivity;
import acar.app.driver.network.RestClient;
import acar.app.driver.network.callbacks.ResponseCallback;
import acar.app.driver.network.models.Transaction;
import acar.app.driver.network.requests.commons.GetTransactionsRequest;

import android.widget.Toast;

import java.util.List;

public class TransactionFragmentPresenter extends BaseFragmentPresenter {
    
    public interface View {
        
        boolean isReady();
        void showTransactions(List<Transaction> transactions);
    }
    
    private View view;
    
    public TransactionFragmentPresenter(BaseActivity activity, View view) {
        super(activity);
        this.view = view;
    }
    
    @Override
    public void create() {
    
    }
    
    @Override
    public void destroy() {
    
    }
    
    @Override
    public void resume() {
    }
    
    @Override
    public void pause() {
    
    }
    
    public void onLoadTransactionsClicked(long dateStart, long dateEnd) {
        
        this.loadTransactions(dateStart, dateEnd);
    }
    
    private void loadTransactions(long dateStart, long dateEnd) {
        
        // Both bounds go to the request unchanged. A successful result reaches the view only while
        // it is ready, and the request's progress dialog setting is left at its default.
        GetTransactionsRequest getCardTransactionsRequest = new GetTransactionsRequest(activity, dateStart, dateEnd, new ResponseCallback<List<Transaction>>() {
            @Override
            public void onSuccess(List<Transaction> data) {
                
                if(view.isReady()) {
                    
                    view.showTransactions(data);
                }
            }
            
            @Override
            public void onFailure(int error, String message) {
    
                // There is no isReady check here, so the toast appears even after the view is
                // gone, with the server message exactly as given.
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        });
        RestClient.getInstance().execute(getCardTransactionsRequest);
    }
}

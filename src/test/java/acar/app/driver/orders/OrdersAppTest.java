package acar.app.driver.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import acar.app.driver.AppTest;
import acar.app.driver.FakeMap;
import acar.app.driver.R;
import acar.app.driver.activities.MainActivity;
import acar.app.driver.feature.orderprocessing.ui.BaseOrderAcceptanceActivity;
import acar.app.driver.managers.AppStateMachine;
import acar.app.driver.managers.TaxiDispatcher;
import acar.app.driver.network.models.SyncEntity;
import acar.app.driver.services.SyncService;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import backend.State;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** A driver getting orders on the main screen; the sync service the app starts is run by the test. */
abstract class OrdersAppTest extends AppTest {
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 90000));

    protected State.Driver driver;
    protected ActivityController<MainActivity> mainScreen;
    protected MainActivity main;

    @Before
    public void startWorking() {
        // As after the app's own exit: the singletons outlive a test.
        AppStateMachine.INSTANCE.reset();
        TaxiDispatcher.getInstance().setIgnoredSyncCountToDefault();
        TaxiDispatcher.getInstance().setLastOrderId(0);
        driver = loggedIn(String.format("+7906%07d", PHONES.incrementAndGet()));
        prefs().edit().putBoolean("isGettingOrders", true).commit();
        // The offers show over the lock screen; Robolectric's keyguard shadow calls the (null) dismiss
        // callback when the keyguard is not locked, which Android itself never does.
        shadowOf(context().getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        mainScreen = Robolectric.buildActivity(MainActivity.class, new Intent(context(), MainActivity.class)).setup();
        main = mainScreen.get();
        while (shadowOf((Application) context()).getNextStartedActivity() != null) ;
    }

    protected static State.Order newOrder(String address) {
        State state = backend.state();
        synchronized (state) {
            return state.putOrder(1, address, 55.76, 37.62, "Белорусский вокзал", 55.776, 37.58, "Ольга", state.now(), false);
        }
    }

    /** One SyncService start, as the app's 3-s loop starts it, until its broadcast has arrived. */
    protected static SyncEntity sync() {
        SyncEntity before = AppStateMachine.INSTANCE.getLastSyncEntity();
        Robolectric.buildService(SyncService.class, new Intent(context(), SyncService.class)).create().startCommand(0, 1);
        waitUntil(() -> AppStateMachine.INSTANCE.getLastSyncEntity() != before);
        return AppStateMachine.INSTANCE.getLastSyncEntity();
    }

    /** The next activity of the class the app started, or null; the others are passed over. */
    protected static Intent started(Class<? extends Activity> screen) {
        Intent intent;
        while ((intent = shadowOf((Application) context()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) return intent;
        }
        return null;
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the order's details (the time buttons show then) and hands the map its ready map. */
    protected static List<Object> detailsShown(BaseOrderAcceptanceActivity screen) {
        waitUntil(() -> screen.findViewById(R.id.layoutButtons).getVisibility() == View.VISIBLE);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        FakeMap map = new FakeMap();
        for (Fragment host : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (f instanceof SupportMapFragment) map.deliverTo(f);
            }
        }
        return map.added(MarkerOptions.class);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Picks the arrival time button and confirms in the dialog it opens. */
    protected static void accept(Activity screen, int timeButton) {
        screen.findViewById(timeButton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}

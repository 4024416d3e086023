package acar.app.driver.desktop;

import static org.robolectric.Shadows.shadowOf;

import acar.app.driver.AppTest;
import acar.app.driver.activities.MainActivity;
import acar.app.driver.managers.AppStateMachine;
import acar.app.driver.managers.TaxiDispatcher;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

import backend.State;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A logged-in driver on the main screen; the sync service the app starts is run by the test. */
abstract class DesktopAppTest extends AppTest {
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 90000));

    protected State.Driver driver;
    protected MainActivity main;
    protected ActivityController<MainActivity> mainController;

    @Before
    public void resetAppState() {
        // As after the app's own exit (MainActivity.onDestroy): the singletons outlive a test.
        AppStateMachine.INSTANCE.reset();
        TaxiDispatcher.getInstance().clear();
        TaxiDispatcher.getInstance().setLastOrderId(0);
        driver = loggedIn(String.format("+7905%07d", PHONES.incrementAndGet()));
        shadowOf((Application) context()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Leaves the main screen so its receivers stop listening, as when the driver switches away. */
    @After
    public void leaveMain() {
        if (mainController != null) mainController.pause().stop();
    }

    protected MainActivity startMain() {
        mainController = Robolectric.buildActivity(MainActivity.class, new Intent(context(), MainActivity.class)).setup();
        main = mainController.get();
        return main;
    }

    protected <T extends View> T view(int id) {
        return main.findViewById(id);
    }

    protected String text(int id) {
        return ((android.widget.TextView) view(id)).getText().toString();
    }

    /** The next service the app started of the class, or null; the others are passed over. */
    protected static Intent startedService(Class<?> serviceClass) {
        Intent intent;
        Application app = (Application) context();
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(serviceClass.getName())) return intent;
        }
        return null;
    }
}

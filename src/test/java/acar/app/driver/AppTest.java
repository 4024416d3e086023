package acar.app.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import acar.app.driver.managers.AppStateMachine;
import acar.app.driver.network.RestClient;
import acar.app.driver.network.TaxiNadoHeaders;
import acar.app.driver.network.models.SyncEntity;
import acar.app.driver.services.SyncService;

import backend.BackendStub;
import backend.State;

import com.loopj.android.http.AsyncHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Base of the app's tests: the backend stand-in runs once per JVM and the app is pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = BackendStub.start(0);
            System.setProperty("backend.url", backend.baseUrl());
        }
    }

    /**
     * Each test has its own files folders while FileProvider keeps the roots of the first one it
     * saw in a static cache (one process per app run on a device); start each test without it.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * The app's HTTP client outlives the test in this JVM: a request still on its way would answer
     * into the next test (a late sync of this test's driver opening his order there). It ends here,
     * cancelled off the main thread: on it, loopj cancels from a thread of its own, which could
     * shut a connection down while the next test uses it. A cancel can still leave a shut-down
     * connection in the pool, where it fails the next test's first request, so the pool is emptied.
     */
    @After
    public void dropUnansweredRequests() throws InterruptedException {
        AsyncHttpClient client = RestClient.getHttpClient();
        if (client == null) return;
        Thread cancel = new Thread(() -> client.cancelAllRequests(true));
        cancel.start();
        cancel.join();
        ThreadPoolExecutor pool = (ThreadPoolExecutor) client.getThreadPool();
        long end = System.currentTimeMillis() + 10_000;
        while (pool.getActiveCount() > 0) {
            if (System.currentTimeMillis() > end) throw new AssertionError("requests not ended in 10 s");
            Thread.sleep(10);
        }
        client.getHttpClient().getConnectionManager().closeIdleConnections(0, TimeUnit.MILLISECONDS);
    }

    /** A driver of the stand-in, logged in as after the SMS code: the token saved and sent. */
    protected static State.Driver loggedIn(String phone) {
        State state = backend.state();
        State.Driver driver;
        synchronized (state) {
            driver = state.driverByPhone(phone);
            if (driver == null) driver = state.createDriver(phone, state.cities.get(0).id());
            if (driver.token == null) driver.token = state.newToken();
        }
        prefs().edit().putString("token", driver.token).commit();
        TaxiNadoHeaders.getInstance().addHeader(TaxiNadoHeaders.HEADER_AUTHORIZATION, driver.token);
        return driver;
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context());
    }

    /** Runs the main looper (and so the answers of background requests) until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in 10 s");
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs one SyncService start, as the app's 3-s loop starts it, until its broadcast has arrived. */
    protected static SyncEntity sync() {
        SyncEntity before = AppStateMachine.INSTANCE.getLastSyncEntity();
        Robolectric.buildService(SyncService.class, new Intent(context(), SyncService.class)).create().startCommand(0, 1);
        waitUntil(() -> AppStateMachine.INSTANCE.getLastSyncEntity() != before);
        shadowOf(Looper.getMainLooper()).idle();
        return AppStateMachine.INSTANCE.getLastSyncEntity();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}

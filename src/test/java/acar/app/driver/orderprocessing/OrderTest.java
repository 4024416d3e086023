package acar.app.driver.orderprocessing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import acar.app.driver.AppTest;
import acar.app.driver.FakeMap;
import acar.app.driver.R;
import acar.app.driver.activities.MainActivity;
import acar.app.driver.feature.orderprocessing.OrderProgressActivity;
import acar.app.driver.feature.orderprocessing.StartOrderActivity;
import acar.app.driver.managers.AppStateMachine;
import acar.app.driver.managers.TaxiDispatcher;
import acar.app.driver.managers.TrackSender;
import acar.app.driver.models.taximeter.LocationDetector;
import acar.app.driver.network.models.TaximeterData;
import acar.app.driver.services.OrderStatusSyncService;
import acar.app.driver.services.SyncService;
import acar.app.driver.services.TaximeterService;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import backend.State;

import org.junit.Before;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A logged-in driver with an accepted order, from the app's start. The test plays Android's part
 * where Robolectric has none: it runs the services the app starts, and hands the map views a map
 * (Play services are absent) whose delegate records what is drawn.
 */
abstract class OrderTest extends AppTest {
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 90000));

    protected State.Driver driver;
    protected final FakeMap map = new FakeMap();
    protected final List<Object[]> mapCalls = map.calls;
    protected TaximeterData taximeter;
    private final Map<String, ServiceController<Service>> services = new HashMap<>();
    private int startId;
    private ActivityController<StartOrderActivity> orderScreen;
    private long fixTime = System.currentTimeMillis();

    @Before
    public void freshApp() throws Exception {
        AppStateMachine.INSTANCE.reset();
        TaxiDispatcher.getInstance().clear();
        TaxiDispatcher.getInstance().setLastOrderId(0);
        // The app's singletons, as a new process starts them.
        for (Field single : new Field[]{LocationDetector.class.getDeclaredField("instance"),
                TrackSender.class.getDeclaredField("ourInstance"), LocalBroadcastManager.class.getDeclaredField("mInstance")}) {
            single.setAccessible(true);
            single.set(null, null);
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(context().getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        prefs().edit().putString("cityBounds", backend.state().cities.get(0).bounds()).commit();
        driver = loggedIn(String.format("+7907%07d", PHONES.incrementAndGet()));
        LocalBroadcastManager.getInstance(context()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                taximeter = Parcels.unwrap(intent.getParcelableExtra("taximeter"));
            }
        }, new IntentFilter("acar.app.driver.BROADCAST_TAXIMETER"));
    }

    /** A free order of the stand-in taken by the driver: cash or cashless, with or without the client's code. */
    protected State.Order acceptedOrder(boolean cash, boolean code) {
        State s = backend.state();
        synchronized (s) {
            State.Order o = s.putOrder(1, "ул. Маросейка, 2", 55.7575, 37.6330, "Чистые пруды", 55.7650, 37.6390,
                    "Ольга", s.now(), false);
            o.calculationId = cash ? 1 : 2;
            o.codeRequired = code;
            o.status = State.ACCEPTED;
            o.driverId = driver.id;
            o.acceptedAt = s.now();
            o.arrivalMin = 10;
            driver.currentOrderId = o.id;
            return o;
        }
    }

    /** The app's start: the first sync finds the current order and the order screen opens with its map. */
    protected StartOrderActivity startOrderScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent[] next = {null};
        waitUntil(() -> {
            runServices();
            Intent i = nextStarted(main);
            if (i != null && i.getComponent() != null) next[0] = i;
            return next[0] != null;
        });
        assertEquals(StartOrderActivity.class.getName(), next[0].getComponent().getClassName());
        orderScreen = Robolectric.buildActivity(StartOrderActivity.class, next[0]).setup();
        StartOrderActivity screen = orderScreen.get();
        deliverMap(screen.getSupportFragmentManager().findFragmentById(R.id.frameMap));
        waitUntil(() -> text(screen, R.id.tvAddress).length() > 0);
        return screen;
    }

    /** "Arrived" confirmed; a second later than the acceptance, as the status keeps whole seconds. */
    protected void arrive(StartOrderActivity screen) throws InterruptedException {
        Thread.sleep(1100);
        screen.findViewById(R.id.btnWaiting).performClick();
        confirm();
        runServices();
    }

    /** Arrived and the client in the car (an order without a code): the trip screen as the app opens it. */
    protected OrderProgressActivity startTrip(State.Order order) throws InterruptedException {
        StartOrderActivity screen = startOrderScreen();
        arrive(screen);
        waitUntil(() -> {
            runServices();
            synchronized (backend.state()) {
                return order.status == State.ARRIVED;
            }
        });
        screen.findViewById(R.id.btnWaiting).performClick();
        confirm();
        Intent trip = nextStarted(screen);
        assertEquals(OrderProgressActivity.class.getName(), trip.getComponent().getClassName());
        orderScreen.pause().stop().destroy();
        OrderProgressActivity progress = Robolectric.buildActivity(OrderProgressActivity.class, trip).setup().get();
        runServices();
        return progress;
    }

    protected static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** Android's part: each command the app sent to its services reaches one live instance per service. */
    @SuppressWarnings("unchecked")
    protected void runServices() {
        ShadowApplication app = shadowOf((Application) context());
        Intent intent;
        while ((intent = app.getNextStoppedService()) != null) stopService(intent.getComponent().getClassName());
        while ((intent = app.getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            if (!List.of(SyncService.class.getName(), TaximeterService.class.getName(),
                    OrderStatusSyncService.class.getName()).contains(name)) continue;
            ServiceController<Service> service = services.get(name);
            if (service != null && shadowOf(service.get()).isStoppedBySelf()) service = stopService(name);
            try {
                if (service == null) {
                    service = Robolectric.buildService((Class<Service>) Class.forName(name), intent).create();
                    services.put(name, service);
                }
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            service.withIntent(intent).startCommand(0, ++startId);
        }
    }

    private ServiceController<Service> stopService(String name) {
        ServiceController<Service> service = services.remove(name);
        if (service != null) service.destroy();
        return null;
    }

    /** A GPS fix after the given time, through the location service the app listens to. */
    protected void drive(long afterMillis, double lat, double lon, float kmh) {
        idleFor(afterMillis);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setSpeed(kmh / 3.6f);
        fix.setAccuracy(5);
        fix.setTime(fixTime += afterMillis);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(context().getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        runServices();
    }

    /** Calls the map callbacks a map view or fragment holds, as Play services do once the map is ready. */
    protected void deliverMap(Object holder) {
        map.deliverTo(holder);
    }

    /** The points of the last line drawn on the map. */
    protected List<LatLng> lastRoute() {
        List<Object> lines = map.added(PolylineOptions.class);
        return lines.isEmpty() ? null : ((PolylineOptions) lines.get(lines.size() - 1)).getPoints();
    }
}

/*
 * Drives a logged-in driver's main screen under Robolectric. The tests click through the
 * navigation drawer, the desktop's tabs and the getting-orders switch, the connection banners and
 * the exit dialog, and check what happens when the device time zone differs from the city's. Each
 * test starts MainActivity with startMain and calls sync() before it reads the backend's driver
 * record, the desktop's views or a dialog. Screens the app opens are taken off as started intents
 * with nextStarted. Only TimeZoneActivity is built and run here.
 */
package acar.app.driver.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acar.app.driver.R;
import acar.app.driver.activities.CityZonesActivity;
import acar.app.driver.activities.DistrictsActivity;
import acar.app.driver.activities.OrdersActivity;
import acar.app.driver.activities.TimeZoneActivity;
import acar.app.driver.activities.WebActivity;
import acar.app.driver.feature.desktop.DesktopFragment;
import acar.app.driver.feature.desktop.TransactionsMenuFragment;
import acar.app.driver.feature.duty.MyDutyListFragment;
import acar.app.driver.fragments.NotificationListFragment;
import acar.app.driver.fragments.ReportsFragment;
import acar.app.driver.fragments.settings.SettingsFragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 1, 2 and 4: the main screen's drawer and exit, the desktop, the time zone check. */
public class MainScreenTest extends DesktopAppTest {

    /**
     * Clicks the drawer row at the position, then idles the main looper so the click's fragment
     * transaction or activity start has taken place. A fragment entry is read back as the class of
     * whatever now fills frameContent. An activity entry is read back as the class named by the
     * next started intent.
     */
    private Class<?> openDrawerItem(int position, Class<?> expected) {
        ListView drawer = view(R.id.drawerList);
        shadowOf(drawer).performItemClick(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        if (Fragment.class.isAssignableFrom(expected)) {
            return main.getSupportFragmentManager().findFragmentById(R.id.frameContent).getClass();
        }
        return classOf(nextStarted(main));
    }

    /**
     * Loads the intent's component class by name so it compares directly with the expected
     * classes. A name that doesn't load fails the test as an AssertionError instead of a checked
     * exception.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void drawerItemsOpenTheirScreensAndBackStopsWork() {
        startMain();
        // The drawer has nine rows in this order. WebActivity appears at both index 5 and index 8,
        // so those two rows are checked only for the screen type and not for which page they open.
        Class<?>[] expected = {DesktopFragment.class, TransactionsMenuFragment.class, ReportsFragment.class,
                SettingsFragment.class, NotificationListFragment.class, WebActivity.class, MyDutyListFragment.class,
                CityZonesActivity.class, WebActivity.class};
        // Going from the last row down to row 0 leaves the desktop as the last screen opened. Each
        // assertion message carries the row index, so a failure names the row.
        for (int i = expected.length - 1; i >= 0; i--) assertEquals("item " + i, expected[i], openDrawerItem(i, expected[i]));

        // The switch flag is stored as on and a sync follows, so the backend has the driver
        // working before back is pressed. The exit path must then clear both working and
        // wantsWork.
        prefs().edit().putBoolean("isGettingOrders", true).commit();
        sync();
        assertTrue(driver.working);
        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.message_app_exit), shadowOf(exit).getMessage().toString());
        // The positive button confirms the exit. The test polls until the activity is finishing
        // and then checks the backend's driver record rather than the views.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(main::isFinishing);
        assertTrue(!driver.working && !driver.wantsWork);
    }

    @Test
    public void desktopShowsProfileCountsAndOpensOrderLists() {
        startMain();
        // The profile name is awaited first, so the free-order count compared below belongs to a
        // loaded desktop and not to its empty layout.
        waitUntil(() -> text(R.id.tvUserName).contains(driver.name));
        sync();
        int free;
        // The backend state is read under its own monitor, as every access to it in these tests
        // is. freeOrders takes the driver's city and false.
        synchronized (backend.state()) {
            free = backend.state().freeOrders(driver.cityId, false).size();
        }
        assertEquals(String.valueOf(free), text(R.id.tvFreeOrdersCount));

        // Each tab only starts a screen, and the mode extra tells which list it opens, with 0 when
        // the extra is absent. Left opens DistrictsActivity in list mode, center opens it in
        // tab-list mode, and right opens OrdersActivity on the driver's own orders.
        view(R.id.leftTab).performClick();
        assertEquals(DistrictsActivity.MODE_LIST, nextStarted(main).getIntExtra(DistrictsActivity.EXTRA_MODE, 0));
        view(R.id.centerTab).performClick();
        assertEquals(DistrictsActivity.MODE_TABS_LIST, nextStarted(main).getIntExtra(DistrictsActivity.EXTRA_MODE, 0));
        view(R.id.rightTab).performClick();
        assertEquals(OrdersActivity.MODE_MY_ORDERS, nextStarted(main).getIntExtra(OrdersActivity.EXTRA_MODE, 0));
    }

    @Test
    public void switchTurnsGettingOrdersOnAndOff() {
        startMain();
        View sw = view(R.id.chbGettingOrders);
        // The label changes as soon as the switch is clicked, but the backend shows the driver
        // working only after the next sync.
        sw.performClick();
        assertEquals("Вы получаете заказы", text(R.id.tvGettingOrders));
        sync();
        assertTrue(driver.working);
        sw.performClick();
        sync();
        // Turning off must clear the backend flag and the stored preference. The default of true
        // makes a missing key fail the check instead of passing it.
        assertTrue(!driver.working && !prefs().getBoolean("isGettingOrders", true));
        assertEquals("Вы не получаете заказы", text(R.id.tvGettingOrders));
    }

    @Test
    public void bannersShowAndNoInternetCallsSupport() {
        // CALL_PHONE is added to the location permissions the base class grants, so the support
        // call can be started as ACTION_CALL.
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.CALL_PHONE);
        startMain();
        sync();
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network is how Robolectric's shadow reports no connection. idleFor(5000)
        // then advances the clock five seconds before both the GPS and no-internet cards are
        // checked.
        shadowOf(cm).setActiveNetworkInfo(null);
        idleFor(5000);
        assertEquals(View.VISIBLE, view(R.id.cvGPSStatus).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.cvNoInternet).getVisibility());
        assertTrue(text(R.id.connectionStateMessage).contains(backend.state().supportPhone));

        view(R.id.cvNoInternet).performClick();
        // Clicking the banner opens a confirmation dialog. After the positive button and an idle
        // loop, the started intent must dial the support phone taken from the backend.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent call = nextStarted(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + backend.state().supportPhone, call.getDataString());
    }

    @Test
    public void timeZoneOtherThanTheCitysAsksToSetIt() {
        // The JVM default zone is process-wide state, so the device's own zone is kept here and
        // restored in finally whatever the test does.
        TimeZone deviceZone = TimeZone.getDefault();
        String cityZone = backend.state().city(driver.cityId).timeZone();
        try {
            // Asia/Tokyo stands apart from the city's zone, which is stored under cityTimeZone
            // before the screen starts.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
            prefs().edit().putString("cityTimeZone", cityZone).commit();
            startMain();
            // MainActivity may start other screens first, so intents are skipped until the one for
            // TimeZoneActivity. A null ends the loop.
            Intent asked = nextStarted(main);
            while (asked != null && !TimeZoneActivity.class.getName().equals(asked.getComponent().getClassName())) asked = nextStarted(main);
            ActivityController<TimeZoneActivity> zone = Robolectric.buildActivity(TimeZoneActivity.class, asked).setup();
            assertTrue(((android.widget.TextView) zone.get().findViewById(R.id.tvRequiredTimeZone)).getText().toString().contains(cityZone));
            zone.get().findViewById(R.id.btnOK).performClick();
            // OK sends the driver to the system date settings by action, with no component set.
            assertEquals(Settings.ACTION_DATE_SETTINGS, nextStarted(zone.get()).getAction());

            // Once the device zone equals the city's, a pause and resume of the zone screen is
            // enough to make it finish itself.
            TimeZone.setDefault(TimeZone.getTimeZone(cityZone));
            zone.pause().resume();
            assertTrue(zone.get().isFinishing());
        } finally {
            TimeZone.setDefault(deviceZone);
        }
    }
}

/*
 * Exercises the driver app's settings screens, the paid shift and the city zones map under
 * Robolectric, each test driving the real activities against the backend state held by the AppTest
 * base class. The helpers open the main screen, click a drawer row or a settings item, and take
 * the Intent that the click started. They then check that it targets the expected activity and
 * build that activity from it. Tests seed or read the driver's record in backend.state() under
 * that object's lock, then assert on the views, toasts, dialogs and shared preferences the app
 * produced.
 */
package acar.app.driver.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acar.app.driver.AppTest;
import acar.app.driver.BuildConfig;
import acar.app.driver.FakeMap;
import acar.app.driver.R;
import acar.app.driver.activities.CityZonesActivity;
import acar.app.driver.activities.MainActivity;
import acar.app.driver.activities.WebActivity;
import acar.app.driver.activities.settings.AutoDetailsActivity;
import acar.app.driver.activities.settings.CurrentTaximeterActivity;
import acar.app.driver.activities.settings.DriverSettingsActivity;
import acar.app.driver.activities.settings.DriverShiftActivity;
import acar.app.driver.activities.settings.ProfileActivity;
import acar.app.driver.activities.settings.PromoActivity;
import acar.app.driver.feature.login.AcceptmentFragment;
import acar.app.driver.feature.login.LoginActivity;
import acar.app.driver.services.SyncService;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;


import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;
import java.util.Map;

import backend.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screens, the paid shift and the city zones, from the main screen's drawer. */
public class SettingsTest extends AppTest {

    /** Opens the settings from the drawer until one of its items shows. */
    private static MainActivity settings(int itemId) {
        // A fresh main screen is built on every call, so each caller gets its own activity and
        // drawer.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = main.findViewById(R.id.drawerList);
        // The row view comes straight from the adapter rather than from laid-out children;
        // position 3 is the row that brings up the settings content.
        drawer.performItemClick(drawer.getAdapter().getView(3, null, drawer), 3, 3);
        // The settings items are not in the hierarchy right after the click, so this polls until
        // the requested one can be found.
        waitUntil(() -> main.findViewById(itemId) != null);
        return main;
    }

    /** Opens the settings from the drawer and clicks one of its items. */
    private static Intent fromSettings(int itemId) {
        MainActivity main = settings(itemId);
        main.findViewById(itemId).performClick();
        // nextStarted is handed the activity whose click started the screen, and its result is
        // what open later checks against the expected class.
        return nextStarted(main);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Failing here on the class name catches a click that started the wrong screen before that
        // screen is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Logs in through the phone and SMS code screens, so the driver is saved as the app saves it. */
    private static State.Driver logInWithCode(String phone) {
        // Login is driven through its real screens, so the driver record and token are whatever
        // the app's own login flow produces.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editPhone1)).setText(phone.substring(0, 3));
        ((EditText) login.findViewById(R.id.editPhone2)).setText(phone.substring(3));
        // The phone is split after three digits: "9551200101" fills the two fields with "955" and
        // "1200101".
        login.findViewById(R.id.btnLogin).performClick();
        String tag = AcceptmentFragment.class.getSimpleName();
        // The code screen is a fragment found by its simple class name, and both the fragment and
        // its view must exist before requireView can be called on it.
        waitUntil(() -> login.getSupportFragmentManager().findFragmentByTag(tag) != null
                && login.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        View code = login.getSupportFragmentManager().findFragmentByTag(tag).requireView();
        ((EditText) code.findViewById(R.id.editCode)).setText(backend.state().lastSmsCode(phone));
        code.findViewById(R.id.btnAccept).performClick();
        // Login finishing is taken as the sign that the code was accepted.
        waitUntil(login::isFinishing);
        return backend.state().driverByPhone(phone);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitForToast(String message) {
        waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void profileShowsTheSavedDriver() {
        State.Driver d = logInWithCode("9551200101");
        ProfileActivity profile = open(ProfileActivity.class, fromSettings(R.id.itemProfile));
        // The profile joins first and last name with one space; the city is expected to be
        // "Москва" for every driver logged in this way.
        assertEquals(d.name + " " + d.lastName, text(profile, R.id.editUserName));
        assertEquals("Москва", text(profile, R.id.editCity));
        assertEquals(d.phone, text(profile, R.id.editPhone));
    }

    @Test
    public void driverSettingsAreSavedAndShownAgain() {
        State.Driver d = loggedIn("+79001200102");
        // Changed under the state's lock, the same lock BackendStub.serve holds while a handler
        // runs, so the edit can't interleave with a request.
        synchronized (backend.state()) {
            d.auto.classAuto = 2;
        }
        Intent intent = fromSettings(R.id.itemDriverSettings);
        DriverSettingsActivity a = open(DriverSettingsActivity.class, intent);
        LinearLayout classes = a.findViewById(R.id.layoutAutoClasses);
        // A car of class 2 offers two class checkboxes; the wait covers their asynchronous
        // loading.
        waitUntil(() -> classes.getChildCount() == 2);
        assertEquals("Комфорт", ((CheckBox) classes.getChildAt(1)).getText().toString());
        // Checking the second class ("Комфорт") while the first stays checked is what makes the
        // saved list [1, 2].
        classes.getChildAt(1).performClick();
        // This child-seat option is saved as childSeat 1.
        a.findViewById(R.id.rbChildSeatBefore3).performClick();
        a.findViewById(R.id.btnSave).performClick();
        waitUntil(a::isFinishing);
        assertEquals(List.of(1, 2), d.classAuto);
        assertEquals(1, d.childSeat);

        // Reopening with the same intent checks that the saved values are loaded back rather than
        // only kept in memory.
        DriverSettingsActivity again = open(DriverSettingsActivity.class, intent);
        LinearLayout shown = again.findViewById(R.id.layoutAutoClasses);
        waitUntil(() -> shown.getChildCount() == 2);
        assertTrue(((CheckBox) shown.getChildAt(1)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.rbChildSeatBefore3)).isChecked());
        assertEquals(View.VISIBLE, again.findViewById(R.id.chbDisabledHelp).getVisibility());
    }

    @Test
    public void aOneClassCarSavesItsOptionsAndKeepsItsClass() {
        State.Driver d = loggedIn("+79001200112");
        Intent intent = fromSettings(R.id.itemDriverSettings);
        DriverSettingsActivity a = open(DriverSettingsActivity.class, intent);
        // With classAuto left unset the class section ends up hidden, so only the options such as
        // disabled help can be saved; the class list still comes out as [1].
        waitUntil(() -> a.findViewById(R.id.layoutClasses).getVisibility() == View.GONE);
        a.findViewById(R.id.chbDisabledHelp).performClick();
        a.findViewById(R.id.btnSave).performClick();
        waitUntil(a::isFinishing);
        assertEquals(List.of(1), d.classAuto);

        DriverSettingsActivity again = open(DriverSettingsActivity.class, intent);
        waitUntil(() -> again.findViewById(R.id.layoutClasses).getVisibility() == View.GONE);
        assertTrue(((CheckBox) again.findViewById(R.id.chbDisabledHelp)).isChecked());
    }

    @Test
    public void settingsWithoutAnyClassAreRefused() {
        State.Driver d = loggedIn("+79001200103");
        synchronized (backend.state()) {
            d.auto.classAuto = 2;
        }
        // Built from a direct intent, not from the drawer, so open's class check passes trivially.
        DriverSettingsActivity a = open(DriverSettingsActivity.class, new Intent(context(), DriverSettingsActivity.class));
        LinearLayout classes = a.findViewById(R.id.layoutAutoClasses);
        waitUntil(() -> classes.getChildCount() == 2);
        // Unchecking the first class leaves none checked, so saving must be refused and the stored
        // list stays [1].
        classes.getChildAt(0).performClick();
        a.findViewById(R.id.btnSave).performClick();
        waitForToast("Выберите хотя бы один класс");
        assertEquals(List.of(1), d.classAuto);
    }

    @Test
    public void currentTaximeterListsTaximetersAndDrawsTheCityBounds() throws Exception {
        logInWithCode("9551200104");
        CurrentTaximeterActivity a = open(CurrentTaximeterActivity.class, fromSettings(R.id.itemRates));
        ListView list = a.findViewById(R.id.lvTaximeters);
        // The adapter is set only once the list has loaded, so its presence is the signal to count
        // rows.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());

        a.findViewById(R.id.btnShowCityBounds).performClick();
        waitUntil(() -> a.findViewById(R.id.mapView) != null);
        // FakeMap hands the map view a recording map; each drawn shape is a map of its properties,
        // with the options it was drawn from under "options".
        List<Map<String, Object>> shapes = new FakeMap().deliverTo(a.findViewById(R.id.mapView)).shapes;
        PolylineOptions bounds = (PolylineOptions) shapes.get(0).get("options");
        // Ten points whose first and last are equal form a closed outline of nine distinct
        // corners; 55.911 is the first point's expected latitude.
        assertEquals(10, bounds.getPoints().size());
        assertEquals(55.911, bounds.getPoints().get(0).latitude, 1e-6);
        assertEquals(bounds.getPoints().get(0), bounds.getPoints().get(9));
    }

    @Test
    public void settingsAndAutoDetailsShowTheCurrentCar() {
        State.Driver d = logInWithCode("9551200105");
        MainActivity main = settings(R.id.itemAutos);
        assertEquals(d.auto.name, ((TextView) main.findViewById(R.id.itemAutos).findViewById(R.id.tvValue)).getText().toString());
        main.findViewById(R.id.itemAutos).performClick();
        AutoDetailsActivity a = open(AutoDetailsActivity.class, nextStarted(main));
        // The empty-details view turning INVISIBLE marks that the car details have arrived.
        waitUntil(() -> a.findViewById(R.id.tvEmptyDetails).getVisibility() == View.INVISIBLE);
        assertEquals(d.auto.name, text(a, R.id.tvAutoName));
        assertEquals(d.auto.number, text(a, R.id.tvNumber));
        assertEquals(String.valueOf(d.auto.year), text(a, R.id.tvYear));
    }

    @Test
    public void promoCodeIsShownAndAGoodCodeAccepted() {
        State.Driver d = loggedIn("+79001200106");
        PromoActivity a = open(PromoActivity.class, fromSettings(R.id.itemPromo));
        // The driver's own promo code is shown once the screen has loaded it from the backend.
        waitUntil(() -> d.promoCode.equals(text(a, R.id.tvPromoCode)));
        a.findViewById(R.id.tvEnterPromoCodeTab).performClick();
        ((EditText) a.findViewById(R.id.editTextInput)).setText("welcome");
        a.findViewById(R.id.btnSend).performClick();
        waitForToast("Промокод принят. На баланс начислено 100 ₽");
        assertEquals("WELCOME", d.enteredPromo);
    }

    @Test
    public void emptyAndWrongPromoCodesShowTheirErrors() {
        State.Driver d = loggedIn("+79001200107");
        PromoActivity a = open(PromoActivity.class, new Intent(context(), PromoActivity.class));
        a.findViewById(R.id.btnSend).performClick();
        // The empty-code toast is read at once with no wait, so it must appear synchronously,
        // before any request is sent.
        assertEquals("Введите промокод", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.editTextInput)).setText("NOPE");
        a.findViewById(R.id.btnSend).performClick();
        waitForToast("Промокод не найден");
        // A rejected code leaves enteredPromo unset.
        assertEquals(null, d.enteredPromo);
    }

    @Test
    public void exitStopsWorkClearsTheValuesAndOpensLogin() {
        State.Driver d = loggedIn("+79001200108");
        synchronized (backend.state()) {
            d.wantsWork = true;
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = main.findViewById(R.id.drawerList);
        // Same drawer row as settings(), but this waits for the exit entry, which is not a
        // settings item id.
        drawer.performItemClick(drawer.getAdapter().getView(3, null, drawer), 3, 3);
        waitUntil(() -> main.findViewById(R.id.tvExitTitle) != null);
        main.findViewById(R.id.tvExitTitle).performClick();
        // The exit only goes ahead after the positive button of the confirmation dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(main::isFinishing);

        Intent login = nextStarted(main);
        while (!LoginActivity.class.getName().equals(login.getComponent().getClassName())) login = nextStarted(main);
        assertEquals(6000, login.getIntExtra("extra_request_id", 0));
        // Logging out clears the saved token to "" and turns wantsWork back off on the backend.
        assertEquals("", prefs().getString("token", ""));
        assertEquals(false, d.wantsWork);
    }

    /** Goes online on the desktop and runs one sync; returns the screen the desktop opened. */
    private static Intent onlineSync(MainActivity main) {
        // Switching the orders checkbox on puts the driver online before the sync runs.
        main.findViewById(R.id.chbGettingOrders).performClick();
        // One sync is run by hand: create, then a single start command with flags 0 and start id
        // 1.
        Robolectric.buildService(SyncService.class).create().startCommand(0, 1);
        // A one-slot array lets the lambda record the match, since a local captured by a lambda
        // must be effectively final.
        Intent[] opened = new Intent[1];
        waitUntil(() -> {
            // Every started intent is consumed; those aimed at other screens are dropped until
            // DriverShiftActivity turns up.
            Intent i = nextStarted(main);
            if (i != null && i.getComponent() != null
                    && i.getComponent().getClassName().equals(DriverShiftActivity.class.getName())) opened[0] = i;
            return opened[0] != null;
        });
        return opened[0];
    }

    private static DriverShiftActivity shiftFromSync(State.Driver d, double balance) {
        State s = backend.state();
        synchronized (s) {
            // Seeds the balance with a top-up and makes the next sync demand a paid shift.
            s.addTransaction(d, 0, State.TX_TOP_UP, balance);
            s.shiftRequired = true;
        }
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            DriverShiftActivity a = open(DriverShiftActivity.class, onlineSync(main));
            // The first shift type is ready only when it is visible and its label has loaded.
            waitUntil(() -> a.findViewById(R.id.rbType0).getVisibility() == View.VISIBLE && text(a, R.id.rbType0).length() > 0);
            return a;
        } finally {
            synchronized (s) {
                s.shiftRequired = false;
            }
        }
    }

    private static void payFirstType(DriverShiftActivity a) {
        a.findViewById(R.id.rbType0).performClick();
        a.findViewById(R.id.btnSave).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation quotes the price of the first shift type, 300 ₽, before anything is
        // charged.
        assertEquals("Списать 300 ₽ с баланса?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void unpaidShiftFromTheSyncIsPaidFromTheBalance() {
        State.Driver d = loggedIn("+79001200109");
        DriverShiftActivity a = shiftFromSync(d, 400);
        assertEquals("Смена 12 часов", text(a, R.id.rbType0));
        // The demand for a shift has already switched order taking off in the saved preferences.
        assertEquals(false, prefs().getBoolean("isGettingOrders", true));
        payFirstType(a);
        waitUntil(a::isFinishing);
        // Paying the first radio option (rbType0) records shiftType 1.
        assertEquals(1, d.shiftType);
        // Balance after paying: 400 − 300 = 100.
        assertEquals(100, backend.state().balance(d), 0.001);
    }

    @Test
    public void tooLittleBalanceIsRefusedAndTopUpOpensThePaymentPage() {
        State.Driver d = loggedIn("+79001200110");
        DriverShiftActivity a = shiftFromSync(d, 50);
        payFirstType(a);
        // 50 is under the 300 needed, so the payment is refused and the top-up section is shown.
        waitForToast("Недостаточно средств: нужно 300 ₽, на балансе 50 ₽");
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutNeedReplenishBalance).getVisibility());

        a.findViewById(R.id.btnReplenish).performClick();
        WebActivity web = open(WebActivity.class, nextStarted(a));
        WebView page = web.findViewById(R.id.webView);
        // The payment page gets the driver's token in the query string.
        assertEquals(BuildConfig.BACKEND_URL + "driver-app/payments/add/?token=" + d.token, shadowOf(page).getLastLoadedUrl());
        // Starting to load the success status URL is enough to close the page; no real navigation
        // happens.
        shadowOf(page).getWebViewClient().onPageStarted(page, BuildConfig.BACKEND_URL + "driver-app/payments/status/success/?amount=500", null);
        assertTrue(web.isFinishing());
    }

    @Test
    public void cityZonesAreDrawnInTheirColoursByCarClass() throws Exception {
        loggedIn("+79001200111");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = main.findViewById(R.id.drawerList);
        // Drawer row 7 opens the city zones.
        drawer.performItemClick(drawer.getAdapter().getView(7, null, drawer), 7, 7);
        CityZonesActivity a = open(CityZonesActivity.class, nextStarted(main));

        List<Map<String, Object>> zones = new FakeMap().deliverTo(a.findViewById(R.id.mapView)).shapes;
        // 75 zones are drawn in total, and the wait covers their loading.
        waitUntil(() -> zones.size() == 75);
        assertEquals("Комфорт", text(a, R.id.btnClassAuto1));
        for (int i = 0; i < zones.size(); i++) {
            int colour = (Integer) zones.get(i).get("FillColor");
            // Each fill has alpha 0x59 over one of four colours; the first 25 zones, those of the
            // first class, start visible.
            assertEquals(0x59, colour >>> 24);
            assertTrue(List.of(0x4CAF50, 0xFFEB3B, 0xFF9800, 0xF44336).contains(colour & 0xFFFFFF));
            assertEquals(i < 25, zones.get(i).get("Visible"));
        }
        // Choosing class 1 shows its zones from index 25 on and hides those of the first class.
        a.findViewById(R.id.btnClassAuto1).performClick();
        assertEquals(true, zones.get(25).get("Visible"));
        assertEquals(false, zones.get(0).get("Visible"));
        // Each zone polygon is drawn from six points.
        assertEquals(6, ((PolygonOptions) zones.get(0).get("options")).getPoints().size());
    }
}

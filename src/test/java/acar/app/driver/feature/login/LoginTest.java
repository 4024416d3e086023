/*
 * Walks the login flow against the test backend. The phone is typed into two fields, lastCode
 * reads the SMS code the backend issued back from its State, and entering that code finishes
 * LoginActivity with the token saved and put into the request headers. Other tests cover a wrong
 * code, phone checks made before any request, resending, the one-time installed ping, a screen
 * refused as unauthorized that goes to login for a result, and the offer page link. Activities
 * opened through start are recorded so closeScreens can pause, stop and destroy them after each
 * test.
 */
package acar.app.driver.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acar.app.driver.AppTest;
import acar.app.driver.R;
import acar.app.driver.activities.AccountStatisticsActivity;
import acar.app.driver.activities.LegacyActivity;
import acar.app.driver.activities.MainActivity;
import acar.app.driver.network.TaxiNadoHeaders;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.State;

/** Log in by phone and SMS code, the installed ping, re-login after a 401 and the public offer. */
public class LoginTest extends AppTest {

    /**
     * Added into newPhone so two calls in the same millisecond still give different numbers.
     */
    private static int next;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void closeScreens() {
        // Each recorded activity goes through pause, stop and destroy in turn, so none of them
        // keeps running into the next test.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        started.add(c);
        return c.get();
    }

    private static String newPhone() {
        // Makes a ten-digit number from 955 and seven digits. With millis ending in 1234567 and
        // next at 0, the value is 12345670 % 10,000,000 = 2345670, giving 9552345670.
        return "955" + String.format("%07d", (System.currentTimeMillis() * 10 + next++) % 10_000_000);
    }

    private static String lastCode(String phone) {
        State state = backend.state();
        synchronized (state) {
            // Returns the last code the backend issued for the phone, or null if it issued none.
            return state.lastSmsCode(phone);
        }
    }

    private static void typePhone(LoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.editPhone1)).setText(phone.substring(0, Math.min(3, phone.length())));
        ((EditText) login.findViewById(R.id.editPhone2)).setText(phone.length() > 3 ? phone.substring(3) : "");
        // The first three digits go in the first field and the rest in the second, so 9551234567
        // becomes 955 and 1234567. Input of three digits or fewer leaves the second field empty.
        login.findViewById(R.id.btnLogin).performClick();
    }

    /** Types the phone and waits for the code screen opened by the signed preregister. */
    private static AcceptmentFragment askCode(LoginActivity login, String phone) {
        typePhone(login, phone);
        // The code fragment is found by its simple class name used as its tag, and it must have a
        // view before a code can be typed.
        waitUntil(() -> {
            AcceptmentFragment f = (AcceptmentFragment) login.getSupportFragmentManager()
                    .findFragmentByTag(AcceptmentFragment.class.getSimpleName());
            return f != null && f.getView() != null;
        });
        return (AcceptmentFragment) login.getSupportFragmentManager().findFragmentByTag(AcceptmentFragment.class.getSimpleName());
    }

    private static void enterCode(AcceptmentFragment code, String value) {
        ((EditText) code.requireView().findViewById(R.id.editCode)).setText(value);
        code.requireView().findViewById(R.id.btnAccept).performClick();
    }

    private static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void phoneAndSmsCodeLogInAndOpenMain() {
        String phone = newPhone();
        LoginActivity login = start(LoginActivity.class, new Intent(context(), LoginActivity.class));
        AcceptmentFragment code = askCode(login, phone);
        // The code the backend really issued completes the login, and the screen finishing marks
        // success.
        enterCode(code, lastCode(phone));
        waitUntil(login::isFinishing);

        // The saved token, phone and city name must match the backend's driver, and the
        // Authorization header must carry the same token.
        State.Driver driver = backend.state().driverByPhone(phone);
        assertEquals(driver.token, prefs().getString("token", null));
        assertEquals(phone, prefs().getString("phone", null));
        assertEquals(backend.state().city(driver.cityId).name(), prefs().getString("city", null));
        assertEquals(driver.token, Arrays.stream(TaxiNadoHeaders.getInstance().getHeaders())
                .filter(h -> h.getName().equals("Authorization")).findFirst().get().getValue());
        // Opened without a request id, login ends by starting MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        String phone = newPhone();
        LoginActivity login = start(LoginActivity.class, new Intent(context(), LoginActivity.class));
        AcceptmentFragment code = askCode(login, phone);
        // Adding 1 to the real code gives a wrong one, so 4821 becomes 4822. The backend's message
        // is shown as a toast, and no token is saved.
        enterCode(code, String.valueOf(Integer.parseInt(lastCode(phone)) + 1));
        waitForToast("Неверный код из СМС");

        assertFalse(login.isFinishing());
        assertNull(prefs().getString("token", null));
    }

    @Test
    public void emptyOrShortPhoneShowsTheAppsErrorWithoutRequest() {
        String phone = newPhone();
        LoginActivity login = start(LoginActivity.class, new Intent(context(), LoginActivity.class));
        // Empty input is refused by the app itself with a toast. The reset makes sure the next
        // toast read belongs to the nine-digit case.
        typePhone(login, "");
        assertEquals("Введите номер телефона полностью", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Nine digits is one short of the ten newPhone makes. After idling, no code exists for
        // that number and no code screen has opened.
        typePhone(login, phone.substring(0, 9));
        idleFor(500);

        assertEquals("Введите номер телефона полностью", ShadowToast.getTextOfLatestToast());
        assertNull(lastCode(phone.substring(0, 9)));
        assertNull(login.getSupportFragmentManager().findFragmentByTag(AcceptmentFragment.class.getSimpleName()));
    }

    @Test
    public void sendAgainIssuesANewCode() {
        String phone = newPhone();
        LoginActivity login = start(LoginActivity.class, new Intent(context(), LoginActivity.class));
        AcceptmentFragment code = askCode(login, phone);
        // Send again makes the backend issue a new code, and lastCode then returns the new one.
        code.requireView().findViewById(R.id.tvSendAgain).performClick();
        waitForToast("Код отправлен повторно");
        enterCode(code, lastCode(phone));
        waitUntil(login::isFinishing);

        assertEquals(backend.state().driverByPhone(phone).token, prefs().getString("token", null));
    }

    @Test
    public void applicationInstalledPingIsSentUntilOneSucceeds() {
        State state = backend.state();
        int before;
        synchronized (state) {
            // The ping counter is read before and after. The first LoginActivity sets
            // isApplicationInstalled once its ping succeeds, and the second must send none, so the
            // count grows by exactly one.
            before = state.applicationInstalledPings;
        }
        start(LoginActivity.class, new Intent(context(), LoginActivity.class));
        waitUntil(() -> prefs().getBoolean("isApplicationInstalled", false));
        start(LoginActivity.class, new Intent(context(), LoginActivity.class));
        idleFor(500);

        synchronized (state) {
            assertEquals(before + 1, state.applicationInstalledPings);
        }
    }

    @Test
    public void unauthorizedRequestOpensLoginThatReturnsAfterLogin() {
        // An expired token in both the prefs and the headers makes the statistics screen's request
        // be refused as unauthorized.
        prefs().edit().putString("token", "expired-token").commit();
        TaxiNadoHeaders.getInstance().addHeader(TaxiNadoHeaders.HEADER_AUTHORIZATION, "expired-token");
        AccountStatisticsActivity stats = start(AccountStatisticsActivity.class, new Intent(context(), AccountStatisticsActivity.class));
        waitUntil(() -> shadowOf(stats).peekNextStartedActivityForResult() != null);
        // The app opens LoginActivity for a result with request code 5000 and passes the same
        // value as EXTRA_REQUEST_ID.
        assertEquals(5000, shadowOf(stats).getNextStartedActivityForResult().requestCode);
        Intent intent = nextStarted(stats);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5000, intent.getIntExtra(LoginActivity.EXTRA_REQUEST_ID, 0));

        String phone = newPhone();
        // Started with that intent, login ends with RESULT_OK and starts no MainActivity, leaving
        // the caller with the new token.
        LoginActivity login = start(LoginActivity.class, intent);
        enterCode(askCode(login, phone), lastCode(phone));
        waitUntil(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNull(nextStarted(login));
        assertEquals(backend.state().driverByPhone(phone).token, prefs().getString("token", null));
    }

    @Test
    public void offerLinkOpensTheOfferPageOfTheBackend() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent(context(), LoginActivity.class));
        ((TextView) login.findViewById(R.id.tvUserAgreement)).performClick();
        Intent intent = nextStarted(login);
        assertEquals(LegacyActivity.class.getName(), intent.getComponent().getClassName());

        LegacyActivity offer = start(LegacyActivity.class, intent);
        String url = shadowOf((WebView) offer.findViewById(R.id.webView)).getLastLoadedUrl();
        // The offer WebView loads docs/driver.php on the backend's base URL.
        assertEquals(backend.baseUrl() + "docs/driver.php", url);
        // The page is then fetched over HTTP from that URL and must contain the offer heading.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Публичная оферта"));
        }
    }
}

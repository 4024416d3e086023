/*
 * Exercises pushes and the screens around them against the test backend. push feeds a data message
 * into a freshly created messaging service. Tests then look for an alert over a running
 * MainActivity, a system notification, or rows in the drawer's notification list. Other tests open
 * drawer web pages and fetch their URLs, and send and cancel an SOS from the check screen. One
 * walks a backend photo request from the sync service through the camera result to the upload.
 * Each test logs in under its own phone number.
 */
package acar.app.driver.notifications;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acar.app.driver.AppTest;
import acar.app.driver.R;
import acar.app.driver.activities.AutoPhotoActivity;
import acar.app.driver.activities.CheckActivity;
import acar.app.driver.activities.MainActivity;
import acar.app.driver.activities.WebActivity;
import acar.app.driver.dialogs.SOSDialog;
import acar.app.driver.feature.camera.CameraActivity;
import acar.app.driver.models.taximeter.LocationDetector;
import acar.app.driver.services.MyFirebaseMessagingService;
import acar.app.driver.services.SyncService;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Push messages and their list, the drawer's web pages, SOS and the car photo check. */
public class NotificationsTest extends AppTest {

    /**
     * Builds a data-only message with custom_id as the kind. notification_id is nanoTime mod
     * 100000, an id below 100000 that changes between calls. The url key is added only when one is
     * given.
     */
    private static MyFirebaseMessagingService push(String kind, String title, String message, String url) {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        RemoteMessage.Builder m = new RemoteMessage.Builder("x").addData("custom_id", kind).addData("title", title)
                .addData("message", message).addData("notification_id", String.valueOf(System.nanoTime() % 100_000));
        service.onMessageReceived((url == null ? m : m.addData("url", url)).build());
        return service;
    }

    /** The next screen of the given class that the activity started, skipping other intents. */
    private static Intent opened(Activity from, Class<?> screen) {
        Intent[] found = new Intent[1];
        // A lambda cannot assign a local, so the match is kept in a one-element array. Each poll
        // takes the next started intent and ignores those for other classes or with no component.
        waitUntil(() -> {
            Intent i = nextStarted(from);
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    private static MainActivity drawerItem(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = main.findViewById(R.id.drawerList);
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        return main;
    }

    @Test
    public void pushesAreStoredShownOverTheScreenOrAsNotificationsAndTheTokenIsSent() {
        State.Driver d = loggedIn("+79001300101");
        // A new token must reach both the backend driver record and the registrationToken
        // preference.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-token-1");
        assertEquals("fcm-token-1", d.registrationId);
        assertEquals("fcm-token-1", prefs().getString("registrationToken", null));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With MainActivity built, a push carrying a url appears as an alert dialog. Its positive
        // button opens WebActivity with that url in extra_url.
        push("news", "Новости", "Открыт новый терминал", "https://example.org/news");
        waitUntil(() -> "Открыт новый терминал".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent web = opened(main, WebActivity.class);
        assertEquals("https://example.org/news", web.getStringExtra("extra_url"));

        NotificationManager manager = (NotificationManager) context().getSystemService(NotificationManager.class);
        // A push without a url is instead posted as a system notification on the service's push
        // channel; the check reads the first notification the manager holds.
        push("info", "Информация", "Смена начинается в 8:00", null);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(MyFirebaseMessagingService.PUSH_NOTIFICATION_CHANNEL_ID, shown.getChannelId());
        assertEquals("Смена начинается в 8:00", shadowOf(shown).getContentText().toString());
    }

    @Test
    public void notificationListShowsStoredMessagesNewestFirst() throws Exception {
        loggedIn("+79001300102");
        push("info", "Информация", "Первое сообщение", null);
        Thread.sleep(1100); // the table keeps arrival times in whole seconds
        push("info", "Информация", "Второе сообщение", null);

        // Drawer position 4 shows the notification list. The list view appears and gets its
        // adapter only after loading, hence the combined wait.
        MainActivity main = drawerItem(4);
        waitUntil(() -> main.findViewById(R.id.listView) != null
                && ((ListView) main.findViewById(R.id.listView)).getAdapter() != null);
        ListView list = main.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        // Newest first: the later push is in row 0.
        assertEquals("Второе сообщение", ((TextView) first.findViewById(R.id.tvMessage)).getText().toString());
    }

    @Test
    public void emptyNotificationListShowsTheEmptyMessage() {
        loggedIn("+79001300103");
        MainActivity main = drawerItem(4);
        // With no pushes stored, the list's textView is shown with the empty message instead.
        waitUntil(() -> main.findViewById(R.id.textView) != null
                && main.findViewById(R.id.textView).getVisibility() == View.VISIBLE);
        TextView empty = main.findViewById(R.id.textView);
        assertEquals("Уведомлений нет", empty.getText().toString());
    }

    private static String served(String url) throws Exception {
        // Reads the whole body served at url as UTF-8 so the test can look for text in the page.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void ratingRulesAndTournamentOpenTheirPages() throws Exception {
        State.Driver d = loggedIn("+79001300104");
        String[] titles = {"Как считается рейтинг", "Турнир недели"};
        // Drawer positions 5 and 8 open the rating rules and the tournament pages, matched by
        // index to the titles above.
        int[] positions = {5, 8};
        for (int i = 0; i < 2; i++) {
            MainActivity main = drawerItem(positions[i]);
            WebActivity web = Robolectric.buildActivity(WebActivity.class, nextStarted(main)).setup().get();
            String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
            // The loaded URL must carry the driver's token and night_mode=false, and the page it
            // serves must contain the expected title.
            assertTrue(url, url.contains("token=" + d.token) && url.contains("night_mode=false"));
            assertTrue(served(url).contains(titles[i]));
        }
    }

    /** The check screen's SOS button, confirmed; returns the SOS dialog shown once the alert is sent. */
    private static SOSDialog sendSos(State.Driver d) {
        // A fix at 55.75, 37.61 is fed straight into the LocationDetector instance so the SOS has
        // a location; the same pair is then expected in the driver's alert within 1e-9.
        Location here = new Location("gps");
        here.setLatitude(55.75);
        here.setLongitude(37.61);
        LocationDetector.getInstance(context()).onLocationChanged(here);
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class,
                new Intent(context(), CheckActivity.class).putExtra(CheckActivity.EXTRA_ORDER_ID, 1L)).setup().get();
        check.findViewById(R.id.btnSOS).performClick();
        // The SOS button asks for confirmation first. Its positive button sends the alert, after
        // which the SOSDialog fragment is added under its tag.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> check.getSupportFragmentManager().findFragmentByTag(SOSDialog.Companion.getTAG()) != null);
        assertArrayEquals(new double[]{55.75, 37.61}, d.alert, 1e-9);
        return (SOSDialog) check.getSupportFragmentManager().findFragmentByTag(SOSDialog.Companion.getTAG());
    }

    /**
     * Types the given pin into the SOS dialog's pin field and presses its positive button; ""
     * leaves the field empty.
     */
    private static void cancelWithPin(DialogFragment sos, String pin) {
        ((EditText) sos.getDialog().findViewById(R.id.editPinCode)).setText(pin);
        ((AlertDialog) sos.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void sosIsSentWithTheLocationAndCancelledWithThePin() {
        State.Driver d = loggedIn("+79001300105");
        // The cancel is checked against the pin stored in the pinCode preference.
        prefs().edit().putString("pinCode", "4321").commit();
        SOSDialog sos = sendSos(d);
        cancelWithPin(sos, "4321");
        // A matching pin dismisses the dialog and clears the alert in the backend.
        waitUntil(() -> sos.getDialog() == null);
        assertNull(d.alert);
    }

    @Test
    public void wrongPinKeepsTheSos() {
        State.Driver d = loggedIn("+79001300106");
        prefs().edit().putString("pinCode", "4321").commit();
        SOSDialog sos = sendSos(d);
        cancelWithPin(sos, "1111");
        // A wrong pin is refused with a toast; the dialog stays open and the backend alert is
        // kept.
        assertEquals("Неверный PIN-код", ShadowToast.getTextOfLatestToast());
        assertTrue(sos.getDialog().isShowing());
        assertNotNull(d.alert);
    }

    @Test
    public void withoutAPinTheCancelIsSentAndARefusalKeepsTheDialog() {
        // No pinCode preference is stored in this test.
        State.Driver d = loggedIn("+79001300107");
        SOSDialog sos = sendSos(d);
        synchronized (backend.state()) {
            // Clearing the alert in the backend first makes the cancel meet no active SOS; the app
            // then shows that toast and keeps the dialog.
            d.alert = null;
        }
        cancelWithPin(sos, "");
        waitUntil(() -> "Нет активного сигнала SOS".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sos.getDialog().isShowing());
    }

    @Test
    public void askedCarPhotoStopsOrdersAndIsTakenAndSent() throws Exception {
        State.Driver d = loggedIn("+79001300108");
        synchronized (backend.state()) {
            // The backend records a photo request carrying the text the photo screen must show.
            backend.state().askPhoto(d, "Сфотографируйте автомобиль спереди");
        }
        prefs().edit().putBoolean("isGettingOrders", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starting SyncService once must lead MainActivity to open AutoPhotoActivity and switch
        // isGettingOrders off.
        Robolectric.buildService(SyncService.class).create().startCommand(0, 1);
        Intent asked = opened(main, AutoPhotoActivity.class);
        assertEquals(false, prefs().getBoolean("isGettingOrders", true));

        AutoPhotoActivity a = Robolectric.buildActivity(AutoPhotoActivity.class, asked).setup().get();
        assertEquals("Сфотографируйте автомобиль спереди", ((TextView) a.findViewById(R.id.tvMessage)).getText().toString());
        a.findViewById(R.id.btnMakePhoto).performClick();
        Intent camera = nextStarted(a);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());

        // No camera here: the photo CameraActivity would have saved comes back through its result.
        File photo = new File(context().getExternalFilesDir("images"), "auto.jpg");
        // A 64 x 48 JPEG at quality 90 in images/auto.jpg is handed back as the camera's
        // RESULT_OK, with its file Uri.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra(CameraActivity.EXTRA_FILE_URI, Uri.fromFile(photo)));
        View send = a.findViewById(R.id.btnSend);
        // The send button is shown only once the photo has come back.
        waitUntil(send::isShown);
        send.performClick();
        waitUntil(a::isFinishing);
        assertEquals("Фото отправлено", ShadowToast.getTextOfLatestToast());
        // After the upload the backend clears the pending request and holds one photo.
        assertNull(d.askPhoto);
        assertEquals(1, d.askPhotos.size());
    }
}

/*
 * Drives the driver registration wizard in Robolectric against the in-process backend. It covers a
 * full sign-up from the login screen, resuming a started registration from a saved token, the
 * validation error of each step, and choosing a starting city from the last location fix. Each
 * page change goes through next, which presses Next and waits until the expected fragment is in
 * the wizard's frame. Photos are supplied either as a gallery pick result or through the camera
 * screen's preview page, using small JPEGs written to the cache directory. The backend's
 * registration record, its SMS codes and the saved registration token are read to check what the
 * app sent.
 */
package acar.app.driver.registration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acar.app.driver.AppTest;
import acar.app.driver.R;
import acar.app.driver.feature.camera.CameraActivity;
import acar.app.driver.feature.camera.PreviewFragment;
import acar.app.driver.feature.login.LoginActivity;
import acar.app.driver.feature.registration.AutoDocumentsFragment;
import acar.app.driver.feature.registration.AutoFragment;
import acar.app.driver.feature.registration.CityAgreementFragment;
import acar.app.driver.feature.registration.CodeConfirmationFragment;
import acar.app.driver.feature.registration.FinishFragment;
import acar.app.driver.feature.registration.MobileFragment;
import acar.app.driver.feature.registration.NameFragment;
import acar.app.driver.feature.registration.PersonalDocumentsFragment;
import acar.app.driver.feature.registration.RegistrationActivity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import backend.State;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 4: registration of a new driver, its resume with a registration token, and the steps' own errors. */
public class RegistrationTest extends AppTest {

    /**
     * Shared counter that keeps phone numbers made within the same 10 ms tick apart.
     */
    private static final AtomicInteger seq = new AtomicInteger();

    private static String freshPhone() {
        // Ten digits: "95" followed by eight digits from the time in hundredths of a second plus
        // the counter, taken modulo 100 000 000 and zero-padded, so 1234 gives "9500001234".
        return String.format("95%08d", (System.currentTimeMillis() / 10 + seq.incrementAndGet()) % 100_000_000L);
    }

    @Test
    public void aNewDriverRegistersFromTheLoginScreen() throws Exception {
        String phone = freshPhone();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnRegister).performClick();
        // The register button's intent is kept so the wizard's result can later be handed back to
        // the login screen with it.
        Intent open = nextStarted(login);
        RegistrationActivity a = Robolectric.buildActivity(RegistrationActivity.class, open).setup().get();

        toMobile(a);
        enter(a, R.id.editText, phone);
        a.findViewById(R.id.chbAgreement).performClick();
        next(a, CodeConfirmationFragment.class);
        // The code is read from the backend's SMS record once one exists for this phone, as a
        // driver would read it from the message.
        waitUntil(() -> smsCode(phone) != null);
        enter(a, R.id.editText, smsCode(phone));
        next(a, NameFragment.class);
        // By the name page the backend holds a registration for the phone, and its token has been
        // saved in the app's preferences.
        State.Registration reg = backend.state().registrationByPhone(phone);
        assertEquals(reg.token, prefs().getString("reg_token", null));

        enter(a, R.id.editLastName, "Петров");
        enter(a, R.id.editFirstName, "Иван");
        enter(a, R.id.editSecondName, "Сергеевич");
        next(a, AutoFragment.class);
        a.findViewById(R.id.tilBrand).performClick();
        pick(a, "Hyundai");
        a.findViewById(R.id.tilModel).performClick();
        pick(a, "Solaris");
        enter(a, R.id.editNumber, "А123ВС77");
        enter(a, R.id.editColor, "Белый");
        next(a, AutoDocumentsFragment.class);

        // The first document slot is filled through the camera screen and the remaining ones from
        // the gallery; each call waits until its slot shows an image.
        cameraPhoto(a, R.id.layoutDriverLicenseFront);
        for (int slot : new int[] {R.id.layoutDriverLicenseBack, R.id.layoutCertificateFront, R.id.layoutCertificateBack}) {
            galleryPhoto(a, slot);
        }
        next(a, PersonalDocumentsFragment.class);
        for (int slot : new int[] {R.id.layoutPassport1, R.id.layoutPassport2, R.id.layoutSelfi, R.id.layoutAvatar}) {
            galleryPhoto(a, slot);
        }
        // For four of the uploaded slots, the copy kept in the app's images folder must match,
        // byte for byte, what the backend stored under the same key.
        for (String id : new String[] {"driver_license1", "spts2", "passport1", "avatar"}) {
            File kept = new File(context().getExternalFilesDir("images"), id + ".jpeg");
            assertArrayEquals(Files.readAllBytes(kept.toPath()), reg.photos.get(id));
        }
        assertEquals("Петров", reg.lastName);
        // Model 201 is what the backend records for the model picked above.
        assertEquals(201, reg.modelId);

        next(a, FinishFragment.class);
        TextView text = a.findViewById(R.id.text);
        // Once the finish page shows its sent text, the backend's registration status is 2.
        waitUntil(() -> text.getText().toString().contains("Анкета отправлена на проверку"));
        assertEquals(2, reg.status);
        a.findViewById(R.id.btnOK).performClick();
        assertTrue(a.isFinishing());
        // The wizard's result is fed back to the login screen with the original intent; the login
        // screen then splits the phone over two fields whose joined text equals the number.
        shadowOf(login).receiveResult(open, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        TextView phone1 = login.findViewById(R.id.editPhone1), phone2 = login.findViewById(R.id.editPhone2);
        assertEquals(phone, phone1.getText().toString() + phone2.getText());
    }

    @Test
    public void reopeningWithARegistrationTokenResumesWithTheSavedData() throws Exception {
        String phone = freshPhone();
        State s = backend.state();
        // A half-done registration is built straight into backend state: personal and car data, a
        // message, one real photo and one one-byte entry.
        State.Registration g = new State.Registration();
        synchronized (s) {
            g.token = s.newToken();
            g.phone = phone;
            g.cityId = 1;
            g.name = "Иван";
            g.lastName = "Петров";
            g.middleName = "Сергеевич";
            g.brandId = 2;
            g.modelId = 201;
            g.autoYear = 2020;
            g.autoNumber = "А123ВС77";
            g.autoColor = "Белый";
            g.message = "Добавьте фото документов";
            g.photos.put("driver_license1", Files.readAllBytes(jpg().toPath()));
            g.photos.put("spts1", new byte[] {1});
            s.registrations.put(g.token, g);
        }
        // With the token saved, opening the wizard loads this registration instead of starting a
        // new one.
        prefs().edit().putString("reg_token", g.token).commit();

        RegistrationActivity a = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The registration's message is shown in a dialog when the wizard opens.
        assertEquals("Добавьте фото документов", text(((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.message)));
        synchronized (s) {
            // The one-byte entry is dropped from the backend after the wizard has loaded the
            // record, and the test later expects a "could not be downloaded" toast and no local
            // file for it.
            g.photos.remove("spts1");
        }
        toMobile(a);
        assertEquals(phone, text(a.findViewById(R.id.editText)));
        a.findViewById(R.id.chbAgreement).performClick();
        // A resumed registration goes from the phone page straight to the name page, and no SMS
        // code is sent.
        next(a, NameFragment.class);
        assertNull(smsCode(phone));
        assertEquals("Петров", text(a.findViewById(R.id.editLastName)));
        next(a, AutoFragment.class);
        // Brand 2 and model 201 come back as names, and the year as text.
        assertEquals("Hyundai", text(a.findViewById(R.id.brand)));
        assertEquals("Solaris", text(a.findViewById(R.id.model)));
        assertEquals("2020", text(a.findViewById(R.id.tvYear)));
        next(a, AutoDocumentsFragment.class);

        // The real photo is downloaded into the images folder with the same bytes and shown in its
        // slot.
        ImageView licence = a.findViewById(R.id.layoutDriverLicenseFront).findViewById(R.id.photo);
        waitUntil(() -> licence.getDrawable() != null);
        File shown = new File(context().getExternalFilesDir("images"), "driver_license1.jpeg");
        assertArrayEquals(g.photos.get("driver_license1"), Files.readAllBytes(shown.toPath()));
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("could not be downloaded"));
        assertFalse(new File(context().getExternalFilesDir("images"), "spts1.jpeg").exists());
    }

    @Test
    public void eachStepShowsItsOwnErrorAndStays() {
        String phone = freshPhone();
        RegistrationActivity a = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        toMobile(a);
        // A five-digit number is rejected. Expecting the current page makes next return at once,
        // so the error on the input layout is what shows the step held.
        enter(a, R.id.editText, "90012");
        a.findViewById(R.id.chbAgreement).performClick();
        next(a, MobileFragment.class);
        assertEquals("Неверный номер телефона", error(a, R.id.textInputLayout));

        enter(a, R.id.editText, phone);
        next(a, CodeConfirmationFragment.class);
        waitUntil(() -> smsCode(phone) != null);
        // Whichever of 0000 and 1111 differs from the real code is entered, so the code is always
        // wrong; a toast follows and no registration token is saved yet.
        enter(a, R.id.editText, smsCode(phone).equals("0000") ? "1111" : "0000");
        next(a, CodeConfirmationFragment.class);
        waitUntil(() -> "Неверный код из СМС".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(prefs().getString("reg_token", null));
        enter(a, R.id.editText, smsCode(phone));
        next(a, NameFragment.class);

        enter(a, R.id.editLastName, "Петров");
        // A missing first name keeps the name page and puts an error on its field.
        next(a, NameFragment.class);
        assertEquals("Заполните поле", error(a, R.id.tilFirstName));
        enter(a, R.id.editFirstName, "Иван");
        enter(a, R.id.editSecondName, "Сергеевич");
        next(a, AutoFragment.class);

        // Next without a brand only brings a toast; after a brand is chosen, the missing model
        // brings the next toast.
        next(a, AutoFragment.class);
        assertEquals("Выберите марку автомобиля", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tilBrand).performClick();
        pick(a, "Kia");
        next(a, AutoFragment.class);
        assertEquals("Выберите модель автомобиля", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCityNearestTheLastKnownFixIsSuggested() {
        State s = backend.state();
        // A second city is added with 2015 among its values, and the fix set below lies a few
        // hundredths of a degree from its coordinates.
        State.City spb = new State.City(2, "Санкт-Петербург", 59.9386, 30.3141, "Europe/Moscow", 78, 2015, "");
        synchronized (s) {
            s.cities.add(spb);
        }
        try {
            // Fine location permission and a last known GPS fix are set before the wizard is
            // built, so both are in place when it starts.
            shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(59.93);
            fix.setLongitude(30.31);
            shadowOf(context().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
            RegistrationActivity a = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
            TextView year = a.findViewById(R.id.chbHasAutoFromYear);
            // The year check box naming 2015 shows that the added city was chosen.
            waitUntil(() -> year.getText().toString().contains("2015"));
        } finally {
            // The city is removed even when the test fails, since the other tests expect the
            // wizard to end up on city 1.
            synchronized (s) {
                s.cities.remove(spb);
            }
        }
    }

    // ---- the wizard's screens, as a driver uses them

    /** City (the closest one preselected, its car year confirmed), then the city's terms, up to the phone page. */
    private static void toMobile(RegistrationActivity a) {
        TextView year = a.findViewById(R.id.chbHasAutoFromYear);
        // Waits for the preselected city's year check box to name 2012, then ticks it before
        // Continue.
        waitUntil(() -> year.getText().toString().contains("2012"));
        year.performClick();
        a.findViewById(R.id.btnContinue).performClick();
        waitUntil(() -> page(a) instanceof CityAgreementFragment);
        WebView terms = a.findViewById(R.id.webView);
        // The terms page must load city 1's driver document.
        assertTrue(shadowOf(terms).getLastLoadedUrl().endsWith("docs/driver.php?city_id=1"));
        next(a, MobileFragment.class);
    }

    private static Object page(RegistrationActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /**
     * Presses Next and waits until the frame holds a fragment of the expected class; when that is
     * already the current page, it returns at once.
     */
    private static void next(RegistrationActivity a, Class<?> expectedPage) {
        a.findViewById(R.id.btnNext).performClick();
        waitUntil(() -> expectedPage.isInstance(page(a)));
    }

    private static void enter(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String error(Activity a, int id) {
        // String.valueOf turns a missing error into "null", so a failed comparison shows a
        // readable value.
        return String.valueOf(((TextInputLayout) a.findViewById(id)).getError());
    }

    private static String smsCode(String phone) {
        synchronized (backend.state()) {
            // Read under the state's lock; it is null until the backend has sent a code for this
            // phone.
            return backend.state().lastSmsCode(phone);
        }
    }

    /** Picks a brand or model in the list the picker loaded; the picker closes back to the car page. */
    private static void pick(RegistrationActivity a, String name) {
        // A one-element array lets the lambda store the row it found.
        View[] item = new View[1];
        waitUntil(() -> {
            RecyclerView list = a.findViewById(R.id.recyclerView);
            // The list is not on screen until the picker has opened.
            if (list == null) return false;
            // Only rows already laid out as children are searched; the wait repeats until the name
            // appears among them.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(R.id.value);
                if (name.contentEquals(t.getText())) item[0] = t;
            }
            return item[0] != null;
        });
        item[0].performClick();
        waitUntil(() -> page(a) instanceof AutoFragment);
    }

    private static void choosePhotoSource(RegistrationActivity a, int slot, int which) {
        // Tapping the slot opens a dialog of photo sources; the callers use item 0 for the camera
        // and item 1 for the gallery.
        a.findViewById(slot).findViewById(R.id.layoutPhotoContent).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(which, null, items), which, which);
    }

    private static void galleryPhoto(RegistrationActivity a, int slot) throws Exception {
        choosePhotoSource(a, slot, 1);
        Intent pick = nextStarted(a);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // The gallery answer is an OK result holding a new JPEG's file URI.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg())));
        ImageView photo = a.findViewById(slot).findViewById(R.id.photo);
        waitUntil(() -> photo.getDrawable() != null);
    }

    /**
     * CameraX has no camera under Robolectric: the camera screen opens, and its preview page hands
     * the taken file back with Done, as it does after a capture.
     */
    private static void cameraPhoto(RegistrationActivity a, int slot) throws Exception {
        // With the camera permission granted, choosing the camera source starts the camera screen.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        choosePhotoSource(a, slot, 0);
        Intent capture = nextStarted(a);
        assertEquals(CameraActivity.class.getName(), capture.getComponent().getClassName());

        // The permission is taken back before the camera screen is built, and the preview page is
        // put in directly. commitNow adds it at once, so Done can be clicked on the next line.
        shadowOf(a.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, capture).setup().get();
        camera.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, PreviewFragment.Companion.newInstance(Uri.fromFile(jpg()))).commitNow();
        camera.findViewById(R.id.btnDone).performClick();
        // The camera screen's result is handed back to the wizard under the capture intent.
        shadowOf(a).receiveResult(capture, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        ImageView photo = a.findViewById(slot).findViewById(R.id.photo);
        waitUntil(() -> photo.getDrawable() != null);
    }

    private static File jpg() throws Exception {
        // Each call writes a new temporary file holding a blank 320 × 240 bitmap compressed to
        // JPEG at quality 90, so no two callers share a file.
        File file = File.createTempFile("photo", ".jpg", context().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}

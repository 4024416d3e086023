/*
 * Checks where the splash screen sends the driver by building SplashActivity, letting time pass
 * and reading the class of the next activity it started: the login screen without a saved token,
 * the main screen once one is in the preferences.
 */
package acar.app.driver.feature.login;

import static org.junit.Assert.assertEquals;

import acar.app.driver.AppTest;
import acar.app.driver.DriverApp;
import acar.app.driver.activities.MainActivity;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 1: the launcher opens the login screen without a saved token and the main screen with one. */
public class StartTest extends AppTest {

    private String screenAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The next intent is read only after idleFor(2100), so a splash that hands off after a
        // delay has already started it.
        idleFor(2100);
        Intent next = nextStarted(splash);
        return next.getComponent().getClassName();
    }

    @Test
    public void withoutTokenTheSplashOpensLogin() {
        assertEquals(DriverApp.class, context().getClass());
        assertEquals(LoginActivity.class.getName(), screenAfterSplash());
    }

    @Test
    public void withTokenTheSplashOpensMain() {
        // commit() writes synchronously, so the token is stored before the splash is built.
        prefs().edit().putString("token", "saved-token").commit();
        assertEquals(MainActivity.class.getName(), screenAfterSplash());
    }
}

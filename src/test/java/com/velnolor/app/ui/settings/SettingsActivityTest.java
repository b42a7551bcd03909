package com.velnolor.app.ui.settings;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import apiserver.ApiServer;
import com.velnolor.app.ui.login.LoginActivityTest;
import com.velnolor.app.ui.settings.account.AccountSettingActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.velnolor.app.ui.login.LoginActivityTest.await;
import static com.velnolor.app.ui.login.LoginActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J26: the settings screen of a signed-out reader hides the account rows and opens the app's notification settings;
 * signed in, it shows them and opens account linking. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LoginActivityTest.serve();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void accountRowsFollowSignInAndNotificationRowOpensSystemSettings() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class)).setup().get();
        SettingsFragment page = await(() -> find(settings, SettingsFragment.class));
        assertEquals(View.GONE, page.requireBinding().settingsAccount.getVisibility());
        assertEquals(View.GONE, page.requireBinding().settingsLogout.getVisibility());
        assertEquals(View.GONE, page.requireBinding().settingsDeleteAccount.getVisibility());

        page.requireBinding().settingsNotification.performClick();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", sent.getAction());
        assertEquals(app.getPackageName(), sent.getStringExtra("android.provider.extra.APP_PACKAGE"));

        host.ApiHost.login(server, "settings.reader@mail.example");
        SettingsActivity signedIn = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class)).setup().get();
        SettingsFragment again = await(() -> find(signedIn, SettingsFragment.class));
        assertEquals(View.VISIBLE, again.requireBinding().settingsAccount.getVisibility());
        assertEquals(View.VISIBLE, again.requireBinding().settingsLogout.getVisibility());
        again.requireBinding().settingsAccount.performClick();
        assertEquals(AccountSettingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

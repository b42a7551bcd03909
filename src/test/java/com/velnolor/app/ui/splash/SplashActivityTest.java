/*
 * Starts the app the way the launcher and a push notification do. The first test runs a first
 * start: the privacy agreement is shown, accepting it opens the main screen and finishes the
 * splash, and a second splash skips the agreement. The push tests pass a RemoteMessage straight to
 * the FCM service and inspect the resulting notification's PendingIntent. One of them replays the
 * tap through the splash, and the other checks that each notification keeps its own link. The
 * tests run in name order, and one ApiServer serves the whole class.
 */
package com.velnolor.app.ui.splash;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import apiserver.ApiServer;
import com.velnolor.app.ui.main.MainActivity;
import com.velnolor.app.ui.main.MainFragment;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the app's start, from the launcher activity as Android opens it. */
@RunWith(RobolectricTestRunner.class)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
public class SplashActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Shared by the three tests and stopped once after all of them have finished.
        server = new ApiServer();
        host.ApiHost.start(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void firstRunAsksForConsentThenMainShowsItsTabsAndTheNextStartGoesStraightThere() {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling the main looper runs the posted fragment transactions and navigation before
        // anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        PrivacyAgreementFragment consent = find(splash, PrivacyAgreementFragment.class);
        assertNotNull("a first run shows the privacy agreement", consent);
        // Until consent is given, the splash starts no other activity.
        assertNull(shadowOf(app).peekNextStartedActivity());

        consent.binding.agreeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the captured intent, as the system would launch it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MainFragment tabs = find(main, MainFragment.class);
        assertNotNull(tabs);
        // The bottom navigation shows four tab items.
        assertEquals(4, tabs.requireBinding().navigation.getItemViews().size());

        // A second splash in the same test finds the agreement already accepted and goes straight
        // to the main screen.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the agreement shows only once", find(again, PrivacyAgreementFragment.class));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * J27: a push's notification opens the app's start (its launcher filter takes the notification's
     * DEFAULT category), which hands the push's link on to the main screen.
     */
    @Test
    public void pushNotificationOpensTheStartWhichPassesItsLinkOn() {
        Application app = RuntimeEnvironment.getApplication();
        android.os.Bundle data = new android.os.Bundle();
        // Keys in the form Firebase messaging reads for a notification payload. The click action
        // names the intent action the notification's tap fires, and the deeplink entry is carried
        // along as data.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "New chapter");
        data.putString("gcm.n.click_action", "com.velnolor.app.OPEN_PUSH");
        data.putString("deeplink", "https://www.example.com/event");
        Robolectric.setupService(group.deny.google.FCMService.class).onMessageReceived(new com.google.firebase.messaging.RemoteMessage(data));
        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The shadow's saved intent is the one that tapping the notification would fire.
        Intent tapped = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // MATCH_DEFAULT_ONLY resolves only activities whose filter has the DEFAULT category, so
        // the splash's filter must declare it.
        android.content.pm.ResolveInfo target = app.getPackageManager().resolveActivity(tapped, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(SplashActivity.class.getName(), target.activityInfo.name);

        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PrivacyAgreementFragment consent = find(first, PrivacyAgreementFragment.class);
        // Handles both cases, whether or not the agreement is still pending when this test runs.
        if (consent != null) consent.binding.agreeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The app has been opened once (its main screen made), as before any push reaches it.
        Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the queue makes the next started activity the one launched by the tapped
        // splash.
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(SplashActivity.class, tapped).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The push's link reaches the main screen as an extra.
        assertEquals("https://www.example.com/event", main.getStringExtra("deeplink"));
    }

    /** Two pushes: the later notification opens with its own link, not the first push's. */
    @Test
    public void pushNotificationsEachOpenTheirOwnLink() {
        Application app = RuntimeEnvironment.getApplication();
        // Each push uses its link as its title, so the two notifications can be told apart below.
        for (String link : new String[] {"https://www.example.com/first", "https://www.example.com/second"}) {
            android.os.Bundle data = new android.os.Bundle();
            data.putString("gcm.n.e", "1");
            data.putString("gcm.n.title", link);
            data.putString("gcm.n.click_action", "com.velnolor.app.OPEN_PUSH");
            data.putString("deeplink", link);
            Robolectric.setupService(group.deny.google.FCMService.class).onMessageReceived(new com.google.firebase.messaging.RemoteMessage(data));
            // Advances the main looper clock by one second between the pushes, so they are not
            // posted at the same instant.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Looked up by title rather than by position, so the notification manager's ordering does
        // not matter.
        android.app.Notification second = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "https://www.example.com/second".equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE))))
                .findFirst().get();
        assertEquals("https://www.example.com/second", shadowOf(second.contentIntent).getSavedIntent().getStringExtra("deeplink"));
    }

    /**
     * Searches only the activity's top-level fragments, not child fragment managers. It returns
     * the first fragment of the given type, or null when there is none.
     */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }
}

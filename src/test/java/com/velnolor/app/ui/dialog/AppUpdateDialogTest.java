/*
 * Drives the main screen's version check against a local API server whose base URL is set as a
 * system property before any activity is built. Each test publishes a release on the server,
 * builds MainActivity, waits for the update dialog among the support fragments, taps a button,
 * then idles the main looper so the tap's effects land before asserting. The first test relies on
 * its order: its third launch comes after the optional dialog was already shown and declined.
 */
package com.velnolor.app.ui.dialog;

import static com.velnolor.app.ui.login.LoginActivityTest.await;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import apiserver.ApiServer;
import com.velnolor.app.R;
import com.velnolor.app.ui.main.MainActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J33: the main screen's version check: a forced update gates the app, an optional one asks once a day. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateDialogTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer();
        // server.start() returns the base URL; setting the property before any MainActivity is
        // built lets the app's calls reach this server.
        System.setProperty("velnolor.api.base_url", server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void forcedUpdateClosesTheAppOnDeclineAndAnOptionalOneAsksOnceADay() {
        // The third argument marks the release as forced, so the dialog must not be cancelable and
        // its buttons are the only way out.
        server.releaseVersion("1.2.0", 3, true);
        MainActivity gated = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppUpdateDialog forced = await(() -> find(gated, AppUpdateDialog.class));
        assertFalse(forced.isCancelable());
        // Its words, readable on the dialog.
        assertEquals(java.util.List.of("A new version is available", "This version is no longer supported. Update to keep reading.", "Exit", "Update"),
                host.Screens.texts(forced.requireView()));
        host.Screens.assertReadable(forced.getDialog().getWindow().getDecorView());
        host.Screens.tap(forced.requireView().findViewById(R.id.negative));
        // Idling the main looper runs the work the tap posted, so the finishing check sees the
        // decline's result.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("declining a forced update closes the app", gated.isFinishing());

        // The same version, now optional; the gated activity stays finishing and a fresh
        // MainActivity makes the check again.
        server.releaseVersion("1.2.0", 3, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppUpdateDialog optional = await(() -> find(main, AppUpdateDialog.class));
        assertTrue(optional.isCancelable());
        assertEquals(java.util.List.of("A new version is available", "Update now for the latest features and fixes.", "Later", "Update"),
                host.Screens.texts(optional.requireView()));
        host.Screens.tap(optional.requireView().findViewById(R.id.negative));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nothing is awaited here, so the loop gives the check about one second (20 idles, each
        // followed by a 50 ms sleep) to show a dialog before the null assertion.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        assertNull("asked once a day", find(again, AppUpdateDialog.class));
    }

    @Test
    public void aDownloadedUpdateShowsItsMessageAndInstallOnABarAtTheBottom() {
        server.releaseVersion("1.2.0", 3, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppUpdateDialog optional = await(() -> find(main, AppUpdateDialog.class));
        host.Screens.tap(optional.requireView().findViewById(R.id.positive));
        // Play reports the flexible update downloaded (install status 11).
        main.sendBroadcast(new android.content.Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
                .putExtra("install.status", 11).putExtra("package.name", main.getPackageName()));
        host.Screens.settle();
        android.view.View window = main.getWindow().getDecorView();
        // The snackbar text's parent is the message row and that row's parent is the bar, so the
        // texts read on the bar include the Install action.
        android.view.View message = (android.view.View) window.findViewById(com.google.android.material.R.id.snackbar_text).getParent();
        android.view.View bar = (android.view.View) message.getParent();
        assertEquals(java.util.List.of("A new version has been downloaded.", "Install"), host.Screens.texts(bar));
        host.Screens.assertReadable(bar);
        int[] at = new int[2];
        message.getLocationInWindow(at);
        // The message counts as at the bottom when its top plus twice its height passes the
        // window's height; in a 640 px window a 48 px message must start below 544.
        assertTrue("the bar's words sit at the bottom, not at " + at[1], at[1] + 2 * message.getHeight() > window.getHeight());
    }

    /**
     * Lets loops sleep without a checked exception; an interrupt fails the test as an
     * AssertionError.
     */
    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Looks only at the activity's top-level support fragments and returns the first of the type,
     * or null when none is attached, which the once-a-day assertion expects.
     */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }
}

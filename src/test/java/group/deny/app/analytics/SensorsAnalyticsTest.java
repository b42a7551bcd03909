package group.deny.app.analytics;

import apiserver.ApiServer;
import com.velnolor.app.ui.login.LoginActivityTest;
import com.velnolor.app.ui.message.AnalyticsCallbacks;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J35: a login through the login screen reaches the analytics SDK: the app's login event and the SDK's sign-up of the user id. */
@RunWith(RobolectricTestRunner.class)
public class SensorsAnalyticsTest {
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
    public void loginIsTracked() {
        List<String> seen = new CopyOnWriteArrayList<>();
        AnalyticsCallbacks app = new AnalyticsCallbacks(21);
        // The SDK hands each tracked event to its callback; this one notes it and keeps the app's filter.
        SensorsAnalytics.sensorsApi.setTrackEventCallBack((name, properties) -> {
            seen.add(name + " " + properties.optBoolean("success"));
            return app.onTrackEvent(name, properties);
        });
        LoginActivityTest.logIn(server, "tracked.reader@mail.example");
        host.ApiHost.settle(() -> seen.contains("login true") && seen.contains("$SignUp false"));
        // The login screen's successful e-mail login, and the SDK's sign-up of the account's id.
        assertTrue(seen.toString(), seen.contains("login true") && seen.contains("$SignUp false"));
    }

    /** A book opened at its cover starts one reading session: the cover's read_start (a first read), no second one. */
    @Test
    public void bookOpenedAtItsCoverSendsOneReadStart() {
        List<org.json.JSONObject> starts = new CopyOnWriteArrayList<>();
        SensorsAnalytics.sensorsApi.setTrackEventCallBack((name, properties) -> {
            if (name.equals("read_start")) starts.add(properties);
            return true;
        });
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.velnolor.app.ui.reader.ReaderActivity.class).putExtra("book_id", "102");
        org.robolectric.android.controller.ActivityController<com.velnolor.app.ui.reader.ReaderActivity> reader =
                org.robolectric.Robolectric.buildActivity(com.velnolor.app.ui.reader.ReaderActivity.class, intent).setup();
        app.framework.common.ui.reader_group.WelvaNoFragment fragment = (app.framework.common.ui.reader_group.WelvaNoFragment)
                reader.get().getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        host.ApiHost.settle(() -> fragment.isPageFirst); // the cover is shown
        host.Screens.settle();
        assertEquals(starts.toString(), 1, starts.size());
        assertTrue(starts.toString(), starts.get(0).optBoolean("user_first_read"));
    }

    /** A book opened in the reader starts a reading session (read_start) and leaving it ends one of its seconds (read_stop). */
    @Test
    public void readingSessionIsTracked() {
        List<org.json.JSONObject> stops = new CopyOnWriteArrayList<>();
        List<String> seen = new CopyOnWriteArrayList<>();
        SensorsAnalytics.sensorsApi.setTrackEventCallBack((name, properties) -> {
            seen.add(name);
            if (name.equals("read_stop")) stops.add(properties);
            return true;
        });
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.velnolor.app.ui.reader.ReaderActivity.class).putExtra("book_id", "101").putExtra("chapter_id", "1");
        org.robolectric.android.controller.ActivityController<com.velnolor.app.ui.reader.ReaderActivity> reader =
                org.robolectric.Robolectric.buildActivity(com.velnolor.app.ui.reader.ReaderActivity.class, intent).setup();
        host.ApiHost.settle(() -> seen.contains("read_start"));
        assertTrue(seen.toString(), seen.contains("read_start"));
        reader.pause();
        host.ApiHost.settle(() -> !stops.isEmpty());
        long seconds = stops.get(0).optLong("read_time");
        assertTrue("read_time " + seconds, seconds >= 0 && seconds < 600);
        // Chapter 1 of the book's four: the catalog is there while the chapter is shown.
        assertTrue(stops.get(0).toString(), stops.get(0).optInt("read_progress") == 25);
    }
}

/*
 * Opens the activity centre against a local ApiServer whose address is put in the
 * velnolor.api.base_url property before any screen is built. The test then waits for the
 * fragment's adapter to fill and checks the rows' status tags. The served data decides both the
 * row count and the two tag texts.
 */
package com.velnolor.app.ui.activitycenter;

import static com.velnolor.app.ui.login.LoginActivityTest.await;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import apiserver.ApiServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J15: the activity centre lists the running and the ended operation events. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCenterActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer();
        System.setProperty("velnolor.api.base_url", server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheEvents() {
        ActivityCenterActivity activity = Robolectric.buildActivity(ActivityCenterActivity.class).setup().get();
        // page is reassigned in the loop, so it is copied to the effectively final shown for the
        // lambdas; if several fragments match, the last one found is used.
        ActivityCenterFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActivityCenterFragment) page = (ActivityCenterFragment) f;
        }
        ActivityCenterFragment shown = page;
        // The supplier yields null until the adapter holds data, then the data list itself.
        List<?> events = await(() -> shown.getMAdapter().getData().isEmpty() ? null : shown.getMAdapter().getData());
        assertEquals(2, events.size());
        // The spring week is on, the winter festival over: each row's tag says so.
        android.view.View list = shown.requireView();
        // The tags are looked for only after the rows are bound, hence the wait on Ongoing before
        // both asserts.
        host.ApiHost.settle(() -> host.ApiHost.findText(list, "Ongoing") != null);
        assertNotNull(host.ApiHost.findText(list, "Ongoing"));
        assertNotNull(host.ApiHost.findText(list, "Ended"));
    }
}

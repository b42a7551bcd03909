package com.velnolor.app.ui.home.recommend;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import apiserver.ApiServer;
import app.deeplink.DeepLinkRouter;
import host.ApiHost;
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
import static org.robolectric.Shadows.shadowOf;

/** J4: a sub-recommendation link lists the books of the position its id names. */
@RunWith(RobolectricTestRunner.class)
public class SubRecommendActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer();
        ApiHost.start(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void recommendLinkListsThePositionsBooks() {
        Application app = RuntimeEnvironment.getApplication();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DeepLinkRouter.openUri(caller, Uri.parse("velnolor://navigator/recommend/12"));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals("the app's link opens the sub-recommendation", SubRecommendActivity.class.getName(), target.activityInfo.name);
        SubRecommendActivity activity = Robolectric.buildActivity(SubRecommendActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(root, "Ninefold Gate") != null);
        assertNotNull("the position's first book is listed", ApiHost.findText(root, "Ninefold Gate"));
        assertNull("a book outside the position is not", ApiHost.findText(root, "Salt and Silver"));
    }
}

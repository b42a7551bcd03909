package com.velnolor.app.ui.home.channel;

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

/** J4: a channel link lists the books of that channel's class, and no other. */
@RunWith(RobolectricTestRunner.class)
public class ChannelRecommendActivityTest {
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
    public void channelLinkListsTheChannelsBooks() {
        Application app = RuntimeEnvironment.getApplication();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DeepLinkRouter.openUri(caller, Uri.parse("velnolor://navigator/channel/1"));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals("the app's link opens the channel page", ChannelRecommendActivity.class.getName(), target.activityInfo.name);
        ChannelRecommendActivity activity = Robolectric.buildActivity(ChannelRecommendActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(root, "The Lantern Keeper") != null);
        assertNotNull("a book of the channel is listed", ApiHost.findText(root, "The Lantern Keeper"));
        assertNull("a book of another channel is not", ApiHost.findText(root, "Salt and Silver"));
    }
}

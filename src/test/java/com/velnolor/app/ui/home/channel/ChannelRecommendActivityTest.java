package com.velnolor.app.ui.home.channel;

import android.view.View;
import apiserver.ApiServer;
import host.ApiHost;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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
        ChannelRecommendActivity activity = ApiHost.openLink("velnolor://navigator/channel/1", ChannelRecommendActivity.class);
        View root = activity.getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(root, "The Lantern Keeper") != null);
        assertNotNull("a book of the channel is listed", ApiHost.findText(root, "The Lantern Keeper"));
        assertNull("a book of another channel is not", ApiHost.findText(root, "Salt and Silver"));
    }
}

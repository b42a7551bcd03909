package com.velnolor.app.ui.home.more;

import android.view.View;
import apiserver.ApiServer;
import host.ApiHost;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

/** J4: the "more" deep link of a store position lists that position's served books. */
@RunWith(RobolectricTestRunner.class)
public class HomeMoreActivityTest {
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
    public void moreLinkListsThePositionsBooks() {
        HomeMoreActivity activity = ApiHost.openLink("velnolor://navigator/more/12", HomeMoreActivity.class);
        View root = activity.getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(root, "The Lantern Keeper") != null);
        assertNotNull("the position's first book is listed", ApiHost.findText(root, "The Lantern Keeper"));
    }
}

/*
 * Starts a local ApiServer once for the class and stops it after the tests. The single test opens
 * the recommend deep link for position 12, waits for that position's first book to be listed,
 * checks that a book outside the position is absent, and then checks that the toolbar's back arrow
 * finishes the screen.
 */
package com.velnolor.app.ui.home.recommend;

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
        SubRecommendActivity activity = ApiHost.openLink("velnolor://navigator/recommend/12", SubRecommendActivity.class);
        View root = activity.getWindow().getDecorView();
        // The list fills in asynchronously, so the absence check below only means something once
        // this title has appeared.
        ApiHost.settle(() -> ApiHost.findText(root, "Ninefold Gate") != null);
        assertNotNull("the position's first book is listed", ApiHost.findText(root, "Ninefold Gate"));
        assertNull("a book outside the position is not", ApiHost.findText(root, "Salt and Silver"));
        // The toolbar's back arrow leaves the screen.
        host.Screens.tapBack(activity.findViewById(com.velnolor.app.R.id.toolbar));
        org.junit.Assert.assertTrue(activity.isFinishing());
    }
}

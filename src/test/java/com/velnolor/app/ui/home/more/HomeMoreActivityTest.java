package com.velnolor.app.ui.home.more;

import android.content.Intent;
import android.view.View;
import com.velnolor.app.R;
import host.Screens;
import apiserver.ApiServer;
import host.ApiHost;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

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
        // A tap on the book's row opens it.
        View row = ApiHost.findText(root, "The Lantern Keeper");
        while (row.findViewById(R.id.m_cl_content) == null) row = (View) row.getParent();
        Screens.tap(row.findViewById(R.id.m_cl_content));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("101", opened.getStringExtra("book_id"));
        // The toolbar's back arrow leaves the screen.
        host.Screens.tapBack(activity.findViewById(R.id.m_toolbar));
        org.junit.Assert.assertTrue(activity.isFinishing());
    }

    /** J4: the discount zone (the store's "New arrivals" title links there) lists its books in the same rows; a tap opens one. */
    @Test
    public void discountZoneListsItsBooks() {
        com.velnolor.app.ui.home.discount.DiscountActivity activity = ApiHost.openLink("velnolor://navigator/discount/zone/12", com.velnolor.app.ui.home.discount.DiscountActivity.class);
        View root = activity.getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(root, "The Lantern Keeper") != null);
        View row = ApiHost.findText(root, "The Lantern Keeper");
        assertNotNull("the zone's book is listed", row);
        while (row.findViewById(R.id.m_cl_content) == null) row = (View) row.getParent();
        Screens.tap(row.findViewById(R.id.m_cl_content));
        assertEquals("101", shadowOf(activity).getNextStartedActivity().getStringExtra("book_id"));
        // The toolbar's back arrow leaves the screen.
        host.Screens.tapBack(activity.findViewById(R.id.toolbar));
        org.junit.Assert.assertTrue(activity.isFinishing());
    }
}

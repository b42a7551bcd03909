package com.velnolor.app.ui.home.channel;

import android.view.View;
import apiserver.ApiServer;
import androidx.recyclerview.widget.RecyclerView;
import host.ApiHost;
import host.Screens;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
    public void channelLinkListsTheChannelsBooks() throws Exception {
        ChannelRecommendActivity activity = ApiHost.openLink("velnolor://navigator/channel/1", ChannelRecommendActivity.class);
        View root = activity.getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(root, "The Lantern Keeper") != null);
        assertNotNull("a book of the channel is listed", ApiHost.findText(root, "The Lantern Keeper"));
        assertNull("a book of another channel is not", ApiHost.findText(root, "Salt and Silver"));

        // Scrolled to its end, the list loads the channel's next pages until none is left.
        RecyclerView list = activity.findViewById(com.velnolor.app.R.id.recycler_view);
        for (int i = 0; i < 4; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Screens.settle();
        }
        List<String> shown = Screens.texts(root);
        assertFalse(shown.toString(), shown.contains(activity.getString(com.velnolor.app.R.string.load_more_failed)));
        assertTrue(shown.toString(), shown.contains(activity.getString(com.velnolor.app.R.string.no_more_books)));
        // A pull to refresh starts the list over: its pages load again from the first, each book once, to the end.
        ChannelRecommendFragment fragment = Screens.find(activity.getSupportFragmentManager(), ChannelRecommendFragment.class);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = activity.findViewById(com.velnolor.app.R.id.refresh_layout);
        java.lang.reflect.Field refresh = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) refresh.get(pull)).onRefresh();
        for (int i = 0; i < 4; i++) {
            Screens.settle();
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        Screens.settle();
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains(activity.getString(com.velnolor.app.R.string.no_more_books)));
        org.junit.Assert.assertEquals(4, fragment.getController().getMoreBooksSize());
        // The toolbar's back arrow leaves the screen.
        host.Screens.tapBack(activity.findViewById(com.velnolor.app.R.id.toolbar));
        org.junit.Assert.assertTrue(activity.isFinishing());
    }

    /** The list settling idle while its next page is on its way asks for no second copy of that page. */
    @Test
    public void listSettlingWhileAPageLoadsListsEachBookOnce() throws Exception {
        ChannelRecommendActivity activity = ApiHost.openLink("velnolor://navigator/channel/1", ChannelRecommendActivity.class);
        ChannelRecommendFragment fragment = Screens.find(activity.getSupportFragmentManager(), ChannelRecommendFragment.class);
        while (fragment.viewModelLazy.getValue().channelSubject.getValue() == null) Thread.sleep(50); // the channel's page is in, not yet shown
        synchronized (server) { // the server answers the next page once the list has settled
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // shown, the list asks for its next page
            fragment.requireLoadMoreListener().onScrollStateChanged(activity.findViewById(com.velnolor.app.R.id.recycler_view), RecyclerView.SCROLL_STATE_IDLE);
        }
        Screens.settle();
        // The channel's class has 4 books, all on the one page after the channel's own.
        org.junit.Assert.assertEquals(4, fragment.getController().getMoreBooksSize());
    }
}

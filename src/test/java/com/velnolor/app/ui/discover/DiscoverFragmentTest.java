package com.velnolor.app.ui.discover;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import apiserver.ApiServer;
import com.velnolor.app.ui.exclusive.ExclusiveFragment;
import com.velnolor.app.ui.home.HomeFragment;
import com.velnolor.app.R;
import com.velnolor.app.ui.main.MainActivity;
import com.velnolor.app.ui.search.SearchActivity;
import host.ApiHost;
import host.Screens;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static host.Screens.find;
import static host.Screens.settle;
import static host.Screens.texts;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J3: the discover tab lists the store's recommendation blocks and, per channel, the channel's books. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DiscoverFragmentTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        host.IoAtOnce.install();
        server = new ApiServer();
        host.ApiHost.start(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void homeListsTheRecommendedBooksAndAChannelPageListsItsOwn() {
        org.robolectric.android.controller.ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = started.get();
        settle();
        DiscoverFragment discover = find(main.getSupportFragmentManager(), DiscoverFragment.class);
        assertNotNull("the main screen opens on the discover tab", discover);
        HomeFragment home = find(discover.getChildFragmentManager(), HomeFragment.class);
        assertNotNull(home);
        List<String> shown = texts(home.getView());
        assertTrue(shown.toString(), shown.contains("Popular this week"));
        assertTrue(shown.toString(), shown.contains("The Lantern Keeper"));
        assertTrue(shown.toString(), shown.contains("Salt and Silver"));

        // The bottom bar shows each tab's label whole.
        ViewGroup bar = main.findViewById(R.id.navigation);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View label = bar.getChildAt(i).findViewById(R.id.menu_text);
            int[] l = new int[2];
            label.getLocationInWindow(l);
            assertTrue("tab label inside the bar", l[1] + label.getHeight() <= at[1] + bar.getHeight());
            // Every label starts at the size MainFragment gives its tabs (Library's, set on selection).
            assertEquals("tab " + i + "'s label size", ((android.widget.TextView) bar.getChildAt(0).findViewById(R.id.menu_text)).getTextSize(),
                    ((android.widget.TextView) label).getTextSize(), 0.01f);
        }
        List<String> tabs = texts(DiscoverFragment.Companion.getBinding(discover).mainTypeTab);
        assertTrue(tabs.toString(), tabs.contains("Featured"));
        // The search box opens the search screen.
        Screens.tap(DiscoverFragment.Companion.getBinding(discover).headerButton);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), opened.getComponent().getClassName());
        // The rewards entry's close mark takes the entry away, itself with it.
        View close = home.getView().findViewById(R.id.home_page_rewards_close);
        Screens.tap(close);
        assertFalse("the close mark stays alone", close.isShown());

        // Pull to refresh ends with the store shown again, "You may also like" below its blocks.
        SwipeRefreshLayout refresh = home.getView().findViewById(com.velnolor.app.R.id.refresh_layout);
        pull(refresh);
        settle();
        assertFalse("the spinner stops", refresh.isRefreshing());
        shown = toEnd(home.getView());
        assertTrue(shown.toString(), shown.contains("You may also like"));

        Screens.tap(ApiHost.findText(DiscoverFragment.Companion.getBinding(discover).mainTypeTab, "Romance"));
        settle();
        ExclusiveFragment romance = null;
        for (Fragment f : discover.getChildFragmentManager().getFragments()) {
            if (f instanceof ExclusiveFragment && ((ExclusiveFragment) f).getChannelName().equals("channel_Romance")) romance = (ExclusiveFragment) f;
        }
        assertNotNull(romance);
        shown = texts(romance.getView());
        assertTrue(shown.toString(), shown.contains("Salt and Silver"));
        assertTrue(shown.toString(), !shown.contains("Ninefold Gate"));
        assertTrue("the block's heading: " + shown, shown.contains("Top Romance"));
        assertFalse("a channel page shows no rewards close mark", romance.getView().findViewById(R.id.home_page_rewards_close).isShown());
        // The channel's block below its books is headed by words, not the page's update time.
        shown = toEnd(romance.getView());
        assertTrue(shown.toString(), shown.contains("You may also like"));
        assertTrue(shown.toString(), shown.stream().noneMatch(t -> t.matches("\\d{6,}")));
        refresh = romance.getView().findViewById(com.velnolor.app.R.id.refresh_layout);
        pull(refresh);
        settle();
        assertFalse("the channel's spinner stops", refresh.isRefreshing());

        // A link reopens the running app: its new Featured page shows the books, even when the
        // cached store answers before the page subscribes (io work awaited, host.IoAtOnce).
        host.IoAtOnce.during(() -> {
            started.newIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("velnolor://navigator/home")).setClass(main, MainActivity.class));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return null;
        });
        settle();
        discover = find(main.getSupportFragmentManager(), DiscoverFragment.class);
        home = find(discover.getChildFragmentManager(), HomeFragment.class);
        shown = texts(home.getView());
        assertTrue(shown.toString(), shown.contains("Popular this week"));
    }

    /** "Popular this week" shows 2 of its 3 books; each tap of its Change shows the others, then the first again. */
    @Test
    public void changeShowsTheBlocksOtherBooks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        HomeFragment home = find(find(main.getSupportFragmentManager(), DiscoverFragment.class).getChildFragmentManager(), HomeFragment.class);
        assertEquals(java.util.Set.of("The Lantern Keeper", "Salt and Silver"), popular(home));
        Screens.tap((View) ApiHost.findText(home.getView(), "Change").getParent());
        settle();
        assertEquals(java.util.Set.of("Ninefold Gate"), popular(home));
        Screens.tap((View) ApiHost.findText(home.getView(), "Change").getParent());
        settle();
        assertEquals(java.util.Set.of("The Lantern Keeper", "Salt and Silver"), popular(home));
    }

    /** The book names shown between the "Popular this week" title and the next block's. */
    static java.util.Set<String> popular(HomeFragment home) {
        List<String> shown = texts(home.getView().findViewById(R.id.home_page_list));
        return shown.subList(shown.indexOf("Popular this week") + 1, shown.indexOf("New arrivals")).stream()
                .filter(t -> !t.equals("Change") && !t.matches("\\d+")).collect(java.util.stream.Collectors.toSet());
    }

    /** A user's pull on the list: the refresh layout's listener runs with its spinner on. */
    static void pull(SwipeRefreshLayout layout) {
        try {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A user's swipes up the page's list to its end (the more list loads as it comes into view); returns the page. */
    /** Drags the page's list to its end as a user would; the texts shown on the way. */
    static List<String> toEnd(View page) {
        RecyclerView list = page.findViewById(com.velnolor.app.R.id.home_page_list);
        List<String> seen = new java.util.ArrayList<>(texts(page));
        for (int i = 0; i < 6; i++) {
            long at = android.os.SystemClock.uptimeMillis();
            float x = list.getWidth() / 2f;
            list.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, list.getHeight() * 0.8f, 0));
            for (int step = 1; step <= 5; step++) {
                list.dispatchTouchEvent(MotionEvent.obtain(at, at + step * 10, MotionEvent.ACTION_MOVE, x, list.getHeight() * (0.8f - step * 0.12f), 0));
            }
            // Held still before lifting, so the list doesn't fling past what it shows on the way.
            list.dispatchTouchEvent(MotionEvent.obtain(at, at + 400, MotionEvent.ACTION_MOVE, x, list.getHeight() * 0.2f, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(at, at + 400, MotionEvent.ACTION_UP, x, list.getHeight() * 0.2f, 0));
            settle();
            seen.addAll(texts(page));
        }
        return seen;
    }
}

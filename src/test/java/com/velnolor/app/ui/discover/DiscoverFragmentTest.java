package com.velnolor.app.ui.discover;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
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
        server = new ApiServer();
        host.ApiHost.start(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void homeListsTheRecommendedBooksAndAChannelPageListsItsOwn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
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
        }
        List<String> tabs = texts(DiscoverFragment.Companion.getBinding(discover).mainTypeTab);
        assertTrue(tabs.toString(), tabs.contains("Featured"));
        // The search box opens the search screen.
        Screens.tap(DiscoverFragment.Companion.getBinding(discover).headerButton);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), opened.getComponent().getClassName());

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
    }
}

package com.velnolor.app.ui.ranking;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import apiserver.ApiServer;
import com.velnolor.app.ui.main.MainActivity;
import host.ApiHost;
import host.Screens;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static host.Screens.find;
import static host.Screens.settle;
import static host.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J5: a ranking link opens the ranking tab on that ranking, its books in the ranking's order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeRankingFragmentTest {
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
    public void aRankingLinkShowsThatRankingsBooksInOrder() {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setData(Uri.parse("velnolor://navigator/ranking/3"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        settle();
        HomeRankingFragment ranking = find(main.getSupportFragmentManager(), HomeRankingFragment.class);
        assertNotNull(ranking);
        List<String> tabs = texts(ranking.getView());
        assertTrue(tabs.toString(), tabs.contains("Popular") && tabs.contains("New"));
        RankingFragment shown = null;
        for (Fragment f : ranking.getChildFragmentManager().getFragments()) {
            if (f instanceof RankingFragment && f.isResumed()) shown = (RankingFragment) f;
        }
        assertNotNull(shown);
        List<String> list = texts(shown.getView());
        // Ranking 3 sits in the second tab: its books, the most recently updated first.
        assertEquals(2, shown.requireArguments().getInt("rank_group_id"));
        assertEquals(3, shown.getTabAdapter().getSelected().getRankId());
        int a = list.indexOf("The Lantern Keeper"), b = list.indexOf("Salt and Silver"), c = list.indexOf("Ninefold Gate");
        assertTrue(list.toString(), a >= 0 && a < b && b < c);
        // The rank numbers are readable on their badges.
        Screens.assertReadable(shown.getView());

        // Tapping the "Popular" ranking type shows its page, whose sub-ranking "Top rated" can be tapped.
        Screens.tap(ApiHost.findText(ranking.getView(), "Popular"));
        settle();
        RankingFragment popular = null;
        for (Fragment f : ranking.getChildFragmentManager().getFragments()) {
            if (f instanceof RankingFragment && f.isResumed()) popular = (RankingFragment) f;
        }
        assertEquals(1, popular.requireArguments().getInt("rank_group_id"));
        View topRated = ApiHost.findText(popular.getView(), "Top rated");
        assertNotNull("the sub-rankings are listed", topRated);
        while (!(topRated.getParent() instanceof RecyclerView)) topRated = (View) topRated.getParent();
        Screens.tap(topRated);
        settle();
        assertEquals(2, popular.getTabAdapter().getSelected().getRankId());
        // The side list marks the picked ranking: "Top rated" now, drawn unlike "Most read".
        android.widget.TextView picked = ApiHost.findText(popular.getView(), "Top rated"), other = ApiHost.findText(popular.getView(), "Most read");
        assertTrue(String.format("picked #%08x, other #%08x", picked.getCurrentTextColor(), other.getCurrentTextColor()),
                picked.isSelected() && picked.getCurrentTextColor() != other.getCurrentTextColor());

        // The bar marks the ranking tab that the link opened: a tap on Discover goes back to the store.
        Screens.tap(((android.view.ViewGroup) main.findViewById(com.velnolor.app.R.id.navigation)).getChildAt(1));
        settle();
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) main.findViewById(com.velnolor.app.R.id.main_pager)).getCurrentItem());
    }

    /** A ranking link named rather than numbered opens the ranking tab on its first ranking. */
    @Test
    public void aRankingLinkByNameOpensTheRankingTab() {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setData(Uri.parse("velnolor://navigator/ranking/popular"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        settle();
        assertEquals(2, ((androidx.viewpager2.widget.ViewPager2) main.findViewById(com.velnolor.app.R.id.main_pager)).getCurrentItem());
        assertNotNull(find(main.getSupportFragmentManager(), HomeRankingFragment.class));
    }

    /** A title row is made with a context and shows the ranking title layout as its child. */
    @Test
    public void aRankingTitleRowShowsItsTitle() {
        android.view.ViewGroup row = new com.velnolor.app.ui.ranking.epoxy_models.RankingTitleItem(RuntimeEnvironment.getApplication()) {};
        assertEquals(RuntimeEnvironment.getApplication().getString(com.velnolor.app.R.string.ranking_title),
                ((android.widget.TextView) row.getChildAt(0)).getText().toString());
    }
}

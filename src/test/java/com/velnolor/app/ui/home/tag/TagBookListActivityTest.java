/*
 * Opens the ranking deep link in MainActivity and taps the "#Mystery" tag on the ranking page that
 * is showing. It then builds the captured TagBookListActivity intent and checks the tag's three
 * books. Next it works through the filter popup (Reset, then Completed and Top rated with Confirm)
 * and removes both filter chips. It ends by checking the toolbar's back arrow. IoAtOnce is
 * installed before the server starts and is used again through during() when the tag screen is
 * built.
 */
package com.velnolor.app.ui.home.tag;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import apiserver.ApiServer;
import com.velnolor.app.ui.main.MainActivity;
import com.velnolor.app.ui.ranking.HomeRankingFragment;
import com.velnolor.app.ui.ranking.RankingFragment;
import host.ApiHost;
import host.Screens;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4: a book's tag tapped in a ranking lists the books with that tag. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TagBookListActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        host.IoAtOnce.install();
        server = new ApiServer();
        ApiHost.start(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aTappedTagListsItsBooks() {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setData(Uri.parse("velnolor://navigator/ranking/3"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        Screens.settle();
        HomeRankingFragment ranking = Screens.find(main.getSupportFragmentManager(), HomeRankingFragment.class);
        View page = null;
        // The ranking holds several RankingFragment pages, and only the resumed one is on screen;
        // if none is resumed, page stays null and the tap below has nothing to search.
        for (Fragment f : ranking.getChildFragmentManager().getFragments()) {
            if (f instanceof RankingFragment && f.isResumed()) page = f.getView();
        }
        Screens.tap(ApiHost.findText(page, "#Mystery"));
        // Robolectric only records the started intent and launches nothing, so the test builds the
        // tag screen itself from this intent.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(TagBookListActivity.class.getName(), opened.getComponent().getClassName());

        // Built with its io work awaited: the tag's books come before the page subscribes.
        TagBookListActivity tags = host.IoAtOnce.during(() -> Robolectric.buildActivity(TagBookListActivity.class, opened).setup().get());
        View root = tags.getWindow().getDecorView();
        // The tag's three books are listed.
        ApiHost.settle(() -> Screens.texts(root).contains("The Drowned Bell"));
        java.util.List<String> shown = Screens.texts(root);
        for (String title : new String[] {"The Lantern Keeper", "The Glass Orchard", "The Drowned Bell"}) {
            assertTrue(shown.toString(), shown.contains(title));
        }

        // The filter panel's Reset drops the pick and closes it; its Confirm applies the picks.
        Screens.tap(tags.findViewById(com.velnolor.app.R.id.filter_button));
        Screens.settle();
        // The filter panel is a PopupWindow outside the activity's decor view, so its content is
        // taken from the latest popup the application showed.
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.tap(ApiHost.findText(panel, "Completed"));
        Screens.tap(ApiHost.findText(panel, "Reset"));
        assertFalse("Reset leaves the filter open", panel.isShown());
        // Reopening the filter reuses the earlier panel reference, so the steps below rely on the
        // popup showing the same content view again.
        Screens.tap(tags.findViewById(com.velnolor.app.R.id.filter_button));
        Screens.settle();
        Screens.assertReadable(panel);
        Screens.tap(ApiHost.findText(panel, "Completed"));
        Screens.tap(ApiHost.findText(panel, "Top rated"));
        Screens.tap(ApiHost.findText(panel, "Confirm"));
        // With Completed and Top rated applied, the wait ends once The Glass Orchard has dropped
        // out of the list.
        ApiHost.settle(() -> !Screens.texts(root).contains("The Glass Orchard"));
        // Each set filter's chip takes it off again.
        android.view.ViewGroup chips = tags.findViewById(com.velnolor.app.R.id.filter_container);
        // Removing the chip at index 1 first leaves index 0 pointing at the other chip; removing
        // index 0 first would shift the second chip down to index 0.
        View second = chips.getChildAt(1);
        Screens.tap(second);
        Screens.tap(second.findViewById(com.velnolor.app.R.id.remove_button));
        Screens.settle();
        Screens.tap(chips.getChildAt(0).findViewById(com.velnolor.app.R.id.remove_button));
        // With both chips removed, no filter is left, so the book that was filtered out comes
        // back.
        ApiHost.settle(() -> Screens.texts(root).contains("The Glass Orchard"));
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("The Glass Orchard"));
        // The toolbar's back arrow leaves the screen.
        host.Screens.tapBack(tags.findViewById(com.velnolor.app.R.id.toolbar));
        org.junit.Assert.assertTrue(tags.isFinishing());
    }
}

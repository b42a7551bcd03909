package com.velnolor.app.ui.genre;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import apiserver.ApiServer;
import com.velnolor.app.ui.genre.epoxy_models.GenreItem;
import com.velnolor.app.ui.genre.more.GenreMoreActivity;
import host.ApiHost;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J4: the genre link lists the served genres; a genre opens the list of that genre's books only. */
@RunWith(RobolectricTestRunner.class)
public class GenreActivityTest {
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

    /** The genre cell (not the group's title or tab) that shows the given name. */
    private static GenreItem genreItem(View root, String name) {
        if (root instanceof GenreItem && ApiHost.findText(root, name) != null) return (GenreItem) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                GenreItem found = genreItem(((ViewGroup) root).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void genreLinkListsGenresAndAGenreListsItsBooks() {
        GenreActivity genres = ApiHost.openLink("velnolor://navigator/genre", GenreActivity.class);
        View root = genres.getWindow().getDecorView();
        ApiHost.settle(() -> genreItem(root, "Romance") != null);
        assertNotNull("the Fantasy genre is listed", genreItem(root, "Fantasy"));
        // The picked group's tab (the first) is drawn unlike the next one.
        androidx.recyclerview.widget.RecyclerView tabs = root.findViewById(com.velnolor.app.R.id.genre_top_list);
        org.junit.Assert.assertTrue("picked tab drawn as the others", ((android.widget.TextView) tabs.getChildAt(0).findViewById(com.velnolor.app.R.id.title)).getCurrentTextColor()
                != ((android.widget.TextView) tabs.getChildAt(1).findViewById(com.velnolor.app.R.id.title)).getCurrentTextColor());
        host.Screens.tap(genreItem(root, "Romance"));

        Intent more = shadowOf(genres).getNextStartedActivity();
        assertEquals(GenreMoreActivity.class.getName(), more.getComponent().getClassName());
        // Built with its io work awaited: the genre's books come before the page subscribes.
        GenreMoreActivity list = host.IoAtOnce.during(() -> Robolectric.buildActivity(GenreMoreActivity.class, more).setup().get());
        View listRoot = list.getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(listRoot, "Salt and Silver") != null);
        assertNotNull("the genre's book is listed", ApiHost.findText(listRoot, "Salt and Silver"));
        assertNull("a book of another genre is not", ApiHost.findText(listRoot, "The Lantern Keeper"));
        // A status and an order picked in the filter panel each show as a chip, side by side.
        host.Screens.tap(list.findViewById(com.velnolor.app.R.id.action_button));
        View panel = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        host.Screens.settle();
        host.Screens.tap(((ViewGroup) panel.findViewById(com.velnolor.app.R.id.filter_status)).getChildAt(1));
        host.Screens.tap(((ViewGroup) panel.findViewById(com.velnolor.app.R.id.filter_sort)).getChildAt(1));
        host.Screens.tap(panel.findViewById(com.velnolor.app.R.id.sort_button));
        host.Screens.settle();
        ViewGroup chips = list.findViewById(com.velnolor.app.R.id.filter_container);
        host.Screens.tap(chips.getChildAt(1));
        // Each chip's close mark takes its filter off.
        host.Screens.tap(chips.getChildAt(1).findViewById(com.velnolor.app.R.id.close_button));
        assertEquals(1, chips.getChildCount());
        // The toolbar's back arrow leaves the screen.
        host.Screens.tapBack(list.findViewById(com.velnolor.app.R.id.toolbar));
        org.junit.Assert.assertTrue(list.isFinishing());
        // The genre page's title, headed by its back arrow, leaves it too.
        android.widget.TextView title = root.findViewById(com.velnolor.app.R.id.genre_title);
        assertNotNull("the title shows a back arrow", title.getCompoundDrawablesRelative()[0]);
        host.Screens.tap(title);
        org.junit.Assert.assertTrue(genres.isFinishing());
    }
}

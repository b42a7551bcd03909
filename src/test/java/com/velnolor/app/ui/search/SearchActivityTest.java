/*
 * Drives the search screen in Robolectric against a local ApiServer, which the class-level setup
 * starts and the teardown stops. The single test takes one keyword through each stage in order:
 * the hint page's hot list, typed suggestions, a submitted search on the result page, opening a
 * result, the history entry and its clearing, and a tapped suggestion. Each stage starts from the
 * state the one before it left, so the steps cannot be reordered or split without rebuilding that
 * state. Screens.settle follows each UI action, and ApiHost.settle is given the same condition the
 * next assertions read.
 */
package com.velnolor.app.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import apiserver.ApiServer;
import com.velnolor.app.ui.search.hint.SearchHintFragment;
import com.velnolor.app.ui.search.result.SearchResultFragment;
import com.velnolor.app.ui.search.result.SearchResultItem;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J6: the hint screen shows the hot books; a typed keyword suggests matching titles, a submitted one
 * lists the server's matches (a result opens the book) and is kept in the history, which clears.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchActivityTest {
    /**
     * Static so the class-level hooks start and stop the same instance.
     */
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
    public void searchSuggestsListsOpensAndKeepsTheKeyword() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity is built from the intent that open() started from a plain caller activity,
        // so the test also covers how the screen is launched.
        SearchActivity.Companion.open(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        settle();
        SearchHintFragment hint = find(search.getSupportFragmentManager(), SearchHintFragment.class);
        assertNotNull(hint);
        ApiHost.settle(() -> texts(hint.getView()).contains("Ninefold Gate"));
        List<String> shown = texts(hint.getView());
        assertTrue(shown.toString(), shown.contains("Hot searches"));
        assertTrue(shown.toString(), shown.contains("Ninefold Gate"));

        // Typing without submitting fills rvSearchBooks with suggestions, and only the title
        // matching "lantern" is expected there.
        search.binding.searchView.setText("lantern");
        settle();
        ApiHost.settle(() -> !texts(search.binding.rvSearchBooks).isEmpty());
        assertEquals("the typed name's matches", List.of("The Lantern Keeper"), texts(search.binding.rvSearchBooks));
        // IME_ACTION_SEARCH submits the typed keyword. This swaps in the result fragment and
        // records the keyword in the history checked later.
        search.binding.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        SearchResultFragment result = find(search.getSupportFragmentManager(), SearchResultFragment.class);
        assertNotNull(result);
        ApiHost.settle(() -> texts(result.getView()).contains("The Lantern Keeper"));
        shown = texts(result.getView());
        assertEquals("the emptied suggestions cover none of the results", 0, search.binding.rvSearchBooks.getHeight());
        assertTrue(shown.toString(), shown.contains("The Lantern Keeper"));
        assertTrue(shown.toString(), shown.contains("Mira Solen"));
        // Salt and Silver must be absent, so only the server's matches for the keyword are listed.
        assertFalse(shown.toString(), shown.contains("Salt and Silver"));

        // findText returns the text view, and the loop climbs its parents to the enclosing
        // SearchResultItem, whose click opens the book. The loop fails if no ancestor is one.
        View row = ApiHost.findText(result.getView(), "The Lantern Keeper");
        while (!(row instanceof SearchResultItem)) row = (View) row.getParent();
        host.Screens.tap(row);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertNotNull("a result opens its book", opened);
        // The started intent carries the result's id, 101 in the server's data, as the book_id
        // extra.
        assertEquals("101", opened.getStringExtra("book_id"));

        // Emptying the field brings back the hint page, whose history now lists the submitted
        // keyword.
        search.binding.searchView.setText("");
        settle();
        ApiHost.settle(() -> texts(hint.getView()).contains("lantern"));
        assertTrue("the searched keyword is in the history", texts(hint.getView()).contains("lantern"));
        // The same hint fragment found at the start is reused, so its view is read again after
        // settle.
        host.Screens.tap(hint.binding.searchHistoryClear);
        settle();
        assertFalse("the history is cleared", texts(hint.getView()).contains("lantern"));

        // A tapped name suggestion is searched.
        search.binding.searchView.setText("lantern");
        // The cleared history does not affect suggestions, which reappear once the server answers.
        ApiHost.settle(() -> ApiHost.findText(search.binding.rvSearchBooks, "The Lantern Keeper") != null);
        // A tap inside the focused field keeps its suggestions shown.
        search.binding.searchView.requestFocus();
        // The ACTION_UP lands one pixel inside the field's left edge at half its height, in window
        // coordinates. It goes through the activity's dispatchTouchEvent, so any handling of taps
        // there is exercised.
        int[] at = new int[2];
        search.binding.searchView.getLocationInWindow(at);
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + 1, at[1] + search.binding.searchView.getHeight() / 2f, 0));
        settle();
        assertNotNull("the suggestions stay", ApiHost.findText(search.binding.rvSearchBooks, "The Lantern Keeper"));
        View suggestion = ApiHost.findText(search.binding.rvSearchBooks, "The Lantern Keeper");
        while (!suggestion.isClickable()) suggestion = (View) suggestion.getParent();
        host.Screens.tap(suggestion);
        settle();
        // Tapping a suggestion puts its full title in the field, replacing the typed keyword.
        assertEquals("The Lantern Keeper", search.binding.searchView.getText().toString());
    }
}

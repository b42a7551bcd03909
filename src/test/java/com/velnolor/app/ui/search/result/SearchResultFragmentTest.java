package com.velnolor.app.ui.search.result;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import apiserver.ApiServer;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static host.Screens.find;
import static host.Screens.settle;
import static host.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J6's filter: the search link's keyword is searched at once; the filter's status choice narrows what the server lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchResultFragmentTest {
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
    public void filterByStatusNarrowsTheResults() {
        // setClass pins the link to SearchActivity, and the keyword query parameter is the search
        // term.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("velnolor://navigator/search?keyword=mystery"))
                .setClass(RuntimeEnvironment.getApplication(), SearchActivity.class);
        // Built with its io work awaited: the results come before the result page subscribes.
        SearchActivity search = host.IoAtOnce.during(() -> Robolectric.buildActivity(SearchActivity.class, intent).setup().get());
        settle();
        SearchResultFragment result = find(search.getSupportFragmentManager(), SearchResultFragment.class);
        assertNotNull(result);
        ApiHost.settle(() -> texts(result.getView()).contains("The Drowned Bell"));
        List<String> shown = texts(result.getView());
        assertTrue(shown.toString(), shown.contains("The Glass Orchard"));
        assertTrue(shown.toString(), shown.contains("The Drowned Bell"));

        // Taken before any filter is set, as the baseline that the button's colour must differ
        // from once filters apply.
        int unfiltered = result.binding.filterButton.getCurrentTextColor();
        host.Screens.tap(result.binding.filterButton);
        settle();
        // The filter panel is read as the last child of the window's content view, where it lies
        // on top, and its controls are looked up inside it.
        ViewGroup content = search.findViewById(android.R.id.content);
        View filter = content.getChildAt(content.getChildCount() - 1);
        View completed = ApiHost.findText(filter, "Completed");
        host.Screens.tap(completed);
        // The picked chip is drawn unlike the group's other chips.
        assertTrue("picked chip drawn as the others", completed.getBackground().getCurrent().getConstantState()
                != ((ViewGroup) completed.getParent()).getChildAt(0).getBackground().getCurrent().getConstantState());
        // Top rated is a second choice, so the submit leaves two filters applied, the count
        // checked later.
        host.Screens.tap(ApiHost.findText(filter, "Top rated"));
        // submit_button is found inside the panel view, so it is the panel's own button.
        host.Screens.tap(filter.findViewById(com.velnolor.app.R.id.submit_button));
        settle();
        assertFalse("the submitted filter closes", filter.isShown());
        // With a filter set, the filter button looks set.
        assertTrue("filter button looks as without a filter", result.binding.filterButton.getCurrentTextColor() != unfiltered);
        // The Glass Orchard drops out once the filtered reply arrives, while The Drowned Bell
        // stays.
        ApiHost.settle(() -> !texts(result.getView()).contains("The Glass Orchard"));
        shown = texts(result.getView());
        assertTrue(shown.toString(), shown.contains("The Drowned Bell"));
        assertFalse(shown.toString(), shown.contains("The Glass Orchard"));
        assertFalse(shown.toString(), shown.contains("The Lantern Keeper"));

        // Reset puts the panel back to the applied filters, so an untouched submit keeps them.
        host.Screens.tap(result.binding.filterButton);
        // Reset is pressed with the panel open, and the panel is opened again before the submit
        // that changes nothing.
        host.Screens.tap(filter.findViewById(com.velnolor.app.R.id.reset_button));
        host.Screens.tap(result.binding.filterButton);
        host.Screens.tap(filter.findViewById(com.velnolor.app.R.id.submit_button));
        settle();
        // Two chips, one per applied choice, mean the reset dropped neither.
        assertEquals("the applied filters stay", 2, result.binding.filterContainer.getChildCount());
        assertFalse(texts(result.getView()).toString(), texts(result.getView()).contains("The Glass Orchard"));

        // Each filter's chip above the results takes it off again.
        View second = result.binding.filterContainer.getChildAt(1);
        // The chip is tapped before its close_button is. Removing it and then the chip left at
        // index 0 clears every filter.
        host.Screens.tap(second);
        host.Screens.tap(second.findViewById(com.velnolor.app.R.id.close_button));
        settle();
        // Index 0 is read after settle, once the removed chip has left the container.
        host.Screens.tap(result.binding.filterContainer.getChildAt(0).findViewById(com.velnolor.app.R.id.close_button));
        ApiHost.settle(() -> texts(result.getView()).contains("The Glass Orchard"));
        assertTrue(texts(result.getView()).toString(), texts(result.getView()).contains("The Glass Orchard"));
    }
}

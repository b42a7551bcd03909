/*
 * Starts a local API server once for the class through ApiHost, then launches SameAuthorActivity
 * with book_id 101 and is_get_current_book 1 on a fixed 360x640dp xhdpi screen. After settle, the
 * test collects the texts under SameAuthorFragment's view. It expects "The Drowned Bell" among
 * them and neither "The Lantern Keeper" nor "Salt and Silver". It then taps the toolbar's back
 * arrow and expects the activity to be finishing.
 */
package app.framework.common.ui.reader_group.sameauthor;

import android.content.Intent;
import apiserver.ApiServer;
import host.ApiHost;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J22: the reader's "same author" screen lists the author's other books, not the book read. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SameAuthorActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer();
        ApiHost.start(server);
    }

    @AfterClass
    public static void stopServer() {
        // The server is held in a static field, so it outlives each test instance and is stopped
        // once, after every test in the class.
        server.stop();
    }

    @Test
    public void listsTheAuthorsOtherBooks() {
        // The extras the reader's SameAuthorNavigationAction sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SameAuthorActivity.class)
                .putExtra("book_id", "101").putExtra("is_get_current_book", 1);
        SameAuthorActivity activity = Robolectric.buildActivity(SameAuthorActivity.class, intent).setup().get();
        settle();
        SameAuthorFragment fragment = find(activity.getSupportFragmentManager(), SameAuthorFragment.class);
        assertNotNull(fragment);
        List<String> shown = texts(fragment.getView());
        System.out.println("SAME " + shown);
        // Each assertion uses the full list of shown texts as its message, so a failure shows what
        // the screen actually listed.
        assertTrue(shown.toString(), shown.contains("The Drowned Bell"));
        assertFalse(shown.toString(), shown.contains("The Lantern Keeper"));
        assertFalse(shown.toString(), shown.contains("Salt and Silver"));
        // The toolbar's back arrow leaves the screen.
        host.Screens.tapBack(activity.findViewById(com.velnolor.app.R.id.toolbar));
        org.junit.Assert.assertTrue(activity.isFinishing());
    }
}

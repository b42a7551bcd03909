package com.velnolor.app.ui.bookdetail;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import apiserver.ApiServer;
import com.velnolor.app.R;
import com.velnolor.app.ui.comment.dialog.CommentReportDialog;
import com.velnolor.app.ui.reader.ReaderActivity;
import host.ApiHost;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7: a book's detail page shows the served book, adds it to the library and opens the reader at it. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {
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
    public void detailShowsTheServedBookAddsItToTheLibraryAndOpensTheReader() {
        ApiHost.login(server, "reader@mail.example");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, BookDetailActivity.class).putExtra("book_id", "101");
        BookDetailActivity activity = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(root, "Mira Solen") != null);
        assertNotNull("the cover header shows the served author", ApiHost.findText(root, "Mira Solen"));
        assertNotNull(ApiHost.findText(root, "A keeper of a coastal lighthouse finds that its lamp shows ships from another age."));

        BookDetailFragment fragment = (BookDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        host.Screens.tap(activity.findViewById(R.id.book_detail_add));
        ApiHost.settle(() -> fragment.getInitialized());
        assertTrue("the book is now in the library", fragment.getInitialized());

        host.Screens.tap(activity.findViewById(R.id.book_detail_read));
        Intent reader = shadowOf(app).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("101", reader.getStringExtra("book_id"));
    }

    /** J7: reporting a comment from its popup first asks for the reason (the report type dialog). */
    @Test
    public void reportingACommentAsksForTheReason() {
        ApiHost.login(server, "reader@mail.example");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("book_id", "101");
        BookDetailActivity activity = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(root, "Mira Solen") != null);
        BookDetailFragment fragment = (BookDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        new MultiActionClickListener(7, 0, fragment).onClick(root);
        ApiHost.settle(() -> reasonDialog(fragment) != null);
        assertNotNull("the report type dialog", reasonDialog(fragment));
    }

    private static CommentReportDialog reasonDialog(BookDetailFragment fragment) {
        for (androidx.fragment.app.Fragment f : fragment.getChildFragmentManager().getFragments()) {
            if (f instanceof CommentReportDialog) return (CommentReportDialog) f;
        }
        return null;
    }
}

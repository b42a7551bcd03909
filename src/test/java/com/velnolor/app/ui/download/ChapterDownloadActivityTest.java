package com.velnolor.app.ui.download;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import apiserver.ApiServer;
import com.velnolor.app.R;
import host.ApiHost;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** J20: the download page offers the served chapter batches from the chosen chapter on. */
@RunWith(RobolectricTestRunner.class)
public class ChapterDownloadActivityTest {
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

    /** J20: the book page's Download button opens the download page, which offers the batches from the book's start. */
    @Test
    public void downloadPageOffersTheBatches() {
        Application app = RuntimeEnvironment.getApplication();
        ApiHost.login(server, "reader@mail.example");
        Intent detail = new Intent(app, com.velnolor.app.ui.bookdetail.BookDetailActivity.class).putExtra("book_id", "101");
        android.app.Activity page = Robolectric.buildActivity(com.velnolor.app.ui.bookdetail.BookDetailActivity.class, detail).setup().get();
        ApiHost.settle(() -> ApiHost.findText(page.getWindow().getDecorView(), "Mira Solen") != null);
        host.Screens.tap(page.findViewById(R.id.book_detail_download));
        Intent intent = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(ChapterDownloadActivity.class.getName(), intent.getComponent().getClassName());
        ChapterDownloadActivity activity = Robolectric.buildActivity(ChapterDownloadActivity.class, intent).setup().get();
        RecyclerView batches = activity.findViewById(R.id.recycler_view);
        ApiHost.settle(() -> batches.getAdapter() != null && batches.getAdapter().getItemCount() > 0);
        // From the start of 4 chapters: the first chapter, or all four.
        assertEquals(2, batches.getAdapter().getItemCount());
    }
}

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

    @Test
    public void downloadPageOffersTheBatches() {
        Application app = RuntimeEnvironment.getApplication();
        ApiHost.login(server, "reader@mail.example");
        Intent intent = new Intent(app, ChapterDownloadActivity.class).putExtra("book_id", 101)
                .putExtra("begin_chapter_id", 1).putExtra("book_name", "The Lantern Keeper");
        ChapterDownloadActivity activity = Robolectric.buildActivity(ChapterDownloadActivity.class, intent).setup().get();
        RecyclerView batches = activity.findViewById(R.id.recycler_view);
        ApiHost.settle(() -> batches.getAdapter() != null && batches.getAdapter().getItemCount() > 0);
        // From chapter 1 of 4: the next chapter, or all four.
        assertEquals(2, batches.getAdapter().getItemCount());
    }
}

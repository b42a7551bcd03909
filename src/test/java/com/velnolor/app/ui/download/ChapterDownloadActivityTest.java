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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

    /** J20: unlocking and downloading the book lists it in the download manager, whose row opens it in the reader, offline too. */
    @Test
    public void downloadedBookIsListedAndReadOffline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiHost.login(server, "reader@mail.example");
        Intent intent = new Intent(app, ChapterDownloadActivity.class).putExtra("book_id", 101);
        ChapterDownloadActivity activity = Robolectric.buildActivity(ChapterDownloadActivity.class, intent).setup().get();
        RecyclerView batches = activity.findViewById(R.id.recycler_view);
        ApiHost.settle(() -> batches.getAdapter() != null && batches.getAdapter().getItemCount() > 0);
        host.Screens.settle();
        press(batches, 1); // every chapter: two of them paid
        host.Screens.tap(activity.findViewById(R.id.auto_load_switch));
        host.Screens.tap(activity.findViewById(R.id.chapter_download_unlock));
        ApiHost.settle(() -> activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("DownloadStartDialog") != null);
        com.velnolor.app.ui.dialog.NormalDialog notice = (com.velnolor.app.ui.dialog.NormalDialog) activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("DownloadStartDialog");
        // The worker waits for a validated network (Robolectric's has none until told).
        android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        org.robolectric.Shadows.shadowOf(cm).getNetworkCallbacks().forEach(callback -> callback.onCapabilitiesChanged(cm.getActiveNetwork(), online));
        host.Screens.settle();
        host.Screens.tap(notice.requireDialog().findViewById(R.id.positive));
        Intent manage = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(com.velnolor.app.ui.download.manage.ChapterDownloadManageActivity.class.getName(), manage.getComponent().getClassName());
        android.app.Activity manager = Robolectric.buildActivity(com.velnolor.app.ui.download.manage.ChapterDownloadManageActivity.class, manage).setup().get();
        RecyclerView books = manager.findViewById(R.id.download_list);
        ApiHost.settle(() -> books.getAdapter() != null && books.getAdapter().getItemCount() > 0
                && ApiHost.findText(books, "The Lantern Keeper") != null && ((app.model.Download) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) books.getAdapter()).getData().get(0)).downloadState == 0);
        assertNotNull("the downloaded book is listed", ApiHost.findText(books, "The Lantern Keeper"));
        assertNotNull("all four chapters", ApiHost.findText(books, "4 chapters downloaded"));
        press(books, 0);
        Intent read = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("101", read.getStringExtra("book_id"));
        // Offline (the server stopped), the reader shows the downloaded chapter's text, and the
        // calls that fail there (their errors left to the app's handler) don't end the app.
        java.util.List<Throwable> uncaught = new java.util.ArrayList<>();
        Thread.UncaughtExceptionHandler host = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        server.stop();
        try {
            com.velnolor.app.ui.reader.ReaderActivity reader = Robolectric.buildActivity(com.velnolor.app.ui.reader.ReaderActivity.class, read).setup().get();
            com.welvano.app.view.ReaderView page = ((app.framework.common.ui.reader_group.WelvaNoFragment) reader.getSupportFragmentManager().findFragmentByTag("WelvaNoFragment")).getReaderBinding().readerPageView;
            // The book opens at its cover (nothing read yet), the first chapter's page after it.
            ApiHost.settle(() -> page.getMNextChapterItem() instanceof app.pages.ContentPageProvider);
            assertTrue("a downloaded chapter's text: " + page.getMNextChapterItem(), page.getMNextChapterItem() instanceof app.pages.ContentPageProvider
                    && ((app.pages.ContentPageProvider) page.getMNextChapterItem()).content.startsWith("The lamp turned slowly"));
            ApiHost.settle(() -> !uncaught.isEmpty());
            assertEquals("nothing ended the app", "[]", uncaught.toString());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(host);
            ApiHost.start(server);
        }
    }

    /** Taps a list row whose clicks an item-touch listener takes (a touch down and up on it). */
    private static void press(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        assertTrue("row " + position + " is shown", row != null && row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, row.getLeft() + 1, row.getTop() + 1, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, row.getLeft() + 1, row.getTop() + 1, 0));
        host.Screens.settle();
    }
}

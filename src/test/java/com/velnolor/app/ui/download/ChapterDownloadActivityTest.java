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
        host.IoAtOnce.install();
        server = new ApiServer();
        ApiHost.start(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** J20: the book page's Download button opens the download page, which offers the batches from the book's start. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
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
        host.Screens.settle();
        assertNothingDrawnOverAnother(activity);
        // The rows' words can be read, and the picked one (the first) looks unlike the other at its edge.
        host.Screens.assertReadable(batches);
        // The number under the batches is the book's vouchers (spent with coins and bonus), and says so.
        assertTrue("the vouchers named", host.Screens.texts(activity.getWindow().getDecorView()).contains("Book vouchers:"));
        int[] edge = new int[2];
        for (int i = 0; i < 2; i++) {
            View box = batches.getLayoutManager().findViewByPosition(i).findViewById(R.id.download_item);
            android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(box.getWidth(), box.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            box.draw(new android.graphics.Canvas(drawn));
            edge[i] = drawn.getPixel(2, box.getHeight() / 2);
        }
        assertTrue(String.format("picked #%08x, other #%08x", edge[0], edge[1]), edge[0] != edge[1]);
        // The toolbar's back arrow leaves the screen.
        host.Screens.tapBack(activity.findViewById(R.id.toolbar));
        org.junit.Assert.assertTrue(activity.isFinishing());
    }

    /** A start chapter the server does not know: the batches' error (answered before the page subscribes, io work awaited) shows the error page. */
    @Test
    public void anUnknownStartChapterShowsTheErrorPage() {
        Application app = RuntimeEnvironment.getApplication();
        ApiHost.login(server, "reader@mail.example");
        View page = host.IoAtOnce.during(() -> Robolectric.buildActivity(ChapterDownloadActivity.class, new Intent(app, ChapterDownloadActivity.class)
                .putExtra("book_id", 104).putExtra("begin_chapter_id", 99999)).setup().get()).getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(page, "Something went wrong") != null);
        assertNotNull("the error page", ApiHost.findText(page, "Something went wrong"));
    }

    /** J20, J11: a batch dearer than the reader's coins offers "Get coins"; its quick-pay dialog shows the coin packs (none with "+0 bonus") and its pay button on the screen, readable. */
    @Test
    public void getCoinsOpensAQuickPayDialogThatCanBeUsed() {
        Application app = RuntimeEnvironment.getApplication();
        ApiHost.login(server, "reader@mail.example");
        ChapterDownloadActivity activity = Robolectric.buildActivity(ChapterDownloadActivity.class,
                new Intent(app, ChapterDownloadActivity.class).putExtra("book_id", 104)).setup().get();
        RecyclerView batches = activity.findViewById(R.id.recycler_view);
        ApiHost.settle(() -> batches.getAdapter() != null && batches.getAdapter().getItemCount() > 1);
        host.Screens.settle();
        // Each row says how many chapters it holds and how many of them are locked.
        assertNotNull(ApiHost.findText(batches, "Next chapters: 1"));
        assertNotNull(ApiHost.findText(batches, "Locked chapters: 0, ready to download"));
        assertNotNull(ApiHost.findText(batches, "Locked chapters: 1"));
        press(batches, 1); // both chapters: 500 coins, more than the reader's 120
        // A batch with locked chapters shows the switch that also downloads them, with its words, drawn over nothing.
        android.widget.TextView auto = activity.findViewById(R.id.auto_load_switch_desc);
        assertTrue(auto.isShown());
        assertEquals("Also download the unlocked chapters", auto.getText().toString());
        assertNothingDrawnOverAnother(activity);
        android.widget.TextView unlock = activity.findViewById(R.id.chapter_download_unlock);
        assertEquals("Get coins", unlock.getText().toString());
        host.Screens.tap(unlock);
        androidx.fragment.app.Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        com.velnolor.app.ui.payment.dialog.PaymentDialogFragment pay = com.velnolor.app.ui.login.LoginActivityTest.await(() ->
                (com.velnolor.app.ui.payment.dialog.PaymentDialogFragment) page.getChildFragmentManager().findFragmentByTag("PaymentDialogFragment"));
        View dialog = pay.requireDialog().getWindow().getDecorView();
        ApiHost.settle(() -> dialog.findViewById(R.id.payment_buy_button) != null);
        host.Screens.settle();
        // A coin pack can be picked, and the pay button, which says what it does, lies on the screen,
        // on the dialog's own background.
        host.Screens.tap((View) dialog.findViewById(R.id.coin_num).getParent());
        host.Screens.settle();
        // The picked pack is marked: its indicator shows an image.
        View mark = dialog.findViewById(R.id.select_indicator);
        assertTrue("picked pack's mark " + mark.getWidth() + "x" + mark.getHeight(), mark.isSelected() && ((android.widget.ImageView) mark).getDrawable() != null && mark.getWidth() > 0 && mark.getHeight() > 0);
        android.widget.TextView buy = dialog.findViewById(R.id.payment_buy_button);
        assertTrue(buy.getText().toString(), buy.getText().toString().startsWith("Confirm and pay US$"));
        host.Screens.tap((View) buy.getParent());
        // Its words can be read on its background, and no pack (the 100-coin one has no bonus, the
        // 500-coin one no prize) shows "+0 bonus".
        host.Screens.assertReadable(pay.requireView());
        java.util.List<String> packs = host.Screens.texts(dialog);
        assertTrue(packs.toString(), packs.contains("+50 bonus") && !packs.contains("+0 bonus"));
    }

    /** The page's words and controls under its list: no shown one overlaps another. */
    private static void assertNothingDrawnOverAnother(android.app.Activity activity) {
        java.util.List<View> shown = new java.util.ArrayList<>();
        collect((View) activity.findViewById(R.id.chapter_download_unlock).getParent(), shown);
        for (View a : shown) {
            for (View b : shown) {
                if (a != b) {
                    assertTrue(name(a) + " over " + name(b), !android.graphics.Rect.intersects(rect(a), rect(b)));
                }
            }
        }
    }

    /** The shown texts and switches under root, leaving out the toolbar and the list. */
    private static void collect(View v, java.util.List<View> into) {
        if (!v.isShown() || v.getWidth() == 0 || v.getId() == R.id.toolbar || v.getId() == R.id.status_layout) return;
        if (v instanceof android.widget.TextView) {
            into.add(v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), into);
        }
    }

    private static String name(View v) {
        return v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
    }

    private static android.graphics.Rect rect(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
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
        // #55: with the switch on, the words say that the unlocked chapters are downloaded too.
        assertTrue(host.Screens.texts(activity.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Also download the unlocked chapters", "Unlock")));
        host.Screens.tap(activity.findViewById(R.id.chapter_download_unlock));
        ApiHost.settle(() -> activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("DownloadStartDialog") != null);
        com.velnolor.app.ui.dialog.NormalDialog notice = (com.velnolor.app.ui.dialog.NormalDialog) activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("DownloadStartDialog");
        host.Screens.settle();
        assertNotNull("the notice says what happens", ApiHost.findText(notice.requireDialog().getWindow().getDecorView(),
                "The chapters are downloading. You can follow them in your downloads."));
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

    /** #55: a paid range unlocked with the switch left off is not downloaded, and the button, switch and toast say no more than that. */
    @Test
    public void unlockingWithTheSwitchOffDownloadsNothingAndSaysSo() {
        Application app = RuntimeEnvironment.getApplication();
        ApiHost.login(server, "reader@mail.example");
        ChapterDownloadActivity activity = Robolectric.buildActivity(ChapterDownloadActivity.class,
                new Intent(app, ChapterDownloadActivity.class).putExtra("book_id", 102)).setup().get();
        RecyclerView batches = activity.findViewById(R.id.recycler_view);
        ApiHost.settle(() -> batches.getAdapter() != null && batches.getAdapter().getItemCount() > 1);
        host.Screens.settle();
        press(batches, 1); // all three chapters: the third paid
        java.util.List<String> words = host.Screens.texts(activity.getWindow().getDecorView());
        assertTrue(words.toString(), words.containsAll(java.util.Arrays.asList("Also download the unlocked chapters", "Unlock")));
        assertNothingDrawnOverAnother(activity);
        host.Screens.tap(activity.findViewById(R.id.chapter_download_unlock));
        ApiHost.settle(activity::isFinishing);
        assertEquals("Chapters unlocked", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        android.app.Activity manager = Robolectric.buildActivity(com.velnolor.app.ui.download.manage.ChapterDownloadManageActivity.class,
                new Intent(app, com.velnolor.app.ui.download.manage.ChapterDownloadManageActivity.class).putExtra("book_id", 102)).setup().get();
        // The download manager shows its empty page (with or without recommended books) and lists no book.
        java.util.List<String> empty = java.util.Arrays.asList("Nothing here yet", "No downloaded books yet");
        ApiHost.settle(() -> !java.util.Collections.disjoint(host.Screens.texts(manager.getWindow().getDecorView()), empty));
        assertTrue("the manager's empty page", !java.util.Collections.disjoint(host.Screens.texts(manager.getWindow().getDecorView()), empty)
                && ((RecyclerView) manager.findViewById(R.id.download_list)).getAdapter().getItemCount() == 0);
    }

    /** J20: in the download manager's Edit, a tapped book shows its ticked box (the others theirs unticked); Select all and Delete then empty the list. */
    @Test
    public void editMarksThePickedBooksAndDeletesThem() {
        Application app = RuntimeEnvironment.getApplication();
        ApiHost.login(server, "reader@mail.example");
        androidx.sqlite.db.SupportSQLiteDatabase db = group.deny.velnolor.injection.AppInjection.INSTANCE.getCoreStore().localStore.holder.database.getOpenHelper().getWritableDatabase();
        String insert = "insert into download (userId, bookId, bookName, subClassName, downloadState, downloadedChapterNum, chapterId, updateTime, downloadingChapterNum) values (?, ?, ?, ?, ?, ?, ?, ?, ?)";
        int user = group.deny.velnolor.injection.AppInjection.getCacheSize();
        db.execSQL(insert, new Object[] {user, 103, "Ninefold Gate", "Fantasy", 0, 3, 3, 1000L, 0});
        db.execSQL(insert, new Object[] {user, 105, "The Drowned Bell", "Fantasy", 0, 1, 1, 2000L, 0});
        android.app.Activity manager = Robolectric.buildActivity(com.velnolor.app.ui.download.manage.ChapterDownloadManageActivity.class,
                new Intent(app, com.velnolor.app.ui.download.manage.ChapterDownloadManageActivity.class)).setup().get();
        RecyclerView books = manager.findViewById(R.id.download_list);
        ApiHost.settle(() -> books.getAdapter() != null && books.getAdapter().getItemCount() == 2);
        host.Screens.settle();
        host.Screens.tap(manager.findViewById(R.id.download_manage_edit));
        press(books, 0);
        java.util.function.IntFunction<android.widget.CheckBox> box = i -> books.getLayoutManager().findViewByPosition(i).findViewById(R.id.download_item_book_checkbox);
        assertTrue("the picked book's box", box.apply(0).isShown() && box.apply(0).isChecked());
        assertTrue("the other book's box", box.apply(1).isShown() && !box.apply(1).isChecked());
        host.Screens.tap(manager.findViewById(R.id.download_select_all));
        host.Screens.tap(manager.findViewById(R.id.download_delete));
        ApiHost.settle(() -> books.getAdapter().getItemCount() == 0);
        assertEquals(0, books.getAdapter().getItemCount());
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

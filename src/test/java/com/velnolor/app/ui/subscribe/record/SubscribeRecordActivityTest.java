package com.velnolor.app.ui.subscribe.record;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import apiserver.ApiServer;
import app.framework.common.ui.reader_group.WelvaNoFragment;
import app.pages.ContentItem;
import app.pages.ContentPageProvider;
import com.velnolor.app.ui.payment.PayActivity;
import com.velnolor.app.ui.payment.log.PaymentLogActivity;
import com.velnolor.app.ui.reader.ReaderActivity;
import com.velnolor.app.ui.wallet.WalletActivity;
import host.ApiHost;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * J13: the spending record lists the book whose chapter the reader just bought, with its coins;
 * the purchase log of an account that bought no coins says it is empty; the wallet shows the
 * server's balance, and its book-bound vouchers under their own name, readable; a book's chapters
 * bought at once link to their batch, whose page lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeRecordActivityTest {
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
    public void spendingRecordShowsTheBoughtChapterAndThePurchaseLogIsEmpty() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiHost.login(server, "reader@mail.example");
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, new Intent(app, ReaderActivity.class)
                .putExtra("book_id", "103").putExtra("chapter_id", "2")).setup().get();
        WelvaNoFragment pages = (WelvaNoFragment) reader.getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        // The chapter opens locked; its unlock page's button buys it.
        com.welvano.app.view.ReaderView view = pages.getReaderBinding().readerPageView;
        ApiHost.settle(() -> view.getMCurrentChapterItem() instanceof app.framework.common.ui.reader_group.UnlockPageItem);
        view.getCurrentPageView().draw(new android.graphics.Canvas());
        view.getCurrentPageView().getExtraView().findViewById(com.velnolor.app.R.id.bulk_unlock_button).performClick();
        ApiHost.settle(() -> pages.getMViewModel().chapterContentSubject.getValue() instanceof ContentItem
                && ((ContentItem) pages.getMViewModel().chapterContentSubject.getValue()).chapterProvider instanceof ContentPageProvider);

        View record = Robolectric.buildActivity(SubscribeRecordActivity.class).setup().get().getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(record, "Ninefold Gate") != null);
        assertNotNull(ApiHost.findText(record, "Ninefold Gate"));
        assertNotNull("the 20 coins of chapter 2", ApiHost.findText(record, "20 coins + "));
        // A pull to refresh that fails (no connection) stops its spinner.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = record.findViewById(com.velnolor.app.R.id.refresh_layout);
        server.stop();
        try {
            java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            pull.setRefreshing(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ApiHost.settle(() -> !pull.isRefreshing());
        assertFalse("the spinner stops", pull.isRefreshing());
        ApiHost.start(server);

        View log = Robolectric.buildActivity(PaymentLogActivity.class).setup().get().getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(log, "There is nothing here") != null);
        assertNotNull(ApiHost.findText(log, "There is nothing here"));

        View wallet = Robolectric.buildActivity(WalletActivity.class).setup().get().getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(wallet, "100") != null);
        host.Screens.assertReadable(wallet);
        assertNotNull("the 120 coins of the account less the 20 spent", ApiHost.findText(wallet, "100"));
        // The number the "My unlocked chapters" row showed (0, with a chapter unlocked) is the book-bound vouchers, named as such.
        assertEquals(java.util.Arrays.asList("My unlocked chapters"), host.Screens.texts(wallet.findViewById(com.velnolor.app.R.id.ll_my_unlock)));
        assertEquals(java.util.Arrays.asList("Book vouchers", "0"), host.Screens.texts((View) wallet.findViewById(com.velnolor.app.R.id.tv_unlock_count).getParent()));
        // The wallet's top-up opens the coin store.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        host.Screens.tap(wallet.findViewById(com.velnolor.app.R.id.btn_top_up));
        assertEquals(PayActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Chapters bought at once (101's paid 3 and 4, from the download page) are listed with a link to their batch.
        android.app.Activity download = Robolectric.buildActivity(com.velnolor.app.ui.download.ChapterDownloadActivity.class,
                new Intent(app, com.velnolor.app.ui.download.ChapterDownloadActivity.class).putExtra("book_id", 101)).setup().get();
        androidx.recyclerview.widget.RecyclerView batches = download.findViewById(com.velnolor.app.R.id.recycler_view);
        ApiHost.settle(() -> batches.getAdapter() != null && batches.getAdapter().getItemCount() > 1);
        host.Screens.settle();
        View all = batches.getLayoutManager().findViewByPosition(1); // all four chapters; the list's item-touch listener takes the tap
        long t = android.os.SystemClock.uptimeMillis();
        batches.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, all.getLeft() + 1, all.getTop() + 1, 0));
        batches.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, all.getLeft() + 1, all.getTop() + 1, 0));
        host.Screens.settle();
        host.Screens.tap(download.findViewById(com.velnolor.app.R.id.chapter_download_unlock));
        ApiHost.settle(download::isFinishing);
        View books = Robolectric.buildActivity(SubscribeRecordActivity.class).setup().get().getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(books, "The Lantern Keeper") != null);
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        host.Screens.tap(books.findViewById(com.velnolor.app.R.id.item_subscribe_record_detail)); // the latest book's row
        View chapters = Robolectric.buildActivity(com.velnolor.app.ui.subscribe.chaptersub.ChapterSubscribeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(chapters, "Chapter 4: Low Tide") != null);
        host.Screens.tap(chapters.findViewById(com.velnolor.app.R.id.item_chapter_record_detail));
        Intent batch = shadowOf(app).getNextStartedActivity();
        assertEquals(com.velnolor.app.ui.subscribe.batchsubscribeLog.BatchSubscribeLogActivity.class.getName(), batch.getComponent().getClassName());
        // The batch's page lists the chapters bought with it.
        View bought = Robolectric.buildActivity(com.velnolor.app.ui.subscribe.batchsubscribeLog.BatchSubscribeLogActivity.class, batch)
                .setup().get().getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(bought, "Chapter 4: Low Tide") != null || ApiHost.findText(bought, "Something went wrong") != null);
        assertEquals(java.util.Arrays.asList("Chapter 3: The Logbook", "Chapter 4: Low Tide"),
                host.Screens.texts(bought.findViewById(com.velnolor.app.R.id.recycler_view)));
    }

    /** The voucher history lists the account's grants: logging in finished "Open the app for the first time" (+10), its "Active" badge readable. */
    @Test
    public void voucherHistoryListsTheGrants() {
        com.velnolor.app.ui.rewards.RewardsActivityTest.logInFromTheApp(server, "reader@mail.example");
        View bonus = Robolectric.buildActivity(com.velnolor.app.ui.payment.premium.PremiumActivity.class).setup().get().getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(bonus, "Open the app for the first time") != null);
        assertNotNull(ApiHost.findText(bonus, "Open the app for the first time"));
        assertNotNull(ApiHost.findText(bonus, "+10"));
        host.Screens.assertReadable(ApiHost.findText(bonus, "Active"));
    }
}

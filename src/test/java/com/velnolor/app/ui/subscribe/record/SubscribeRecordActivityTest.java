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
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * J13: the spending record lists the book whose chapter the reader just bought, with its coins;
 * the purchase log of an account that bought no coins says it is empty; the wallet shows the
 * server's balance, and its book-bound vouchers under their own name, readable.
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
    public void spendingRecordShowsTheBoughtChapterAndThePurchaseLogIsEmpty() {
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

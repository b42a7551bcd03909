package com.velnolor.app.ui.mine;

import android.app.Application;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import apiserver.ApiServer;
import app.model.MotionMenu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnolor.app.ui.main.MainActivity;
import com.velnolor.app.ui.settings.SettingsActivity;
import host.Screens;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab lists the server's menu entries in their rows (no banner card without a banner), and its settings entry opens the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer();
        host.ApiHost.start(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void menuEntriesAreShownAndSettingsEntryOpensSettings() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("tab", "user")).setup().get();
        Screens.settle();
        MineFragment mine = Screens.find(main.getSupportFragmentManager(), MineFragment.class);
        assertEquals("Events", firstTitle(mine.binding.motionMenuUp));
        assertEquals("Lottery", firstTitle(mine.binding.motionMenuDown));
        // No banner operation for the account page (position 19): no banner card, so Language shows on the first screen.
        assertFalse(mine.binding.mineRecommendBannerWrap.isShown());
        Screens.tap(mine.binding.language);
        Screens.settle();
        assertNotNull(mine.getChildFragmentManager().findFragmentByTag("LanguageSelectDialog"));

        scrollToEnd(mine);
        Screens.tap(mine.binding.setting);
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), sent.getComponent().getClassName());
    }

    /** The account page's share entry offers the app's share (its link, image and title) in the share dialog. */
    @Test
    public void shareEntryOffersTheAppsShareInTheShareDialog() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("tab", "user")).setup().get();
        Screens.settle();
        MineFragment mine = Screens.find(main.getSupportFragmentManager(), MineFragment.class);

        scrollToEnd(mine);
        Screens.tap(mine.binding.share);
        Screens.settle();
        android.os.Bundle shared = mine.getChildFragmentManager()
                .findFragmentByTag("ShareDialogFragment").requireArguments();
        assertEquals("https://share.bookapp.example/app", shared.getString("share_url"));
        assertEquals("https://img.bookapp.example/share/app.png", shared.getString("image_url"));
        assertEquals("Read with me", shared.getString("title"));
    }

    /**
     * An operation for the account page (position 19) shows in its card as a banner's strip, not a
     * square (for an account of its own, logged out after: the app keeps the operations per user).
     */
    @Test
    public void accountPageOperationShowsAsABannerStrip() {
        server.shelfOperationsAlsoAt = 19;
        try {
            host.ApiHost.login(server, "banner.viewer@mail.example");
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", "user")).setup().get();
            Screens.settle();
            MineFragment mine = Screens.find(main.getSupportFragmentManager(), MineFragment.class);
            assertTrue(mine.binding.mineRecommendBannerWrap.isShown());
            android.view.View banner = mine.binding.mineRecommendBanner;
            assertTrue("banner " + banner.getWidth() + "x" + banner.getHeight(), banner.getHeight() * 2 < banner.getWidth());
        } finally {
            server.shelfOperationsAlsoAt = -1;
            com.velnolor.app.ui.login.LoginActivityTest.logOut();
        }
    }

    /** Scrolls the tab to its last entries, as a user does to reach them. */
    private static void scrollToEnd(MineFragment mine) {
        mine.binding.mineScroll.scrollTo(0, mine.binding.mineScroll.getChildAt(0).getHeight());
        Screens.settle();
    }

    /** A signed-in user's Me tab shows the signed-in header (nickname, id) and the server's balances. */
    @Test
    public void signedInUserSeesNicknameIdAndBalances() {
        host.ApiHost.login(server, "reader@mail.example");
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("tab", "user")).setup().get();
        Screens.settle();
        MineFragment mine = Screens.find(main.getSupportFragmentManager(), MineFragment.class);
        assertEquals(android.view.View.VISIBLE, mine.binding.header.clSignIn.getVisibility());
        assertEquals("Quiet Reader", mine.binding.header.nickname.getText().toString());
        assertEquals(true, mine.binding.header.userId.getText().toString().contains("1001"));
        assertEquals("120", mine.binding.coinsValue.getText().toString());
        // The VIP offer card (not a VIP yet) can be read.
        Screens.assertReadable(mine.binding.mineVipRoot);
    }

    private static String firstTitle(RecyclerView row) {
        return ((MotionMenu) ((BaseQuickAdapter<?, ?>) row.getAdapter()).getData().get(0)).title;
    }
}

package com.velnolor.app.ui.bookdetail.topfans;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import apiserver.ApiServer;
import com.velnolor.app.ui.gift.giftwall.GiftWallActivity;
import host.ApiHost;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;

/** J16: the book's top fans rank its gift givers by coins given, and the gift wall lists the gifts. */
@RunWith(RobolectricTestRunner.class)
public class TopFansActivityTest {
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
    public void topFansAndGiftWallShowTheBooksGifts() {
        Application app = RuntimeEnvironment.getApplication();
        View fans = Robolectric.buildActivity(TopFansActivity.class, new Intent(app, TopFansActivity.class).putExtra("book_id", "101"))
                .setup().get().getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(fans, "Harbor Fan") != null);
        // Harbor Fan gave 300 coins in two gifts, Night Owl 50.
        assertNotNull(ApiHost.findText(fans, "Harbor Fan"));
        assertNotNull(ApiHost.findText(fans, "Night Owl"));

        View wall = Robolectric.buildActivity(GiftWallActivity.class, new Intent(app, GiftWallActivity.class).putExtra("book_id", "101"))
                .setup().get().getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(wall, "200 coins") != null);
        assertNotNull(ApiHost.findText(wall, "200 coins"));
        assertNotNull(ApiHost.findText(wall, "50 coins"));
    }

    /** J30: the gift dialog's ad host hands it the ad configs: a free gift for a video is offered first; its "Gift wall" link is readable. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the picked gift's mark is drawn
    public void giftDialogOffersTheFreeAdGift() {
        ApiHost.login(server, "reader@mail.example");
        Application app = RuntimeEnvironment.getApplication();
        TopFansActivity fans = Robolectric.buildActivity(TopFansActivity.class, new Intent(app, TopFansActivity.class).putExtra("book_id", "101")).setup().get();
        // As the screen's send-gift button opens it (its layout, book_reward_top_fans, gives the button no size yet).
        com.velnolor.app.ui.gift.GiftsPackVoteFragmentDialog.Companion.newInstance(101, "top_funs").show(fans.getSupportFragmentManager(), null);
        String watch = app.getString(com.velnolor.app.R.string.send_gift_watch_ad);
        com.velnolor.app.ui.gift.reward.RewardFragment[] gift = new com.velnolor.app.ui.gift.reward.RewardFragment[1];
        ApiHost.settle(() -> (gift[0] = host.Screens.find(fans.getSupportFragmentManager(), com.velnolor.app.ui.gift.reward.RewardFragment.class)) != null
                && gift[0].getView() != null && ApiHost.findText(gift[0].getView(), watch) != null);
        assertNotNull(ApiHost.findText(gift[0].requireView(), watch));
        host.Screens.assertReadable(gift[0].getParentFragment().requireView().findViewById(com.velnolor.app.R.id.send_gift_info));
        // The picked gift's mark is painted as the bar its 24dp width gives, not as a dot.
        View mark = gift[0].requireView().findViewById(com.velnolor.app.R.id.item_reward_selected);
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(mark.getWidth(), mark.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        mark.draw(new android.graphics.Canvas(shot));
        int painted = 0;
        for (int x = 0; x < shot.getWidth(); x++) painted += shot.getPixel(x, shot.getHeight() / 2) != 0 ? 1 : 0;
        org.junit.Assert.assertEquals(Math.round(24 * app.getResources().getDisplayMetrics().density), painted);
    }

    /** A book without gifts has no fans: the screen shows its empty view (the state its fragment reads as nothing found). */
    @Test
    public void aBookWithoutGiftsShowsTheEmptyView() {
        Application app = RuntimeEnvironment.getApplication();
        View fans = Robolectric.buildActivity(TopFansActivity.class, new Intent(app, TopFansActivity.class).putExtra("book_id", "102"))
                .setup().get().getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(fans, "There is nothing here") != null);
        assertNotNull(ApiHost.findText(fans, "There is nothing here"));
    }

    /** The top fans and the gift wall each close by their toolbar's back arrow. */
    @Test
    public void topFansAndGiftWallCloseByTheirBackArrow() {
        Application app = RuntimeEnvironment.getApplication();
        android.app.Activity fans = Robolectric.buildActivity(TopFansActivity.class, new Intent(app, TopFansActivity.class).putExtra("book_id", "101")).setup().get();
        host.Screens.tapBack(fans.findViewById(com.velnolor.app.R.id.toolbar));
        org.junit.Assert.assertTrue(fans.isFinishing());
        android.app.Activity wall = Robolectric.buildActivity(GiftWallActivity.class, new Intent(app, GiftWallActivity.class).putExtra("book_id", "101")).setup().get();
        host.Screens.tapBack(wall.findViewById(com.velnolor.app.R.id.toolbar));
        org.junit.Assert.assertTrue(wall.isFinishing());
    }

    /** A load-more that fails shows the error view; its retry reloads the gifts from the start, each listed once. */
    @Test
    public void giftWallRetryAfterAFailedLoadMoreListsEachGiftOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GiftWallActivity activity = Robolectric.buildActivity(GiftWallActivity.class, new Intent(app, GiftWallActivity.class).putExtra("book_id", "101")).setup().get();
        View wall = activity.getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(wall, "200 coins") != null);
        com.velnolor.app.ui.gift.giftwall.GiftWallAdapter rows = (com.velnolor.app.ui.gift.giftwall.GiftWallAdapter) ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(com.velnolor.app.R.id.gift_list)).getAdapter();
        int gifts = rows.getData().size();
        server.stop();
        host.Screens.find(activity.getSupportFragmentManager(), com.velnolor.app.ui.gift.giftwall.GiftWallFragment.class).loadMoreRewards(); // as the list's end asks
        View retry = activity.findViewById(com.velnolor.app.R.id.state_error_retry);
        ApiHost.settle(() -> retry != null && retry.isShown());
        ApiHost.start(server);
        host.Screens.tap(retry);
        ApiHost.settle(() -> ApiHost.findText(wall, "200 coins") != null);
        host.Screens.settle();
        org.junit.Assert.assertEquals(gifts, rows.getData().size());
    }
}

package com.velnolor.app.ui.vip;

import android.view.View;
import apiserver.ApiServer;
import host.ApiHost;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J12: the VIP page offers the served subscription plans, with their prices and privileges, to the signed-in reader, readable. */
@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {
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
    public void vipPageOffersThePlans() {
        ApiHost.login(server, "reader@mail.example");
        View page = Robolectric.buildActivity(VipActivity.class).setup().get().getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(page, "Monthly VIP") != null);
        host.Screens.settle();
        // Readable, the plan cards' words too on their pictures (solid placeholders #A3226B / #C31E4C).
        host.Screens.assertReadable(page);
        assertNotNull(ApiHost.findText(page, "Quiet Reader"));
        assertNotNull(ApiHost.findText(page, "Weekly VIP"));
        assertNotNull(ApiHost.findText(page, "Monthly VIP"));
        assertNotNull(ApiHost.findText(page, "US$2.99 / week"));
        // The weekly card says what the plan gives: no coins and 20 vouchers, each with its word.
        java.util.List<String> card = host.Screens.texts((View) ApiHost.findText(page, "Weekly VIP").getParent());
        assertTrue(card.toString(), java.util.Collections.indexOfSubList(card, java.util.Arrays.asList("Coins:", "0 +", "Vouchers:", "20")) >= 0);
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(com.velnolor.app.R.id.recycler_view);
        long privileges = ((com.airbnb.epoxy.EpoxyControllerAdapter) list.getAdapter()).getCopyOfModels().stream()
                .filter(m -> m instanceof com.velnolor.app.ui.vip.epoxy_models.VipPrivilegeGridItemModel).count();
        assertEquals(2, privileges);
    }

    /** Picking the monthly plan: its privileges are headed "VIP privileges" (not the weekly plan's name), the notes "Subscription notes". */
    @Test
    public void theMonthlyPlansPrivilegesAreHeadedAsPrivileges() {
        ApiHost.login(server, "reader@mail.example");
        View page = Robolectric.buildActivity(VipActivity.class).setup().get().getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(page, "Monthly VIP") != null);
        View card = ApiHost.findText(page, "Monthly VIP");
        while (!card.isClickable()) card = (View) card.getParent();
        host.Screens.tap(card);
        host.Screens.settle();
        assertEquals("US$9.99 / month", ((android.widget.TextView) page.findViewById(com.velnolor.app.R.id.vip_page_pay_text)).getText().toString());
        assertNotNull(ApiHost.findText(page, "VIP privileges"));
        assertNotNull(ApiHost.findText(page, "Subscription notes"));
    }

    /** A title rebuilt with new text under the same id differs from the old one, so the list binds the new text. */
    @Test
    public void aTitleWithNewTextUnderTheSameIdIsNotTheOldOne() {
        org.junit.Assert.assertNotEquals(new com.velnolor.app.ui.vip.epoxy_models.VipTitleItem_("VIP privileges").withId("t"),
                new com.velnolor.app.ui.vip.epoxy_models.VipTitleItem_("Subscription notes").withId("t"));
    }

    /** The page opened again while it runs (a new intent) takes the new intent's source page. */
    @Test
    public void aNewIntentTakesItsOwnSourcePage() {
        ApiHost.login(server, "reader@mail.example");
        org.robolectric.android.controller.ActivityController<VipActivity> vip = Robolectric.buildActivity(VipActivity.class,
                new android.content.Intent().putExtra("source_page", "mine")).setup();
        vip.newIntent(new android.content.Intent().putExtra("source_page", "reader"));
        assertEquals("reader", vip.get().sourcePage);
    }
}

/*
 * Tests the coin store screen against a fresh ApiServer after a login. It checks that the served
 * products and prices appear and can be read, that picking a product ends in the
 * billing-unavailable error toast, and that Restore opens a dialog saying there is nothing to
 * restore. Each test waits for "500 coins" before it acts, because the product list arrives from
 * the server after the screen is built.
 */
package com.velnolor.app.ui.payment;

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

/** J11: the coin store lists the served coin products with their prices, readable. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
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
    public void storeListsTheCoinProducts() {
        ApiHost.login(server, "reader@mail.example");
        // The window's decor view is searched, not just the content, so the toolbar's Restore
        // entry can be found too.
        View store = Robolectric.buildActivity(PayActivity.class).setup().get().getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(store, "500 coins") != null);
        host.Screens.assertReadable(store);
        assertNotNull(ApiHost.findText(store, "100 coins"));
        assertNotNull(ApiHost.findText(store, "500 coins"));
        assertNotNull(ApiHost.findText(store, "US$4.99"));
    }

    /** Picking a product makes the server's order and hands it to billing, which is unavailable here. */
    @Test
    public void pickingAProductOrdersItAndBillingAnswersUnavailable() {
        ApiHost.login(server, "reader@mail.example");
        View store = Robolectric.buildActivity(PayActivity.class).setup().get().getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(store, "500 coins") != null);
        // The product label itself is not clickable, so the loop climbs its parents to the first
        // clickable cell and taps that.
        View cell = ApiHost.findText(store, "500 coins");
        while (!cell.isClickable()) cell = (View) cell.getParent();
        host.Screens.tap(cell);
        host.Screens.settle();
        // With no billing service under Robolectric, the order ends in the generic error string
        // shown as a toast.
        assertEquals(store.getContext().getString(com.velnolor.app.R.string.dialog_text_error_other),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The toolbar's restore asks billing for earlier purchases and says when none were found. */
    @Test
    public void restoreSaysWhenNoPurchaseWasFound() {
        ApiHost.login(server, "reader@mail.example");
        View store = Robolectric.buildActivity(PayActivity.class).setup().get().getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(store, "500 coins") != null);
        host.Screens.tap(ApiHost.findText(store, "Restore"));
        host.Screens.settle();
        // The result is shown in a dialog, so the text is searched in that dialog's own window.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(ApiHost.findText(dialog.getWindow().getDecorView(), "No purchases to restore"));
    }
}

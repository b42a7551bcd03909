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

import static org.junit.Assert.assertNotNull;

/** J12: the VIP page offers the served subscription plans to the signed-in reader. */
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
        assertNotNull(ApiHost.findText(page, "Quiet Reader"));
        assertNotNull(ApiHost.findText(page, "Weekly VIP"));
        assertNotNull(ApiHost.findText(page, "Monthly VIP"));
    }
}

/*
 * Checks the app's clock-skew warning end to end against a local ApiServer started once for the
 * class. The test sends a request through the app's own injected OkHttpClient, then opens
 * ExternalWebActivity and reads the latest toast. The first pass keeps the server's real Date
 * header. The second pass rewrites that header an hour back through a client derived from the
 * app's. Each screen is opened only after its blocking request has returned, so whatever that
 * answer left behind is in place when the screen starts.
 */
package com.velnolor.app;

import android.app.Application;
import android.content.Intent;
import apiserver.ApiServer;
import com.velnolor.app.ui.web.ExternalWebActivity;
import group.deny.velnolor.injection.AppInjection;
import host.ApiHost;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * J36: a screen warns of a wrong system time once a server answer's Date header is more than 300 s
 * off the device clock, and not while the clocks agree.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseConfigActivityTest {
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
    public void warnsOfWrongSystemTimeOnlyWhenTheServerClockIsSkewed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String warning = app.getString(R.string.error_wrong_system_time);
        OkHttpClient client = AppInjection.store.remoteProvider.client.getHttpClient().getValue();
        // The base URL comes from the system property and is joined to the path as is, so it must
        // end in a slash.
        Request request = new Request.Builder().url(System.getProperty("velnolor.api.base_url") + "v1/version.system_switch").build();

        client.newCall(request).execute().close();
        openScreen(app);
        // assertNotEquals also passes when no toast has been shown at all, since the latest toast
        // text is then null.
        assertNotEquals(warning, ShadowToast.getTextOfLatestToast());

        // The same server answer, its Date stamped an hour behind the device.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // 3_600_000 ms is 3600 s, twelve times the 300 s limit, so this stamp is well past it; the
        // GMT zone and US locale give the HTTP date form.
        String behind = format.format(new Date(System.currentTimeMillis() - 3_600_000L));
        // newBuilder keeps the app client's own settings and interceptors; the added network
        // interceptor only replaces Date on the answer before it passes back through them.
        client.newBuilder().addNetworkInterceptor(chain -> chain.proceed(chain.request()).newBuilder()
                .header("Date", behind).build()).build().newCall(request).execute().close();
        openScreen(app);
        assertEquals(warning, ShadowToast.getTextOfLatestToast());
    }

    private static void openScreen(Application app) {
        Robolectric.buildActivity(ExternalWebActivity.class,
                new Intent(app, ExternalWebActivity.class).putExtra("url", "https://web.example/v1/h5/event.html")).setup();
    }
}

package app.deeplink;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import androidx.fragment.app.Fragment;
import apiserver.ApiServer;
import com.velnolor.app.ui.bookdetail.BookDetailActivity;
import com.velnolor.app.ui.login.LoginActivity;
import com.velnolor.app.ui.main.MainActivity;
import com.velnolor.app.ui.splash.PrivacyAgreementFragment;
import com.velnolor.app.ui.splash.SplashActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2: deep links, the self-attributed deferred link and the router's rules. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer();
        System.setProperty("velnolor.api.base_url", server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void clipboardAttributionAndLaunchLinksOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        String payload = Base64.encodeToString("{\"ndpid\":\"ndp-7f3a\"}".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "velnolor:" + payload));

        // First run: consent starts the attribution, whose matched click opens the book on main.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PrivacyAgreementFragment consent = null;
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof PrivacyAgreementFragment) consent = (PrivacyAgreementFragment) f;
        }
        host.Screens.tap(consent.binding.agreeButton);
        Intent main = shadowOf(app).getNextStartedActivity();
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent book = awaitNavigation(app, "/novel/detail/101");
        assertEquals("ddl_selflink", book.getData().getQueryParameter("source_page"));
        assertEquals("spring", book.getData().getQueryParameter("ndl_c"));
        assertEquals("com.velnolor.app.ui.bookdetail.BookDetailActivity", target(app, book));
        assertFalse("the claimed link is taken off the clipboard", clipboard.hasPrimaryClip());

        // A later launch by a link: the main screen (still running) opens the rewards page.
        drain(app);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("velnolor://deeplink/lottery"));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Intent rewards = awaitNavigation(app, "/lottery");
        assertEquals("ddl_onelink", rewards.getData().getQueryParameter("source_page"));
        assertEquals("com.velnolor.app.ui.rewards.RewardsActivity", target(app, rewards));

        // The router's rules: unknown paths go home, restricted ones need a login, opaque links
        // are refused, h5 links open the web page.
        drain(app);
        DeepLinkRouter router = new DeepLinkRouter();
        assertTrue(router.openUrlWithSource(screen, "velnolor://navigator/nowhere?refer=banner"));
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals("/home", home.getData().getPath());
        assertEquals("banner", home.getData().getQueryParameter("source_page"));
        assertEquals(MainActivity.class.getName(), target(app, home));
        // The main screen takes its own link (here with a tab) without routing it again.
        Robolectric.buildActivity(MainActivity.class, home.setData(home.getData().buildUpon().appendQueryParameter("tab", "ranking").build())).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the home link is not re-routed", shadowOf(app).getNextStartedActivity());
        // A push whose deeplink extra names an app screen opens that screen.
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("deeplink", "velnolor://navigator/novel/detail/105")).setup();
        Intent pushed = awaitNavigation(app, "/novel/detail/105");
        assertEquals("push", pushed.getData().getQueryParameter("source_page"));
        assertEquals(BookDetailActivity.class.getName(), target(app, pushed));
        assertFalse("logged out, the pay page is not opened", router.openUrlWithSource(screen, "velnolor://navigator/pay"));
        assertFalse(router.openUrlWithSource(screen, "mailto:help@web.example"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(router.openUrlWithSource(screen, "https://h5/event/spring"));
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals("com.velnolor.app.ui.web.ExternalWebActivity", web.getComponent().getClassName());
        // A book's preview link opens that book's page.
        assertEquals("101", host.ApiHost.openLink("velnolor://navigator/novel/preview/101", BookDetailActivity.class).bookId);

        // A launch link that needs an account asks the guest to log in first.
        drain(app);
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("velnolor://deeplink/notification"))).setup();
        Intent login = await(app, i -> i.getComponent() != null && i.getComponent().getClassName().equals(LoginActivity.class.getName()));
        assertEquals("ddl_onelink", login.getStringExtra("source_page"));
    }

    /** A deferred AppsFlyer link whose af_ddl holds a bare "%" is passed over, the app going on. */
    @Test
    public void deferredLinkWithABarePercentIsPassedOver() {
        java.util.Map<String, String> values = new java.util.HashMap<>();
        values.put("af_ddl", "velnolor://navigator/novel/detail/101?refer=50%off");
        new com.velnolor.app.DeepLinkHandler((com.velnolor.app.VelnoLorApplication) RuntimeEnvironment.getApplication())
                .onDeepLinking(new com.appsflyer.deeplink.DeepLinkResult(new com.appsflyer.deeplink.DeepLink(values, true)));
    }

    /** Runs the main looper until the app sends its navigation intent for the path. */
    private static Intent awaitNavigation(Application app, String path) {
        return await(app, i -> "elritix.intent.action.NAVIGATION".equals(i.getAction()) && path.equals(i.getData().getPath()));
    }

    /** Runs the main looper until the app starts an activity with an intent that passes. */
    private static Intent await(Application app, Predicate<Intent> wanted) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent i = shadowOf(app).getNextStartedActivity();
            while (i != null) {
                if (wanted.test(i)) {
                    return i;
                }
                i = shadowOf(app).getNextStartedActivity();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no such screen opened");
    }

    /** Drops what the screens opened besides. */
    private static void drain(Application app) {
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String target(Application app, Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no screen takes " + intent.getData(), info);
        return info.activityInfo.name;
    }
}

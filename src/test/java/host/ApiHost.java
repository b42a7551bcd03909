package host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import apiserver.ApiServer;
import app.deeplink.DeepLinkRouter;
import java.io.IOException;
import java.net.BindException;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test host plumbing: the app makes its API client once per test JVM, with the base URL set then,
 * so each test class starts its ApiServer on the one port of the JVM (the first one served, or the
 * one a class before set and stopped), else on a free one.
 */
public final class ApiHost {
    private static final int DEFAULT_ROUNDS = 40;
    private static final String FIRST_URL = "apihost.first_url";

    private ApiHost() {
    }

    public static String start(ApiServer server) throws IOException {
        // The first URL a class of this JVM served at stays the one, whatever other classes set
        // since; before any, the URL already set (by a class that stopped its server), if any.
        String url = System.getProperty(FIRST_URL, System.getProperty("velnolor.api.base_url"));
        String started;
        try {
            started = server.start(url == null ? 0 : Math.max(URI.create(url).getPort(), 0));
        } catch (BindException e) {
            started = server.start(0);
        }
        if (System.getProperty(FIRST_URL) == null) {
            System.setProperty(FIRST_URL, started);
        }
        System.setProperty("velnolor.api.base_url", started);
        System.setProperty("velnolor.offline.base_url", started); // the offline H5 packages' host
        return started;
    }

    /**
     * Logs the app in by the e-mail code flow of its own auth repository, the code read from the
     * server's mailbox; first lets the app's start-up work settle, which would otherwise reset the session.
     */
    public static void login(ApiServer server, String email) {
        for (int i = 0; i < 5; i++) settleOnce();
        com.elritix.data.AuthDataRepository auth = group.deny.velnolor.injection.AppInjection.INSTANCE.getAuthStore();
        auth.sendEmailCode(email, "login").blockingGet();
        auth.emailCodeLogin(0, email, server.sentCode(email)).blockingGet();
        // The stored account reaches the app's session (its token) through the user table's stream.
        settle(() -> group.deny.velnolor.injection.AppInjection.INSTANCE.userId() > 0);
        for (int i = 0; i < 3; i++) settleOnce();
    }

    /**
     * An app link opened by the app's router (from a plain activity): the screen the manifest gives
     * the router's intent must be the given one, which is then started with that intent.
     */
    public static <T extends Activity> T openLink(String link, Class<T> screen) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DeepLinkRouter.openUri(caller, Uri.parse(link));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals("the app's link opens " + screen.getSimpleName(), screen.getName(), target.activityInfo.name);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets the main looper and the app's background threads run until the condition holds (at most ~8 s). */
    public static void settle(BooleanSupplier done) {
        for (int i = 0; i < DEFAULT_ROUNDS && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    private static void settleOnce() {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The first visible TextView under root whose text is the given one, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

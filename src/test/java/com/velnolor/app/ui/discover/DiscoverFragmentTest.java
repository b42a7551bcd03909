package com.velnolor.app.ui.discover;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import apiserver.ApiServer;
import com.velnolor.app.ui.exclusive.ExclusiveFragment;
import com.velnolor.app.ui.home.HomeFragment;
import com.velnolor.app.ui.main.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3: the discover tab lists the store's recommendation blocks and, per channel, the channel's books. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DiscoverFragmentTest {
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
    public void homeListsTheRecommendedBooksAndAChannelPageListsItsOwn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        DiscoverFragment discover = find(main.getSupportFragmentManager(), DiscoverFragment.class);
        assertNotNull("the main screen opens on the discover tab", discover);
        HomeFragment home = find(discover.getChildFragmentManager(), HomeFragment.class);
        assertNotNull(home);
        List<String> shown = texts(home.getView());
        assertTrue(shown.toString(), shown.contains("Popular this week"));
        assertTrue(shown.toString(), shown.contains("The Lantern Keeper"));
        assertTrue(shown.toString(), shown.contains("Salt and Silver"));

        DiscoverFragment.Companion.getBinding(discover).mainTypePager.setCurrentItem(2, false);
        settle();
        ExclusiveFragment romance = null;
        for (Fragment f : discover.getChildFragmentManager().getFragments()) {
            if (f instanceof ExclusiveFragment && ((ExclusiveFragment) f).getChannelName().equals("channel_Romance")) romance = (ExclusiveFragment) f;
        }
        assertNotNull(romance);
        shown = texts(romance.getView());
        assertTrue(shown.toString(), shown.contains("Salt and Silver"));
        assertTrue(shown.toString(), !shown.contains("Ninefold Gate"));
    }

    static void settle() {
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}

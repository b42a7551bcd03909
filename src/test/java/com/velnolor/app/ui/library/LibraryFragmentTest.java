package com.velnolor.app.ui.library;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import apiserver.ApiServer;
import com.velnolor.app.ui.bookdetail.BookDetailActivity;
import com.velnolor.app.ui.bookdetail.BookDetailFragment;
import com.velnolor.app.ui.main.MainActivity;
import com.velnolor.app.ui.main.MainFragment;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18: a book added from its detail page stands on the library shelf. */
@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentTest {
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
    public void bookAddedFromItsDetailPageShowsOnTheShelf() {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class)
                .putExtra("book_id", "101");
        BookDetailActivity activity = Robolectric.buildActivity(BookDetailActivity.class, detail).setup().get();
        BookDetailFragment page = await(() -> find(activity, BookDetailFragment.class));
        page.requireBinding().bookDetailAdd.performClick();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment tabs = await(() -> find(main, MainFragment.class));
        tabs.requireBinding().navigation.getItemViews().get(0).getRoot().performClick();
        LibraryFragment library = await(() -> find(main, LibraryFragment.class));
        await(() -> library.getSelectAdapter().getData().isEmpty() ? null : library);
        assertEquals(1, library.getSelectAdapter().getData().size());
    }

    static <T> T await(java.util.function.Supplier<T> probe) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null) return value;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c)) return type.cast(c);
            }
        }
        return null;
    }
}

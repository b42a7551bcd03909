package com.velnolor.app.ui.library;

import apiserver.ApiServer;
import app.model.ExtendBookShelf;
import com.velnolor.app.ui.login.LoginActivityTest;
import com.velnolor.app.ui.main.MainActivity;
import com.velnolor.app.ui.main.MainFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.velnolor.app.ui.login.LoginActivityTest.await;
import static com.velnolor.app.ui.login.LoginActivityTest.find;
import static org.junit.Assert.assertEquals;

/** J18: the library tab shows the shelf the account keeps in the cloud, pulled after a login. */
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
    public void cloudShelfIsPulledIntoTheLibraryAfterLogin() {
        LoginActivityTest.logIn(server, "reader@mail.example");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment tabs = await(() -> find(main, MainFragment.class));
        tabs.requireBinding().navigation.getItemViews().get(0).getRoot().performClick();
        LibraryFragment library = await(() -> find(main, LibraryFragment.class));
        List<?> shelf = await(() -> library.getSelectAdapter().getData().size() >= 2 ? library.getSelectAdapter().getData() : null);
        List<Integer> ids = new ArrayList<>();
        for (Object row : shelf) {
            ids.add(((ExtendBookShelf) row).bookShelf.bookId);
        }
        ids.sort(null);
        assertEquals(List.of(101, 103), ids);
    }
}

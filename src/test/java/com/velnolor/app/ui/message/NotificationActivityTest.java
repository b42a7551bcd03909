package com.velnolor.app.ui.message;

import android.content.Intent;
import apiserver.ApiServer;
import com.velnolor.app.ui.login.LoginActivityTest;
import host.ApiHost;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.velnolor.app.ui.login.LoginActivityTest.await;
import static com.velnolor.app.ui.login.LoginActivityTest.find;
import static org.junit.Assert.assertEquals;

/** J27: the site messages of a type are listed with their unread count. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        host.IoAtOnce.install();
        server = LoginActivityTest.serve();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void siteMessagesOfTheTypeAreListed() {
        LoginActivityTest.logIn(server, "reader@mail.example");
        // Built with its io work awaited: the messages come before the page subscribes.
        NotificationActivity activity = host.IoAtOnce.during(() -> Robolectric.buildActivity(NotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class).putExtra("type", 2)).setup().get());
        NotificationFragment page = await(() -> find(activity, NotificationFragment.class));
        await(() -> page.getHasLoadedData() ? true : null);
        await(() -> ApiHost.findText(page.requireView(), "New chapter: Salt and Silver"));
        assertEquals(2, page.getViewModel().getUnreadCount());
        // The page's title and the end of its list, in words.
        assertEquals("Messages", String.valueOf(((androidx.appcompat.widget.Toolbar) page.requireView().findViewById(com.velnolor.app.R.id.toolbar)).getTitle()));
        await(() -> ApiHost.findText(page.requireView(), "You've reached the end"));
        // With unread messages the list's header offers "Read all".
        await(() -> { android.view.View all = page.requireView().findViewById(com.velnolor.app.R.id.read_all_message); return all != null && all.isShown() ? all : null; });
    }

    /** J27: the main screen's account tab carries the count of unread site messages. */
    @Test
    public void accountTabShowsTheUnreadCount() {
        LoginActivityTest.logIn(server, "reader@mail.example");
        com.velnolor.app.ui.main.MainActivity main = Robolectric.buildActivity(com.velnolor.app.ui.main.MainActivity.class).setup().get();
        com.velnolor.app.ui.main.MainFragment tabs = await(() -> find(main, com.velnolor.app.ui.main.MainFragment.class));
        android.widget.TextView badge = tabs.requireBinding().navigation.getItemViews().get(3).badge;
        await(() -> badge.isShown() && "3".contentEquals(badge.getText()) ? true : null);
        host.Screens.assertReadable(badge);
    }
}

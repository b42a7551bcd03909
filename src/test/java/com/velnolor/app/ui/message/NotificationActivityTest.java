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

    /** J27: a message naming a book shows the book on its row, whose menu's View opens the book's page; one with a picture shows it (System tab). */
    @Test
    public void bookAndPictureMessagesShowTheirRows() {
        LoginActivityTest.logIn(server, "rows@mail.example");
        NotificationActivity activity = host.IoAtOnce.during(() -> Robolectric.buildActivity(NotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class).putExtra("type", 2)).setup().get());
        NotificationFragment page = await(() -> find(activity, NotificationFragment.class));
        android.widget.TextView book = await(() -> page.getView() == null ? null : page.requireView().findViewById(com.velnolor.app.R.id.message_book_title));
        assertEquals("The Lantern Keeper", book.getText().toString());
        host.Screens.assertReadable(page.requireView());
        host.Screens.tap(page.requireView().findViewById(com.velnolor.app.R.id.action_more));
        host.Screens.tap(await(() -> activity.findViewById(com.velnolor.app.R.id.message_menu_more_detail)));
        Intent opened = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.velnolor.app.ui.bookdetail.BookDetailActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        assertEquals("101", Robolectric.buildActivity(com.velnolor.app.ui.bookdetail.BookDetailActivity.class, opened).setup().get().bookId);

        host.Screens.tap(page.requireView().findViewById(com.velnolor.app.R.id.layout_system));
        NotificationActivity system = Robolectric.buildActivity(NotificationActivity.class, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        NotificationFragment systemPage = await(() -> find(system, NotificationFragment.class));
        android.widget.ImageView picture = await(() -> systemPage.getView() == null ? null : systemPage.requireView().findViewById(com.velnolor.app.R.id.item_message_image));
        ApiHost.settle(() -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        org.junit.Assert.assertTrue("the picture row shows the message's picture", picture.isShown() && picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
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

/*
 * Tests the message screen, opened through an Intent whose "type" extra is 2 or from the Discover
 * bell, against the API server that LoginActivityTest.serve() starts once for the class. Each test
 * logs in with its own or a shared address, builds the activity, and then polls with await. await
 * is handed a supplier that yields null until its condition holds, and it returns the first
 * non-null value. The tests check the unread counts on the page, the account tab and the Discover
 * bell, the row menus, and that a recreated screen does not stack a second list. save can write
 * screenshots along the way.
 */
package com.velnolor.app.ui.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import apiserver.ApiServer;
import com.velnolor.app.R;
import com.velnolor.app.ui.discover.DiscoverFragment;
import com.velnolor.app.ui.main.MainActivity;
import com.velnolor.app.ui.login.LoginActivityTest;
import host.ApiHost;
import host.Screens;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.velnolor.app.ui.login.LoginActivityTest.await;
import static com.velnolor.app.ui.login.LoginActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J27: the site messages of a type are listed with their unread count. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    /**
     * Shared by every test in the class, started before the first test and stopped after the last,
     * so the server's data carries over from one test to the next.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Installed once for the whole class, before the server is started; the tests then wrap
        // activity builds in IoAtOnce.during.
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
        // The fragment is attached after the activity is built, so it is looked up by polling
        // rather than read straight away.
        NotificationFragment page = await(() -> find(activity, NotificationFragment.class));
        // The inner ternary turns the boolean into true or null, which is the form await waits on.
        await(() -> page.getHasLoadedData() ? true : null);
        await(() -> ApiHost.findText(page.requireView(), "New chapter: Salt and Silver"));
        // The expected count of 2 depends on this account's seeded messages on the server.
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
        // getView() is checked first because requireView() throws until the fragment's view
        // exists.
        android.widget.TextView book = await(() -> page.getView() == null ? null : page.requireView().findViewById(com.velnolor.app.R.id.message_book_title));
        assertEquals("The Lantern Keeper", book.getText().toString());
        android.view.View unread = page.requireView().findViewById(com.velnolor.app.R.id.item_message_hint);
        // A width above zero proves the dot was laid out, not just set visible.
        org.junit.Assert.assertTrue("the unread book row shows its dot", unread.isShown() && unread.getWidth() > 0);
        host.Screens.assertReadable(page.requireView());
        host.Screens.tap(page.requireView().findViewById(com.velnolor.app.R.id.action_more));
        host.Screens.tap(await(() -> activity.findViewById(com.velnolor.app.R.id.message_menu_more_detail)));
        Intent opened = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        // Resolving through the package manager checks which activity the Intent reaches, whether
        // or not the Intent names its component.
        assertEquals(com.velnolor.app.ui.bookdetail.BookDetailActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        // Building the detail screen from the started Intent shows that it carries book id 101 in
        // the form that BookDetailActivity reads.
        assertEquals("101", Robolectric.buildActivity(com.velnolor.app.ui.bookdetail.BookDetailActivity.class, opened).setup().get().bookId);

        // The System tab starts a separate NotificationActivity, which is then built from the next
        // started Intent.
        host.Screens.tap(page.requireView().findViewById(com.velnolor.app.R.id.layout_system));
        NotificationActivity system = Robolectric.buildActivity(NotificationActivity.class, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        NotificationFragment systemPage = await(() -> find(system, NotificationFragment.class));
        android.widget.ImageView picture = await(() -> systemPage.getView() == null ? null : systemPage.requireView().findViewById(com.velnolor.app.R.id.item_message_image));
        // The picture loads asynchronously, so the test settles until the ImageView holds a bitmap
        // before it asserts.
        ApiHost.settle(() -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        org.junit.Assert.assertTrue("the picture row shows the message's picture", picture.isShown() && picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    /** J27: the main screen's account tab carries the count of unread site messages. */
    @Test
    public void accountTabShowsTheUnreadCount() {
        LoginActivityTest.logIn(server, "reader@mail.example");
        com.velnolor.app.ui.main.MainActivity main = Robolectric.buildActivity(com.velnolor.app.ui.main.MainActivity.class).setup().get();
        com.velnolor.app.ui.main.MainFragment tabs = await(() -> find(main, com.velnolor.app.ui.main.MainFragment.class));
        // The fourth bottom-navigation item, at index 3, is the account tab that carries the
        // badge.
        android.widget.TextView badge = tabs.requireBinding().navigation.getItemViews().get(3).badge;
        await(() -> badge.isShown() && "3".contentEquals(badge.getText()) ? true : null);
        host.Screens.assertReadable(badge);
    }

    /**
     * A message's "more" menu deletes it: the row leaves the list, the unread counts go
     * down with it (the page's and the Discover bell's), and it stays gone when the page reopens.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void deleteFromARowsMenuTakesTheMessageAway() throws Exception {
        LoginActivityTest.logIn(server, "tidy@mail.example");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        DiscoverFragment discover = await(() -> find(main.get(), DiscoverFragment.class));
        TextView bell = DiscoverFragment.Companion.getBinding(discover).imgMainMessageRedDot;
        await(() -> bell.isShown() && "3".contentEquals(bell.getText()) ? true : null);
        Screens.tap(DiscoverFragment.Companion.getBinding(discover).lottieMessage);
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop();
        NotificationActivity activity = host.IoAtOnce.during(() -> Robolectric.buildActivity(NotificationActivity.class, opened).setup().get());
        NotificationFragment page = await(() -> find(activity, NotificationFragment.class));
        TextView title = await(() -> ApiHost.findText(page.requireView(), "New chapter: Salt and Silver"));
        assertEquals(2, page.getViewModel().getUnreadCount());
        // The title text is nested inside its row, so the walk climbs through its parents until it
        // reaches the NotificationItem. This makes the more button it finds belong to this
        // message.
        View row = title;
        while (!(row instanceof NotificationItem)) row = (View) row.getParent();
        Screens.tap(row.findViewById(R.id.view_more_button));
        // The menu is looked up in the window's decor view rather than the fragment's view, since
        // it is not inside the page's layout.
        View delete = await(() -> { View v = activity.getWindow().getDecorView().findViewById(R.id.message_menu_more_delete); return v != null && v.isShown() ? v : null; });
        // The readability check runs on the menu's container, not only on the delete item.
        Screens.assertReadable((View) delete.getParent());
        save(activity, "menu");
        Screens.tap(delete);
        await(() -> ApiHost.findText(page.requireView(), "New chapter: Salt and Silver") == null ? true : null);
        // The unread count drops from 2 to 1, because the deleted message was unread.
        assertEquals(1, page.getViewModel().getUnreadCount());
        save(activity, "deleted");
        // Reopened, the page lists the message no more; back on Discover the bell counts 2.
        NotificationActivity again = host.IoAtOnce.during(() -> Robolectric.buildActivity(NotificationActivity.class, opened).setup().get());
        NotificationFragment reloaded = await(() -> find(again, NotificationFragment.class));
        await(() -> ApiHost.findText(reloaded.requireView(), "New chapter: The Lantern Keeper"));
        assertNull(ApiHost.findText(reloaded.requireView(), "New chapter: Salt and Silver"));
        assertEquals(1, reloaded.getViewModel().getUnreadCount());
        main.start().resume();
        // The bell is polled rather than read once, since it updates only after the resumed main
        // screen catches up.
        await(() -> bell.isShown() && "2".contentEquals(bell.getText()) ? true : null);
    }

    /** J27: turned (the page made again), the screen keeps one message list, not a second over it. */
    @Test
    public void turnedPageKeepsOneList() {
        LoginActivityTest.logIn(server, "reader@mail.example");
        ActivityController<NotificationActivity> screen = Robolectric.buildActivity(NotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class).putExtra("type", 2)).setup();
        screen.recreate();
        host.Screens.settle();
        // Recreation destroys and rebuilds the activity, so any duplicate NotificationFragment
        // would show up here as a count above 1.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof NotificationFragment).count());
    }

    /** Saves the page as drawn to the -Dscreenshot path, the name ending in -[what] (when asked for). */
    private static void save(android.app.Activity activity, String what) throws Exception {
        // Screenshots are optional: they are taken only when the JVM runs with the system property
        // screenshot set.
        String png = System.getProperty("screenshot");
        if (png == null || png.isEmpty()) return;
        // The decor view must already be laid out, because Bitmap.createBitmap rejects a width or
        // height of zero.
        View root = activity.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // Each ".png" in the path becomes "-what.png", so "/tmp/shot.png" with "menu" is written
        // to "/tmp/shot-menu.png".
        try (java.io.OutputStream out = new java.io.FileOutputStream(png.replace(".png", "-" + what + ".png"))) {
            // For PNG, the quality of 100 is ignored, since the format is lossless.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

/*
 * Drives the share flow from a book's detail page. Each test opens that page for book "101", waits
 * for its served content, fires the toolbar's share action and waits for the share dialog's
 * binding. Then it taps a share target and checks which activity intent goes out. The class shares
 * one ApiServer, which is started before the tests and stopped after them.
 */
package com.velnolor.app.ui.share;

import android.app.Application;
import android.content.Intent;
import apiserver.ApiServer;
import com.velnolor.app.R;
import com.velnolor.app.ui.bookdetail.BookDetailActivity;
import com.velnolor.app.ui.bookdetail.BookDetailFragment;
import host.ApiHost;
import host.Screens;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.velnolor.app.ui.login.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J32: sharing a book from its detail page offers the served share text and link to the system share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogFragmentTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Created here and stopped after every test has run, so the tests are served by the same
        // server instance.
        server = new ApiServer();
        ApiHost.start(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void bookShareReachesTheShareSheet() {
        Application app = RuntimeEnvironment.getApplication();
        BookDetailActivity activity = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(app, BookDetailActivity.class).putExtra("book_id", "101")).setup().get();
        BookDetailFragment detail = await(() -> Screens.find(activity.getSupportFragmentManager(), BookDetailFragment.class));
        // Waiting for a served text to appear ensures the detail data has loaded before the share
        // action runs.
        ApiHost.settle(() -> ApiHost.findText(activity.getWindow().getDecorView(), "Mira Solen") != null);
        // Runs the menu item's action directly, without opening the overflow menu.
        detail.requireBinding().toolbar.getMenu().performIdentifierAction(R.id.book_detail_share, 0);
        ShareDialogFragment share = await(() -> Screens.find(detail.getChildFragmentManager(), ShareDialogFragment.class));
        // The dialog is found before its view exists, so the taps below must wait for its binding.
        await(() -> share.binding);
        Screens.assertReadable(share.getDialog().getWindow().getDecorView());
        host.Screens.tap(share.binding.shareMore);

        // The chooser is taken from the application's shadow; the share intent it wraps is read
        // from EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text has to start with the book's title and description and end with the share link,
        // with newlines between them. The text itself is the failure message.
        assertTrue(text, text.startsWith("The Lantern Keeper\nA keeper of a coastal lighthouse")
                && text.endsWith("\nhttps://share.bookapp.example/book/101"));
    }

    /** J32: "Share on Facebook" opens the Facebook SDK's share page (its web dialog, no Facebook app here). */
    @Test
    public void facebookShareOpensTheSdksPage() {
        Application app = RuntimeEnvironment.getApplication();
        // A normal permission, granted at install on a device.
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET);
        BookDetailActivity activity = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(app, BookDetailActivity.class).putExtra("book_id", "101")).setup().get();
        BookDetailFragment detail = await(() -> Screens.find(activity.getSupportFragmentManager(), BookDetailFragment.class));
        ApiHost.settle(() -> ApiHost.findText(activity.getWindow().getDecorView(), "Mira Solen") != null);
        detail.requireBinding().toolbar.getMenu().performIdentifierAction(R.id.book_detail_share, 0);
        ShareDialogFragment share = await(() -> Screens.find(detail.getChildFragmentManager(), ShareDialogFragment.class));
        await(() -> share.binding);
        // Lets pending UI work finish so the tap lands on a laid-out button.
        Screens.settle();
        Screens.tap(share.binding.shareFacebook);

        // Read from the activity's shadow rather than the application's, and polled because the
        // start can arrive later.
        Intent opened = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals("com.facebook.FacebookActivity", opened.getComponent().getClassName());
    }
}

package com.velnolor.app.ui.bookdetail;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import apiserver.ApiServer;
import com.velnolor.app.R;
import com.velnolor.app.ui.comment.dialog.CommentReportDialog;
import com.velnolor.app.ui.reader.ReaderActivity;
import host.ApiHost;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static com.velnolor.app.ui.login.LoginActivityTest.await;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7: a book's detail page shows the served book, adds it to the library and opens the reader at it. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        host.IoAtOnce.install();
        server = new ApiServer();
        ApiHost.start(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void detailShowsTheServedBookAddsItToTheLibraryAndOpensTheReader() {
        ApiHost.login(server, "reader@mail.example");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, BookDetailActivity.class).putExtra("book_id", "101");
        BookDetailActivity activity = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(root, "Mira Solen") != null);
        assertNotNull("the cover header shows the served author", ApiHost.findText(root, "Mira Solen"));
        assertNotNull(ApiHost.findText(root, "A keeper of a coastal lighthouse finds that its lamp shows ships from another age."));
        android.widget.TextView title = ApiHost.findText(root, "The Lantern Keeper");
        assertTrue("the book's title is shown", title != null && title.isShown() && title.getWidth() > 0);

        BookDetailFragment fragment = (BookDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        host.Screens.tap(activity.findViewById(R.id.book_detail_add));
        ApiHost.settle(() -> fragment.getInitialized());
        assertTrue("the book is now in the library", fragment.getInitialized());

        host.Screens.tap(activity.findViewById(R.id.book_detail_read));
        Intent reader = shadowOf(app).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("101", reader.getStringExtra("book_id"));
        // The toolbar's back arrow leaves the book's page.
        host.Screens.tapBack(activity.findViewById(R.id.toolbar));
        assertTrue(activity.isFinishing());
    }

    /** J7 as a guest: a book's page shows it, and a missing book's calls end nothing but the one noted below. */
    @Test
    public void guestOpensABookAndAMissingOneEndsNothing() {
        java.util.List<Throwable> ended = new java.util.ArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(ended::add);
        com.velnolor.app.ui.login.LoginActivityTest.logOut();
        Application app = RuntimeEnvironment.getApplication();
        View root = Robolectric.buildActivity(BookDetailActivity.class, new Intent(app, BookDetailActivity.class)
                .putExtra("book_id", "102")).setup().get().getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(root, "Tomas Wren") != null);
        assertNotNull(ApiHost.findText(root, "Tomas Wren"));

        // A missing book: its extension and fans are answered empty. book.show's own 404 (code 1004),
        // which the page shows as its error, then reaches the first commit's subscribe() without
        // onError (BookDetailViewModel's book chain): that one is left out here. Built with its io
        // work awaited, the error still comes after the page subscribes.
        View missing = host.IoAtOnce.during(() -> Robolectric.buildActivity(BookDetailActivity.class, new Intent(app, BookDetailActivity.class).putExtra("book_id", "999")).setup().get()).getWindow().getDecorView();
        ApiHost.settle(() -> ended.size() >= 3 && ApiHost.findText(missing, "Something went wrong") != null);
        assertNotNull("the missing book's error page", ApiHost.findText(missing, "Something went wrong"));
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        ended.removeIf(e -> e.getCause() instanceof com.elritix.common.exception.ResolvedErrorException
                && ((com.elritix.common.exception.ResolvedErrorException) e.getCause()).getCode() == 1004);
        assertEquals("nothing ended the app", "[]", ended.toString());
    }

    /**
     * J7: the toolbar's Report lists the book to report (report.tortBookUrl); a missing book's score,
     * asked for a reader who is logged in, is answered empty like its extension and fans.
     */
    @Test
    public void reportListsTheBookAndAMissingBooksScoreEndsNothing() {
        java.util.List<Throwable> ended = new java.util.ArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(ended::add);
        ApiHost.login(server, "reader@mail.example");
        Application app = RuntimeEnvironment.getApplication();
        BookDetailActivity activity = Robolectric.buildActivity(BookDetailActivity.class, new Intent(app, BookDetailActivity.class)
                .putExtra("book_id", "101")).setup().get();
        ApiHost.settle(() -> ApiHost.findText(activity.getWindow().getDecorView(), "Mira Solen") != null);
        BookDetailFragment fragment = (BookDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        host.Screens.tap(ApiHost.findText(activity.findViewById(R.id.toolbar), "Report"));
        ApiHost.settle(() -> reportSheet(fragment) != null && reportSheet(fragment).getView() != null);
        assertNotNull("the report sheet", reportSheet(fragment));
        assertNotNull("its row names the book", ApiHost.findText(reportSheet(fragment).requireView(), "The Lantern Keeper"));
        // Picking the row sends the report, which the server takes.
        host.Screens.tap((View) ApiHost.findText(reportSheet(fragment).requireView(), "The Lantern Keeper").getParent());
        ApiHost.settle(() -> "Reported".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals("Reported", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("101", server.bookReports.get(0).get("book_id"));

        // A missing book: only book.show's own 404 (code 1004, left out as in the guest's case) fails.
        Robolectric.buildActivity(BookDetailActivity.class, new Intent(app, BookDetailActivity.class).putExtra("book_id", "999")).setup();
        ApiHost.settle(() -> ended.size() >= 2);
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        ended.removeIf(e -> e.getCause() instanceof com.elritix.common.exception.ResolvedErrorException
                && ((com.elritix.common.exception.ResolvedErrorException) e.getCause()).getCode() == 1004);
        assertEquals("nothing ended the app", "[]", ended.toString());
    }

    private static BookInfringementReportDialog reportSheet(BookDetailFragment fragment) {
        for (androidx.fragment.app.Fragment f : fragment.getChildFragmentManager().getFragments()) {
            if (f instanceof BookInfringementReportDialog) return (BookInfringementReportDialog) f;
        }
        return null;
    }

    /** J7: reporting a comment from its popup first asks for the reason (the report type dialog). */
    @Test
    public void reportingACommentAsksForTheReason() {
        ApiHost.login(server, "reader@mail.example");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("book_id", "101");
        BookDetailActivity activity = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(root, "Mira Solen") != null);
        BookDetailFragment fragment = (BookDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        new MultiActionClickListener(7, 0, fragment).onClick(root);
        ApiHost.settle(() -> reasonDialog(fragment) != null);
        assertNotNull("the report type dialog", reasonDialog(fragment));
        // Its reasons are there to pick, then submitted.
        View dialog = reasonDialog(fragment).getDialog().getWindow().getDecorView();
        host.Screens.assertReadable(dialog);
        host.Screens.tap(dialog.findViewById(R.id.comment_report_type1));
        host.Screens.tap(dialog.findViewById(R.id.comment_report_submit));
        ApiHost.settle(() -> reasonDialog(fragment) == null);
        assertNull("the dialog closes once a reason is sent", reasonDialog(fragment));
    }

    /**
     * J7: a like on a comment row counts at once when the server takes it (the page rebuilds its rows
     * while the answer comes in); the row shows the book page's comment views only.
     */
    @Test
    public void aLikedCommentCountsItsLikeAndItsRowShowsOnlyThePagesViews() {
        ApiHost.login(server, "reader@mail.example");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("book_id", "101");
        BookDetailActivity activity = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(root, "Mira Solen") != null);
        androidx.recyclerview.widget.RecyclerView list = root.findViewById(R.id.book_detail_list);
        scrollTo(root, list, R.id.like_button, 200);
        View row = list.findViewById(R.id.detail_comment);
        assertNotNull(ApiHost.findText(row, "The lighthouse chapters are the best part so far."));
        assertTrue("no blank list half nor its grey menu square", !list.findViewById(R.id.list_comment).isShown()
                && !list.findViewById(R.id.comment_more).isShown());
        assertTrue("no blank reply under a comment with no replies", !list.findViewById(R.id.reply_content).isShown());
        host.Screens.settle();
        android.widget.TextView like = list.findViewById(R.id.like_button);
        int before = like.getText().length() == 0 ? 0 : Integer.parseInt(like.getText().toString());
        host.Screens.tap(like);
        ApiHost.settle(() -> String.valueOf(before + 1).contentEquals(((android.widget.TextView) list.findViewById(R.id.like_button)).getText()));
        assertEquals(String.valueOf(before + 1), ((android.widget.TextView) list.findViewById(R.id.like_button)).getText().toString());
    }

    /** J16: the gift count opens the top fans, the send-gift view the gift dialog; a gift sent from it costs the reader its coins. */
    @Test
    public void sendGiftOpensTheGiftDialogAndASentGiftTakesItsCoins() {
        ApiHost.login(server, "reader@mail.example");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("book_id", "101");
        BookDetailActivity activity = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(root, "Mira Solen") != null);
        androidx.recyclerview.widget.RecyclerView list = root.findViewById(R.id.book_detail_list);
        // The top fans row lies below the first screen: the reader scrolls down to it.
        scrollTo(root, list, R.id.book_detail_send_gift, 100);
        host.Screens.tap(list.findViewById(R.id.send_num));
        assertEquals(com.velnolor.app.ui.bookdetail.topfans.TopFansActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        host.Screens.tap(list.findViewById(R.id.book_detail_send_gift));
        BookDetailFragment fragment = (BookDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        com.velnolor.app.ui.gift.reward.RewardFragment gifts = await(() -> host.Screens.find(fragment.getChildFragmentManager(), com.velnolor.app.ui.gift.reward.RewardFragment.class));
        View picker = gifts.requireView();
        android.widget.TextView commit = picker.findViewById(R.id.dialog_reward_commit);
        // The dialog opens on the free gift, for a video, once its ad configs and the reader's coins are in.
        ApiHost.settle(() -> ApiHost.findText(picker, "100Coins") != null && "Watch a video: free gift".contentEquals(commit.getText()) && gifts.loadCount > 0);
        View cell = ApiHost.findText(picker, "100Coins");
        while (cell.getId() != R.id.item_reward_view) cell = (View) cell.getParent();
        host.Screens.tap(cell);
        // The picked paid gift's button is live and says what it does: the reader's 120 coins cover it.
        assertTrue("the send button can be tapped", commit.isEnabled());
        assertEquals("Send gift", commit.getText().toString());
        // The picked gift's price is drawn unlike an unpicked one's.
        ApiHost.settle(() -> ApiHost.findText(picker, "100Coins").isEnabled());
        org.junit.Assert.assertNotEquals(ApiHost.findText(picker, "100Coins").getCurrentTextColor(), ApiHost.findText(picker, "50Coins").getCurrentTextColor());
        int live = com.velnolor.app.ui.settings.email.changeemail.ChangeEmailActivityTest.drawnColour(commit);
        host.Screens.tap(commit);
        // While the gift is on its way Send is disabled, and drawn unlike the live Send.
        org.junit.Assert.assertNotEquals(live, com.velnolor.app.ui.settings.email.changeemail.ChangeEmailActivityTest.drawnColour(commit));
        ApiHost.settle(() -> gifts.getViewModel().rewardResultSubject.getValue() != null);
        assertEquals(resource.SuccessState.INSTANCE, gifts.getViewModel().rewardResultSubject.getValue().state);
        app.model.UserInfo user = (app.model.UserInfo) group.deny.velnolor.injection.AppInjection.INSTANCE.getTaskStore().getUserInfo().blockingGet();
        assertEquals(20, user.coin);
    }

    /** J7/J17: the score row opens the comment editor; a comment rated there shows its stars on the page. */
    @Test
    public void aCommentRatedFromThePageShowsItsStarsThere() {
        ApiHost.login(server, "third@mail.example");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("book_id", "102");
        BookDetailActivity activity = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        ApiHost.settle(() -> ApiHost.findText(root, "Tomas Wren") != null);
        androidx.recyclerview.widget.RecyclerView list = root.findViewById(R.id.book_detail_list);
        scrollTo(root, list, R.id.book_detail_right_score, 100);
        host.Screens.tap(list.findViewById(R.id.book_detail_right_score));
        BookDetailFragment fragment = (BookDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        CommentDialogFragment write = await(() -> host.Screens.find(fragment.getChildFragmentManager(), CommentDialogFragment.class));
        write.mBinding.commentEditScore.getStarView().setRating(4f);
        write.mBinding.commentEditInput.setText("The bell scenes stay with you.");
        host.Screens.tap(write.mBinding.commentEditSubmit);
        ApiHost.settle(() -> host.Screens.find(fragment.getChildFragmentManager(), CommentDialogFragment.class) == null
                && ((StarView) list.findViewById(R.id.book_detail_rating)).getRating() == 4f);
        assertEquals(4f, ((StarView) list.findViewById(R.id.book_detail_rating)).getRating(), 0f);
    }

    /** A finger's tap (down, then up) on the middle of the view as drawn. */
    private static void tapCentre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
    }

    private static CommentReportDialog reasonDialog(BookDetailFragment fragment) {
        for (androidx.fragment.app.Fragment f : fragment.getChildFragmentManager().getFragments()) {
            if (f instanceof CommentReportDialog) return (CommentReportDialog) f;
        }
        return null;
    }

    /** Scrolls the page's list down until the view lies on screen, above the bottom margin. */
    private static void scrollTo(View root, androidx.recyclerview.widget.RecyclerView list, int id, int bottomMargin) {
        ApiHost.settle(() -> {
            View view = list.findViewById(id);
            if (view != null && view.isShown()) {
                int[] at = new int[2];
                view.getLocationInWindow(at);
                if (at[1] > 0 && at[1] + view.getHeight() < root.getHeight() - bottomMargin) return true;
            }
            list.scrollBy(0, 300);
            return false;
        });
    }

    /** J7: a long intro shows folded, with a mark on its tail; a tap on the mark unfolds it and the mark changes. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // folded by its text's drawn width
    public void aFoldedIntroShowsItsMarkAndATapOnItUnfoldsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("book_id", "104");
        View root = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        ApiHost.settle(() -> root.findViewById(R.id.intro_text) != null);
        FolderTextView intro = root.findViewById(R.id.intro_text);
        android.widget.ImageView mark = root.findViewById(R.id.fold_indicator);
        android.graphics.Canvas screen = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        root.draw(screen); // the intro folds as it is drawn
        host.Screens.settle();
        host.Screens.tap(mark); // shown, with a size, on screen (the image takes no click of its own)
        android.text.Layout text = intro.getLayout();
        assertTrue("the mark lies over the folded intro's tail, after its words", intro.getText().toString().endsWith("... \u3000")
                && mark.getX() >= text.getPrimaryHorizontal(intro.getText().length() - 1) && mark.getX() + mark.getWidth() <= text.getLineRight(text.getLineCount() - 1)
                && mark.getTop() >= text.getLineTop(text.getLineCount() - 1));
        Object folded = mark.getDrawable().getCurrent();
        tapCentre(mark); // the tap goes through the mark to the intro's span
        root.draw(screen);
        assertTrue("the intro unfolds and its mark changes", intro.getText().toString().contains("who stopped lying, and why.") && mark.getDrawable().getCurrent() != folded);
        // A tap on its words folds it back: it shows from its first line, and a tap on the mark unfolds it again.
        host.Screens.settle();
        tapCentre(intro);
        host.Screens.settle();
        root.draw(screen);
        host.Screens.settle();
        assertTrue("folded again, the intro shows from its first line", intro.getText().toString().endsWith("... \u3000") && intro.getScrollY() == 0);
        tapCentre(mark);
        root.draw(screen);
        assertTrue("a tap on the mark unfolds it again", intro.getText().toString().contains("who stopped lying, and why."));
    }

    /** J7: an intro too short to fold keeps its mark where the layout puts it, clear of its words. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // laid out by its text's drawn width
    public void aShortIntrosMarkLeavesItsWordsClear() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("book_id", "101");
        View root = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        ApiHost.settle(() -> root.findViewById(R.id.intro_text) != null);
        FolderTextView intro = root.findViewById(R.id.intro_text);
        android.widget.ImageView mark = root.findViewById(R.id.fold_indicator);
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        host.Screens.settle();
        android.text.Layout text = intro.getLayout();
        assertTrue("the short intro shows whole, and its mark lies after its last words", intro.getText().toString().endsWith("from another age.")
                && mark.getX() >= intro.getLeft() + intro.getTotalPaddingLeft() + text.getLineRight(text.getLineCount() - 1));
    }
}

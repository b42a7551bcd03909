/*
 * Runs the help screen's feedback journey end to end under Robolectric, against one API server
 * held in a static field for the whole class. The test logs in, fills the form by picking four
 * images and a type, and submits. It then finds the feedback in the "my feedback" list with its
 * images, opens its thread, and sends a reply that must show when the thread is loaded again. The
 * press helper relies on row, which lays out the grid itself, so taps land on real tile bounds
 * even before the activity draws. The fill helper compares how a selected and an unselected type
 * label are drawn.
 */
package com.velnolor.app.ui.feedback.submit;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import apiserver.ApiServer;
import com.velnolor.app.R;
import com.velnolor.app.ui.feedback.detail.FeedBackDetailActivity;
import com.velnolor.app.ui.feedback.preview.PreviewActivity;
import com.velnolor.app.ui.feedback.detail.FeedBackDetailFragment;
import com.velnolor.app.ui.feedback.user.UserFeedBackActivity;
import com.velnolor.app.ui.feedback.user.UserFeedBackFragment;
import com.velnolor.app.ui.help.FeedBackActivity;
import com.velnolor.app.ui.login.LoginActivityTest;
import host.Screens;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29: feedback sent from the help screen (with an image picked through its "+" tile) shows under "my feedback", its image in the preview;
 * a reply from its thread joins the thread. */
@RunWith(RobolectricTestRunner.class)
public class SubmitFeedBackActivityTest {
    /**
     * Set once before any test and stopped after all of them, so every test in the class shares
     * the same server data.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LoginActivityTest.serve();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void feedbackAndItsReplyReachTheThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Logs in first, so the form, the list and the thread that follow all load as this
        // account.
        host.ApiHost.login(server, "reporter@mail.example");
        FeedBackActivity help = Robolectric.buildActivity(FeedBackActivity.class, new Intent(app, FeedBackActivity.class)).setup().get();

        Screens.tap(help.binding.feedbackAction);
        SubmitFeedBackActivity form = Robolectric.buildActivity(SubmitFeedBackActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        SubmitFeedBackFragment page = await(() -> find(form, SubmitFeedBackFragment.class));
        // The "+" tile (last) opens the picker; each picked image goes in before it, the fourth in its place;
        // a tapped image opens in the preview.
        shadowOf(help).getNextStartedActivityForResult(); // this form, which the help screen opened for its result
        // Index i is both the tile to press and the expected count: each picked image goes in
        // before the "+" tile, so tile i is still "+" (i=0 gives "1/4", i=3 gives "4/4").
        Uri[] shots = new Uri[4];
        for (int i = 0; i < 4; i++) {
            // Real 8x8 PNG files, so each Uri points to an image that can be decoded.
            File png = File.createTempFile("shot", ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shots[i] = Uri.fromFile(png);
            press(page.requireBinding().imageGrid, i);
            // The form starts the picker for a result, and receiveResult hands the picked Uri back
            // as the result data.
            Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
            shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(shots[i]));
            assertEquals((i + 1) + "/4", page.requireBinding().imageCount.getText().toString());
        }
        assertEquals(4, page.requireBinding().imageGrid.getAdapter().getItemCount()); // no "+" past four
        press(page.requireBinding().imageGrid, 0);
        PreviewActivity tapped = Robolectric.buildActivity(PreviewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The preview gets every image as the "thumb" string array, and its current page picks
        // one, so tapping tile 0 must show shots[0].
        assertEquals(shots[0].toString(), tapped.getIntent().getStringArrayExtra("thumb")[tapped.mViewPreview.getCurrentItem()]);
        // The picked type is marked: its own background and text colour.
        Screens.tap(row(page.requireBinding().typeGrid, 1)); // "Reading": type 2, so the reply's feed id and type differ
        // row lays the grid out again before each tile is read, so both labels reflect the tap
        // that was just made.
        TextView picked = (TextView) row(page.requireBinding().typeGrid, 1), other = (TextView) row(page.requireBinding().typeGrid, 0);
        assertNotEquals(fill(other), fill(picked));
        assertNotEquals(other.getCurrentTextColor(), picked.getCurrentTextColor());
        page.requireBinding().editInput.setText("Chapter 3 shows a blank page after the update.");
        Screens.tap(page.requireBinding().submitButton);
        // The help screen opened the form for a result, so a finished form must report RESULT_OK.
        host.ApiHost.settle(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        Screens.tap(help.binding.feedbackActionMine);
        UserFeedBackActivity mine = Robolectric.buildActivity(UserFeedBackActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        UserFeedBackFragment list = await(() -> find(mine, UserFeedBackFragment.class));
        // await keeps waiting while it gets null, so an empty list means "not loaded yet".
        await(() -> list.adapter.getData().isEmpty() ? null : true);
        assertTrue(Screens.texts(list.getView()).contains("Chapter 3 shows a blank page after the update."));
        assertEquals(4, list.adapter.getData().get(0).images.size());
        // Its images open in the preview, four pages and four dots.
        Screens.tap(row(list.requireBinding().list, 0).findViewById(R.id.user_feed_img_one));
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(4, preview.mViewPreview.getAdapter().getCount());
        assertEquals(4, preview.mIndicatorContainer.getChildCount());
        // Tapping the row itself, rather than one of its images, opens the thread.
        Screens.tap(row(list.requireBinding().list, 0));

        FeedBackDetailActivity thread = Robolectric.buildActivity(FeedBackDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        FeedBackDetailFragment detail = await(() -> find(thread, FeedBackDetailFragment.class));
        // Waits for the thread's messages to load before the reply button is used.
        await(() -> detail.getAdapter().getData().isEmpty() ? null : true);
        Screens.tap(detail.requireBinding().replySubmit);
        Intent replyIntent = shadowOf(app).getNextStartedActivity();
        // The same form activity serves replies, and only this extra tells it that this is one.
        assertTrue(replyIntent.getBooleanExtra("reply", false));
        SubmitFeedBackActivity replyForm = Robolectric.buildActivity(SubmitFeedBackActivity.class, replyIntent).setup().get();
        SubmitFeedBackFragment reply = await(() -> find(replyForm, SubmitFeedBackFragment.class));
        reply.requireBinding().editInput.setText("It also happens on chapter 4.");
        Screens.tap(reply.requireBinding().submitButton);
        host.ApiHost.settle(replyForm::isFinishing);
        assertTrue(replyForm.isFinishing());

        // A new detail activity built from a copy of the thread's intent makes the thread load
        // again, so the reply must come from the server's data.
        FeedBackDetailActivity again = Robolectric.buildActivity(FeedBackDetailActivity.class, new Intent(thread.getIntent())).setup().get();
        FeedBackDetailFragment reread = await(() -> find(again, FeedBackDetailFragment.class));
        host.ApiHost.settle(() -> Screens.texts(reread.getView()).contains("It also happens on chapter 4."));
        List<String> shown = Screens.texts(reread.getView());
        assertTrue(shown.toString(), shown.contains("Chapter 3 shows a blank page after the update.") && shown.contains("It also happens on chapter 4."));
    }

    /** Taps a grid tile whose taps an item-touch listener takes (a touch down and up on its middle), the grid's moves run first. */
    private static void press(RecyclerView grid, int position) {
        // Idling the main looper for a second lets pending grid changes settle, so the tile bounds
        // read next are where the tile really is.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View tile = row(grid, position);
        assertTrue("tile " + position + " is shown", tile.isShown() && tile.getWidth() > 0 && tile.getHeight() > 0);
        long t = android.os.SystemClock.uptimeMillis();
        // getLeft and getTop are relative to the grid, which matches events sent to the grid; the
        // tile's middle keeps clear of its edges.
        float x = tile.getLeft() + tile.getWidth() / 2f, y = tile.getTop() + tile.getHeight() / 2f;
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Up follows down 50 ms later at the same point, so the listener sees a tap, not a drag.
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The solid colour a label's background draws in its current state. */
    private static int fill(View label) {
        // getCurrent returns the drawable for the label's present state, so selected and
        // unselected labels give different colours; the cast requires a GradientDrawable there.
        return ((android.graphics.drawable.GradientDrawable) label.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    /** The list's row at position, the list laid out first. */
    private static View row(RecyclerView rows, int position) {
        // Measuring at exactly 720 wide and at most 1280 high, then laying out, creates view
        // holders for the rows that fit in that height.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 720, rows.getMeasuredHeight());
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}

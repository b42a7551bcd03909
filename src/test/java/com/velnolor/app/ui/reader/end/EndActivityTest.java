package com.velnolor.app.ui.reader.end;

import android.content.Intent;
import apiserver.ApiServer;
import app.model.BookInfo;
import app.model.Score;
import com.elritix.data.BookDataRepository;
import com.velnolor.app.ui.reader.dialog.end.RateDialog;
import group.deny.velnolor.injection.AppInjection;
import host.ApiHost;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static host.Screens.find;
import static host.Screens.settle;
import static host.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J21: the end of a book shows the book and its recommendations, the first with its opening
 * chapter; the unrated book asks for a rating, which the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EndActivityTest {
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
    public void endPageRatesAndClaimsTheCoupon() {
        ApiHost.login(server, "end@mail.example");
        // The extra the reader's last page sends (ReaderView).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EndActivity.class).putExtra("book_id", 101);
        // Built with its io work awaited: the page's answers come before it subscribes.
        EndActivity activity = host.IoAtOnce.during(() -> Robolectric.buildActivity(EndActivity.class, intent).setup().get());
        settle();
        EndFragment fragment = find(activity.getSupportFragmentManager(), EndFragment.class);
        assertNotNull(fragment);
        ApiHost.settle(() -> texts(fragment.getView()).contains("Chapter 1: Under the Harbour")
                && find(activity.getSupportFragmentManager(), RateDialog.class) != null);
        List<String> shown = texts(fragment.getView());
        assertTrue(shown.toString(), shown.contains("The Lantern Keeper"));
        // The recommendations are paged in one book an offset until the last page: every other book.
        List<BookInfo> recommend = fragment.getController().getRecommend();
        assertEquals(4, recommend.stream().map(book -> book.id).distinct().count());

        RateDialog rate = find(activity.getSupportFragmentManager(), RateDialog.class);

        assertNotNull("a book not rated yet asks for a rating", rate);
        org.junit.Assert.assertFalse("the dialog shows one Submit", rate.mBinding.bookScore.getBinding().submit.isShown());
        rate.mBinding.bookScore.getBinding().rating.setRating(4f);
        host.Screens.tap(rate.mBinding.submitButton);
        settle();
        BookDataRepository books = AppInjection.INSTANCE.getLibraryStore();
        ApiHost.settle(() -> ((Score) books.searchBookScore(101).blockingGet()).isScore);
        Score score = (Score) books.searchBookScore(101).blockingGet();
        assertTrue(score.isScore);
        assertEquals(4, score.target);

        // The coupon's Claim button, at the page's top (the reader scrolls up to it: an item put in
        // above the one in view lands above the screen), claims it and then says so.
        androidx.recyclerview.widget.RecyclerView list = fragment.getView().findViewById(com.velnolor.app.R.id.book_end_list);
        ApiHost.settle(() -> {
            list.scrollToPosition(0);
            return ApiHost.findText(fragment.getView(), "Claim") != null;
        });
        host.Screens.tap(ApiHost.findText(fragment.getView(), "Claim"));
        ApiHost.settle(() -> ApiHost.findText(fragment.getView(), "Claimed") != null);
        assertNotNull("the claimed coupon", ApiHost.findText(fragment.getView(), "Claimed"));
        assertTrue("the coupon names the book it is for", texts(fragment.getView()).contains("A coupon for you, to read The Drowned Bell"));

        // Scrolled to its end, the page shows the first recommendation's opening chapter across its
        // width, and "Start reading" under it opens that book in the reader.
        android.view.View readNow = fragment.getView().findViewById(com.velnolor.app.R.id.read_now);
        ApiHost.settle(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return readNow.isShown() && readNow.getBottom() <= ((android.view.View) readNow.getParent()).getHeight()
                    && ApiHost.findText(list, "Chapter 1: Under the Harbour") != null;
        });
        android.widget.TextView preview = ApiHost.findText(list, "Chapter 1: Under the Harbour");
        assertNotNull("the recommendation's opening chapter", preview);
        assertEquals("the opening chapter spans the list", list.getWidth(), ((android.view.View) preview.getParent()).getWidth());
        host.Screens.tap(readNow);
        Intent reading = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.velnolor.app.ui.reader.ReaderActivity.class.getName(), reading.getComponent().getClassName());
        assertEquals(String.valueOf(recommend.get(0).id), reading.getStringExtra("book_id"));
        list.scrollToPosition(0);
        settle();

        // A tap on the second recommended book's card makes it the page's book.
        List<android.view.View> covers = new java.util.ArrayList<>();
        covers(fragment.getView(), covers);
        host.Screens.tap((android.view.View) covers.get(1).getParent());
        assertTrue("the tapped book is chosen", recommend.get(1).selected && !recommend.get(0).selected);
        // The preview at the end now shows the chosen book's opening chapter.
        String picked = recommend.get(1).getChapters().get(0).title;
        ApiHost.settle(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return ApiHost.findText(list, picked) != null;
        });
        assertNotNull("the preview of " + picked, ApiHost.findText(list, picked));
        // The toolbar's back arrow leaves the screen.
        host.Screens.tapBack(fragment.getView().findViewById(com.velnolor.app.R.id.toolbar));
        org.junit.Assert.assertTrue(activity.isFinishing());
    }

    /** J21: Follow on the end page turns to Following when tapped, and the followed author stays followed on the next visit. */
    @Test
    public void followTappedOnTheEndPageShowsFollowing() {
        ApiHost.login(server, "follower@mail.example");
        for (int visit = 0; visit < 2; visit++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), EndActivity.class).putExtra("book_id", 101);
            EndActivity activity = host.IoAtOnce.during(() -> Robolectric.buildActivity(EndActivity.class, intent).setup().get());
            settle();
            EndFragment fragment = find(activity.getSupportFragmentManager(), EndFragment.class);
            // The author block at the page's top (scrolled up to, as items come in above the one in view).
            androidx.recyclerview.widget.RecyclerView list = fragment.getView().findViewById(com.velnolor.app.R.id.book_end_list);
            String shown = visit == 0 ? "Follow" : "Following";
            ApiHost.settle(() -> {
                list.scrollToPosition(0);
                return ApiHost.findText(fragment.getView(), shown) != null;
            });
            if (visit == 0) {
                host.Screens.tap((android.view.View) ApiHost.findText(fragment.getView(), "Follow").getParent()); // the author block's Follow control
            }
            ApiHost.settle(() -> ApiHost.findText(fragment.getView(), "Following") != null);
            assertTrue(texts(fragment.getView()).toString(), texts(fragment.getView()).contains("Following"));
        }
    }

    private static void covers(android.view.View v, List<android.view.View> found) {
        if (v.getId() == com.velnolor.app.R.id.cover && v.getParent() instanceof androidx.cardview.widget.CardView) {
            found.add(v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                covers(((android.view.ViewGroup) v).getChildAt(i), found);
            }
        }
    }
}

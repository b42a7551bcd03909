package com.velnolor.app.ui.comment;

import android.content.Intent;
import apiserver.ApiServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnolor.app.ui.bookdetail.CommentDialogFragment;
import com.velnolor.app.ui.login.LoginActivityTest;
import comment.Comment;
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

/** J17: a book's comments are listed, and a comment written in the comment dialog joins them. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {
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
    public void commentsAreListedAndAPostedOneJoinsThem() {
        LoginActivityTest.logIn(server, "reader@mail.example");
        CommentActivity activity = open();
        CommentFragment list = await(() -> find(activity, CommentFragment.class));
        final List<Comment> shown = shown(list, 1);
        assertEquals("The lighthouse chapters are the best part so far.", shown.get(0).content);

        // The row shows the comment screen's own views only, and its menu offers to delete one's own comment.
        android.view.View row = await(() -> list.requireBinding().commentList.findViewHolderForAdapterPosition(0)).itemView;
        assertEquals(false, row.findViewById(com.velnolor.app.R.id.detail_comment).isShown());
        assertEquals("Delete", menuAction(activity, row));

        // A like on the row (its like count) is taken at once.
        host.Screens.tap(await(() -> list.requireBinding().commentList.findViewHolderForAdapterPosition(0)).itemView.findViewById(com.velnolor.app.R.id.comment_item_like_num));
        await(() -> shown.get(0).getVoted() ? true : null);

        host.Screens.tap(list.requireBinding().addComment);
        CommentDialogFragment write = await(() -> find(activity, CommentDialogFragment.class));
        write.mBinding.commentEditScore.getStarView().setRating(4f);
        write.mBinding.commentEditInput.setText("Read it in one night, the ending holds up.");
        host.Screens.tap(write.mBinding.commentEditSubmit);
        await(() -> find(activity, CommentDialogFragment.class) == null ? true : null);

        // The list that was open shows it, newest first under the current sort.
        assertEquals(true, shown(list, 2).stream().anyMatch(c -> c.content.equals("Read it in one night, the ending holds up.")));

        // A tap on "Latest" picks that sort: it is drawn unlike "Most liked".
        android.widget.TextView latest = list.requireBinding().sortLatest, liked = list.requireBinding().sortLiked;
        host.Screens.tap(latest);
        org.junit.Assert.assertTrue(String.format("Latest #%08x, Most liked #%08x", latest.getCurrentTextColor(), liked.getCurrentTextColor()),
                latest.isSelected() && latest.getCurrentTextColor() != liked.getCurrentTextColor());
        // The toolbar's back arrow leaves the screen.
        host.Screens.tapBack(list.requireBinding().toolbar);
        org.junit.Assert.assertTrue(activity.isFinishing());
    }

    /** J17: Back leaves the comment editor open with the text being written; its close button is the way out. */
    @Test
    public void backKeepsTheCommentEditorAndItsText() {
        LoginActivityTest.logIn(server, "reader@mail.example");
        CommentActivity activity = open();
        CommentFragment list = await(() -> find(activity, CommentFragment.class));
        shown(list, 1);
        host.Screens.tap(list.requireBinding().addComment);
        CommentDialogFragment write = await(() -> find(activity, CommentDialogFragment.class));
        write.mBinding.commentEditInput.setText("The ferry scene");
        host.Screens.settle();
        write.requireDialog().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        write.requireDialog().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        host.Screens.settle();
        assertEquals(write, find(activity, CommentDialogFragment.class));
        assertEquals("The ferry scene", write.mBinding.commentEditInput.getText().toString());
    }

    /** J17: on someone else's comment the row's menu offers to block its writer. */
    @Test
    public void anotherReadersCommentIsOfferedForBlocking() {
        LoginActivityTest.logIn(server, "second@mail.example");
        CommentActivity activity = open();
        CommentFragment list = await(() -> find(activity, CommentFragment.class));
        shown(list, 1);
        assertEquals("Block", menuAction(activity, await(() -> list.requireBinding().commentList.findViewHolderForAdapterPosition(0)).itemView));
    }

    /** J17: a reader deletes the book's only comment (their own, on 102): the list gives way to the empty page and the app goes on. */
    @Test
    public void deletingTheOnlyCommentShowsTheEmptyPage() {
        LoginActivityTest.logIn(server, "reader@mail.example");
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("book_id", "102")).setup().get();
        CommentFragment list = await(() -> find(activity, CommentFragment.class));
        assertEquals(1, shown(list, 1).size());
        assertEquals("Delete", menuAction(activity, await(() -> list.requireBinding().commentList.findViewHolderForAdapterPosition(0)).itemView));
        host.Screens.tap(activity.getWindow().getDecorView().findViewById(com.velnolor.app.R.id.comment_tips_action));
        com.velnolor.app.ui.dialog.NormalDialog confirm = await(() -> find(activity, com.velnolor.app.ui.dialog.NormalDialog.class));
        host.ApiHost.settle(() -> confirm.getView() != null && confirm.requireView().findViewById(com.velnolor.app.R.id.positive).getWidth() > 0);
        host.Screens.tap(confirm.requireView().findViewById(com.velnolor.app.R.id.positive));
        host.Screens.settle();
        assertEquals(true, host.Screens.texts(activity.getWindow().getDecorView()).contains("There is nothing here"));
    }

    /** Taps the row's "more" and reads the popup's first action. */
    private static String menuAction(CommentActivity activity, android.view.View row) {
        host.Screens.tap(row.findViewById(com.velnolor.app.R.id.comment_more));
        android.widget.TextView action = await(() -> activity.getWindow().getDecorView().findViewById(com.velnolor.app.R.id.comment_tips_action));
        return action.getText().toString();
    }

    private static CommentActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("book_id", "101");
        return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static List<Comment> shown(CommentFragment fragment, int count) {
        return await(() -> {
            BaseQuickAdapter<Comment, ?> adapter = (BaseQuickAdapter<Comment, ?>) fragment.requireBinding().commentList.getAdapter();
            return adapter != null && adapter.getData().size() >= count ? adapter.getData() : null;
        });
    }
}

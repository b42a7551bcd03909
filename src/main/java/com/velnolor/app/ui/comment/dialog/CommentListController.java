/*
 * Builds the Epoxy rows of the comment sheet from a list of Comment objects. The rows are a
 * header, then one row per comment, using the self or other layout depending on the author's id,
 * then at most one footer for the load-more state. The controller keeps its own list. setComments
 * replaces it and addMoreComments appends to it; both clear the footer flags and then call
 * setData, which runs buildModels. The showLoadMore methods set a single flag and rebuild from the
 * current data.
 */
package com.velnolor.app.ui.comment.dialog;

import com.airbnb.epoxy.TypedEpoxyController;
import com.velnolor.app.ui.comment.dialog.epoxy_models.CommentHeaderItemModel;
import com.velnolor.app.ui.comment.dialog.epoxy_models.CommentOtherItemModel;
import com.velnolor.app.ui.comment.dialog.epoxy_models.CommentSelfItemModel;
import com.velnolor.app.ui.home.epoxy_models.LoadMoreEndedItemModel;
import com.velnolor.app.ui.home.epoxy_models.LoadMoreFailedItemModel;
import com.velnolor.app.ui.home.epoxy_models.LoadMoreViewItemModel;
import com.velnolor.app.ui.home.model_helpers.EpoxyOnItemClickListener;

import comment.Comment;
import group.deny.velnolor.injection.AppInjection;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CommentListController extends TypedEpoxyController<List<Comment>> {
    private static final String TAG = "CommentListController";
    public static final CommentListCompanion Companion = new CommentListCompanion();

    /**
     * Click-kind codes; no method in this class reads them.
     */
    public static final int ITEM_CLICK_VOTE = 1;

    public static final int ITEM_CLICK_REPORT = 2;

    public static final int ITEM_CLICK_DELETE = 3;

    public static final int ITEM_CLICK_HEAD = 4;
    /**
     * Read during buildModels, so it must be set before setData for new rows to get it; rows built
     * earlier keep the old listener until the next rebuild.
     */
    private EpoxyOnItemClickListener epoxyOnItemClickListener;

    /**
     * setData is always handed this same list object, so the controller's data is this list.
     */
    private final List<Comment> comments = new ArrayList<>();
    /**
     * Footer flags; buildModels checks them in the order ended, then failed, then loading, and
     * adds only the first one that is set.
     */
    private boolean showLoadMore;
    private boolean showLoadMoreEnded;
    private boolean showLoadMoreFailed;

    public final void setComments(List<Comment> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        this.comments.clear();
        this.comments.addAll(list);
        // A page that arrives clears every footer, so the loading footer disappears once new
        // comments are shown.
        resetLoadMoreState();
        setData(this.comments);
    }

    public final void addMoreComments(List<Comment> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "books");
        this.comments.addAll(list);
        resetLoadMoreState();
        setData(this.comments);
    }

    public final void setEpoxyOnItemClickListener(EpoxyOnItemClickListener listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        this.epoxyOnItemClickListener = listener;
    }

    public void buildModels(List<Comment> list) {
        // With a null list the header and the comment rows are skipped, but a footer can still be
        // added.
        if (list != null) {
            CommentHeaderItemModel commentHeaderItemModel = new CommentHeaderItemModel();
            commentHeaderItemModel.listener_EpoxyOnItemClickListener = null;
            commentHeaderItemModel.withDefaultId();
            EpoxyOnItemClickListener headerListener = this.epoxyOnItemClickListener;
            // Every field write on a model comes after onMutation, as Epoxy requires when a model
            // changes. show() is the public call that runs onMutation (a new model is already
            // shown, so nothing else changes).
            commentHeaderItemModel.show();
            commentHeaderItemModel.listener_EpoxyOnItemClickListener = headerListener;
            add(commentHeaderItemModel);
            // index counts comments only; the header sits at adapter position 0, so the comment at
            // index 2 is adapter row 3. The index is stored as realPos_Int.
            int index = 0;
            for (Object next : list) {
                int nextIndex = index + 1;
                // Throws if index has wrapped past Integer.MAX_VALUE and turned negative.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Comment comment = (Comment) next;
                int userId = comment.userId;
                // The current user's own comments get the "self" layout.
                if (userId == AppInjection.getUserId()) {
                    CommentSelfItemModel commentSelfItemModel = new CommentSelfItemModel();
                    // The model id is built from the comment id, so Epoxy can match rows across
                    // rebuilds; two comments with the same id produce the same model id.
                    commentSelfItemModel.withId("commentSelfItem_" + comment.id);
                    commentSelfItemModel.requiredFields.set(1);
                    commentSelfItemModel.show();
                    commentSelfItemModel.comment_Comment = comment;
                    commentSelfItemModel.show();
                    commentSelfItemModel.realPos_Int = index;
                    EpoxyOnItemClickListener selfListener = this.epoxyOnItemClickListener;
                    commentSelfItemModel.show();
                    commentSelfItemModel.listener_EpoxyOnItemClickListener = selfListener;
                    add(commentSelfItemModel);
                } else {
                    CommentOtherItemModel commentOtherItemModel = new CommentOtherItemModel();
                    commentOtherItemModel.withId("commentOtherItem_" + comment.id);
                    commentOtherItemModel.requiredFields.set(1);
                    commentOtherItemModel.show();
                    commentOtherItemModel.comment_Comment = comment;
                    commentOtherItemModel.show();
                    commentOtherItemModel.realPos_Int = index;
                    EpoxyOnItemClickListener otherListener = this.epoxyOnItemClickListener;
                    commentOtherItemModel.show();
                    commentOtherItemModel.listener_EpoxyOnItemClickListener = otherListener;
                    add(commentOtherItemModel);
                }
                index = nextIndex;
            }
        }
        // Only one footer is added, even when several flags are set.
        if (this.showLoadMoreEnded) {
            LoadMoreEndedItemModel loadMoreEndedItemModel = new LoadMoreEndedItemModel();
            loadMoreEndedItemModel.withId("loadMoreEndedItem");
            add(loadMoreEndedItemModel);
        } else if (this.showLoadMoreFailed) {
            LoadMoreFailedItemModel loadMoreFailedItemModel = new LoadMoreFailedItemModel();
            loadMoreFailedItemModel.withId("loadMoreFailedItem");
            add(loadMoreFailedItemModel);
        } else if (this.showLoadMore) {
            LoadMoreViewItemModel loadMoreViewItemModel = new LoadMoreViewItemModel();
            loadMoreViewItemModel.withId("loadMoreViewItem");
            add(loadMoreViewItemModel);
        }
    }

    public final void showLoadMore() {
        // Clears the failed flag so the loading footer can replace it; the ended flag is left
        // alone, so after showLoadMoreEnded the ended footer still wins.
        this.showLoadMoreFailed = false;
        // Sets the flag and rebuilds the rows on screen, so the footer shows.
        this.showLoadMore = true;
        setData(getCurrentData());
    }

    /**
     * The ended footer takes precedence over the others until resetLoadMoreState clears it.
     */
    public final void showLoadMoreEnded() {
        // Sets the flag and rebuilds the rows on screen, so the footer shows.
        this.showLoadMoreEnded = true;
        setData(getCurrentData());
    }

    /**
     * Does not rebuild; both callers call setData right after.
     */
    public final void resetLoadMoreState() {
        this.showLoadMore = false;
        this.showLoadMoreEnded = false;
        this.showLoadMoreFailed = false;
    }

    /**
     * The failed footer takes precedence over loading but not over ended.
     */
    public final void showLoadMoreFailed() {
        // Sets the flag and rebuilds the rows on screen, so the footer shows.
        this.showLoadMoreFailed = true;
        setData(getCurrentData());
    }
}

/*
 * Starts the next page load for one of seven list screens. Each constructor overload stores a
 * fixed id together with its fragment, and fetchMoreData casts the fragment back and runs that
 * screen's steps. Most branches mark the listener as loading, show the controller's load-more
 * footer and then ask the view model for more. Exclusive and Home call a fragment method instead,
 * and Ranking loads the next page number only when its list already has items. Each id is set only
 * by the constructor taking the matching fragment type, so the cast in each branch matches.
 */
package com.velnolor.app.ui.comment.dialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyController;
import com.velnolor.app.ui.exclusive.ExclusiveFragment;
import com.velnolor.app.ui.home.HomeFragment;
import com.velnolor.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;
import com.velnolor.app.ui.home.tag.TagBookListFragment;
import com.velnolor.app.ui.home.tag.TagListController;
import com.velnolor.app.ui.message.NotificationController;
import com.velnolor.app.ui.message.NotificationFragment;
import com.velnolor.app.ui.message.NotificationViewModel;
import com.velnolor.app.ui.ranking.RankingFragment;
import com.velnolor.app.ui.search.result.SearchResultController;
import com.velnolor.app.ui.search.result.SearchResultFragment;

/** Load-more listener shared by several list screens; {@code id} selects the hosting fragment. */
public final class CommentLoadMoreScrollListener extends LoadMoreRecyclerViewScrollListener {
    /**
     * Fixed by the constructor that was used; fetchMoreData switches on it.
     */
    public final int id;
    /**
     * Held as a plain Fragment; each branch of fetchMoreData casts it back to the type its id
     * implies.
     */
    public final Fragment fragment;

    /**
     * Id 0 is the comment sheet.
     */
    public CommentLoadMoreScrollListener(CommentFloatFragment commentFloatFragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.id = 0;
        this.fragment = commentFloatFragment;
    }

    @Override
    public final void fetchMoreData() {
        int id = this.id;
        Fragment host = this.fragment;
        switch (id) {
            case 0:
                {
                    CommentFloatFragment commentFloatFragment = (CommentFloatFragment) host;
                    // Uses the fragment's loadMoreListener property, which throws
                    // UninitializedPropertyAccessException if unset; setIsLoadMore is called on
                    // that object, not on this one.
                    LoadMoreRecyclerViewScrollListener loadMoreListener = commentFloatFragment.loadMoreListener;
                    if (loadMoreListener == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                        throw null;
                    }
                    loadMoreListener.setIsLoadMore(true);
                    // Shows the loading footer first by setting the flag in CommentListController
                    // and rebuilding its rows.
                    commentFloatFragment.getCommentController().showLoadMore();
                    // The same loadComments call that the retry click with id 0 in
                    // CommentFloatClickListener makes.
                    commentFloatFragment.getCommentViewModel().loadComments();
                    return;
                }
            case 1:
                {
                    ExclusiveFragment exclusiveFragment = (ExclusiveFragment) host;
                    int exclusiveId = ExclusiveFragment.ID;
                    exclusiveFragment.loadMore();
                    return;
                }
            case 2:
                HomeFragment.loadMoreData((HomeFragment) host);
                return;
            case 3:
                {
                    TagBookListFragment tagBookListFragment = (TagBookListFragment) host;
                    // The tag and notification branches follow the same order: mark loading, show
                    // the footer, then request more. Each late-initialized property they read
                    // throws if it is unset.
                    LoadMoreRecyclerViewScrollListener loadMoreListener = tagBookListFragment.loadMoreListener;
                    if (loadMoreListener == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                        throw null;
                    }
                    loadMoreListener.setIsLoadMore(true);
                    TagListController controller = tagBookListFragment.controller;
                    if (controller == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                    controller.showLoadMore();
                    tagBookListFragment.getViewModel().loadMore();
                    return;
                }
            case 4:
                {
                    NotificationFragment notificationFragment = (NotificationFragment) host;
                    LoadMoreRecyclerViewScrollListener loadMoreListener = notificationFragment.loadMoreListener;
                    if (loadMoreListener == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                        throw null;
                    }
                    loadMoreListener.setIsLoadMore(true);
                    NotificationController controller = notificationFragment.controller;
                    if (controller == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                    controller.showLoadMore();
                    NotificationViewModel viewModel = notificationFragment.getViewModel();
                    NotificationController currentController = notificationFragment.controller;
                    if (currentController == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                    viewModel.loadMore(currentController.getTotalItemCount());
                    return;
                }
            case 5:
                {
                    RankingFragment rankingFragment = (RankingFragment) host;
                    EpoxyController controller = rankingFragment.controller;
                    if (controller == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mController");
                        throw null;
                    }
                    // With an empty adapter nothing happens, and this branch never calls
                    // setIsLoadMore. Example: with page 3 shown, loadPage(4) runs.
                    if (controller.getAdapter().getItemCount() != 0) {
                        rankingFragment.loadPage(rankingFragment.getViewModel().getPage() + 1);
                    }
                    return;
                }
            default:
                {
                    // This branch sets the flag on this listener itself rather than on a listener
                    // read from the fragment.
                    setIsLoadMore(true);
                    SearchResultFragment searchResultFragment = (SearchResultFragment) host;
                    SearchResultController controller = searchResultFragment.controller;
                    if (controller == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                    controller.showLoadMore();
                    searchResultFragment.getViewModel().loadMore();
                    return;
                }
        }
    }

    /**
     * Constructor overloads, one per screen, each fixing the id its branch expects: ranking 5,
     * notification 4, tag list 3, exclusive 1, home 2, search result 6.
     */
    public CommentLoadMoreScrollListener(RankingFragment rankingFragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.id = 5;
        this.fragment = rankingFragment;
    }

    public CommentLoadMoreScrollListener(NotificationFragment notificationFragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.id = 4;
        this.fragment = notificationFragment;
    }

    public CommentLoadMoreScrollListener(TagBookListFragment tagBookListFragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.id = 3;
        this.fragment = tagBookListFragment;
    }

    public CommentLoadMoreScrollListener(ExclusiveFragment exclusiveFragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.id = 1;
        this.fragment = exclusiveFragment;
    }

    public CommentLoadMoreScrollListener(HomeFragment homeFragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.id = 2;
        this.fragment = homeFragment;
    }

    public CommentLoadMoreScrollListener(SearchResultFragment searchResultFragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.id = 6;
        this.fragment = searchResultFragment;
    }
}

/*
 * Loads a further page of the discount list when its scroll-listener base class calls
 * fetchMoreData. It marks itself loading, shows the controller's load-more footer and requests
 * getDiscountList for the view model's discountType and current page. The reply is mapped, any
 * error is swapped for a fallback value, and the outcome goes to a publisher bound to the view
 * model. The subscription joins the view model's disposables, so onCleared cancels it.
 */
package com.velnolor.app.ui.home.discount;


import com.elritix.data.FunctionAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velnolor.app.ui.comment.dialog.CommentDialogCompanion;
import com.velnolor.app.ui.feedback.detail.TaggedCallback;
import com.elritix.data.ConsumerAdapter;
import com.velnolor.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;
import com.elritix.data.StoreRecommendRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

public final class DiscountLoadMoreListener extends LoadMoreRecyclerViewScrollListener {
    public final DiscountFragment fragment;

    public DiscountLoadMoreListener(DiscountFragment discountFragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = discountFragment;
    }

    @Override
    public final void fetchMoreData() {
        setIsLoadMore(true);
        CommentDialogCompanion commentDialogCompanion = DiscountFragment.DEFAULT_CONFIG;
        DiscountFragment discountFragment = this.fragment;
        discountFragment.getController().showLoadMore();
        DiscountViewModel viewModel = (DiscountViewModel) discountFragment.discountViewModel.getValue();
        // page is read as it stands, and nothing in this listener advances it.
        int page = viewModel.page;
        Single request = ((StoreRecommendRepository) viewModel.repository).getDiscountList(viewModel.discountType, page);
        MoreDiscountListMapper mapper = MoreDiscountListMapper.INSTANCE;
        FunctionAdapter mapFunction = new FunctionAdapter(27, mapper);
        Single mapped = request.map(mapFunction);
        TaggedCallback callback = new TaggedCallback(20);
        // Errors become a value, so the argument-less subscribe below never receives a failure.
        Single withCallback = mapped.onErrorReturn(callback);
        MoreDiscountListPublisher onResult = new MoreDiscountListPublisher(viewModel);
        ConsumerAdapter consumer = new ConsumerAdapter(26, onResult);
        Disposable disposable = withCallback.doOnSuccess(consumer).subscribe();
        viewModel.disposables.add(disposable);
    }
}

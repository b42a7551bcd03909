/*
 * Fetches the next page of a channel's recommendations when its scroll-listener base class calls
 * fetchMoreData. It flags the load and shows the controller's load-more footer. It then builds an
 * RxJava Single from the controller's getMoreBooksSize(), the view model's repository and
 * channelId, maps it, swaps errors for a fallback value and hands the outcome to a consumer bound
 * to the view model. The subscription joins the view model's disposables, so onCleared cancels a
 * load still in flight.
 */
package com.velnolor.app.ui.home.channel;


import app.framework.common.ui.reader_group.sameauthor.FunctionAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velnolor.app.ui.comment.dialog.epoxy_models.ModelCompanion;
import com.velnolor.app.ui.feedback.detail.TaggedCallback;
import com.velnolor.app.ui.gift.ConsumerAdapter;
import com.velnolor.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

public final class ChannelRecommendLoadMoreListener extends LoadMoreRecyclerViewScrollListener {
    public final ChannelRecommendFragment fragment;

    public ChannelRecommendLoadMoreListener(ChannelRecommendFragment channelRecommendFragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = channelRecommendFragment;
    }

    @Override
    public final void fetchMoreData() {
        ModelCompanion companion = ChannelRecommendFragment.SPAN_CONFIG;
        ChannelRecommendFragment channelRecommendFragment = this.fragment;
        channelRecommendFragment.getLoadMoreListener().setIsLoadMore(true);
        channelRecommendFragment.getController().showLoadMore();
        ChannelRecommendViewModel viewModel = (ChannelRecommendViewModel) channelRecommendFragment.viewModel.getValue();
        Single moreRequest = com.google.android.gms.measurement.internal.n1_2.J(channelRecommendFragment.getController().getMoreBooksSize(), 2, viewModel.repository, 10, viewModel.channelId);
        ChannelRecommendViewModel$requestMoreRecommends$recommendRequest$1 mapper = ChannelRecommendViewModel$requestMoreRecommends$recommendRequest$1.INSTANCE;
        FunctionAdapter mapFunction = new FunctionAdapter(24, mapper);
        Single mapped = moreRequest.map(mapFunction);
        TaggedCallback callback = new TaggedCallback(17);
        // Without onErrorReturn, a failure would reach the argument-less subscribe below, which
        // has no error handler, so RxJava would send it to RxJavaPlugins. Here the failure becomes
        // a value that doOnSuccess also sees.
        Single withCallback = mapped.onErrorReturn(callback);
        ChannelRecommendViewModel$requestMoreRecommends$recommendRequest$3 onResult = new ChannelRecommendViewModel$requestMoreRecommends$recommendRequest$3(viewModel);
        ConsumerAdapter consumer = new ConsumerAdapter(21, onResult);
        Disposable disposable = withCallback.doOnSuccess(consumer).subscribe();
        viewModel.disposables.add(disposable);
    }
}

/*
 * Keeps a channel's recommendation state and its RxJava requests, and creating it starts the first
 * request. requestChannelRecommend maps the repository's result, turns any error into a value and
 * passes it to a subscriber bound to this view model. requestMoreRecommends pages on from offset,
 * and refresh resets offset before reloading. Every subscription is kept in disposables, which
 * onCleared disposes.
 */
package com.velnolor.app.ui.home.channel;

import androidx.lifecycle.ViewModel;

import com.elritix.data.IStoreRepository;
import com.elritix.data.FunctionAdapter;

import com.velnolor.app.ui.feedback.detail.TaggedCallback;
import com.elritix.data.ConsumerAdapter;
import com.elritix.data.StoreRecommendRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelRecommendViewModel extends ViewModel {

    /**
     * A BehaviorSubject replays its latest value to new subscribers, so a view that subscribes
     * after a load has finished still receives it.
     */
    public final io.reactivex.subjects.BehaviorSubject<resource.Resource<?>> channelSubject;
    public final String channelId;
    public final CompositeDisposable disposables;
    /**
     * A PublishSubject delivers only values emitted after a subscriber joins, so earlier pages are
     * not replayed.
     */
    public final PublishSubject<resource.Resource<?>> recommendSubject;

    public final IStoreRepository repository;

    public ChannelRecommendViewModel(String str, StoreRecommendRepository storeRecommendRepository) {
        Intrinsics.checkNotNullParameter(str, "channelId");
        this.channelId = str;
        this.repository = storeRecommendRepository;
        this.disposables = new CompositeDisposable();
        this.channelSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.recommendSubject = io.reactivex.subjects.PublishSubject.create();
        // Loading starts as soon as the view model exists, before any view subscribes.
        requestChannelRecommend();
    }

    @Override
    public final void onCleared() {
        // After this, CompositeDisposable disposes anything later added to it at once, so requests
        // started afterwards are cancelled.
        this.disposables.dispose();
    }

    public final void requestChannelRecommend() {
        io.reactivex.Single request = ((StoreRecommendRepository) this.repository).getChannelRecommend(this.channelId, null);
        RequestChannelRecommendMapper mapper = RequestChannelRecommendMapper.INSTANCE;
        FunctionAdapter mapFunction = new FunctionAdapter(25, mapper);
        io.reactivex.Single mapped = request.map(mapFunction);
        TaggedCallback callback = new TaggedCallback(18);
        Single withCallback = mapped.onErrorReturn(callback);
        RequestChannelRecommendSubscriber onResult = new RequestChannelRecommendSubscriber(this);
        ConsumerAdapter consumer = new ConsumerAdapter(22, onResult);
        Disposable disposable = withCallback.doOnSuccess(consumer).subscribe();
        this.disposables.add(disposable);
    }

    /** The offset the next requestMoreRecommends asks from: the books the list shows so far. */
    public int offset = 0;

    /**
     * The channel's next page of books into recommendSubject: success with the books, empty once
     * a page brings none, an error Resource on failure.
     */
    public final void requestMoreRecommends() {
        io.reactivex.Single request = ((StoreRecommendRepository) this.repository).getChannelMoreRecommend(this.offset, null, this.channelId, null);
        io.reactivex.Single resources = request.map(more -> {
            java.util.List books = ((com.elritix.domain.model.RecommendPage) more).getBooks();
            // offset moves only when a page arrives, and before subscribers see it. At 20, a page
            // of 10 makes it 30, and an empty page leaves it as it is. A failed request skips this
            // map, so a retry asks from the same offset.
            this.offset += books.size();
            return RequestMoreRecommendsMapper.INSTANCE.invoke(books);
        });
        Single withFallback = resources.onErrorReturn(new TaggedCallback(0));
        RequestMoreRecommendsSubscriber onResult = new RequestMoreRecommendsSubscriber(this);
        Disposable disposable = withFallback.doOnSuccess(value -> onResult.invoke((resource.Resource) value)).subscribe();
        this.disposables.add(disposable);
    }

    /** Pull-to-refresh: paging starts over and the channel's first page is asked for again. */
    public final void refresh() {
        // Only refresh resets offset; requestChannelRecommend alone, as the retry click calls it,
        // leaves offset unchanged.
        this.offset = 0;
        requestChannelRecommend();
    }
}

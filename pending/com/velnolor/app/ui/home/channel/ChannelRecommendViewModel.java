package com.velnolor.app.ui.home.channel;

import androidx.lifecycle.ViewModel;

import app.data.StoreRepository;
import app.framework.common.ui.reader_group.sameauthor.FunctionAdapter;

import com.velnolor.app.ui.feedback.detail.TaggedCallback;
import com.velnolor.app.ui.gift.ConsumerAdapter;
import com.elritix.data.StoreRecommendRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.j_2;
import io.reactivex.subjects.f_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * State for one channel; channelId is final, so showing another channel takes a new instance.
 */
public final class ChannelRecommendViewModel extends ViewModel {

    public final io.reactivex.subjects.c_2 channelSubject;
    public final String channelId;
    public final CompositeDisposable disposables;
    public final f_2 recommendSubject;

    public final StoreRepository repository;

    public ChannelRecommendViewModel(String str, StoreRecommendRepository storeRecommendRepository) {
        Intrinsics.checkNotNullParameter(str, "channelId");
        this.channelId = str;
        this.repository = storeRecommendRepository;
        this.disposables = new CompositeDisposable();
        this.channelSubject = new io.reactivex.subjects.c_2();
        this.recommendSubject = new f_2();
        // Loading starts in the constructor, so the first fetch runs as soon as the view model
        // exists, with no call from the fragment.
        requestChannelRecommend();
    }

    @Override
    public final void onCleared() {
        this.disposables.e();
    }

    /**
     * Also called by the retry button. Each call adds one more subscription to disposables, and
     * nothing here disposes earlier ones.
     */
    public final void requestChannelRecommend() {
        io.reactivex.internal.operators.single.g_2 request = ((StoreRecommendRepository) this.repository).getChannelRecommend(this.channelId, null);
        ChannelRecommendViewModel$requestChannelRecommend$subscribe$1 mapper = ChannelRecommendViewModel$requestChannelRecommend$subscribe$1.INSTANCE;
        FunctionAdapter mapFunction = new FunctionAdapter(25, mapper);
        io.reactivex.internal.operators.single.g_2 mapped = new io.reactivex.internal.operators.single.g_2(request, mapFunction, 2);
        TaggedCallback callback = new TaggedCallback(18);
        j_2 withCallback = new j_2(mapped, 1, callback, null);
        ChannelRecommendViewModel$requestChannelRecommend$subscribe$3 onResult = new ChannelRecommendViewModel$requestChannelRecommend$subscribe$3(this);
        ConsumerAdapter consumer = new ConsumerAdapter(22, onResult);
        Disposable disposable = new io.reactivex.internal.operators.single.f_2(withCallback, consumer, 1).h();
        // Kept in disposables so onCleared can reach it.
        this.disposables.b(disposable);
    }
}

/*
 * ViewModel that subscribes to the repository's config flow for its lifetime and asks the
 * repository for ad rewards. Each config list is flat-mapped by GetAdConfigDisposableMapper,
 * filtered by GetAdConfigPageFilter, which is given this view model, and handed to
 * ConfigSubjectEmitter; reward results go to RewardByAdEmitter. All subscriptions share one
 * CompositeDisposable, disposed in onCleared.
 */
package group.deny.ad.admob;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.comment.dialog.CommentFunctionAdapter;
import com.velnolor.app.ui.wallet.FunctionConsumer;


import group.deny.ad.core.AdsDataRepository;
import group.deny.ad.core.AdsRepository;

import io.reactivex.Flowable;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import io.reactivex.Flowable;

public final class AdsDelegateViewModel extends ViewModel {
    public final List pages;
    public final AdsRepository adsRepository;
    /**
     * BehaviorSubjects replay their latest item to each new subscriber.
     */
    public final io.reactivex.subjects.BehaviorSubject<config.AdConfig> configSubject;
    public final io.reactivex.subjects.BehaviorSubject<rc.AdRewardResult> stateSubject;
    /**
     * Lazy, but first touched in the constructor; after onCleared disposes it, RxJava 2 disposes
     * anything added later at once, so a getRewardByAd call after clearing does nothing.
     */
    public final Lazy disposablesLazy;

    public AdsDelegateViewModel(List pages, AdsRepository adsRepository) {
        super();

        this.pages = pages;
        this.adsRepository = adsRepository;
        this.configSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.stateSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.disposablesLazy = LazyKt.lazy(CompositeDisposableFactory.INSTANCE);

        Flowable configFlow = ((AdsDataRepository) adsRepository).getAllConfigFlow();
        GetAdConfigDisposableMapper groupFn = GetAdConfigDisposableMapper.INSTANCE;
        CommentFunctionAdapter mapper = new CommentFunctionAdapter(6, groupFn);
        // Each emitted config list is turned into its page groups (flatMap, buffer of
        // Flowable.bufferSize()).
        Flowable grouped = configFlow.flatMap(mapper);

        GetAdConfigPageFilter mapFn = new GetAdConfigPageFilter(this);
        CommentFunctionAdapter mapFunction = new CommentFunctionAdapter(7, mapFn);
        Flowable mapped = grouped.filter(mapFunction);

        ConfigSubjectEmitter consumer = new ConfigSubjectEmitter(this);
        FunctionConsumer subscriber = new FunctionConsumer(25, consumer);

        io.reactivex.functions.Consumer errorConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action completeAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        io.reactivex.Flowable sub =
                mapped.doOnNext(subscriber).doOnError(errorConsumer).doOnComplete(completeAction);

        // Subscribed at construction with no scheduler given, so callbacks run on whatever thread
        // the repository flow emits on.
        io.reactivex.disposables.Disposable disposable = sub.subscribe();
        ((io.reactivex.disposables.CompositeDisposable) this.disposablesLazy.getValue()).add(disposable);
    }

    @Override
    public final void onCleared() {
        ((io.reactivex.disposables.CompositeDisposable) this.disposablesLazy.getValue()).dispose();
    }

    /** Claims the reward of a watched ad; the result goes to stateSubject. */
    public final void getRewardByAd(int pageId, int adType) {
        // A failed reward call is dropped by the empty error consumer; a success goes to
        // RewardByAdEmitter.invoke.
        RewardByAdEmitter emitter = new RewardByAdEmitter(this);
        io.reactivex.Single<rc.AdRewardResult> reward = this.adsRepository.getRewardByAd(pageId, adType);
        io.reactivex.disposables.Disposable disposable = reward.subscribe(emitter::invoke,
                io.reactivex.internal.functions.Functions.emptyConsumer());
        ((io.reactivex.disposables.CompositeDisposable) this.disposablesLazy.getValue()).add(disposable);
    }
}

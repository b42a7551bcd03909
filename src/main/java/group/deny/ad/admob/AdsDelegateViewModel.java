package group.deny.ad.admob;

import io.reactivex.internal.operators.flowable.r0_2;
import io.reactivex.internal.operators.flowable.s_2;
import io.reactivex.internal.operators.flowable.v_2;
import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.comment.dialog.CommentFunctionAdapter;
import com.velnolor.app.ui.wallet.FunctionConsumer;

import fusion.ScalarSource;

import group.deny.ad.core.AdsDataRepository;
import group.deny.ad.core.AdsRepository;

import io.reactivex.Flowable;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import io.reactivex.Flowable;

/**
 * Subscribes to all ad configs as soon as it is constructed. The subscription goes into the lazily
 * created container that d() works on.
 */
public final class AdsDelegateViewModel extends ViewModel {
    public final List pages;
    public final AdsRepository adsRepository;
    public final io.reactivex.subjects.BehaviorSubject configSubject;
    public final io.reactivex.subjects.BehaviorSubject stateSubject;
    public final Lazy mDisposable$delegate;

    public AdsDelegateViewModel(List pages, AdsRepository adsRepository) {
        super();

        this.pages = pages;
        this.adsRepository = adsRepository;
        this.configSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.stateSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.mDisposable$delegate = LazyKt.lazy(AdsDelegateViewModel$mDisposable$2.INSTANCE);

        Flowable configFlow = ((AdsDataRepository) adsRepository).getAllConfigFlow();
        AdsDelegateViewModel$getAdConfig$disposable$1 groupFn = AdsDelegateViewModel$getAdConfig$disposable$1.INSTANCE;
        CommentFunctionAdapter mapper = new CommentFunctionAdapter(6, groupFn);
        // BUFFER_SIZE serves as both maxConcurrency and bufferSize, and each is checked under its
        // own name before use.
        int concurrency = Flowable.bufferSize();
        io.reactivex.internal.functions.Functions.EMPTY_ACTION(concurrency, "maxConcurrency");
        io.reactivex.internal.functions.Functions.EMPTY_ACTION(concurrency, "bufferSize");

        Flowable grouped;
        // A source that already holds a single value skips the general operator. A null value
        // takes s_2.b, and anything else goes straight to the mapper.
        if ((Object) configFlow instanceof ScalarSource) {
            Object call = ((ScalarSource) (Object) configFlow).call();
            if (call == null) {
                grouped = s_2.b;
            } else {
                grouped = new r0_2(mapper, call);
            }
        } else {
            grouped = new v_2(configFlow, mapper, concurrency, concurrency);
        }

        AdsDelegateViewModel$getAdConfig$disposable$2 mapFn = new AdsDelegateViewModel$getAdConfig$disposable$2(this);
        CommentFunctionAdapter mapFunction = new CommentFunctionAdapter(7, mapFn);
        Flowable mapped = grouped.map(mapFunction);

        AdsDelegateViewModel$getAdConfig$disposable$3 consumer = new AdsDelegateViewModel$getAdConfig$disposable$3(this);
        FunctionConsumer subscriber = new FunctionConsumer(25, consumer);

        io.reactivex.functions.Consumer errorConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action completeAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        io.reactivex.Flowable sub =
                mapped.doOnNext(subscriber).doOnError(errorConsumer).doOnComplete(completeAction);

        io.reactivex.disposables.Disposable disposable = sub.subscribe();
        ((io.reactivex.disposables.CompositeDisposable) this.mDisposable$delegate.getValue()).b(disposable);
    }

    /**
     * Uses the same lazy container the constructor added its subscription to, so this covers that
     * subscription.
     */
    @Override
    public final void onCleared() {
        ((io.reactivex.disposables.CompositeDisposable) this.mDisposable$delegate.getValue()).e();
    }
}

package com.velnolor.app.ui.activitycenter;

import androidx.lifecycle.ViewModel;

import com.elritix.data.BenefitsRepository;

import domain.RewardsRepository;

import io.reactivex.internal.operators.observable.l_2;
import io.reactivex.internal.operators.observable.p_2;

public final class ActivityCenterViewModel extends ViewModel {
    public final io.reactivex.disposables.a disposables = new io.reactivex.disposables.a();
    public final RewardsRepository repository;
    public final io.reactivex.subjects.f_2 pageSubject = new io.reactivex.subjects.f_2();
    public final io.reactivex.subjects.c_2
            stateSubject = new io.reactivex.subjects.c_2();

    public ActivityCenterViewModel(BenefitsRepository repository) {
        this.repository = repository;
        // Every requested page is loaded and its result forwarded
        ActivityCenterViewModel$addAction$disposable$1 loadPage =
                new ActivityCenterViewModel$addAction$disposable$1(this);
        ActivityCenterLoadMoreListener pageMapper = new ActivityCenterLoadMoreListener(loadPage, 1);
        p_2 pages = new p_2(this.pageSubject, pageMapper, false, 1);
        ActivityCenterViewModel$addAction$disposable$2 onResult =
                new ActivityCenterViewModel$addAction$disposable$2(this);
        Function1Adapter resultConsumer = new Function1Adapter(1, onResult);
        io.reactivex.internal.functions.b_2 defaultConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a defaultAction = io.reactivex.internal.functions.f_2.c;
        // The subscription is held in disposables so that d() ends it.
        this.disposables.b(
                new l_2(pages, resultConsumer, defaultConsumer, defaultAction).h()
        );
        // Sent after subscribing, so the pipeline is already listening when the first empty-key
        // request arrives.
        this.emitNext("");
    }

    /**
     * Disposes all subscriptions.
     */
    @Override
    public final void onCleared() {
        this.disposables.e();
    }

    /**
     * Callers pass "" to reload and the fragment's nextPage to load more.
     */
    public final void emitNext(String next) {
        this.pageSubject.onNext(next);
    }

}

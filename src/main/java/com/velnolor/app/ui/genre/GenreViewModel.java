/*
 * Loads the genre list and ties each load's subscription to the view model's lifetime. The
 * constructor starts a load at once, and loadGenreList may be called again later. Each call maps
 * the repository's Flowable through GenreListMapper, turns an error into a value through
 * GenreErrorMapper, and passes every result to a GenreStateForwarder built with this view model.
 * All subscriptions gather in one CompositeDisposable, which onCleared disposes.
 */
package com.velnolor.app.ui.genre;

import io.reactivex.Flowable;
import androidx.lifecycle.ViewModel;

import app.framework.common.ui.reader_group.sameauthor.Function1Adapter;
import com.velnolor.app.ui.download.manage.Function1Consumer;
import com.elritix.data.RecommendDataRepository;

import io.reactivex.disposables.Disposable;

import repository.DedicatedCouponRepository;

public final class GenreViewModel extends ViewModel {
    public final DedicatedCouponRepository repository;

    public final io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * A BehaviorSubject keeps its latest Resource and replays it to each new subscriber.
     */
    public final io.reactivex.subjects.BehaviorSubject<resource.Resource<app.model.GenreListData>> stateSubject;

    @Override
    public final void onCleared() {
        // After dispose, the composite also disposes anything added to it later, so a load started
        // after clearing is cancelled at once.
        this.disposables.dispose();
    }

    public final void loadGenreList() {
        // Fetch the genre groups and hand them to the subscribe callbacks
        Flowable flowable = ((RecommendDataRepository) repository).getNewGenre(null);

        GenreListMapper boomerangFn = GenreListMapper.INSTANCE;

        Flowable mapFlowable1 = flowable.map(new Function1Adapter(18, boomerangFn));

        GenreErrorMapper selectPropertyFrom = GenreErrorMapper.INSTANCE;

        // Because errors become a value here, the empty subscribe below never receives an error.
        Flowable mapFlowable2 = mapFlowable1.onErrorReturn(new Function1Adapter(19, selectPropertyFrom));

        GenreStateForwarder onNext = new GenreStateForwarder(this);

        Flowable fowardAndNotifyGoodbye = mapFlowable2.doOnNext(new Function1Consumer(15, onNext));

        Disposable call_after_dark = fowardAndNotifyGoodbye.subscribe();

        disposables.add(call_after_dark);

    }

    public GenreViewModel(RecommendDataRepository repository) {
        super();
        this.repository = repository;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.stateSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.loadGenreList();
    }
}

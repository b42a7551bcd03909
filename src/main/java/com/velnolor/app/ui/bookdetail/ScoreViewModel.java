/*
 * Looks up and posts a book's score through the repository, running each request as a subscription
 * held in one CompositeDisposable. searchScore and submit each build a Single, attach success and
 * error callbacks wrapped in Function1Adapter, and subscribe with no further handlers.
 */
package com.velnolor.app.ui.bookdetail;

import androidx.lifecycle.ViewModel;

import com.elritix.data.BookDataRepository;

import group.deny.velnolor.injection.AppInjection;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import repository.BookRepository;

public final class ScoreViewModel extends ViewModel {

    /**
     * Holds both kinds of request subscription so they can be disposed together.
     */
    public final CompositeDisposable disposables;
    public final io.reactivex.subjects.PublishSubject<resource.Resource<?>> scoreSubject;
    public final io.reactivex.subjects.PublishSubject<resource.Resource<?>> scoreResultSubject;
    /** scoreSubject, under the name the comment dialog reads. */
    public final io.reactivex.subjects.PublishSubject<resource.Resource<?>> data;

    /**
     * Declared as BookRepository but only ever assigned the BookDataRepository from the
     * constructor, which is why the casts in both methods succeed.
     */
    public final BookRepository repository;

    public ScoreViewModel(BookDataRepository repository) {
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        this.scoreSubject = io.reactivex.subjects.PublishSubject.create();
        this.scoreResultSubject = io.reactivex.subjects.PublishSubject.create();
        this.data = this.scoreSubject;
    }

    public final void searchScore(int bookId) {
        // A cache size of zero or less skips the lookup entirely, so neither callback runs.
        if (AppInjection.getCacheSize() <= 0) {
            return;
        }

        io.reactivex.Single source = ((BookDataRepository) this.repository)
                .searchBookScore(bookId);
        // Adapters with indices 1 to 4 reach Function1Adapter.accept, where those cases only
        // invoke the wrapped callback.
        io.reactivex.Single chained = source.doOnSuccess(new Function1Adapter(3, new SearchScoreOnNext(this)));
        Disposable disposable = chained.doOnError(new Function1Adapter(4, new SearchScoreOnError(this))).subscribe();
        this.disposables.add(disposable);
    }

    public final void submit(int bookId, int score) {

        io.reactivex.Single source = ((BookDataRepository) this.repository)
                .postBookScore(bookId, score);
        io.reactivex.Single chained = source.doOnSuccess(new Function1Adapter(1, new SubmitOnNext(this)));
        Disposable disposable = chained.doOnError(new Function1Adapter(2, new SubmitOnError(this))).subscribe();

        this.disposables.add(disposable);
    }
}

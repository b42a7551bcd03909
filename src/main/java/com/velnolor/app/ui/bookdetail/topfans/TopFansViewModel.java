/*
 * Loads a book's reward ranking for the top fans screen and keeps the subscriptions of those loads
 * until the view model is cleared. Loading starts in the constructor and again on each
 * loadBookRewards call, with success and failure handed to callbacks that receive this view model.
 */
package com.velnolor.app.ui.bookdetail.topfans;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.bookdetail.Function1Adapter;
import com.elritix.data.BookDataRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import repository.BookRepository;

public final class TopFansViewModel extends ViewModel {
    /**
     * Replays its latest value to each new subscriber.
     */
    public final BehaviorSubject<resource.Resource<?>> bookRewardSubject;
    public final int bookId;
    public final BookRepository repository;
    public final CompositeDisposable disposables;

    public TopFansViewModel(int bookId, BookDataRepository repository) {
        this.bookId = bookId;
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        this.bookRewardSubject = io.reactivex.subjects.BehaviorSubject.create();
        loadBookRewards();
    }

    @Override
    public final void onCleared() {
        // Cancels every load still in flight, so no callback runs after clearing.
        this.disposables.dispose();
    }

    public final void loadBookRewards() {
        TopFansBookRewardOnNext mainFunction = new TopFansBookRewardOnNext(this);
        Function1Adapter function = new Function1Adapter(23, mainFunction);
        // The cast holds because the constructor only accepts a BookDataRepository.
        Single map = (((BookDataRepository) this.repository).getBookRewardRanking(this.bookId)).doOnSuccess(function);
        TopFansBookRewardOnError mainFunction2 = new TopFansBookRewardOnError(this);
        Function1Adapter function2 = new Function1Adapter(24, mainFunction2);
        Disposable disposable = map.doOnError(function2).subscribe();
        // Each call adds another subscription; earlier loads are not cancelled.
        this.disposables.add(disposable);
    }
}

/*
 * Fetches pages of rewards for one book from the repository. Each result passes through a filter,
 * then goes to success or error handlers built around this model. Two BehaviorSubjects hold the
 * latest value for subscribers. Page 0 is requested as soon as the model is built. Every request's
 * observer joins one composite, so onCleared cancels all work still in flight.
 */
package com.velnolor.app.ui.gift.giftwall;

import io.reactivex.Maybe;
import androidx.lifecycle.ViewModel;

import app.framework.common.ui.reader_group.sameauthor.Function1Adapter;

import io.reactivex.exceptions.Exceptions;
import com.velnolor.app.ui.gift.FunctionConsumer;
import com.elritix.data.BookDataRepository;

import repository.BookRepository;

import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.Maybe;

import io.reactivex.Single;

public final class GiftWallViewModel extends ViewModel {
    public final int bookId;

    public final BookRepository repository;

    public final io.reactivex.disposables.CompositeDisposable disposable;

    public final io.reactivex.subjects.BehaviorSubject rewardsSubject;

    public final io.reactivex.subjects.BehaviorSubject errorSubject;

    public GiftWallViewModel(int bookId, BookDataRepository bookRepository) {
        this.bookId = bookId;
        this.repository = bookRepository;
        this.disposable = new io.reactivex.disposables.CompositeDisposable();
        this.rewardsSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.errorSubject = io.reactivex.subjects.BehaviorSubject.create();
        // Loading begins in the constructor, before any view has subscribed to the subjects.
        requestBookRewardList(0);
    }

    @Override
    public final void onCleared() {
        // Disposing the composite cancels pending requests, so their handlers never run after the
        // model is cleared.
        this.disposable.dispose();
    }

    public final void requestBookRewardList(int page) {
        // The cast holds because the constructor only ever stores a BookDataRepository in this
        // field.
        Single source = ((BookDataRepository) this.repository).getBookRewardList(this.bookId, page);
        // Filtering turns the Single into a Maybe: when the predicate rejects a result, neither
        // handler runs and only the empty completion action fires.
        Function1Adapter transform = new Function1Adapter(23, new BookRewardListFilter(this));
        FunctionConsumer onSuccess = new FunctionConsumer(8, new BookRewardListSuccess(this));
        FunctionConsumer onError = new FunctionConsumer(9, new BookRewardListError(this));
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        MaybeCallbackObserver observer = new MaybeCallbackObserver<>(onSuccess, onError, emptyAction);
        // This mirrors RxJava's own subscribe contract, so a NullPointerException from the source
        // escapes unchanged.
        try {
            source.filter(transform).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Fatal errors are rethrown, anything else is wrapped in an NPE
            Exceptions.throwIfFatal(e);
            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            wrapped.initCause(e);
            throw wrapped;
        }
        // The observer is a Disposable. It joins the composite only after subscribe returns, so a
        // request whose subscribe threw is never tracked.
        this.disposable.add(observer);
    }
}

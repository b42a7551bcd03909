/*
 * Loads a book's catalog data for the catalog screen and keeps it in RxJava subjects that the UI
 * can observe. The constructor subscribes to the user stream and to the cached chapter ids, then
 * starts the first, non-forced book load. loadBook and requestSubscriptionIds start further
 * one-shot requests. Each result passes through a Function1Adapter to an observer object that
 * receives this ViewModel, and every subscription goes into one CompositeDisposable that onCleared
 * disposes.
 */
package com.velnolor.app.ui.bookdetail.index;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.bookdetail.Function1Adapter;
import com.elritix.data.BookDataRepository;
import com.elritix.data.BookLoadTask;
import com.elritix.data.UserDataRepository;

import functions.ItemFunction;

import group.deny.velnolor.injection.AppInjection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.collections.EmptySet;

import repository.BookRepository;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Flowable;
import io.reactivex.Single;

public final class BookIndexViewModel extends ViewModel {
    public final int bookId;
    public final BookRepository repository;
    public final CompositeDisposable disposables;
    /**
     * Each BehaviorSubject replays its latest value to a new subscriber, so a screen that starts
     * observing late still gets the current state. cacheSubject is a PublishSubject and only
     * delivers values sent after subscribing.
     */
    public final io.reactivex.subjects.BehaviorSubject<app.model.Book> loadingSubject;
    public final io.reactivex.subjects.BehaviorSubject errorSubject;
    public final io.reactivex.subjects.BehaviorSubject<java.util.Set<String>> userSubject;
    public final io.reactivex.subjects.BehaviorSubject<app.model.BookSubscription> chapterIdsSubject;
    public final io.reactivex.subjects.BehaviorSubject bookSubject;
    public final io.reactivex.subjects.PublishSubject cacheSubject;

    public BookIndexViewModel(int bookId, UserDataRepository userRepository, BookDataRepository bookRepository) {
        this.bookId = bookId;
        this.repository = bookRepository;
        this.disposables = new CompositeDisposable();
        AppInjection.ensureInitialized();
        // All subjects are created before the first subscribe() below, because the observers
        // receive this ViewModel and a stream may emit during subscribe().
        this.loadingSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.errorSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.userSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.chapterIdsSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.bookSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.cacheSubject = io.reactivex.subjects.PublishSubject.create();
        Flowable users = userRepository.rxUser();
        ObserveUserDisposable observer = new ObserveUserDisposable(this);
        Function1Adapter userConsumer = new Function1Adapter(17, observer);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // Each user emitted runs both observers in order: first the one wrapped with code 17, then
        // the one with code 18.
        Flowable userFlow = users.doOnNext(userConsumer);
        ObserveUserGetClassDisposable userObserver2 = new ObserveUserGetClassDisposable(this);
        Function1Adapter userConsumer2 = new Function1Adapter(18, userObserver2);
        this.disposables.add(userFlow.doOnNext(userConsumer2).subscribe());
        // The first load is not forced; the click listener's default action later calls
        // loadBook(true).
        loadBook(false);
        Flowable cachedChapterIds = bookRepository.getCachedChapterIds(bookId);
        ObserveCachedChapterIdsDisposable chapterIdsObserver = new ObserveCachedChapterIdsDisposable(this);
        Function1Adapter chapterIdsConsumer = new Function1Adapter(16, chapterIdsObserver);
        Flowable chapterIdsFlow = cachedChapterIds.doOnNext(chapterIdsConsumer);
        EmptySet set = EmptySet.INSTANCE;
        if (set == null) {
            throw new NullPointerException("item is null");
        }
        ItemFunction emptyIds = new ItemFunction(set, 9);
        // onErrorReturn comes after doOnNext, so when the cached ids fail, the stream ends with an
        // empty set that never reaches the chapter-id observer.
        this.disposables.add(chapterIdsFlow.onErrorReturn(emptyIds).subscribe());
    }

    @Override
    public final void onCleared() {
        // Disposing cancels the user and cached-id streams and any request still in flight.
        this.disposables.dispose();
    }

    /** The book's catalog, as ObserveCatalogDisposable publishes it on errorSubject. */
    public final io.reactivex.subjects.BehaviorSubject<java.util.List<app.model.CatalogChapter>> getBookList() {
        return this.errorSubject;
    }

    public final void loadBook(boolean force) {
        BookDataRepository bookRepository = (BookDataRepository) this.repository;
        // The cast holds because the constructor only accepts a BookDataRepository. Single.defer
        // builds a new BookLoadTask for each subscription, and Schedulers.io() runs it off the
        // main thread. Two quick calls therefore start two loads, and both results reach
        // ObserveBookDisposable.
        BookLoadTask task = new BookLoadTask(bookRepository, this.bookId, 1, force);
        Single single = io.reactivex.Single.defer(task).subscribeOn(Schedulers.io());
        ObserveBookDisposable observer = new ObserveBookDisposable(this, force);
        Function1Adapter bookConsumer = new Function1Adapter(19, observer);
        Disposable disposable = single.doOnSuccess(bookConsumer).subscribe();
        this.disposables.add(disposable);
    }

    /**
     * Fetches which chapters the user has bought (and whether the whole book is subscribed); the
     * answer reaches chapterIdsSubject. The catalog asks again on every resume.
     */
    public final void requestSubscriptionIds() {
        io.reactivex.Single subscription = ((BookDataRepository) this.repository).getSubscriptionChapterIds(this.bookId);
        Function1Adapter consumer = new Function1Adapter(15, new RequestSubscriptionIdsDisposable(this));
        // The consumer runs only through doOnSuccess; a failed request goes to the empty error
        // consumer and is dropped.
        this.disposables.add(subscription.doOnSuccess(consumer).subscribe(
                io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.emptyConsumer()));
    }
}

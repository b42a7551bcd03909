/*
 * Backs the recommend dialog. On creation it reads the shelf, turns its rows into book ids and
 * hands them to BookshelfIdsSubscriber. addToLibrary adds one book id to the default library and
 * reports only failures, through AddToLibraryErrorSubscriber. Both operations run on io threads,
 * and their subscriptions are disposed in onCleared.
 */
package com.velnolor.app.ui.library;

import io.reactivex.Flowable;
import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.bookdetail.BookDetailFunctionAdapter;

import com.elritix.data.BookDataRepository;
import com.elritix.data.BookShelfDataRepository;

import group.deny.velnolor.injection.AppInjection;

import io.reactivex.disposables.Disposable;
import java.util.List;

public final class RecommendDialogViewModel extends ViewModel {

    /**
     * Taken from AppInjection's read store, not from the constructor arguments.
     */
    public final BookShelfDataRepository repository;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final io.reactivex.subjects.BehaviorSubject addedSubject;
    public final io.reactivex.subjects.PublishSubject errorSubject;
    /**
     * The list the factory passes in, checked for null in the constructor.
     */
    public final List books;

    private void requestBookshelf() {
        // subscribeOn puts the shelf read on an io thread; with no observeOn, the id mapping and
        // BookshelfIdsSubscriber run there too.
        Flowable flowable = this.repository.getBookShelf()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        // The shelf rows become the list of their book ids.
        BookshelfIdMapper mapper = BookshelfIdMapper.INSTANCE;
        BookDetailFunctionAdapter function = new BookDetailFunctionAdapter(5, mapper);
        Flowable mapped = flowable.map(function);
        Function1Consumer nConsumer = new Function1Consumer(3, new BookshelfIdsSubscriber(this));
        io.reactivex.functions.Consumer d = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action aVar = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        disposables.add(mapped.doOnNext(nConsumer).doOnError(d).doOnComplete(aVar).subscribe());
    }

    public final void addToLibrary(int id) {
        io.reactivex.Completable completable = (this.repository.addToDefaultLibrary(id))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        Function1Consumer nConsumer = new Function1Consumer(2, new AddToLibraryErrorSubscriber(this));
        io.reactivex.functions.Action aVar = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // Completion has only the empty action, so a success changes nothing here and only an
        // error reaches AddToLibraryErrorSubscriber.
        Disposable subscribe = completable.doOnError(nConsumer).doOnComplete(aVar).subscribe();
        disposables.add(subscribe);
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }

    public RecommendDialogViewModel(List books, BookDataRepository libraryRepository) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(books, "books");
        this.books = books;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.repository = AppInjection.getReadStore();
        this.addedSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.errorSubject = io.reactivex.subjects.PublishSubject.create();
        // Called last, after the subjects and repository are set, because its subscriber receives
        // this view model and a result may arrive before the constructor returns.
        this.requestBookshelf();
    }
}

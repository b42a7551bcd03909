/*
 * Backs an action popup that offers books. On creation it starts a chain that reads the detail's
 * book list, filters it with NonEmptyBooksFilter, maps it with BookIdsMapper and saves the result
 * through SaveBooksToDatabase. It also subscribes to the bookshelf stream and hands each emission
 * to BookshelfResultHandler. addToLibrary adds one book to the default library on the io scheduler
 * and routes errors to AddToLibraryErrorHandler. Every subscription goes into one
 * CompositeDisposable, which onCleared disposes.
 */
package com.velnolor.app.view.actiondialog.viewmodel;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.bookdetail.Function1Adapter;
import com.velnolor.app.ui.login.email.MenuItemClickListener;
import com.velnolor.app.ui.wallet.FunctionConsumer;
import com.elritix.data.BookDataRepository;
import com.elritix.data.BookShelfDataRepository;

import repository.BookRepository;

import group.deny.velnolor.injection.AppInjection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import io.reactivex.schedulers.Schedulers;

import app.userdialog.UserActionPopActionDetail;

import app.util.ModelMappersKt;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

public final class ActionDetailViewModel extends ViewModel {
    public final CompositeDisposable disposables;
    public final UserActionPopActionDetail detail;
    public final BookRepository repository;
    public final BookShelfDataRepository libraryRepository;
    /**
     * A BehaviorSubject keeps its latest item, so a subscriber that arrives later still receives
     * it.
     */
    public final BehaviorSubject bookshelfSubject;
    /**
     * A PublishSubject, unlike the one above, delivers only the items emitted after a subscriber
     * joins.
     */
    public final io.reactivex.subjects.PublishSubject resultSubject;

    public ActionDetailViewModel(BookDataRepository bookDataRepository, UserActionPopActionDetail userActionPopActionDetail) {
        ModelMappersKt.requireParameterNotNull(userActionPopActionDetail, "detail");
        this.repository = bookDataRepository;
        this.detail = userActionPopActionDetail;
        this.disposables = new CompositeDisposable();
        // The bookshelf repository comes from the app-wide injection helper, not from the
        // constructor.
        this.libraryRepository = AppInjection.getReadStore();
        this.bookshelfSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.resultSubject = io.reactivex.subjects.PublishSubject.create();
        // The save chain is built and subscribed in the constructor, so it starts as soon as the
        // ViewModel is created.
        // The books the dialog offers, read when the chain runs.
        Single saveSource = Single.fromCallable(() -> this.detail.books);
        Function1Adapter subscribe2Adapter = new Function1Adapter(8, NonEmptyBooksFilter.INSTANCE);
        // filter turns the Single into a Maybe, so a list rejected by the filter completes the
        // chain without saving anything.
        io.reactivex.Maybe saveMaybe = saveSource.filter(subscribe2Adapter);
        Function1Adapter subscribe3Adapter = new Function1Adapter(9, BookIdsMapper.INSTANCE);
        Maybe saveFiltered = saveMaybe.map(subscribe3Adapter);
        Function1Adapter subscribe4Adapter = new Function1Adapter(10, new SaveBooksToDatabase(this));
        // No subscribeOn is applied, so fromCallable and the filter run on the thread that creates
        // the ViewModel.
        this.disposables.add(saveFiltered.flatMapSingle(subscribe4Adapter).subscribe());
        // Bookshelf items go to BookshelfResultHandler and errors to PrintStackTraceHandler;
        // completion does nothing, and RequestMax requests an unbounded number of items from the
        // Flowable.
        this.disposables.add(this.libraryRepository.getBookShelf().subscribe(new FunctionConsumer(14, new BookshelfResultHandler(this)), new FunctionConsumer(15, PrintStackTraceHandler.INSTANCE), io.reactivex.internal.functions.Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }

    @Override
    public final void onCleared() {
        // Disposing stops the save chain, the bookshelf stream and any pending addToLibrary work
        // together.
        this.disposables.dispose();
    }

    public final void addToLibrary(int bookId) {
        // subscribeOn moves the add onto the io scheduler, so the calling thread does not wait for
        // it.
        io.reactivex.Completable addSource = this.libraryRepository.addToDefaultLibrary(bookId).subscribeOn(Schedulers.io());
        FunctionConsumer resultConsumer = new FunctionConsumer(16, new AddToLibraryErrorHandler(this));
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // doOnError passes any error to AddToLibraryErrorHandler as a side effect before it
        // reaches the subscriber.
        Disposable disposable = addSource.doOnError(resultConsumer).subscribe();
        this.disposables.add(disposable);
    }
}

/*
 * Backs the library shelf screen. It loads the shelf's banner operations, then the shelf itself,
 * and hands each result to the screen through RxJava subjects. The constructor starts three
 * streams: the operations request, a throttled menu-click stream and the download list. The
 * operations request triggers the shelf load on success and on failure. The shelf load reads
 * pageSize as the sort and position as the filter, rewrites the shared books list and emits the
 * rows on loadSubject. Each subscription is disposed in onCleared, the shelf one through its own
 * SerialDisposable so that a reload can replace it.
 */
package com.velnolor.app.ui.library;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.history.HistoryDeleteTask;
import com.velnolor.app.ui.home.recommend.RecommendConsumer;

import com.elritix.data.BenefitsRepository;
import com.elritix.data.BookDataRepository;
import com.elritix.data.BookShelfDataRepository;
import com.elritix.data.RecommendDataRepository;
import com.elritix.data.SystemRepository;

import group.deny.velnolor.injection.AppInjection;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.model.ExtendBookShelf;
import app.model.Recommend;

import io.reactivex.Scheduler;

import repository.BookRepository;
import repository.DedicatedCouponRepository;
import ic.RewardsRepository;
import com.elritix.data.ISystemRepository;

public final class LibraryViewModel extends ViewModel {

    /**
     * Holds the BookDataRepository passed to the constructor, typed here as BookRepository; the
     * constructor subscribes to its download list.
     */
    public final BookRepository libraryRepository;

    public final DedicatedCouponRepository userRepository;

    /**
     * The SystemRepository passed in; systemRepository refers to the same object.
     */
    public final ISystemRepository bookRepository;

    /**
     * Stored as RewardsRepository, but requestActOperation casts it back to BenefitsRepository to
     * ask for the shelf's operations.
     */
    public final RewardsRepository remoteRepository;

    /**
     * Collects the subscriptions made by the constructor, requestActOperation,
     * observeClickMenuItemAction and deleteBooks, so onCleared can dispose them at once. The shelf
     * load is kept apart in shelfSubscription.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * The BehaviorSubjects here replay their latest item to a subscriber that arrives late, while
     * the PublishSubjects pass on only items emitted after subscribing.
     */
    public final io.reactivex.subjects.BehaviorSubject refreshSubject;
    public final io.reactivex.subjects.BehaviorSubject loadSubject;
    public final io.reactivex.subjects.PublishSubject menuSubject;
    public final io.reactivex.subjects.PublishSubject clickSubject;
    public final io.reactivex.subjects.BehaviorSubject deleteSubject;
    public final io.reactivex.subjects.BehaviorSubject addSubject;
    public final io.reactivex.subjects.BehaviorSubject moveSubject;

    /**
     * Source of the shelf rows, taken from AppInjection rather than from the constructor;
     * requestBookshelf reads either getBookShelfAll or getBookShelf from it.
     */
    public final BookShelfDataRepository dataSource;

    public final HashSet selectedBooks;

    public final HashMap bookMap;

    public final io.reactivex.subjects.PublishSubject statusSubject;

    public final io.reactivex.subjects.PublishSubject clickMenuItemSubject;

    public final io.reactivex.subjects.PublishSubject errorSubject;

    public final io.reactivex.subjects.BehaviorSubject resultSubject;

    /**
     * Sort choice read by requestBookshelf. 10 is the default set in the constructor, and 11 and
     * 12 re-sort the rows. Any value other than 10 reads getBookShelf, and values other than 11
     * and 12 keep the source order.
     */
    public int pageSize;

    public final io.reactivex.subjects.BehaviorSubject downloadSubject;

    /** The system repository under the name the shelf screen reads its preferences through. */
    public final ISystemRepository systemRepository;

    /** The recommend repository under the name the shelf screen asks for the first-run books. */
    public final DedicatedCouponRepository repository;

    // Subjects the shelf screen observes; each carries one kind of result to it.
    public final io.reactivex.subjects.PublishSubject warningSubject = io.reactivex.subjects.PublishSubject.create();
    public final io.reactivex.subjects.BehaviorSubject bookshelfSubject = io.reactivex.subjects.BehaviorSubject.create();
    public final io.reactivex.subjects.PublishSubject deleteResultSubject = io.reactivex.subjects.PublishSubject.create();
    public final io.reactivex.subjects.PublishSubject renameResultSubject = io.reactivex.subjects.PublishSubject.create();
    public final io.reactivex.subjects.PublishSubject recommendDialogSubject = io.reactivex.subjects.PublishSubject.create();
    public final io.reactivex.subjects.BehaviorSubject recommendListSubject = io.reactivex.subjects.BehaviorSubject.create();
    public final io.reactivex.subjects.BehaviorSubject actOperationSubject = io.reactivex.subjects.BehaviorSubject.create();
    public final io.reactivex.subjects.PublishSubject folderNameSubject = io.reactivex.subjects.PublishSubject.create();

    /** The shelf screen's factory: the app's view-model factory, which builds this class. */
    public static final class Factory implements androidx.lifecycle.ViewModelProvider.Factory {
        /**
         * Every requested class goes to the shared factory unchanged, so that factory decides
         * which type comes back.
         */
        @Override
        public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
            return com.velnolor.app.ui.main.AppViewModelFactory.INSTANCE.create(modelClass);
        }
    }

    public final void requestActOperation() {
        // RequestMax asks the Flowable for an unbounded number of items, so every emission is
        // delivered and each one reloads the shelf.
        Disposable subscribe = ((BenefitsRepository) remoteRepository).requestActOperation(18)
                .subscribe(new RecommendConsumer(26, result -> {
                            // The shelf's banner operations; the screen keeps the latest one.
                            bookshelfSubject.onNext(result);
                            // The shelf is loaded once the banner operations are in (ActOperationSubscriber).
                            requestBookshelf();
                            return kotlin.Unit.INSTANCE;
                        }),
                        new RecommendConsumer(27, error -> {
                            errorSubject.onNext(error);
                            // On failure too (ActOperationErrorSubscriber).
                            requestBookshelf();
                            return kotlin.Unit.INSTANCE;
                        }),
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        FlowableInternalHelper.RequestMax.INSTANCE);
        disposables.add(subscribe);
    }

    /**
     * Lets through only the first menu-item click of each 200 ms window, timed on the computation
     * scheduler. For example, clicks at 0, 120 and 250 ms pass the ones at 0 and 250 ms, and
     * ClickMenuItemSubscriber handles each.
     */
    public final void observeClickMenuItemAction() {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        io.reactivex.subjects.PublishSubject clickMenuItemSubject = this.clickMenuItemSubject;
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        Observable observable = clickMenuItemSubject.throttleFirst(200L, unit, scheduler);
        RecommendConsumer nConsumer = new RecommendConsumer(25, new ClickMenuItemSubscriber(this));
        io.reactivex.functions.Consumer d = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action aVar = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        Disposable subscribe = observable.doOnNext(nConsumer).doOnError(d).doOnComplete(aVar).subscribe();
        disposables.add(subscribe);
    }

    /**
     * Chooses the source from the sort and the filter, then applies the filter and sort to a copy
     * of each emission before storing and publishing it. With the constructor's defaults (pageSize
     * 10, position 0), getBookShelfAll is read and neither removeIf nor sort runs, so the rows
     * keep the source order.
     */
    public final void requestBookshelf() {
        // The default order and filter (10, 0) show the folders; another choice lists the books alone.
        Flowable flowable = pageSize == 10 && position == 0 ? dataSource.getBookShelfAll() : dataSource.getBookShelf();
        RecommendConsumer nConsumer = new RecommendConsumer(24, shelf -> {
            // Filter 1 keeps the books updated today; sort 11 puts the last read first, 12 the last updated.
            java.util.List<ExtendBookShelf> rows = new ArrayList<>((java.util.List<ExtendBookShelf>) shelf);
            // newestTime is multiplied by 1000 because DateUtils.isToday expects milliseconds.
            if (position == 1) rows.removeIf(row -> !android.text.format.DateUtils.isToday(row.bookShelf.newestTime * 1000L));
            // Comparing b before a sorts the largest first: read times 5, 9, 7 come out as 9, 7,
            // 5.
            if (pageSize == 11) rows.sort((a, b) -> Long.compare(b.readTime, a.readTime));
            if (pageSize == 12) rows.sort((a, b) -> Long.compare(b.bookShelf.newestTime, a.bookShelf.newestTime));
            // The whole shelf replaces the books held so far and goes to the screen.
            books.clear();
            books.addAll(rows);
            // loadSubject is a BehaviorSubject, so a screen that subscribes after the load still
            // receives these rows.
            loadSubject.onNext(rows);
            return kotlin.Unit.INSTANCE;
        });
        io.reactivex.functions.Consumer d = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action aVar = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // The shelf of the user asked for now replaces the one asked for before (a login's shelf the guest's).
        shelfSubscription.set(flowable.doOnNext(nConsumer).doOnError(d).doOnComplete(aVar).subscribe());
    }

    /**
     * SerialDisposable.set disposes the subscription it replaces, so at most one shelf stream
     * writes into books at a time; onCleared disposes the current one.
     */
    private final io.reactivex.disposables.SerialDisposable shelfSubscription = new io.reactivex.disposables.SerialDisposable();

    /**
     * Rows of the latest shelf emission after filter and sort, rewritten in place by
     * requestBookshelf.
     */
    public final ArrayList books;

    public Recommend selectedBook;
    /**
     * Filter choice read by requestBookshelf. 0 is the int default and, together with pageSize 10,
     * reads the whole shelf; 1 keeps only rows updated today.
     */
    public int position;

    /**
     * Disposing both holders stops any later callback from writing to the subjects or to books
     * once the view model is cleared.
     */
    @Override
    public final void onCleared() {
        this.disposables.dispose();
        shelfSubscription.dispose();
    }

    /**
     * Runs HistoryDeleteTask with the given set and flag on an io thread, then runs
     * LibraryTaskRunnable(this, 0) when it completes. There is no observeOn, so that completion
     * step also runs on the io thread.
     */
    public final void deleteBooks(Set set, boolean flag) {
        HistoryDeleteTask task = new HistoryDeleteTask(this, set, flag);
        io.reactivex.Completable completable = io.reactivex.Completable.fromAction(task)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        LibraryTaskRunnable onComplete = new LibraryTaskRunnable(this, 0);
        io.reactivex.functions.Consumer d = io.reactivex.internal.functions.Functions.emptyConsumer();
        Disposable subscribe = completable.doOnError(d).doOnComplete(onComplete).subscribe();
        disposables.add(subscribe);
    }

    /**
     * The field initializers, including the subjects declared with values and shelfSubscription,
     * have already run when this body starts.
     */
    public LibraryViewModel(BookDataRepository libraryRepository, RecommendDataRepository userRepository, SystemRepository bookRepository, BenefitsRepository remoteRepository) {
        super();
        this.libraryRepository = libraryRepository;
        this.userRepository = userRepository;
        this.bookRepository = bookRepository;
        this.remoteRepository = remoteRepository;
        this.systemRepository = bookRepository;
        this.repository = userRepository;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.refreshSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.loadSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.menuSubject = io.reactivex.subjects.PublishSubject.create();
        this.clickSubject = io.reactivex.subjects.PublishSubject.create();
        this.deleteSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.addSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.moveSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.dataSource = AppInjection.getReadStore();
        // Unused lock and references, created and discarded
        ReadWriteLock readWriteLock = new ReentrantReadWriteLock();
        readWriteLock.readLock();
        readWriteLock.writeLock();
        new AtomicReference(new Object[0]);
        new AtomicReference();
        new AtomicReference();
        this.selectedBooks = new HashSet();
        this.bookMap = new HashMap();
        this.statusSubject = io.reactivex.subjects.PublishSubject.create();
        this.clickMenuItemSubject = io.reactivex.subjects.PublishSubject.create();
        this.errorSubject = io.reactivex.subjects.PublishSubject.create();
        this.resultSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.pageSize = 10;
        this.downloadSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.books = new ArrayList();
        // Runs only after dataSource, pageSize and books are set, because a result that arrives
        // synchronously goes straight into requestBookshelf, which reads all three.
        this.requestActOperation();
        this.observeClickMenuItemAction();
        // Each download-list emission goes to DownloadListSubscriber, and the subscription joins
        // disposables so that onCleared ends it.
        disposables.add((libraryRepository.rxDownloadList().doOnNext(new RecommendConsumer(28, new DownloadListSubscriber(this))))
                .subscribe());
    }
}

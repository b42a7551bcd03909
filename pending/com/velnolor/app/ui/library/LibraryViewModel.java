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
import io.reactivex.internal.operators.flowable.k0_2;
import io.reactivex.internal.operators.observable.i0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.model.Recommend;

import nd.w_2;

import repository.BookRepository;
import repository.DedicatedCouponRepository;
import repository.RewardsRepository;
import repository.SystemInfoRepository;

/**
 * Backs the library screen: shelf state, selection collections and the Rx subjects the UI talks
 * through. Every subscription is added to disposables, so all of them end in onCleared.
 */
public final class LibraryViewModel extends ViewModel {

    public final BookRepository libraryRepository;

    public final DedicatedCouponRepository userRepository;

    public final SystemInfoRepository bookRepository;

    public final RewardsRepository remoteRepository;

    public final io.reactivex.disposables.a disposables;
    public final io.reactivex.subjects.c_2 refreshSubject;
    public final io.reactivex.subjects.c_2 loadSubject;
    public final io.reactivex.subjects.f_2 menuSubject;
    public final io.reactivex.subjects.f_2 clickSubject;
    public final io.reactivex.subjects.c_2 deleteSubject;
    public final io.reactivex.subjects.c_2 addSubject;
    public final io.reactivex.subjects.c_2 moveSubject;

    public final BookShelfDataRepository dataSource;

    public final HashSet selectedBooks;

    public final HashMap bookMap;

    public final io.reactivex.subjects.f_2 statusSubject;

    public final io.reactivex.subjects.f_2 clickMenuItemSubject;

    public final io.reactivex.subjects.f_2 errorSubject;

    public final io.reactivex.subjects.c_2 resultSubject;

    public int pageSize;

    public final io.reactivex.subjects.c_2 downloadSubject;

    /**
     * Requests operation 18 from the rewards repository, with success and error going to separate
     * consumers. FlowableInternalHelper.RequestMax asks for an unbounded number of items.
     */
    public final void requestActOperation() {
        Disposable subscribe = ((BenefitsRepository) remoteRepository).requestActOperation(18)
                .e(new RecommendConsumer(26, new LibraryViewModel$requestActOperation$subscribe$1(this)),
                        new RecommendConsumer(27, new LibraryViewModel$requestActOperation$subscribe$2(this)),
                        FlowableInternalHelper.RequestMax.INSTANCE);
        disposables.b(subscribe);
    }

    /**
     * Runs clicks from clickMenuItemSubject through a 200 millisecond time window on the ud.e_2.b
     * scheduler before the handler sees them.
     */
    public final void observeClickMenuItemAction() {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        io.reactivex.subjects.f_2 clickMenuItemSubject = this.clickMenuItemSubject;
        w_2 scheduler = ud.e_2.b;
        // The unit is a constant here, so this check never fires. It is kept together with the
        // scheduler check before the operator is built.
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        i0_2 observable = new i0_2(clickMenuItemSubject, 200L, unit, scheduler, 1);
        RecommendConsumer nConsumer = new RecommendConsumer(25, new LibraryViewModel$observeClickMenuItemAction$subscribe$1(this));
        io.reactivex.internal.functions.b_2 d = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a aVar = io.reactivex.internal.functions.f_2.c;
        Disposable subscribe = new io.reactivex.internal.operators.observable.l_2(observable, nConsumer, d, aVar).h();
        disposables.b(subscribe);
    }

    /**
     * Subscribes to the whole shelf. Consumer 24 runs on every emission, not just the first one.
     */
    public final void requestBookshelf() {
        k0_2 flowable = dataSource.getBookShelfAll();
        RecommendConsumer nConsumer = new RecommendConsumer(24, new LibraryViewModel$requestBookshelf$subscribe$1(this));
        io.reactivex.internal.functions.b_2 d = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a aVar = io.reactivex.internal.functions.f_2.c;
        Disposable subscribe = new io.reactivex.internal.operators.flowable.p_2(flowable, nConsumer, d, aVar).d();
        disposables.b(subscribe);
    }

    public final ArrayList books;

    public Recommend selectedBook;
    public int position;

    /**
     * Disposing here also ends the subscriptions started in the constructor, including the
     * download list stream.
     */
    @Override
    public final void onCleared() {
        this.disposables.e();
    }

    /**
     * Runs HistoryDeleteTask for the given set and flag, using ud.e_2.c. LibraryTaskRunnable with
     * mode 0 runs once the deletion completes.
     */
    public final void deleteBooks(Set set, boolean flag) {
        HistoryDeleteTask task = new HistoryDeleteTask(this, set, flag);
        io.reactivex.internal.operators.completable.f_2 completable = new io.reactivex.internal.operators.completable.d_2(task, 1)
                .g(ud.e_2.c);
        LibraryTaskRunnable onComplete = new LibraryTaskRunnable(this, 0);
        io.reactivex.internal.functions.b_2 d = io.reactivex.internal.functions.f_2.d;
        Disposable subscribe = new io.reactivex.internal.operators.completable.h_2(completable, d, onComplete).d();
        disposables.b(subscribe);
    }

    /**
     * disposables and the subjects are created before requestActOperation and
     * observeClickMenuItemAction run, because both of those subscribe and register with
     * disposables.
     */
    public LibraryViewModel(BookDataRepository libraryRepository, RecommendDataRepository userRepository, SystemRepository bookRepository, BenefitsRepository remoteRepository) {
        super();
        this.libraryRepository = libraryRepository;
        this.userRepository = userRepository;
        this.bookRepository = bookRepository;
        this.remoteRepository = remoteRepository;
        this.disposables = new io.reactivex.disposables.a();
        this.refreshSubject = new io.reactivex.subjects.c_2();
        this.loadSubject = new io.reactivex.subjects.c_2();
        this.menuSubject = new io.reactivex.subjects.f_2();
        this.clickSubject = new io.reactivex.subjects.f_2();
        this.deleteSubject = new io.reactivex.subjects.c_2();
        this.addSubject = new io.reactivex.subjects.c_2();
        this.moveSubject = new io.reactivex.subjects.c_2();
        // The shelf source comes from AppInjection, not from the constructor arguments.
        this.dataSource = AppInjection.getReadStore();
        // Unused lock and references, created and discarded
        ReadWriteLock readWriteLock = new ReentrantReadWriteLock();
        readWriteLock.readLock();
        readWriteLock.writeLock();
        new AtomicReference(io.reactivex.subjects.c_2.h);
        new AtomicReference();
        new AtomicReference();
        this.selectedBooks = new HashSet();
        this.bookMap = new HashMap();
        this.statusSubject = new io.reactivex.subjects.f_2();
        this.clickMenuItemSubject = new io.reactivex.subjects.f_2();
        this.errorSubject = new io.reactivex.subjects.f_2();
        this.resultSubject = new io.reactivex.subjects.c_2();
        // Starts at 10; the field is mutable so later requests can change it.
        this.pageSize = 10;
        this.downloadSubject = new io.reactivex.subjects.c_2();
        this.requestActOperation();
        this.observeClickMenuItemAction();
        // The download list stream starts at construction and is tied to disposables like the
        // other subscriptions.
        disposables.b((new io.reactivex.internal.operators.flowable.p_2(
                libraryRepository.rxDownloadList(),
                new RecommendConsumer(28, new LibraryViewModel$observerDownloadList$download$1(this)),
                io.reactivex.internal.functions.f_2.d,
                io.reactivex.internal.functions.f_2.c))
                .d());
        this.books = new ArrayList();
    }
}

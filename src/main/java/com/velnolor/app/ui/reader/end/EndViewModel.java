/*
 * Holds the RxJava state for one book's reader end page. The constructor runs loadData at once,
 * which starts the book info, last-page info and dedicated coupon requests and wires the refresh
 * and recommend subjects to handler functions built around this view model. The click listener
 * pushes onto shareSubject and adds its own requests to disposables. Every subscription goes into
 * disposables, which onCleared disposes, so pending work stops once the view model is cleared.
 */
package com.velnolor.app.ui.reader.end;

import androidx.lifecycle.ViewModel;

import app.model.BookInfo;

import com.elritix.data.BookDataRepository;
import com.elritix.data.ProfileDataRepository;
import com.elritix.data.RecommendDataRepository;

import group.deny.velnolor.injection.AppInjection;

import repository.BookRepository;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;


import app.framework.common.ui.reader_group.ReaderBackgroundTask;

public final class EndViewModel extends ViewModel {

    public final int bookId;
    public final BookRepository bookRepository;
    public final ProfileDataRepository userStore;
    /**
     * The two BehaviorSubjects replay their latest value to a late subscriber, while the
     * PublishSubjects below deliver only to observers already subscribed.
     */
    public final io.reactivex.subjects.BehaviorSubject<app.model.Book> loadingSubject;
    public final io.reactivex.subjects.BehaviorSubject<resource.Resource<?>> toastSubject;
    public final io.reactivex.subjects.PublishSubject recommendSubject;
    public final io.reactivex.subjects.PublishSubject refreshSubject;
    public final io.reactivex.subjects.PublishSubject<resource.Resource<?>> couponSubject;
    public final io.reactivex.subjects.PublishSubject<resource.Resource<?>> prizeSubject;
    public final io.reactivex.subjects.PublishSubject<resource.Resource<?>> shareSubject;
    public final io.reactivex.subjects.PublishSubject<app.model.CouponData> lastPageSubject;
    public final io.reactivex.subjects.PublishSubject<app.model.LastPageBookInfo> followSubject;
    public final RecommendDataRepository dataSource;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public EndViewModel(int bookId, BookDataRepository bookRepository, RecommendDataRepository dataSource) {
        this.bookRepository = bookRepository;
        this.dataSource = dataSource;
        this.bookId = bookId;
        // Taken from AppInjection rather than the constructor; the click listener uses it for
        // follow and share requests.
        this.userStore = AppInjection.getHistoryStore();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.loadingSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.toastSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.recommendSubject = io.reactivex.subjects.PublishSubject.create();
        this.refreshSubject = io.reactivex.subjects.PublishSubject.create();
        this.couponSubject = io.reactivex.subjects.PublishSubject.create();
        this.prizeSubject = io.reactivex.subjects.PublishSubject.create();
        this.shareSubject = io.reactivex.subjects.PublishSubject.create();
        this.lastPageSubject = io.reactivex.subjects.PublishSubject.create();
        this.followSubject = io.reactivex.subjects.PublishSubject.create();
        // Must stay last, because loadData reads the subjects and disposables set above, and they
        // would still be null before this point.
        loadData();
    }

    public final void loadData() {
        BookRepository repository = this.bookRepository;
        int bid = this.bookId;
        Single bookSingle = repository.getBookInfo(bid, false);
        FetchBookOnNext onBook = new FetchBookOnNext(this);
        ActionConsumer bookConsumer = new ActionConsumer(18, onBook);
        StackTracePrinter onBookError = StackTracePrinter.INSTANCE;
        ActionConsumer bookErrorConsumer = new ActionConsumer(19, onBookError);
        // The observer is itself the Disposable, so it is added once subscribed; this request has
        // no observeOn, unlike the two below.
        ConsumerSingleObserver bookObserver = new ConsumerSingleObserver<>(bookConsumer, bookErrorConsumer);
        bookSingle.subscribe(bookObserver);
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        disposables.add(bookObserver);
        // The cast always holds, because the constructor only accepts a BookDataRepository.
        BookDataRepository dataRepository = (BookDataRepository) repository;
        Single lastPageSingle = dataRepository.getLastPageBookInfo(bid);
        LastPageBookInfoOnNext onLastPage = new LastPageBookInfoOnNext(this);
        ActionConsumer lastPageConsumer = new ActionConsumer(17, onLastPage);
        // The answers reach the PublishSubjects on the main thread, after the page that made this
        // view model (and so started these requests) has subscribed; on the io thread they could
        // come first and be lost.
        disposables.add(lastPageSingle.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(lastPageConsumer).subscribe());
        // A Maybe can complete with no value, and then onCoupon is never called and only the empty
        // action runs.
        io.reactivex.Maybe couponMaybe = dataRepository.getDedicatedCouponInfo(bid);
        DedicatedCouponOnNext onCoupon = new DedicatedCouponOnNext(this);
        ActionConsumer couponConsumer = new ActionConsumer(16, onCoupon);
        // onCoupon runs through Maybe before the value reaches couponObserver.
        Maybe couponSource = couponMaybe.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(couponConsumer);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Consumer errorConsumer = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // The observer's own callbacks do nothing, so all the work happens in onCoupon;
        // ON_ERROR_MISSING sends any error on to RxJava's global error handler.
        MaybeCallbackObserver couponObserver = new MaybeCallbackObserver<>(emptyConsumer, errorConsumer, emptyAction);
        couponSource.subscribe(couponObserver);
        disposables.add(couponObserver);
        FetchEndPageBook onRefresh = new FetchEndPageBook(this);
        Function1Consumer refreshMapper = new Function1Consumer(onRefresh);
        io.reactivex.subjects.PublishSubject refresh = this.refreshSubject;
        // Each refresh value goes through Function1Consumer.apply into FetchEndPageBook to get a
        // Single; flatMapSingle keeps earlier fetches running when a new refresh arrives.
        disposables.add(refresh.flatMapSingle(refreshMapper).subscribe());
        ArrayList<BookInfo> books = new ArrayList<>();
        // The same books list is shared by the collector, which gets each recommendSubject item,
        // and by the background task run when recommendSubject completes.
        EndPageBookCollector onRecommend = new EndPageBookCollector(books);
        ActionConsumer recommendConsumer = new ActionConsumer(15, onRecommend);
        io.reactivex.subjects.PublishSubject recommend = this.recommendSubject;
        io.reactivex.Observable recommendSource = recommend.doOnNext(recommendConsumer);
        ReaderBackgroundTask backgroundTask = new ReaderBackgroundTask(3, this, books);
        // doOnComplete fires only if something calls onComplete on recommendSubject.
        disposables.add(recommendSource.doOnComplete(backgroundTask).subscribe());
        // Trigger the first end-page book fetch.
        refresh.onNext(0);
    }

    @Override
    protected void onCleared() {
        // Disposes every subscription added here and by the click listener, and a disposable added
        // later to this disposed CompositeDisposable is disposed at once.
        disposables.dispose();
        super.onCleared();
    }
}

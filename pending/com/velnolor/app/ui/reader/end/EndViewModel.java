package com.velnolor.app.ui.reader.end;

import androidx.lifecycle.ViewModel;

import app.model.BookInfo;

import com.elritix.data.BookDataRepository;
import com.elritix.data.ProfileDataRepository;
import com.elritix.data.RecommendDataRepository;

import group.deny.velnolor.injection.AppInjection;

import repository.BookRepository;
import repository.RecommendRepository;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.internal.operators.maybe.n_2;
import io.reactivex.internal.operators.observable.p_2;
import io.reactivex.internal.operators.single.g_2;

import java.util.ArrayList;

import nd.i_2;
import nd.x_2;

import app.framework.common.ui.reader_group.ReaderBackgroundTask;

/**
 * Loads the end-page data for one book and publishes it through the subjects. Every subscription
 * started in loadData is added to disposables.
 */
public final class EndViewModel extends ViewModel {

    public final int bookId;
    public final BookRepository bookRepository;
    public final ProfileDataRepository userStore;
    public final io.reactivex.subjects.c_2 loadingSubject;
    public final io.reactivex.subjects.c_2 toastSubject;
    public final io.reactivex.subjects.f_2 recommendSubject;
    public final io.reactivex.subjects.f_2 refreshSubject;
    public final io.reactivex.subjects.f_2 couponSubject;
    public final io.reactivex.subjects.f_2 prizeSubject;
    public final io.reactivex.subjects.f_2 shareSubject;
    public final io.reactivex.subjects.f_2 lastPageSubject;
    public final io.reactivex.subjects.f_2 followSubject;
    public final RecommendRepository dataSource;
    public final io.reactivex.disposables.a disposables;

    public EndViewModel(int bookId, BookDataRepository bookRepository, RecommendDataRepository dataSource) {
        this.bookRepository = bookRepository;
        this.dataSource = dataSource;
        this.bookId = bookId;
        // userStore is taken from AppInjection.getHistoryStore rather than passed in, and it also
        // serves follow and share requests.
        this.userStore = AppInjection.getHistoryStore();
        this.disposables = new io.reactivex.disposables.a();
        this.loadingSubject = new io.reactivex.subjects.c_2();
        this.toastSubject = new io.reactivex.subjects.c_2();
        this.recommendSubject = new io.reactivex.subjects.f_2();
        this.refreshSubject = new io.reactivex.subjects.f_2();
        this.couponSubject = new io.reactivex.subjects.f_2();
        this.prizeSubject = new io.reactivex.subjects.f_2();
        this.shareSubject = new io.reactivex.subjects.f_2();
        this.lastPageSubject = new io.reactivex.subjects.f_2();
        this.followSubject = new io.reactivex.subjects.f_2();
        // loadData runs from the constructor, so every field it reads must already be assigned
        // above this call.
        loadData();
    }

    public final void loadData() {
        BookRepository repository = this.bookRepository;
        int bid = this.bookId;
        x_2 bookSingle = p6.b_2.h(repository, bid);
        EndViewModel$fetchBook$disposable$1 onBook = new EndViewModel$fetchBook$disposable$1(this);
        ActionConsumer bookConsumer = new ActionConsumer(18, onBook);
        EndViewModel$fetchBook$disposable$2 onBookError = EndViewModel$fetchBook$disposable$2.INSTANCE;
        ActionConsumer bookErrorConsumer = new ActionConsumer(19, onBookError);
        // Book results go to type 18 and errors to type 19. The observer is both subscribed and
        // added to disposables.
        ConsumerSingleObserver bookObserver = new ConsumerSingleObserver<>(bookConsumer, bookErrorConsumer);
        bookSingle.i(bookObserver);
        io.reactivex.disposables.a disposables = this.disposables;
        disposables.b(bookObserver);
        // This cast holds because the constructor takes a BookDataRepository for this field.
        BookDataRepository dataRepository = (BookDataRepository) repository;
        g_2 lastPageSingle = dataRepository.getLastPageBookInfo(bid);
        EndViewModel$getLasePageBookInfo$lastPageBookInfo$1 onLastPage = new EndViewModel$getLasePageBookInfo$lastPageBookInfo$1(this);
        ActionConsumer lastPageConsumer = new ActionConsumer(17, onLastPage);
        disposables.b(new io.reactivex.internal.operators.single.f_2(lastPageSingle, lastPageConsumer, 1).h());
        io.reactivex.internal.operators.maybe.l_2 couponMaybe = dataRepository.getDedicatedCouponInfo(bid);
        EndViewModel$getDedicatedCouponInfo$dedicatedData$1 onCoupon = new EndViewModel$getDedicatedCouponInfo$dedicatedData$1(this);
        ActionConsumer couponConsumer = new ActionConsumer(16, onCoupon);
        // onCoupon runs through n_2 before the value reaches couponObserver.
        i_2 couponSource = new n_2(couponMaybe, couponConsumer);
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.b_2 errorConsumer = io.reactivex.internal.functions.f_2.e;
        io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        MaybeCallbackObserver couponObserver = new MaybeCallbackObserver<>(emptyConsumer, errorConsumer, emptyAction);
        couponSource.a(couponObserver);
        disposables.b(couponObserver);
        EndViewModel$fetchEndPageBook$disposable$1 onRefresh = new EndViewModel$fetchEndPageBook$disposable$1(this);
        Function1Consumer refreshMapper = new Function1Consumer(onRefresh);
        io.reactivex.subjects.f_2 refresh = this.refreshSubject;
        // This subscription is made before refresh.onNext(0) below, so the first value already has
        // a subscriber. Later refreshSubject values take the same onRefresh path.
        disposables.b(new p_2(refresh, refreshMapper, false, 1).h());
        // The same books list object is passed to both onRecommend and backgroundTask.
        ArrayList<BookInfo> books = new ArrayList<>();
        EndViewModel$fixEndPageBook$disposable$1 onRecommend = new EndViewModel$fixEndPageBook$disposable$1(books);
        ActionConsumer recommendConsumer = new ActionConsumer(15, onRecommend);
        io.reactivex.subjects.f_2 recommend = this.recommendSubject;
        io.reactivex.internal.operators.observable.l_2 recommendSource = new io.reactivex.internal.operators.observable.l_2(recommend, recommendConsumer,
                emptyConsumer, emptyAction);
        ReaderBackgroundTask backgroundTask = new ReaderBackgroundTask(3, this, books);
        disposables.b(new io.reactivex.internal.operators.observable.l_2(recommendSource, emptyConsumer, emptyConsumer, backgroundTask).h());
        // Trigger the first end-page book fetch.
        refresh.onNext(0);
    }
}

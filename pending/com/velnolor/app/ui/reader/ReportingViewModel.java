package com.velnolor.app.ui.reader;

import androidx.lifecycle.ViewModel;

import com.elritix.data.BookDataRepository;

import group.deny.velnolor.injection.Injection;

import io.reactivex.internal.operators.observable.r0_2;

/**
 * Reports the values pushed into reportSubject. ReadingTimeTask pushes into it only when
 * notifyReport is set.
 */
public final class ReportingViewModel extends ViewModel {
    public final BookDataRepository dataRepository = Injection.provideBookDataRepository();
    public final io.reactivex.subjects.c_2 actionSubject = new io.reactivex.subjects.c_2();
    public final io.reactivex.disposables.a disposables = new io.reactivex.disposables.a();
    public final io.reactivex.subjects.f_2 reportSubject = new io.reactivex.subjects.f_2();

    public ReportingViewModel() {
        ReportingViewModel$actionReport$disposable$1 mapper = ReportingViewModel$actionReport$disposable$1.INSTANCE;
        CallbackDispatcher mapFunction = new CallbackDispatcher(9 , mapper);
        r0_2 mapped = new r0_2(reportSubject , mapFunction , 1);
        ReportingViewModel$actionReport$disposable$2 reporter = new ReportingViewModel$actionReport$disposable$2(this);
        CallbackDispatcher reportFunction = new CallbackDispatcher(10 , reporter);
        io.reactivex.internal.operators.observable.p_2 reports = new io.reactivex.internal.operators.observable.p_2(mapped , reportFunction ,
                false , 1);
        ReportingViewModel$actionReport$disposable$3 onResult = new ReportingViewModel$actionReport$disposable$3(this);
        CallbackDispatcher resultConsumer = new CallbackDispatcher(11 , onResult);
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        // Each value goes through the mapper and then the reporter, and ends at onResult. The
        // subscription is held in disposables so that d() can release it.
        this.disposables.b(new io.reactivex.internal.operators.observable.l_2(reports , resultConsumer , emptyConsumer , emptyAction).h());
    }

    /**
     * The pipeline built in the constructor is held only in disposables.
     */
    @Override
    public final void onCleared() {
        disposables.e();
    }
}

/*
 * Holds the reading-report pipeline: values pushed into reportSubject (ReadingTimeTask pushes
 * day-start seconds) are filtered, turned into one report request each, and each result is handed
 * to ActionReportConsumer. The chain is subscribed once in the constructor and disposed in
 * onCleared.
 */
package com.velnolor.app.ui.reader;

import androidx.lifecycle.ViewModel;

import com.elritix.data.BookDataRepository;

import group.deny.velnolor.injection.AppInjection;

import io.reactivex.Observable;

public final class ReportingViewModel extends ViewModel {
    public final BookDataRepository dataRepository = AppInjection.getLibraryStore();
    public final io.reactivex.subjects.BehaviorSubject actionSubject = io.reactivex.subjects.BehaviorSubject.create();
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public final io.reactivex.subjects.PublishSubject reportSubject = io.reactivex.subjects.PublishSubject.create();

    public ReportingViewModel() {
        ActionReportCacheFilter mapper = ActionReportCacheFilter.INSTANCE;
        CallbackDispatcher mapFunction = new CallbackDispatcher(9 , mapper);
        Observable mapped = reportSubject.filter(mapFunction);
        ActionReportRequest reporter = new ActionReportRequest(this);
        CallbackDispatcher reportFunction = new CallbackDispatcher(10 , reporter);
        // flatMapSingle starts one request per value that passes the filter without waiting for
        // earlier ones, so results may arrive out of order.
        io.reactivex.Observable reports = mapped.flatMapSingle(reportFunction);
        ActionReportConsumer onResult = new ActionReportConsumer(this);
        CallbackDispatcher resultConsumer = new CallbackDispatcher(11 , onResult);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // An error from any stage ends this subscription; values pushed into reportSubject after
        // that are not reported.
        this.disposables.add(reports.doOnNext(resultConsumer).subscribe());
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }
}

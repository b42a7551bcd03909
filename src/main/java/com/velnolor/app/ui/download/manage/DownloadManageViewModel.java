/*
 * Keeps the download-management screen's reactive state. The constructor creates the subjects and
 * starts two subscriptions: the library store's download list and a cached recommendation request.
 * Download rows are reordered by DownloadListReorder and passed to DownloadListHandler on the main
 * thread, while each recommendation value is pushed into listSubject. deleteBooks runs a removal
 * task on the io scheduler. Every subscription goes into one CompositeDisposable, which onCleared
 * disposes, and every stream's error and completion hooks are empty.
 */
package com.velnolor.app.ui.download.manage;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.reader_group.ReaderBackgroundTask;
import app.framework.common.ui.reader_group.sameauthor.Function1Adapter;

import com.velnolor.app.ui.comment.dialog.CommentFunctionAdapter;
import com.elritix.data.BookDataRepository;
import com.elritix.data.RecommendDataRepository;

import group.deny.velnolor.injection.AppInjection;


import java.util.Set;

import app.util.ModelMappersKt;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Flowable;
import io.reactivex.Completable;
import io.reactivex.subjects.PublishSubject;

public final class DownloadManageViewModel extends ViewModel {
    public final int mode;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final BookDataRepository downloadRepository;
    public final io.reactivex.subjects.BehaviorSubject listSubject;
    public final io.reactivex.subjects.BehaviorSubject stateSubject;
    public final PublishSubject selectSubject;
    public boolean firstLoad;
    public final PublishSubject recommendSubject;

    public DownloadManageViewModel(int mode) {
        this.mode = mode;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        // The library store is kept in a field because observeDownloadList reads it. The vip store
        // is a local and feeds only the recommendation request below.
        this.downloadRepository = AppInjection.getLibraryStore();
        RecommendDataRepository vipStore = AppInjection.getVipStore();
        listSubject = io.reactivex.subjects.BehaviorSubject.create();
        stateSubject = io.reactivex.subjects.BehaviorSubject.create();
        selectSubject = io.reactivex.subjects.PublishSubject.create();
        firstLoad = true;
        recommendSubject = io.reactivex.subjects.PublishSubject.create();
        // The call comes after every subject and the repository field are assigned, because it
        // reads downloadRepository and hands this object to DownloadListHandler.
        observeDownloadList();
        Flowable recommendFlowable = vipStore.getRecommendWithCache("download_chapter_list", null, null);
        // The recommendation of the empty page (the screen reads it from listSubject).
        kotlin.jvm.functions.Function1 onRecommend = recommend -> {
            listSubject.onNext(recommend);
            return kotlin.Unit.INSTANCE;
        };
        // Function1Consumer wraps onRecommend so that doOnNext can call it for each value the
        // recommendation Flowable emits.
        Function1Consumer recommendConsumer = new Function1Consumer(0, onRecommend);
        io.reactivex.functions.Consumer onError = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // Recommendation errors go to the shared handler PublishSubject.d, not to any subject here. A failed
        // request therefore leaves recommendSubject with no value.
        disposables.add(recommendFlowable.doOnNext(recommendConsumer).doOnError(onError).doOnComplete(onComplete).subscribe());
    }

    @Override
    public final void onCleared() {
        // dispose, unlike clear, leaves the composite disposed for good. RxJava disposes any
        // subscription added to it later at once, so nothing started here outlives the view model.
        disposables.dispose();
    }

    public final void deleteBooks(Set bookIds) {
        ModelMappersKt.requireParameterNotNull(bookIds, "bookIds");
        // The task gets the ids and this view model. Completable.fromCallable runs it only on
        // subscription, and subscribeOn(Schedulers.io()) moves that work off the caller's thread.
        ReaderBackgroundTask deleteTask = new ReaderBackgroundTask(1, bookIds, this);
        io.reactivex.Completable deleteCompletable = io.reactivex.Completable.fromCallable(deleteTask)
                .subscribeOn(Schedulers.io());
        // Nothing to push after the delete: the download list stream re-emits from the database.
        io.reactivex.functions.Action onDeleted = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        io.reactivex.functions.Consumer onError = io.reactivex.internal.functions.Functions.emptyConsumer();
        // No result or error reaches the caller, because the completion action and the error
        // consumer are empty.
        io.reactivex.disposables.Disposable disposable = deleteCompletable.doOnError(onError).doOnComplete(onDeleted).subscribe();
        // Once the subscription is held here, onCleared disposes a delete that has not finished.
        disposables.add(disposable);
    }

    public final void observeDownloadList() {
        // rxDownloadList is a Flowable, so each later emission runs the reorder and the handler
        // again until onCleared disposes the subscription.
        Flowable downloads = this.downloadRepository.rxDownloadList();
        DownloadListReorder mapper = DownloadListReorder.INSTANCE;
        // Function1Adapter wraps the reorder singleton so that Flowable.map can apply it to each
        // emitted list.
        Function1Adapter mapFunction = new Function1Adapter(14,
                mapper);
        Flowable mappedDownloads = downloads.map(mapFunction);
        // The download list (the screen reads it from recommendSubject).
        DownloadListHandler onDownloads = new DownloadListHandler(this);
        CommentFunctionAdapter downloadConsumer = new CommentFunctionAdapter(29, onDownloads);
        io.reactivex.functions.Consumer onError = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // The list reaches recommendSubject (a PublishSubject) on the main thread, after the page
        // that made this view model (the constructor runs this) has subscribed.
        io.reactivex.disposables.Disposable disposable = mappedDownloads.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(downloadConsumer).doOnError(onError).doOnComplete(onComplete).subscribe();
        disposables.add(disposable);
    }
}

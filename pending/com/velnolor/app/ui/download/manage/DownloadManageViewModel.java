package com.velnolor.app.ui.download.manage;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.reader_group.ReaderBackgroundTask;
import app.framework.common.ui.reader_group.sameauthor.Function1Adapter;

import com.google.android.gms.measurement.internal.n1_2;
import com.velnolor.app.ui.comment.dialog.CommentFunctionAdapter;
import com.velnolor.app.ui.download.DeleteBooksAction;
import com.elritix.data.BookDataRepository;
import com.elritix.data.RecommendDataRepository;

import group.deny.velnolor.injection.AppInjection;

import io.reactivex.internal.operators.completable.h_2;
import io.reactivex.internal.operators.flowable.k0_2;
import io.reactivex.internal.operators.flowable.p_2;
import io.reactivex.subjects.f_2;

import java.util.Set;

import app.util.ModelMappersKt;

import ud.AppSchedulers;

/**
 * Backs one download screen. Every subscription made here goes into disposables, so d() cancels
 * them all together.
 */
public final class DownloadManageViewModel extends ViewModel {
    public final int mode;
    public final io.reactivex.disposables.a disposables;
    public final BookDataRepository downloadRepository;
    public final io.reactivex.subjects.c_2 listSubject;
    public final io.reactivex.subjects.c_2 stateSubject;
    public final f_2 selectSubject;
    public boolean firstLoad;
    public final f_2 recommendSubject;

    public DownloadManageViewModel(int mode) {
        this.mode = mode;
        disposables = new io.reactivex.disposables.a();
        this.downloadRepository = AppInjection.getLibraryStore();
        RecommendDataRepository vipStore = AppInjection.getVipStore();
        listSubject = new io.reactivex.subjects.c_2();
        stateSubject = new io.reactivex.subjects.c_2();
        selectSubject = new f_2();
        firstLoad = true;
        recommendSubject = new f_2();
        // The download list is observed before the recommendation request is built. Both
        // subscriptions are live as soon as construction returns.
        observeDownloadList();
        k0_2 recommendFlowable = n1_2.H(vipStore, "download_chapter_list");
        DownloadManageViewModel$requestRecommend$subscribe$1 onRecommend = new DownloadManageViewModel$requestRecommend$subscribe$1(this);
        DownloadManageConsumer recommendConsumer = new DownloadManageConsumer(0, onRecommend);
        io.reactivex.internal.functions.b_2 onError = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a onComplete = io.reactivex.internal.functions.f_2.c;
        // Recommendation errors go to the shared handler f_2.d, not to any subject here. A failed
        // request therefore leaves recommendSubject with no value.
        disposables.b(new p_2(recommendFlowable, recommendConsumer, onError, onComplete).d());
    }

    @Override
    public final void onCleared() {
        // Cancels the list, recommendation and pending delete subscriptions in one call. No
        // subject receives updates from them afterwards.
        disposables.e();
    }

    /**
     * bookIds must not be null. The delete work runs on the io scheduler, and DeleteBooksAction
     * runs only after it completes.
     */
    public final void deleteBooks(Set bookIds) {
        ModelMappersKt.requireParameterNotNull(bookIds, "bookIds");
        ReaderBackgroundTask deleteTask = new ReaderBackgroundTask(1, bookIds, this);
        io.reactivex.internal.operators.completable.f_2 deleteCompletable = new io.reactivex.internal.operators.completable.d_2(deleteTask, 1)
                .g(AppSchedulers.io);
        DeleteBooksAction onDeleted = new DeleteBooksAction(this, 1);
        io.reactivex.internal.functions.b_2 onError = io.reactivex.internal.functions.f_2.d;
        io.reactivex.disposables.b_2 disposable = new h_2(deleteCompletable, onError, onDeleted).d();
        disposables.b(disposable);
    }

    /**
     * Each call adds a new subscription next to any earlier one. Calling this again does not
     * replace the first.
     */
    public final void observeDownloadList() {
        k0_2 downloads = this.downloadRepository.rxDownloadList();
        DownloadManageViewModel$observerDownloadList$download$1 mapper = DownloadManageViewModel$observerDownloadList$download$1.INSTANCE;
        Function1Adapter mapFunction = new Function1Adapter(14,
                mapper);
        k0_2 mappedDownloads = new k0_2(downloads, mapFunction, 1);
        DownloadManageViewModel$observerDownloadList$download$2 onDownloads = new DownloadManageViewModel$observerDownloadList$download$2(this);
        CommentFunctionAdapter downloadConsumer = new CommentFunctionAdapter(29, onDownloads);
        io.reactivex.internal.functions.b_2 onError = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a onComplete = io.reactivex.internal.functions.f_2.c;
        io.reactivex.disposables.b_2 disposable = new p_2(mappedDownloads, downloadConsumer, onError, onComplete).d();
        disposables.b(disposable);
    }
}

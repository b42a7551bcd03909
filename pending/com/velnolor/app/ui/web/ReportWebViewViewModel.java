package com.velnolor.app.ui.web;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.bookdetail.Function1Adapter;
import com.velnolor.app.ui.message.AnalyticsCallbacks;
import com.velnolor.app.ui.wallet.FunctionConsumer;
import com.elritix.data.CoreStore;
import com.elritix.data.ProfileDataRepository;

import group.deny.velnolor.injection.AppInjection;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ReportWebViewViewModel extends ViewModel {
    public final ProfileDataRepository repository;
    public final io.reactivex.disposables.a disposables = new io.reactivex.disposables.a();
    public final io.reactivex.subjects.c_2 resultSubject = new io.reactivex.subjects.c_2();

    public ReportWebViewViewModel() {
        CoreStore store = AppInjection.store;
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        this.repository = new ProfileDataRepository(store);
    }

    @Override
    public void onCleared() {
        this.disposables.e();
    }

    public final void reportChapterIssues(String content, String title, File file) {
        Intrinsics.checkNotNullParameter(content, "content");
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.single.f_2(new io.reactivex.internal.operators.completable.j_2(new io.reactivex.internal.operators.single.g_2(this.repository.reportWebError(content, title, file), new Function1Adapter(6, ReportWebViewViewModel$reportChapterIssues$disposable$1.INSTANCE), 2), 1, new AnalyticsCallbacks(19), null), new FunctionConsumer(5, new ReportWebViewViewModel$reportChapterIssues$disposable$3(this)), 1).h();
        this.disposables.b(disposable);
    }
}

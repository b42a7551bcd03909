/*
 * Sends web error reports through a ProfileDataRepository built from the app-wide CoreStore.
 * reportChapterIssues maps a successful reply to Resource.success and turns errors into a value
 * through AnalyticsCallbacks, so the stream does not fail. It then hands the outcome to
 * ReportChapterIssuesSubscriber. The subscription is kept in disposables until onCleared.
 */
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
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * BehaviorSubject replays its latest value to each new subscriber.
     */
    public final io.reactivex.subjects.BehaviorSubject<resource.Resource<?>> resultSubject = io.reactivex.subjects.BehaviorSubject.create();

    public ReportWebViewViewModel() {
        CoreStore store = AppInjection.store;
        // AppInjection.store must be set before this view model is created, otherwise construction
        // throws.
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        this.repository = new ProfileDataRepository(store);
    }

    @Override
    public void onCleared() {
        // Disposing cancels any report still in flight when the view model is cleared.
        this.disposables.dispose();
    }

    public final void reportChapterIssues(String content, String title, File file) {
        Intrinsics.checkNotNullParameter(content, "content");
        // onErrorReturn comes before doOnSuccess, so failures also reach the subscriber as a
        // value.
        io.reactivex.disposables.Disposable disposable = this.repository.reportWebError(content, title, file).map(new Function1Adapter(6, (kotlin.jvm.functions.Function1<Object, Object>) resource.Resource::success)).onErrorReturn(new AnalyticsCallbacks(19)).doOnSuccess(new FunctionConsumer(5, new ReportChapterIssuesSubscriber(this))).subscribe();
        this.disposables.add(disposable);
    }
}

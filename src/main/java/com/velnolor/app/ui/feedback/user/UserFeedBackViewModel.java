/*
 * Loads pages of the user's feedback from the repository and publishes each outcome through a
 * BehaviorSubject, which hands the latest value to new observers. Construction starts the first
 * load at offset 0, and every subscription is held in one CompositeDisposable that is disposed
 * when the view model is cleared.
 */
package com.velnolor.app.ui.feedback.user;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.reader_group.sameauthor.Function1Adapter;

import com.velnolor.app.ui.download.manage.Function1Consumer;
import com.velnolor.app.ui.feedback.detail.IndexedFunction;
import com.elritix.data.UserDataRepository;

import io.reactivex.Single;

import ic.FeedRepository;
import io.reactivex.Single;

public final class UserFeedBackViewModel extends ViewModel {
    public final FeedRepository repository;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final io.reactivex.subjects.BehaviorSubject<Object> feedSubject;

    public UserFeedBackViewModel(UserDataRepository repository) {
        this.repository = repository;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.feedSubject = io.reactivex.subjects.BehaviorSubject.create();
        requestFeedListList(0);
    }

    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }

    public final void requestFeedListList(int offset) {
        Single source = ((UserDataRepository) this.repository).getFeedList(offset);
        // An empty page becomes an empty resource and a non-empty one a success, so observers can
        // tell an empty page from content.
        Function1Adapter function1Adapter = new Function1Adapter(17, (kotlin.jvm.functions.Function1<java.util.List<?>, Object>) list -> list.isEmpty() ? resource.Resource.empty() : resource.Resource.success(list));
        // onErrorReturn turns a failure into a value, so doOnSuccess publishes error outcomes
        // through the subject as well.
        io.reactivex.disposables.Disposable disposable = source.map(function1Adapter).onErrorReturn(new IndexedFunction(2)).doOnSuccess(new Function1Consumer(11, (kotlin.jvm.functions.Function1<Object, kotlin.Unit>) value -> { feedSubject.onNext(value); return kotlin.Unit.INSTANCE; })).subscribe();
        this.disposables.add(disposable);
    }
}

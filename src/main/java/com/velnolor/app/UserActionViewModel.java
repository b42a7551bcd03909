/*
 * View model holding the user-action repository, a PublishSubject of PageData, and a disposable
 * set that onCleared disposes. A PublishSubject emits only to current subscribers, so PageData
 * sent before a subscription is not replayed.
 */
package com.velnolor.app;

import androidx.lifecycle.ViewModel;

import app.repository.UserActionDataSource;

import com.elritix.data.useraction.UserActionRepository;

public final class UserActionViewModel extends ViewModel {
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final UserActionDataSource repository;
    public final io.reactivex.subjects.PublishSubject<PageData> subject;

    public UserActionViewModel(UserActionRepository userActionRepository) {
        this.repository = userActionRepository;
        this.subject = io.reactivex.subjects.PublishSubject.create();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }
}

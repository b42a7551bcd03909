package com.velnolor.app.ui.feedback.submit;

import androidx.lifecycle.ViewModel;

import com.elritix.data.UserDataRepository;

import io.reactivex.disposables.CompositeDisposable;

import ic.FeedRepository;

public final class SubmitFeedBackViewModel extends ViewModel {
    public final FeedRepository repository;
    public final CompositeDisposable disposables;
    public final io.reactivex.subjects.BehaviorSubject subject;

    /**
     * The UserDataRepository is stored as a FeedRepository, so it must implement that type.
     */
    public SubmitFeedBackViewModel(UserDataRepository repository) {
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        this.subject = io.reactivex.subjects.BehaviorSubject.create();
    }

    /**
     * This runs when the ViewModel is discarded, so subscriptions in disposables end here and do
     * not outlive the screen.
     */
    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }

}

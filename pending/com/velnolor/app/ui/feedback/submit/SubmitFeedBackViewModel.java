package com.velnolor.app.ui.feedback.submit;

import androidx.lifecycle.ViewModel;

import com.elritix.data.UserDataRepository;

import io.reactivex.disposables.CompositeDisposable;

import repository.FeedRepository;

public final class SubmitFeedBackViewModel extends ViewModel {
    public final FeedRepository repository;
    public final CompositeDisposable disposables;
    public final io.reactivex.subjects.c_2 subject;

    /**
     * The UserDataRepository is stored as a FeedRepository, so it must implement that type.
     */
    public SubmitFeedBackViewModel(UserDataRepository repository) {
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        this.subject = new io.reactivex.subjects.c_2();
    }

    /**
     * This runs when the ViewModel is discarded, so subscriptions in disposables end here and do
     * not outlive the screen.
     */
    @Override
    public final void onCleared() {
        this.disposables.e();
    }

}

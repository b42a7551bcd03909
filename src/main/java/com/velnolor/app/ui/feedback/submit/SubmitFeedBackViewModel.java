package com.velnolor.app.ui.feedback.submit;

import androidx.lifecycle.ViewModel;

import com.elritix.data.UserDataRepository;

import io.reactivex.disposables.CompositeDisposable;

import ic.FeedRepository;

public final class SubmitFeedBackViewModel extends ViewModel {
    public final FeedRepository repository;
    public final CompositeDisposable disposables;
    public final io.reactivex.subjects.BehaviorSubject<app.model.Message2> subject;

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


    /**
     * Sends the feedback of feedType (a reply to feedId when that is not 0) with the device's
     * Android version and the images; the answer, or the error as a message, arrives on subject.
     */
    public final void postFeed(String content, int feedId, int feedType, String osVersion, java.util.List<byte[]> images) {
        io.reactivex.disposables.Disposable disposable = ((UserDataRepository) this.repository)
                .postFeed(content, feedId, feedType, osVersion, new java.util.ArrayList<>(images))
                .subscribe(result -> this.subject.onNext((app.model.Message2) result), error -> {
                    com.elritix.common.exception.ResolvedErrorException resolved = app.util.ModelMappersKt.toResolvedError((Throwable) error);
                    this.subject.onNext(new app.model.Message2(resolved.getCode(), resolved.getDesc()));
                });
        this.disposables.add(disposable);
    }
}

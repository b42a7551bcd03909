/*
 * Loads the user's reading preferences from PreferenceDataRepository and reports through
 * readingPreferencesSubject: a loading state first, then whatever the success or error consumer
 * sends on the main thread. The first load starts in the constructor; each later
 * loadUserReadingPreferences call starts another request whose subscription joins disposables, and
 * onCleared disposes them all.
 */
package com.velnolor.app.ui.reading_preference;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.reader.dialog.comment.FunctionConsumer;
import com.elritix.data.UserDataRepository;
import com.elritix.data.preference.PreferenceDataRepository;

import resource.Resource;

import group.deny.velnolor.injection.AppInjection;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Single;

import repository.PreferenceRepository;

public final class ReadingPreferenceViewModel extends ViewModel {

    public final PreferenceRepository repository;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final UserDataRepository userDataSource;
    public final PublishSubject<resource.Resource<?>> readingPreferencesSubject;

    public ReadingPreferenceViewModel(PreferenceDataRepository preferenceRepository) {
        // The constructor only accepts a PreferenceDataRepository, so the cast in
        // loadUserReadingPreferences always holds.
        repository = preferenceRepository;
        disposables = new io.reactivex.disposables.CompositeDisposable();

        userDataSource = AppInjection.getTaskStore();
        readingPreferencesSubject = io.reactivex.subjects.PublishSubject.create();
        loadUserReadingPreferences();
    }

    public final void loadUserReadingPreferences() {
        Resource initialState = Resource.loading();
        // A PublishSubject keeps no value, so the loading state sent during construction reaches
        // no one; only calls made after a subscriber attaches are seen.
        readingPreferencesSubject.onNext(initialState);

        // The id is read on every call, so a reload asks for the id current at that moment.
        int userId = userDataSource.getUserId();
        Single readingPrefers = ((PreferenceDataRepository) repository).getUserReadingPrefers(userId);

        UserReadingPreferencesConsumer onSuccess = new UserReadingPreferencesConsumer(this);
        FunctionConsumer successConsumer = new FunctionConsumer(9, onSuccess);
        // The answer reaches readingPreferencesSubject (a PublishSubject) on the main thread, after
        // the page that made this view model (the constructor runs this) has subscribed.
        io.reactivex.Single mapped = readingPrefers.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(successConsumer);

        UserReadingPreferencesErrorConsumer onError = new UserReadingPreferencesErrorConsumer(this);
        FunctionConsumer errorConsumer = new FunctionConsumer(10, onError);
        // The consumers only observe; subscribe() with no arguments is what starts the request.
        io.reactivex.disposables.Disposable subscription = mapped.doOnError(errorConsumer).subscribe();
        disposables.add(subscription);
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }
}

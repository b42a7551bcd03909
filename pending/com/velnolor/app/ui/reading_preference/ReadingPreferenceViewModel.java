package com.velnolor.app.ui.reading_preference;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.measurement.internal.u_2;
import com.velnolor.app.ui.reader.dialog.comment.FunctionConsumer;
import com.elritix.data.UserDataRepository;
import com.elritix.data.preference.PreferenceDataRepository;

import common.Resource;

import group.deny.velnolor.injection.AppInjection;

import io.reactivex.subjects.f_2;

import reactive.FeedListSingle;

import repository.PreferenceRepository;

/**
 * Creating this view model starts a load at once, because the constructor calls
 * loadUserReadingPreferences after every field is set.
 */
public final class ReadingPreferenceViewModel extends ViewModel {

    public final PreferenceRepository repository;
    public final io.reactivex.disposables.a disposables;
    public final UserDataRepository userDataSource;
    public final f_2 readingPreferencesSubject;

    public ReadingPreferenceViewModel(PreferenceDataRepository preferenceRepository) {
        repository = preferenceRepository;
        disposables = new io.reactivex.disposables.a();

        userDataSource = AppInjection.getTaskStore();
        readingPreferencesSubject = new f_2();
        loadUserReadingPreferences();
    }

    /**
     * Each call pushes an initial state to readingPreferencesSubject and then starts a new
     * request. Earlier requests are not cancelled, and each subscription is kept in disposables.
     */
    public final void loadUserReadingPreferences() {
        Resource initialState = u_2.k();
        readingPreferencesSubject.onNext(initialState);

        // The user id is read on every call, so a retry uses the current user.
        int userId = userDataSource.getUserId();
        // This cast holds because the only constructor stores a PreferenceDataRepository.
        FeedListSingle readingPrefers = ((PreferenceDataRepository) repository).getUserReadingPrefers(userId);

        ReadingPreferenceViewModel$getUserReadingPreferences$readingPrefers$1 onSuccess = new ReadingPreferenceViewModel$getUserReadingPreferences$readingPrefers$1(this);
        FunctionConsumer successConsumer = new FunctionConsumer(9, onSuccess);
        io.reactivex.internal.operators.single.f_2 mapped = new io.reactivex.internal.operators.single.f_2(readingPrefers, successConsumer, 1);

        ReadingPreferenceViewModel$getUserReadingPreferences$readingPrefers$2 onError = new ReadingPreferenceViewModel$getUserReadingPreferences$readingPrefers$2(this);
        FunctionConsumer errorConsumer = new FunctionConsumer(10, onError);
        io.reactivex.disposables.b_2 subscription = new io.reactivex.internal.operators.single.f_2(mapped, errorConsumer, 0).h();
        disposables.b(subscription);
    }
}

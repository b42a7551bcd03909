package com.velnolor.app.ui.preference;

import androidx.lifecycle.ViewModel;

import com.elritix.data.SystemRepository;
import com.elritix.data.UserDataRepository;
import com.elritix.data.preference.PreferenceDataRepository;

import group.deny.velnolor.injection.AppInjection;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Holds the stores used by the preference screen.
 */
public final class PreferenceViewModel extends ViewModel {

    /**
     * Lives as long as the ViewModel and is handed to e() in d().
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * All three are fetched once, when the ViewModel is built; PreferenceClickListener writes the
     * chosen gender through bookRepository and settingsRepository.
     */
    public final SystemRepository bookRepository = AppInjection.getShelfStore();
    public final UserDataRepository settingsRepository = AppInjection.getTaskStore();
    public final PreferenceDataRepository preferences = AppInjection.getPreferenceStore();

    public final PublishSubject subject;

    public PreferenceViewModel() {
        // These objects are built and then discarded; only the subject is kept
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        lock.readLock();
        lock.writeLock();
        new AtomicReference<>(new Object[0]);
        new AtomicReference<>();
        new AtomicReference<>();
        subject = io.reactivex.subjects.PublishSubject.create();
    }

    /**
     * Cleared when this ViewModel is no longer used and will be destroyed.
     */
    @Override
    public final void onCleared() {
        disposables.dispose();
    }
}

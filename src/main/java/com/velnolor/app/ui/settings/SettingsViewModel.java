package com.velnolor.app.ui.settings;

import androidx.lifecycle.ViewModel;

import com.elritix.data.AuthDataRepository;
import com.elritix.data.SystemRepository;

import group.deny.velnolor.injection.AppInjection;

import com.elritix.data.ISystemRepository;
import repository.AuthRepository;

public final class SettingsViewModel extends ViewModel {
    public final ISystemRepository settingsRepo;
    public final io.reactivex.subjects.BehaviorSubject loadingSubject;
    public final io.reactivex.subjects.BehaviorSubject messageSubject;
    public final io.reactivex.subjects.BehaviorSubject stateSubject;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final AuthRepository userRepo;

    /**
     * userRepo must stay an AuthDataRepository, because the log-out click casts it back to that
     * type.
     */
    public SettingsViewModel(SystemRepository systemRepository, AuthDataRepository authDataRepository) {
        this.settingsRepo = systemRepository;
        this.userRepo = authDataRepository;
        this.loadingSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.messageSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.stateSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        this.disposables.dispose();
    }

    public final boolean isLoggedIn() {
        // Logged in means only that AppInjection.getCacheSize() is positive; zero counts as logged
        // out.
        return AppInjection.getCacheSize() > 0;
    }
}

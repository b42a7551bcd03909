/*
 * Holds the settings screen's state and background work. It exposes three BehaviorSubjects for the
 * UI, runs the image-cache size and clear jobs and an update check on RxJava, and keeps every
 * subscription in one CompositeDisposable that onCleared disposes. Results go to handler objects
 * built with this view model. The log-out click uses userRepo, stateSubject and disposables
 * directly.
 */
package com.velnolor.app.ui.settings;

import androidx.lifecycle.ViewModel;

import com.elritix.data.AuthDataRepository;
import com.elritix.data.SystemRepository;

import group.deny.velnolor.injection.AppInjection;

import com.elritix.data.ISystemRepository;
import repository.AuthRepository;

public final class SettingsViewModel extends ViewModel {
    public final ISystemRepository settingsRepo;
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a view that subscribes
     * again sees the last state.
     */
    public final io.reactivex.subjects.BehaviorSubject loadingSubject;
    public final io.reactivex.subjects.BehaviorSubject messageSubject;
    public final io.reactivex.subjects.BehaviorSubject stateSubject;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final AuthRepository userRepo;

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
        // A disposed CompositeDisposable also disposes anything added to it later, so a job
        // started after clearing does not keep running.
        this.disposables.dispose();
    }

    /** The image cache's size on disk, formatted, reaches messageSubject. */
    public final void requestImageCacheSize(android.content.Context context) {
        java.io.File folder = com.bumptech.glide.Glide.getPhotoCacheDir(context);
        // The directory walk runs on the io scheduler, and with no observeOn the formatter and the
        // handler run on that io thread as well.
        disposables.add(io.reactivex.Single.fromCallable(() -> folderSize(folder))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(ImageCacheSizeFormatter.INSTANCE::invoke)
                .subscribe(new ImageCacheMessageHandler(this)::invoke));
    }

    /** Clears Glide's disk cache, then reports the size again. */
    public final void clearImageCache(android.content.Context context) {
        disposables.add(io.reactivex.Completable.fromAction(() -> com.bumptech.glide.Glide.get(context).clearDiskCache())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> requestImageCacheSize(context)));
    }

    /**
     * Sums file sizes recursively. listFiles returns null for a plain file, which then counts its
     * own length, and a null argument gives 0. Example: a folder holding files of 100 and 250
     * bytes plus an empty subfolder yields 100 + 250 + 0 = 350.
     */
    private static long folderSize(java.io.File file) {
        java.io.File[] children = file == null ? null : file.listFiles();
        if (children == null) return file == null ? 0L : file.length();
        long size = 0L;
        for (java.io.File child : children) size += folderSize(child);
        return size;
    }

    /** Asks the server for the newest app version; the answer (or the error) reaches loadingSubject. */
    public final void requestUpdate() {
        // onErrorReturn turns any failure into an error Resource carrying the resolved code and
        // description, so the subscriber receives failures as ordinary values.
        disposables.add(((SystemRepository) settingsRepo).checkUpdateNew()
                .map(version -> RequestUpdateMapper.INSTANCE.invoke((app.model.AppVersionNew) version))
                .onErrorReturn(error -> {
                    com.elritix.common.exception.ResolvedErrorException resolved = app.util.ModelMappersKt.toResolvedError((Throwable) error);
                    return resource.Resource.error(resolved.getCode(), resolved.getDesc());
                })
                .subscribe(result -> new UpdateResourceHandler(this).invoke((resource.Resource<?>) result)));
    }

    public final boolean isLoggedIn() {
        // The user counts as logged in only when getCacheSize is above zero; zero or a negative
        // value means logged out.
        return AppInjection.getCacheSize() > 0;
    }
}

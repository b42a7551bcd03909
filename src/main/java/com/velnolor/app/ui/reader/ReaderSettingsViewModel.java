package com.velnolor.app.ui.reader;

import androidx.lifecycle.ViewModel;

import com.elritix.data.SystemRepository;


public final class ReaderSettingsViewModel extends ViewModel {
    public final SystemRepository settingsRepository;
    /** The same repository, under the name the reader's setting clicks read. */
    public final SystemRepository repository;

    /**
     * The SystemRepository is held as a SettingsRepository. The model keeps no other state.
     */
    public ReaderSettingsViewModel(SystemRepository repository) {
        this.settingsRepository = repository;
        this.repository = repository;
    }
}

package com.velnolor.app.ui.reader;

import androidx.lifecycle.ViewModel;

import com.elritix.data.SystemRepository;

import repository.SettingsRepository;

public final class ReaderSettingsViewModel extends ViewModel {
    public final SettingsRepository settingsRepository;

    /**
     * The SystemRepository is held as a SettingsRepository. The model keeps no other state.
     */
    public ReaderSettingsViewModel(SystemRepository repository) {
        this.settingsRepository = repository;
    }
}

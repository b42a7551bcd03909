package com.velnolor.app.ui.reader;

import androidx.lifecycle.ViewModel;

import com.elritix.data.ReaderConfigDataRepository;

import group.deny.velnolor.injection.AppInjection;

/**
 * Gives the reader screen its settings repository, over the app's store.
 */
public final class ReaderConfigViewModel extends ViewModel {
    public final ReaderConfigDataRepository repository = new ReaderConfigDataRepository(AppInjection.store);
}

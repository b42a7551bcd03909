/*
 * Holds a system repository and, when constructed, enqueues the unique work named
 * ShieldChapterWorker; ExistingWorkPolicy.REPLACE cancels any pending or running work with that
 * name, so each new instance restarts it.
 */
package com.velnolor.app.ui.splash;

import androidx.lifecycle.ViewModel;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.elritix.data.SystemRepository;

import com.elritix.data.ISystemRepository;

import app.work.support.WorkerUtils;

public final class ShieldChapterViewModel
extends ViewModel {
    public final ISystemRepository repository;

    public ShieldChapterViewModel(SystemRepository systemRepository) {
        this.repository = systemRepository;
        WorkManager workManager = WorkerUtils.workManager;
        WelvaNoHelpers.enqueueUniqueWork("ShieldChapterWorker", null, workManager, "ShieldChapterWorker", ExistingWorkPolicy.REPLACE);
    }
}

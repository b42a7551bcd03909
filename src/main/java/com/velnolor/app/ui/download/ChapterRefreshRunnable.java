/*
 * A deferred write that stores download progress for the view model's book under the current user.
 * The constructor fixes flag at 1 and state at 0, and takes the progress from the caller.
 */
package com.velnolor.app.ui.download;

import callback.ThrowingRunnable;

import com.elritix.data.CoreStore;

public final class ChapterRefreshRunnable implements ThrowingRunnable {
    public final DownloadViewModel viewModel;
    public final int flag;
    public final int state;
    public final int progress;

    public ChapterRefreshRunnable(DownloadViewModel downloadViewModel, int progress) {
        this.viewModel = downloadViewModel;
        this.flag = 1;
        this.state = 0;
        this.progress = progress;
    }

    @Override
    public final void run() {
        DownloadViewModel downloadViewModel = this.viewModel;
        int bookId = downloadViewModel.bookId;
        int flag = this.flag;
        int state = this.state;
        int progress = this.progress;
        // The user id is read when run executes, not when the runnable is built.
        CoreStore coreStore = downloadViewModel.bookRepository.sources;
        coreStore.database.updateDownloadProgress(bookId, coreStore.getUserId(), flag, state, progress);
    }
}

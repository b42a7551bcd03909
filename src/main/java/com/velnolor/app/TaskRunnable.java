/*
 * Rx Action that captures a view model and an int id when built and acts on them when run.
 */
package com.velnolor.app;

import androidx.lifecycle.ViewModel;

import io.reactivex.functions.Action;
import app.tagged.TaggedDelegate;
import app.util.ImageMapper;
import app.util.ModelMappersKt;

import com.velnolor.app.ui.download.manage.DownloadManageViewModel;
import com.elritix.data.useraction.UserActionRepository;

/** Deferred task for one of two view models; {@code kind} selects which one runs. */
public final class TaskRunnable implements Action {
    public final int kind;
    public final ViewModel viewModel;
    public final int id;

    public TaskRunnable(ViewModel viewModel, int id, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public final void run() {
        // For kind 0 the id goes to updateShowTime; for other kinds it names the download book to
        // delete.
        int id = this.id;
        int kind = this.kind;
        ViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                UserActionViewModel userActionViewModel = (UserActionViewModel) viewModel;
                // The time is whole seconds: millis divided by 1000, truncated, then cast to int.
                // For example, 1,700,000,000,123 ms gives 1,700,000,000.
                ModelMappersKt.requireParameterNotNull(userActionViewModel, "this$0");
                ((TaggedDelegate) ((UserActionRepository) userActionViewModel.repository).taggedHolder.tagged).updateShowTime(id, (int) (System.currentTimeMillis() / 1000));
                return;
            // Every kind other than 0 deletes the downloaded book id.
            default:
                // The view model must match the kind, or this cast throws ClassCastException.
                DownloadManageViewModel downloadManageViewModel = (DownloadManageViewModel) viewModel;
                ModelMappersKt.requireParameterNotNull(downloadManageViewModel, "this$0");
                downloadManageViewModel.downloadRepository.deleteDownloadBook(id);
                return;
        }
    }
}

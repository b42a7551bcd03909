/*
 * Reacts to taps on the cancel button of a download row. A row whose download state is 2 only
 * writes 2 to the worker's static state field. For any other row, the book id goes to a
 * TaskRunnable that runs on the io scheduler, and that subscription is kept in the view model's
 * disposables.
 */
package com.velnolor.app.ui.download.manage;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.velnolor.app.R;
import com.velnolor.app.TaskRunnable;
import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator;

import group.deny.app.data.worker.DownloadChaptersWorkerNovelCat;

import app.model.Download;

import io.reactivex.schedulers.Schedulers;

public final class DownloadCancelClickListener extends OnItemChildClickListener {
    public final ChapterDownloadManageFragment fragment;


    public DownloadCancelClickListener(ChapterDownloadManageFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onSimpleItemChildClick(BaseQuickAdapter viewAdapter, View view, int position) {
        Integer num;
        // The cancel view is the child that the select adapter registers with addOnClickListener,
        // so only that id is acted on.
        num = view != null ? view.getId() : null;
        if (num == null || num.intValue() != R.id.download_item_cancel)
            return;
        ChapterNavigator chapterNavigator;
        chapterNavigator = ChapterDownloadManageFragment.Companion;
        ChapterDownloadManageFragment chapterDownloadManageFragment;
        chapterDownloadManageFragment = fragment;
        // A running download is stopped through the worker; a queued one is removed from the list.
        if (((Download) chapterDownloadManageFragment.getSelectAdapter()
                .getData().get(position)).downloadState == 2) {
            DownloadChaptersWorkerNovelCat.downloadState = 2;
            return;
        }
        DownloadManageViewModel viewModel;
        viewModel = chapterDownloadManageFragment.getViewModel();
        int bookId = ((Download) chapterDownloadManageFragment.getSelectAdapter()
                .getData().get(position)).bookId;
        TaskRunnable task = new TaskRunnable(viewModel, bookId, 1);
        // fromAction runs the task off the main thread, and adding the disposable to the view
        // model lets clearing the model stop it.
        io.reactivex.disposables.Disposable disposable = io.reactivex.Completable.fromAction(task)
                .subscribeOn(Schedulers.io())
                .subscribe();
        viewModel.disposables.add(disposable);
    }

}

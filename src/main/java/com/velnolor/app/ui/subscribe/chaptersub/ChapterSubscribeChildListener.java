package com.velnolor.app.ui.subscribe.chaptersub;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnolor.app.ui.subscribe.batchsubscribeLog.BatchSubscribeLogActivity;

import app.model.CostDetail;

import java.util.List;

/**
 * Handles the per-row detail link and load-more paging for one book's unlock records.
 */
public final class ChapterSubscribeChildListener implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    public final ChapterSubscribeFragment fragment;


    public ChapterSubscribeChildListener(ChapterSubscribeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        CostDetail item = (CostDetail) fragment.getAdapter().getData().get(position);
        // Only batch rows open the batch log, and they pass both the book id and the batch id (a
        // batch row's id is its batch's); the adapter hides the link on other rows.
        if (item.batch) {
            Context context = fragment.requireContext();
            Intent intent = new Intent(context, BatchSubscribeLogActivity.class);
            intent.putExtra("book_id", item.bookId);
            intent.putExtra("batch_id", item.id);
            context.startActivity(intent);
        }
    }

    @Override
    public final void onLoadMoreRequested() {
        // The number of rows already loaded is the next start index, so with 20 rows the next
        // request starts at 20.
        List<CostDetail> data = fragment.getAdapter().getData();
        ((ChapterSubscribeViewModel) fragment.viewModel.getValue()).requestChapterSubscribeData(data.size());
    }
}

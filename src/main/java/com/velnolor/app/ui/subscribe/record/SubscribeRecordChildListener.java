/*
 * Reacts to the purchase record list: a tap on a row's detail link opens the chapter record screen
 * for that book, and a load-more request asks the view model for the page after the rows already
 * shown.
 */
package com.velnolor.app.ui.subscribe.record;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnolor.app.ui.subscribe.chaptersub.ChapterSubscribeActivity;

import app.model.CostBook;

import java.util.List;

public final class SubscribeRecordChildListener implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    public final SubscribeRecordFragment fragment;

    public SubscribeRecordChildListener(SubscribeRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        CostBook item = (CostBook) fragment.getAdapter().getData().get(position);
        // Whole-book rows are skipped; the adapter hides their link anyway.
        if (!item.entireSubscription) {
            Context context = fragment.requireContext();
            Intent intent = new Intent(context, ChapterSubscribeActivity.class);
            intent.putExtra("book_id", item.bookId);
            context.startActivity(intent);
        }
    }

    @Override
    public final void onLoadMoreRequested() {
        // The row count is the next offset, e.g. 20 loaded rows request from index 20.
        List<CostBook> data = fragment.getAdapter().getData();
        ((SubscribeRecordViewModel) fragment.viewModel.getValue()).requestCostBook(data.size());
    }
}

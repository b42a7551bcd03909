/*
 * Opens a chapter when a catalog row is tapped. It reads the row's CatalogChapter from the
 * fragment's adapter by position and passes the book id, the chapter id and the source "catalog"
 * to EmailPageConfig.open.
 */
package com.velnolor.app.ui.bookdetail.index;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.velnolor.app.ui.login.email.EmailPageConfig;
import com.velnolor.app.ui.reader.ReaderActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.text.StringsKt;

import app.model.CatalogChapter;

public final class BookIndexItemClickListener implements AdapterView.OnItemClickListener {
    public final BookIndexFragment fragment;

    public BookIndexItemClickListener(BookIndexFragment bookIndexFragment) {
        this.fragment = bookIndexFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        int defaultInt = BookIndexFragment.DEFAULT_INT;
        BookIndexFragment bookIndexFragment = this.fragment;
        // The list position is used directly as an index into the adapter's items, so the adapter
        // list and the displayed rows must stay in the same order.
        CatalogChapter chapter = (CatalogChapter) bookIndexFragment.getAdapter().items.get(i);
        int flag = ReaderActivity.DEFAULT_VALUE;
        Context context = bookIndexFragment.requireContext();
        // A non-numeric book id falls back to 0
        Integer bookId = StringsKt.toIntOrNull(bookIndexFragment.bookId);
        // For example, a bookId of "1024" is passed as 1024, while "abc" or an empty id is passed
        // as 0.
        EmailPageConfig.open(context, bookId != null ? bookId.intValue() : 0, chapter.id, "catalog", null, 16);
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
    }
}

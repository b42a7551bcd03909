package com.velnolor.app.ui.history;

import androidx.recyclerview.widget.DiffUtil;

import com.google.android.gms.measurement.internal.n1_2;

import java.util.List;

import app.model.ReadLogItem;

/**
 * Diff for history rows. Rows are identified by bookId, and their contents are compared field by
 * field.
 */
public final class HistoryDiffCallback extends DiffUtil.Callback {
    public List oldList;
    public List newList;

    @Override
    public final boolean areContentsTheSame(final int n, final int n2) {
        final ReadLogItem readLogItem = (ReadLogItem)this.oldList.get(n);
        final ReadLogItem readLogItem2 = (ReadLogItem)this.newList.get(n2);
        // Non-short-circuit & runs every comparison. A change in any listed field, cover included,
        // makes the row rebind.
        return (readLogItem.bookId == readLogItem2.bookId & n1_2.c(readLogItem.bookName,
            readLogItem2.bookName) & n1_2.c(readLogItem.readProgress, readLogItem2.readProgress)
            & n1_2.c(readLogItem.author, readLogItem2.author) & n1_2.c(
            readLogItem.chapterName, readLogItem2.chapterName) & n1_2.c(readLogItem
            .lastReadTime, readLogItem2.lastReadTime)) & n1_2.c(readLogItem.coverUrl,
            readLogItem2.coverUrl);
    }

    @Override
    public final boolean areItemsTheSame(final int n, final int n2) {
        return ((ReadLogItem)this.oldList.get(n)).bookId ==
            ((ReadLogItem)this.newList.get(n2)).bookId;
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }

    /**
     * Returning no payload means a changed row is rebound in full.
     */
    @Override
    public final Object getChangePayload(final int n, final int n2) {
        return null;
    }
}

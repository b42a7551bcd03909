/*
 * Compares two ReadLogItem lists for DiffUtil. Rows count as the same item when bookId matches,
 * and as unchanged when the id and each displayed field match by equalsNullSafe. oldList and
 * newList must both be assigned, and must hold only ReadLogItem, before DiffUtil runs.
 */
package com.velnolor.app.ui.history;

import androidx.recyclerview.widget.DiffUtil;

import app.util.ModelMappersKt;

import java.util.List;

import app.model.ReadLogItem;

public final class HistoryDiffCallback extends DiffUtil.Callback {
    public List oldList;
    public List newList;

    @Override
    public final boolean areContentsTheSame(final int n, final int n2) {
        final ReadLogItem readLogItem = (ReadLogItem)this.oldList.get(n);
        final ReadLogItem readLogItem2 = (ReadLogItem)this.newList.get(n2);
        // The non-short-circuit & evaluates every comparison. Any difference, for example a newer
        // lastReadTime, marks the row changed so it is rebound.
        return (readLogItem.bookId == readLogItem2.bookId & ModelMappersKt.equalsNullSafe(readLogItem.bookName,
            readLogItem2.bookName) & ModelMappersKt.equalsNullSafe(readLogItem.readProgress, readLogItem2.readProgress)
            & ModelMappersKt.equalsNullSafe(readLogItem.author, readLogItem2.author) & ModelMappersKt.equalsNullSafe(
            readLogItem.chapterName, readLogItem2.chapterName) & ModelMappersKt.equalsNullSafe(readLogItem
            .lastReadTime, readLogItem2.lastReadTime)) & ModelMappersKt.equalsNullSafe(readLogItem.coverUrl,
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

    @Override
    public final Object getChangePayload(final int n, final int n2) {
        // A null payload makes DiffUtil rebind each changed row in full rather than partially.
        return null;
    }
}

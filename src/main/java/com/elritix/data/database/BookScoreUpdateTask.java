/*
 * Stores a float order (score) for one entry of a book's shelf, then renumbers the whole shelf
 * with whole numbers once that float prints too long to stay precise. isFree picks the write:
 * updateOrderByTid when true, updateBookInfo with the folder name when false. Renumbering makes
 * two passes, one through updateOrderFile over getShelfByOrderFile and one over getShelfByOrder,
 * and each writes descending orders from the list size down to 1.
 */
package com.elritix.data.database;

import app.util.ModelMappersKt;

import entity.BookShelfItem;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class BookScoreUpdateTask implements Runnable {
    public final boolean isFree;
    public final LocalProvider owner;
    public final float score;
    public final String tid;
    public final int bookId;
    public final String folderName;

    public BookScoreUpdateTask(boolean isFree, LocalProvider owner, float score, String tid, int bookId, String folderName) {
        this.isFree = isFree;
        this.owner = owner;
        this.score = score;
        this.tid = tid;
        this.bookId = bookId;
        this.folderName = folderName;
    }

    @Override
    public final void run() {
        LocalProvider owner = this.owner;
        ModelMappersKt.requireParameterNotNull(owner, "this$0");
        String tid = this.tid;
        ModelMappersKt.requireParameterNotNull(tid, "$tid");
        String folderName = this.folderName;
        ModelMappersKt.requireParameterNotNull(folderName, "$folderName");
        AppDatabaseHolder holder = owner.database;

        if (isFree) {
            holder.database.bookShelfDao().updateOrderByTid(score, tid, bookId);
        } else {
            holder.database.bookShelfDao().updateBookInfo(score, bookId, tid, folderName);
        }

        String floatString = String.valueOf(score);
        // Splits the printed float at its first dot, so 12345.5 yields "12345" before it and "5"
        // after it.
        String format = floatString.substring(0, StringsKt.indexOf(floatString, ".", 0, false));
        ModelMappersKt.requireNotNullNamed(format, "substring(...)");
        String substring = floatString.substring(StringsKt.indexOf(floatString, ".", 0, false) + 1, floatString.length());
        ModelMappersKt.requireNotNullNamed(substring, "substring(...)");

        // Re-number the orders once the float value has grown too long to stay precise
        if (floatString.length() > 13 || format.length() > 4 || substring.length() >= 7) {
            ArrayList shelfByOrderFile = holder.database.bookShelfDao().getShelfByOrderFile(bookId);
            AppDatabase database = holder.database;
            int i = 0;
            for (Object itemObj : shelfByOrderFile) {
                int i2 = i + 1;
                // True only after the index wraps past Integer.MAX_VALUE; throwIndexOverflow then
                // throws.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                BookShelfItem bookShelfItem = (BookShelfItem) itemObj;
                // With 3 entries the writes are 3, 2 and 1, so the first listed entry ends with
                // the highest order.
                database.bookShelfDao().updateOrderFile(((float) shelfByOrderFile.size()) - i, bookShelfItem.tId, bookId);
                i = i2;
            }
            int index = 0;
            for (Object itemObj : database.bookShelfDao().getShelfByOrder(bookId)) {
                int next = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                BookShelfItem b = (BookShelfItem) itemObj;
                // This pass also counts down from the first list's size; entries with isGive above
                // 0 go through updateOrderByTid, the others through updateBookInfo with their own
                // folder name.
                if (b.isGive > 0) {
                    database.bookShelfDao().updateOrderByTid(((float) shelfByOrderFile.size()) - index, b.tId, bookId);
                } else {
                    database.bookShelfDao().updateBookInfo(((float) shelfByOrderFile.size()) - index, bookId, b.tId, b.folderName);
                }
                index = next;
            }
        }
    }
}

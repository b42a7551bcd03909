/*
 * Moves a set of books into a named folder on one shelf and can first create the folder entry. The
 * books go after every existing entry, with orders counted upward from the shelf's current
 * maximum. Each book is updated in its own transaction through the DAO's resetStatusQuery, which
 * is bound to the folder name, the new order, the book id as text and the shelf id.
 */
package com.elritix.data.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.util.ModelMappersKt;

import app.book.db.BookShelfDao;

import entity.BookShelfItem;

import java.util.Iterator;
import java.util.Set;

public final class FolderBookUpdateTask implements Runnable {
    public final LocalProvider owner;
    public final int shelfId;
    public final boolean createFolder;
    public final String folderName;
    public final Set bookIds;

    public FolderBookUpdateTask(LocalProvider owner, int shelfId, boolean createFolder, String folderName, Set bookIds) {
        this.owner = owner;
        this.shelfId = shelfId;
        this.createFolder = createFolder;
        this.folderName = folderName;
        this.bookIds = bookIds;
    }

    @Override
    public final void run() {
        LocalProvider localBookShelfStore = this.owner;
        ModelMappersKt.requireParameterNotNull(localBookShelfStore, "this$0");
        String folderName = this.folderName;
        ModelMappersKt.requireParameterNotNull(folderName, "$folderName");
        Set set = this.bookIds;
        ModelMappersKt.requireParameterNotNull(set, "$bookIds");
        AppDatabaseHolder holder = localBookShelfStore.database;
        // Example: with a maximum of 10 and createFolder set, the folder row gets 11 and two books
        // get 12 and 13; without the folder they get 11 and 12. The set's iteration order decides
        // which book gets which order.
        float maxOrder = holder.database.bookShelfDao().getMaxOrder(this.shelfId);
        if (this.createFolder) {
            maxOrder += 1.0f;
            // The new row carries the folder name in two fields and its creation time in seconds
            // since the epoch.
            holder.database.bookShelfDao().insert(new BookShelfItem(this.shelfId, 0, 0, 0L, 0, 0, (String) null, 0, 0, (String) null, (String) null, (entity.BookBadge) null, (String) null, (String) null, folderName, folderName, 0.0f, maxOrder, 0, System.currentTimeMillis() / ((long) 1000), 1327102));
        }
        Iterator it = set.iterator();
        while (it.hasNext()) {
            int intValue = ((Number) it.next()).intValue();
            maxOrder += 1.0f;
            AppDatabase appDatabase = holder.database;
            BookShelfDao bookShelfDao = appDatabase.bookShelfDao();
            String valueOf = String.valueOf(intValue);
            int i = this.shelfId;
            RoomDatabase roomDatabase = bookShelfDao.database;
            roomDatabase.assertNotSuspendingTransaction();
            SharedSQLiteStatement statement = bookShelfDao.resetStatusQuery;
            SupportSQLiteStatement acquire = statement.acquire();
            acquire.bindString(1, folderName);
            acquire.bindDouble(2, (double) maxOrder);
            acquire.bindString(3, valueOf);
            acquire.bindLong(4, (long) i);
            // endTransaction commits only after setTransactionSuccessful, and the acquired
            // statement is released even if the update throws.
            try {
                roomDatabase.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
            } finally {
                statement.release(acquire);
            }
        }
    }
}

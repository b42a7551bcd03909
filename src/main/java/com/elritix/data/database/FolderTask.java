/*
 * Runs one of two shelf cleanups for a user; which one is fixed by the constructor that built the
 * task. The folder-name constructor leads to deleting that folder's shelf rows. The id-set
 * constructor leads, for each book id, to a favourite-record update through the provider followed
 * by deleting that book's shelf row.
 */
package com.elritix.data.database;

import java.util.Set;

import app.util.ModelMappersKt;

public final class FolderTask implements Runnable {
    public final int kind;
    public final LocalProvider owner;
    public final int userId;
    /**
     * Holds the folder name for kind 0 or the book-id set for kind 1; run casts it back by kind,
     * so it relies on the pairing the constructors set up.
     */
    public final Object payload;

    public FolderTask(LocalProvider owner, int uId, String folderName) {
        this.kind = 0;
        this.owner = owner;
        this.userId = uId;
        this.payload = folderName;
    }

    public FolderTask(Set bookIds, LocalProvider owner, int uId) {
        this.kind = 1;
        this.payload = bookIds;
        this.owner = owner;
        this.userId = uId;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int uId = this.userId;
        LocalProvider owner = this.owner;
        Object obj = this.payload;
        switch (kind) {
            case 0:
                String folderName = (String) obj;
                ModelMappersKt.requireParameterNotNull(owner, "this$0");
                ModelMappersKt.requireParameterNotNull(folderName, "$folderName");
                AppDatabaseHolder holder = owner.database;
                holder.database.bookShelfDao().deleteByTid(uId, folderName);
                break;
            default:
                Set bookIds = (Set) obj;
                ModelMappersKt.requireParameterNotNull(bookIds, "$bookIds");
                ModelMappersKt.requireParameterNotNull(owner, "this$0");
                // Ids are read as Number and narrowed with intValue, so any boxed numeric type in
                // the set works.
                for (Number idObj : (Set<Number>) bookIds) {
                    int bookId = idObj.intValue();
                    owner.updateFavoriteRecord(uId, bookId, 1);
                    AppDatabaseHolder holder2 = owner.database;
                    holder2.database.bookShelfDao().deleteByBookAndUser(uId, bookId);
                }
                break;
        }
    }
}

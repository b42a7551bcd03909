package com.elritix.data.database;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Set;

/**
 * BookShelfDataRepository.updateBooks in one transaction: each listed book of the user goes into
 * the folder name (an empty name is the top level). With flag set the moved books also take new
 * places after the user's last one, in the set's order; otherwise they keep their order.
 */
public final class UpdateBooksRunnable implements Runnable {
    public final LocalProvider provider;
    public final int userId;
    public final boolean flag;
    public final String name;
    public final Set bookIds;

    public UpdateBooksRunnable(LocalProvider provider, int userId, boolean flag, String name, Set bookIds) {
        this.provider = provider;
        this.userId = userId;
        this.flag = flag;
        this.name = name;
        this.bookIds = bookIds;
    }

    @Override
    public void run() {
        AppDatabase database = provider.holder.database;
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        float order = database.chapterDao().getMaxOrder(userId);
        for (Object id : bookIds) {
            String tid = String.valueOf(id);
            if (flag) {
                order += 1.0f;
                db.execSQL("update book_shelf set folderName=?,`order`=? where tId=? and bookId > 0 and userId=?",
                        new Object[]{name, order, tid, userId});
            } else {
                db.execSQL("update book_shelf set folderName=?,`tId`=? where tId=? and userId=?",
                        new Object[]{name, tid, tid, userId});
            }
        }
    }
}

/*
 * Gives Room's reusable statements their SQL. Kind 0 deletes one user's download of a book, and
 * any other kind updates that download's progress.
 */
package app.book.db;

import androidx.room.SharedSQLiteStatement;

import com.elritix.data.database.AppDatabase;

public final class DownloadStatement extends SharedSQLiteStatement {

    // 0 deletes a download row, any other value updates its progress
    public final int queryType;

    public DownloadStatement(AppDatabase appDatabase, int type) {
        super(appDatabase);
        this.queryType = type;
    }

    @Override
    public final String createQuery() {
        switch (this.queryType) {
            case 0:
                return "delete from download where bookId=? and userId=?";
            default:
                // Bind parameters in this order: state, downloaded count, time, downloading count,
                // bookId, userId.
                return "update download set downloadState=?, downloadedChapterNum=?, updateTime=?, downloadingChapterNum=? where bookId=? and userId=?";
        }
    }
}

/*
 * Supplies the SQL text for six statements on the book table, picked by kind: one delete and five
 * updates. All but the last bind bookId as their final placeholder.
 */
package app.book.db;

import androidx.room.SharedSQLiteStatement;

public final class BookUpdateQuery extends SharedSQLiteStatement {
    public final int kind;

    public BookUpdateQuery(androidx.room.RoomDatabase bookDatabase_Impl, int kind) {
        super(bookDatabase_Impl);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "delete from book where bookId=?";
            case 1:
                return "update `book` set chapterLatestUpdate=chapterUpdateTime where bookId=?";
            case 2:
                // The placeholders bind in order: chapterCount, lastChapterId, lastChapterTitle,
                // bookUpdateTime, then bookId.
                return "update `book` set chapterLatestUpdate=chapterUpdateTime, `chapterCount`=?, `lastChapterId`=?, `lastChapterTitle`=?, `bookUpdateTime`=? where bookId=?";
            case 3:
                return "update `book` set bookUpdateState=0 where bookId=?";
            case 4:
                return "update `book` set bookUpdateState=1 where bookId=?";
            default:
                // Kind 5 and any other value reset bookUpdateState on every row and take no
                // parameters.
                return "update `book` set bookUpdateState=0";
        }
    }
}

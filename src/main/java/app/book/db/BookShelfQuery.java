/*
 * Maps a fixed integer query type to one SQL statement on the book_shelf table, returned by
 * createQuery. Room's SharedSQLiteStatement calls createQuery when it compiles the statement and
 * hands that compiled statement out through acquire and release, so each instance runs the one
 * statement its type selects.
 */
package app.book.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Shared statements on the book_shelf table, picked by query type. */
public final class BookShelfQuery extends SharedSQLiteStatement {
    /**
     * Set once in the constructor; values 0 to 16 pick a case below, and every other value,
     * negative ones included, falls to the default statement.
     */
    public final int queryType;

    public BookShelfQuery(RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

        @Override
        public final String createQuery() {
            // Callers must bind each ? in the order it appears in the chosen string; for example
            // type 4 takes order, tId, folderName, then userId.
            switch (queryType) {
                case 0:
                    // UPDATE OR IGNORE makes SQLite skip a row whose new userId would break a
                    // uniqueness constraint, instead of failing the whole statement.
                    return "update or ignore book_shelf set userId=? where userId<=0 and top < 2 and bookId <=0";
                case 1:
                    return "delete from book_shelf where userId<=0 and top < 2";
                case 2:
                    return "update book_shelf set userId=?, `order`=?,orderFile=? where bookId =? ";
                case 3:
                    return "update book_shelf set orderFile=? where tId =? and bookId > 0 and userId=?";
                case 4:
                    return "update book_shelf set `order`=? where tId =? and folderName = ? and bookId <= 0 and userId=?";
                case 5:
                    return "update book_shelf set `order`=?  where tId =? and bookId > 0 and userId=?";
                case 6:
                    return "update book_shelf set folderName=?,`order`=? where tId=? and bookId > 0 and userId=?";
                case 7:
                    return "update book_shelf set folderName=?,`tId`=? where tId=? and userId=?";
                case 8:
                    return "update book_shelf set folderName=? where folderName=? and userId=?";
                case 9:
                    return "update `book_shelf` set bookUpdateState=0 where userId=? and bookId >0";
                case 10:
                    return "update book_shelf set top =1, orderFile = ?  where tId = ? and bookId > 0 and userId=?";
                case 11:
                    return "update book_shelf set top =1, `order` = ?  where tId = ? and folderName = ? and bookId <=0 and userId=?";
                case 12:
                    return "update book_shelf set top =0, orderFile = ?  where tId = ? and bookId > 0 and userId=?";
                case 13:
                    return "update book_shelf set top =0, `order` = ?  where tId = ? and folderName = ? and bookId <=0 and userId=?";
                case 14:
                    return "delete from book_shelf where bookId=? and userId=? and top < 2";
                case 15:
                    return "delete from book_shelf where folderName = ? and userId=? and bookId <=0 and top < 2";
                case 16:
                    // The subquery yields NULL when no row has userId 0 and top 2, so matching
                    // rows then get a NULL folderName.
                    return "update or ignore book_shelf set folderName = (select folderName from book_shelf where userId=0 and top == 2) where userId<=0 and bookId > 0";
                default:
                    return "update `book_shelf` set bookUpdateState=0 where bookId=? and userId=?";
        }
    }
}

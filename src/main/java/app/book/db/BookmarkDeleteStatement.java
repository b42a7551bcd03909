/*
 * Hands Room one of six fixed SQL statements on the bookmark table, picked by an index set at
 * construction; five delete rows and the fallback updates them.
 */
package app.book.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookmarkDeleteStatement extends SharedSQLiteStatement {
   // Selects which statement createQuery returns
   public final int queryIndex;

   public BookmarkDeleteStatement(RoomDatabase database, int queryIndex) {
      super(database);
      this.queryIndex = queryIndex;
   }

   @Override
   public final String createQuery() {
      switch(this.queryIndex) {
      case 0:
         return "delete from bookmark where id=?";
      case 1:
         return "delete from bookmark where bookId=? and userId=?";
      case 2:
         return "delete from bookmark";
      case 3:
         return "delete from bookmark where bookId=? and userId=? and chapterPosition=? and chapterId=?";
      case 4:
         return "delete from bookmark where userId=?";
      default:
         // Any index outside 0 to 4 lands here, so index 5 or -1 updates userId on rows whose
         // userId is zero or negative instead of deleting.
         return "update bookmark set userId=? where userId<=0";
      }
   }
}

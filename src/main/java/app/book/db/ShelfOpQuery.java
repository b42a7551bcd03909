package app.book.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The query text depends on kind, which is fixed at construction. For kind 0, callers bind the id
 * first and the uid second.
 */
public final class ShelfOpQuery extends SharedSQLiteStatement {

   public final int kind;

   public ShelfOpQuery(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   // kind 0 deletes ops up to an id for a uid; any other kind assigns a uid to rows without one
   @Override
   public final String createQuery() {
      switch (kind) {
         case 0:
            return "delete from `shelf_op` where id <= ? and uid=?";
         default:
            return "update shelf_op set uid=? where uid<=0";
      }
   }
}

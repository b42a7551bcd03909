/*
 * Reads and writes rows of the reading_statistic table through Room. getStatistic maps the row for
 * one user and date to a ReadingStatistic. updateReadingStatistics and runSharedStatement each run
 * one write inside a transaction that commits only if the statement runs without throwing. The
 * fields are typed Object and cast at each use, so database and first must hold a RoomDatabase and
 * fourth a SharedSQLiteStatement before the matching method is called, or a ClassCastException or
 * NullPointerException follows.
 */
package app.book.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import entity.ReadingStatistic;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReadingStatisticsDao {

   public Object fourth;

   public Object first;

   public Object third;

   public Object second;

   // The reading_statistic DAO's database and its insert, delete and update adapters, as
   // AppDatabase_Impl fills them.
   public Object database;

   public Object insertionAdapter;

   public Object deletionAdapter;

   public Object updateAdapter;

   /**
    * firstArg is bound to the first placeholder and secondArg to the second, the reverse of the
    * parameter order. The outer finally hands the statement back to fourth even when the write
    * throws, so it can be acquired again.
    */
   public final void runSharedStatement(int secondArg, int firstArg) {
      ((RoomDatabase) first).assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = ((SharedSQLiteStatement) fourth).acquire();
      statement.bindLong(1, firstArg);
      statement.bindLong(2, secondArg);
      try {
         ((RoomDatabase) first).beginTransaction();
         try {
            statement.executeUpdateDelete();
            ((RoomDatabase) first).setTransactionSuccessful();
         } finally {
            ((RoomDatabase) first).endTransaction();
         }
      } finally {
         ((SharedSQLiteStatement) fourth).release(statement);
      }
   }

   public final ReadingStatistic getStatistic(int userId, int date) {
      // The placeholders are date then userId, so date is bound first whatever the parameter
      // order. With several matches only the first cursor row is read, and no match yields null.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from `reading_statistic` where date=? and userId=?", 2);
      query.bindLong(1, date);
      query.bindLong(2, userId);
      ((RoomDatabase) database).assertNotSuspendingTransaction();
      Cursor cursor = androidx.room.util.DBUtil.query((RoomDatabase) database, query, false, null);
      ReadingStatistic statistic;
      try {
         int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
         int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
         int totalIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalTimeSeconds");
         int pendingIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pendingTimeSeconds");
         if (cursor.moveToFirst()) {
            int rowDate = cursor.getInt(dateIndex);
            int rowUserId = cursor.getInt(userIdIndex);
            int totalTimeSeconds = cursor.getInt(totalIndex);
            int pendingTimeSeconds = cursor.getInt(pendingIndex);
            statistic = new ReadingStatistic(rowDate, rowUserId, totalTimeSeconds, pendingTimeSeconds);
         } else {
            statistic = null;
         }
      } finally {
         cursor.close();
         query.release();
      }
      return statistic;
   }

   /**
    * After a successful reading report: the user's row of that date has no time left to report, so
    * its pending seconds are cleared (the total stays).
    */
   public final void updateReadingStatistics(int userId, int date) {
      RoomDatabase db = (RoomDatabase) database;
      db.assertNotSuspendingTransaction();
      // A new statement is compiled on each call, unlike runSharedStatement, which reuses the one
      // held in fourth.
      SupportSQLiteStatement statement = db.compileStatement("update `reading_statistic` set pendingTimeSeconds=0 where userId=? and date=?");
      statement.bindLong(1, userId);
      statement.bindLong(2, date);
      db.beginTransaction();
      try {
         statement.executeUpdateDelete();
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
   }

   public ReadingStatisticsDao() {
   }
}

package app.book.db;

import android.database.Cursor;
import android.graphics.Typeface;

import androidx.emoji2.text.flatbuffer.MetadataList;
import androidx.emoji2.text.flatbuffer.Table;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.nio.ByteBuffer;

import entity.ReadingStatistic;
import crashreport.ProcessDetails;
import emojiindex.CodepointNode;
import emojiindex.GlyphMetadata;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The four untyped fields take a different role in each method. The constructor fills them with
 * glyph data. buildProcessDetails reads them as String, Integer, Integer and Boolean. The database
 * methods read first as a RoomDatabase and fourth as a SharedSQLiteStatement. So an instance must
 * be filled to match the method it is used with.
 */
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

   public ReadingStatisticsDao(Typeface typeface, MetadataList metadataList) {
      this.fourth = typeface;
      this.first = metadataList;
      third = new CodepointNode(1024);
      // length of the metadata vector, read straight from the flatbuffer
      Table list = (MetadataList) this.first;
      // A zero offset means the vector field is absent, which counts as an empty list. Otherwise
      // the slot holds a relative offset. If vectorPos is 40 and the int stored there is 12, the
      // vector starts at 52 and its first int is the element count.
      int listOffset = list.__offset(6);
      int length;
      if (listOffset != 0) {
         int vectorPos = listOffset + list.bb_pos;
         int vectorStart = ((ByteBuffer) list.bb).getInt(vectorPos) + vectorPos;
         length = ((ByteBuffer) list.bb).getInt(vectorStart);
      } else {
         length = 0;
      }
      // Each entry gets two chars, so a codepoint above U+FFFF fits as a surrogate pair; a BMP
      // codepoint fills only the first slot.
      second = new char[length * 2];
      Table countList = (MetadataList) this.first;
      int countOffset = countList.__offset(6);
      int count;
      if (countOffset != 0) {
         int vectorPos = countOffset + countList.bb_pos;
         int vectorStart = ((ByteBuffer) countList.bb).getInt(vectorPos) + vectorPos;
         count = ((ByteBuffer) countList.bb).getInt(vectorStart);
      } else {
         count = 0;
      }
      // index every glyph by its codepoints
      for (int index = 0; index < count; index++) {
         GlyphMetadata metadata = new GlyphMetadata(this, index);
         Table item = metadata.item();
         int idOffset = item.__offset(4);
         // An absent field at slot 4 is written as codepoint 0.
         Character.toChars(idOffset != 0 ? ((ByteBuffer) item.bb).getInt(idOffset + item.bb_pos) : 0, (char[]) second, index * 2);
         // The range given to put ends at codepointCount() - 1, so every glyph needs at least one
         // codepoint.
         androidx.core.util.Preconditions.checkArgument(metadata.codepointCount() > 0, "invalid metadata codepoint length");
         ((CodepointNode) third).put(metadata, 0, metadata.codepointCount() - 1);
      }
   }

   /**
    * Every missing property is collected before throwing, so one exception names them all, e.g.
    * "Missing required properties: pid importance".
    */
   public final ProcessDetails buildProcessDetails() {
      String missing;
      if ((String) first == null) {
         missing = " processName";
      } else {
         missing = "";
      }
      if ((Integer) second == null) {
         missing = missing.concat(" pid");
      }
      if ((Integer) third == null) {
         missing = missing.concat(" importance");
      }
      if ((Boolean) fourth == null) {
         missing = missing.concat(" defaultProcess");
      }
      if (!missing.isEmpty()) {
         throw new IllegalStateException("Missing required properties:".concat(missing));
      }
      return new ProcessDetails((String) first, (Integer) second, (Integer) third, (Boolean) fourth);
   }

   /**
    * The parameters bind in reverse order: firstArg fills placeholder 1 and secondArg fills
    * placeholder 2.
    */
   public final void runSharedStatement(int secondArg, int firstArg) {
      ((RoomDatabase) first).assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = ((SharedSQLiteStatement) fourth).acquire();
      statement.bindLong(1, firstArg);
      statement.bindLong(2, secondArg);
      // The statement is released even if the update or the transaction throws. If
      // setTransactionSuccessful is not reached, endTransaction rolls the change back.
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
      // The query binds date before userId, the reverse of the parameter order.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from `reading_statistic` where date=? and userId=?", 2);
      query.bindLong(1, date);
      query.bindLong(2, userId);
      ((RoomDatabase) first).assertNotSuspendingTransaction();
      Cursor cursor = androidx.room.util.DBUtil.query((RoomDatabase) first, query, false, null);
      ReadingStatistic statistic;
      try {
         int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
         int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
         int totalIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalTimeSeconds");
         int pendingIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pendingTimeSeconds");
         // Only the first matching row is read, and no row gives null.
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
         // The cursor and query are freed even when reading a column throws.
         cursor.close();
         query.release();
      }
      return statistic;
   }

   public ReadingStatisticsDao() {
   }
}

/*
 * Reads and writes the book_shelf table on one Room database. The constructor builds a row
 * insertion adapter and a set of BookShelfQuery wrappers, and stores each wrapper in its own
 * field. Each statement write then follows the same path: it acquires its wrapper's statement,
 * binds the arguments by position, runs the statement between beginTransaction and endTransaction,
 * and releases it in a finally block. Each read takes a pooled RoomSQLiteQuery and opens a cursor
 * through DBUtil.query. It then looks up column indexes by name and maps rows into BookShelfItem
 * objects, with an optional BookBadge, before closing the cursor and releasing the query. loadAll
 * only forwards to getShelfByOrder, and resetStatusQuery is the same object as one of the
 * statement fields.
 */
package app.book.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;


import java.io.IOException;
import java.util.ArrayList;

import entity.BookBadge;
import entity.BookShelfItem;

/**
 * Runs all book_shelf reads and writes on one RoomDatabase. Each write opens its own transaction
 * and rejects being called inside a suspending Room transaction; reads run without a transaction.
 */
public final class BookShelfDao {
   /**
    * Every query, statement and transaction below goes through this reference, which the
    * constructor sets to the same object as database.
    */
   public final RoomDatabase __db;
   /** The same database under the name LocalProvider and the shelf updates read. */
   public final RoomDatabase database;
   /**
    * Used only by insert. It is built with this DAO and the same database that the statements use.
    */
   public final EntityAdapter __insertionAdapterOfBookShelfItem;
   /**
    * Each method binds its arguments by position. The statement held in each field must declare
    * its placeholders in the order its method binds them, which is not always the method's
    * parameter order.
    */
   public final BookShelfQuery __preparedStmtOfDeleteByBookAndUser;
   /**
    * Acquired by deleteByTid, which binds tid to the first placeholder and userId to the second.
    */
   public final BookShelfQuery __preparedStmtOfDeleteByTid;
   public final BookShelfQuery __preparedStmtOfModifyBookId;
   /**
    * Acquired by deleteById, which binds a single id.
    */
   public final BookShelfQuery __preparedStmtOfDeleteById;
   /**
    * Acquired by deleteAll, which binds nothing.
    */
   public final BookShelfQuery __preparedStmtOfDeleteAll;
   /**
    * Acquired by updateOrderAndTop, which binds four values: top, order, orderFile and id.
    */
   public final BookShelfQuery __preparedStmtOfUpdateOrderAndTop;
   /**
    * Acquired by updateOrderFile, which binds orderFile, tid and userId.
    */
   public final BookShelfQuery __preparedStmtOfUpdateOrderFile;
   /**
    * Only the four-argument updateBookInfo with two strings uses this wrapper; the overload taking
    * a bookId compiles its own statement instead.
    */
   public final BookShelfQuery __preparedStmtOfUpdateBookInfo;
   /**
    * Acquired by updateOrderByTid, which binds order, tid and userId.
    */
   public final BookShelfQuery __preparedStmtOfUpdateOrderByTid;
   /**
    * The constructor also stores this same object in resetStatusQuery.
    */
   public final BookShelfQuery __preparedStmtOfResetStatus;
   public final BookShelfQuery __preparedStmtOfUpdateSync;
   public final BookShelfQuery __preparedStmtOfUpdateLocalOrder;

   /**
    * All fields are final, so each one must be assigned exactly once here before the constructor
    * returns.
    */
   public BookShelfDao(RoomDatabase database) {
      this.__db = database;
      this.database = database;
      // Passing this and database lets the adapter write through the same connection that the
      // transactions below open.
      this.__insertionAdapterOfBookShelfItem = new EntityAdapter(this, database, 11);
      // These statements are created but not kept
      new BookShelfQuery(database, 10);
      new BookShelfQuery(database, 11);
      new BookShelfQuery(database, 12);
      new BookShelfQuery(database, 13);
      // Every wrapper shares the type BookShelfQuery, so swapping the numbers between two of these
      // lines compiles without error. Each method would then be handed a different wrapper.
      this.__preparedStmtOfDeleteByBookAndUser = new BookShelfQuery(database, 14);
      this.__preparedStmtOfDeleteByTid = new BookShelfQuery(database, 15);
      new BookShelfQuery(database, 16);
      this.__preparedStmtOfModifyBookId = new BookShelfQuery(database, 17);
      this.__preparedStmtOfDeleteById = new BookShelfQuery(database, 0);
      this.__preparedStmtOfDeleteAll = new BookShelfQuery(database, 1);
      this.__preparedStmtOfUpdateOrderAndTop = new BookShelfQuery(database, 2);
      this.__preparedStmtOfUpdateOrderFile = new BookShelfQuery(database, 3);
      this.__preparedStmtOfUpdateBookInfo = new BookShelfQuery(database, 4);
      this.__preparedStmtOfUpdateOrderByTid = new BookShelfQuery(database, 5);
      this.__preparedStmtOfResetStatus = new BookShelfQuery(database, 6);
      new BookShelfQuery(database, 7);
      this.__preparedStmtOfUpdateSync = new BookShelfQuery(database, 8);
      this.__preparedStmtOfUpdateLocalOrder = new BookShelfQuery(database, 9);
      // This line reads __preparedStmtOfResetStatus, so it has to come after that field is
      // assigned. Afterwards the two fields name one object, and anything done through either name
      // affects both.
      this.resetStatusQuery = this.__preparedStmtOfResetStatus;
   }

   /**
    * Empties book_shelf in one transaction. The statement is released in the outer finally even
    * when the update throws, so the cached statement is reused rather than compiled again.
    */
   public final void deleteAll() {
      // The check runs before acquire, so a rejected call fails without taking a statement from
      // the wrapper.
      this.__db.assertNotSuspendingTransaction();
      // The statement binds no arguments. The count of deleted rows is not returned, so callers
      // cannot tell whether the table was already empty.
      SupportSQLiteStatement query = this.__preparedStmtOfDeleteAll.acquire();

      try {
         // beginTransaction sits inside the outer try, so the statement is still released if
         // starting the transaction throws.
         this.__db.beginTransaction();

         try {
            query.executeUpdateDelete();
            // Reached only if the statement did not throw. endTransaction then commits; otherwise
            // it rolls back.
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAll.release(query);
      }
   }

   /**
    * Binds bookId to the first placeholder and userId to the second, the reverse of the parameter
    * order, where userId comes first.
    */
   public final void deleteByBookAndUser(int userId, int bookId) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement query = this.__preparedStmtOfDeleteByBookAndUser.acquire();
      // Swapping these two lines would match on the wrong columns. For userId 7 and bookId 42,
      // position 1 must get 42 and position 2 must get 7.
      query.bindLong(1, bookId);
      query.bindLong(2, userId);

      try {
         this.__db.beginTransaction();

         try {
            // The affected row count is discarded. A call that matches no row returns normally,
            // just as a call that deletes one does.
            query.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteByBookAndUser.release(query);
      }
   }

   /**
    * tid fills the first placeholder and userId the second.
    */
   public final void deleteByTid(int userId, String tid) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement query = this.__preparedStmtOfDeleteByTid.acquire();
      // The string is bound as given. The text goes to position 1 and the int userId to position
      // 2, the reverse of the parameter order.
      query.bindString(1, tid);
      query.bindLong(2, userId);

      try {
         this.__db.beginTransaction();

         try {
            query.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteByTid.release(query);
      }
   }

   /**
    * Returns one user's rows with bookId > 0, highest orderFile first. The list is empty, not
    * null, when nothing matches.
    */
   public final ArrayList getShelfByOrderFile(int userId) {
      // The count 1 passed to acquire matches the single placeholder. The bookId > 0 condition
      // leaves out rows that getShelfByOrder still returns, such as a row with bookId 0.
      RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from book_shelf where userId=? and bookId > 0 order by orderFile desc", 1);
      acquire.bindLong(1, userId);
      // Reads run the same check as the writes, although they open no transaction themselves.
      this.__db.assertNotSuspendingTransaction();
      Cursor query = androidx.room.util.DBUtil.query(this.__db, acquire, false);

      ArrayList result;
      try {
         // Indexes are resolved by name once, before the loop, so the mapping does not depend on
         // the column order of select *. If any column is missing, getColumnIndexOrThrow throws,
         // and the finally block still closes the cursor.
         int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "userId");
         int sectionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "sectionId");
         int bookStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookStatus");
         int bookUpdateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookUpdate");
         int bookChaptersIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookChapters");
         int lastChapterIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lastChapterId");
         int lastChapterTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lastChapterTitle");
         int isGiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isGive");
         int bookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookId");
         int bookNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookName");
         int subClassNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "subClassName");
         int badgeTextIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "badgeText");
         int badgeColorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "badgeColor");
         int tIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "tId");
         int folderNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "folderName");
         int orderFileIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "orderFile");
         int orderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "order");
         int topIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "top");
         int createTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "createTime");
         int bookUpdateStateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookUpdateState");
         int vertIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "vert");
         int horzIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "horz");
         // Sized from the row count so adding every row does not regrow the list.
         ArrayList arrayList = new ArrayList(query.getCount());

         // The cursor starts before the first row. When nothing matches, the loop body never runs
         // and the presized list is returned empty.
         while (query.moveToNext()) {
            int rowUserId = query.getInt(userIdIndex);
            int sectionId = query.getInt(sectionIdIndex);
            int bookStatus = query.getInt(bookStatusIndex);
            long bookUpdate = query.getLong(bookUpdateIndex);
            int bookChapters = query.getInt(bookChaptersIndex);
            int lastChapterId = query.getInt(lastChapterIdIndex);
            // Only vert and horz are tested with isNull. Every other column is read straight into
            // its local.
            String lastChapterTitle = query.getString(lastChapterTitleIndex);
            int isGive = query.getInt(isGiveIndex);
            int bookId = query.getInt(bookIdIndex);
            String bookName = query.getString(bookNameIndex);
            String subClassName = query.getString(subClassNameIndex);
            String badgeText = query.getString(badgeTextIndex);
            String badgeColor = query.getString(badgeColorIndex);
            String tId = query.getString(tIdIndex);
            String folderName = query.getString(folderNameIndex);
            // orderFile and order come back as float, so a stored 0.1 is read as 0.1f and keeps
            // only float precision.
            float orderFile = query.getFloat(orderFileIndex);
            float order = query.getFloat(orderIndex);
            int top = query.getInt(topIndex);
            long createTime = query.getLong(createTimeIndex);
            boolean bookUpdateState;
            // Any non-zero stored value reads as true, e.g. 2 becomes true and 0 becomes false.
            if (query.getInt(bookUpdateStateIndex) != 0) {
               bookUpdateState = true;
            } else {
               bookUpdateState = false;
            }

            BookBadge badge;
            // A badge exists when at least one of vert or horz is non-NULL. Either side can still
            // be null on its own, so BookBadge must accept one null part.
            if (query.isNull(vertIndex) && query.isNull(horzIndex)) {
               badge = null;
            } else {
               String vert;
               if (query.isNull(vertIndex)) {
                  vert = null;
               } else {
                  vert = query.getString(vertIndex);
               }

               String horz;
               if (query.isNull(horzIndex)) {
                  horz = null;
               } else {
                  horz = query.getString(horzIndex);
               }

               badge = new BookBadge(vert, horz);
            }

            // The arguments follow BookShelfItem's constructor order, not the lookup order: badge
            // comes right after subClassName and before badgeText.
            arrayList.add(new BookShelfItem(rowUserId, sectionId, bookStatus, bookUpdate, bookChapters, lastChapterId, lastChapterTitle, isGive, bookId, bookName, subClassName, badge, badgeText, badgeColor, tId, folderName, orderFile, order, top, createTime, bookUpdateState));
         }

         result = arrayList;
      } finally {
         // Both run even if mapping a row throws. The query object goes back to Room's pool and
         // must not be touched after release.
         query.close();
         acquire.release();
      }

      return result;
   }

   /**
    * Uses the same mapping as getShelfByOrderFile but sorts by order, highest first. It has no
    * bookId > 0 filter, so rows with bookId 0 or less are included.
    */
   public final ArrayList getShelfByOrder(int userId) {
      // order is an SQL keyword, so it needs backquotes as a column name.
      RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from book_shelf  where userId=? order by `order` desc", 1);
      // userId is the only filter here. Ties in order come back in no defined sequence, because
      // the ORDER BY has a single key.
      acquire.bindLong(1, userId);
      this.__db.assertNotSuspendingTransaction();
      Cursor query = androidx.room.util.DBUtil.query(this.__db, acquire, false);

      ArrayList result;
      try {
         // These lookups and the row mapping below repeat in all four row reads of this class. A
         // column change to book_shelf has to be made in each copy.
         int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "userId");
         int sectionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "sectionId");
         int bookStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookStatus");
         int bookUpdateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookUpdate");
         int bookChaptersIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookChapters");
         int lastChapterIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lastChapterId");
         int lastChapterTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lastChapterTitle");
         int isGiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isGive");
         int bookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookId");
         int bookNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookName");
         int subClassNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "subClassName");
         int badgeTextIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "badgeText");
         int badgeColorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "badgeColor");
         int tIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "tId");
         int folderNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "folderName");
         int orderFileIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "orderFile");
         int orderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "order");
         int topIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "top");
         int createTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "createTime");
         int bookUpdateStateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookUpdateState");
         int vertIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "vert");
         int horzIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "horz");
         ArrayList arrayList = new ArrayList(query.getCount());

         while (query.moveToNext()) {
            int rowUserId = query.getInt(userIdIndex);
            int sectionId = query.getInt(sectionIdIndex);
            int bookStatus = query.getInt(bookStatusIndex);
            long bookUpdate = query.getLong(bookUpdateIndex);
            int bookChapters = query.getInt(bookChaptersIndex);
            int lastChapterId = query.getInt(lastChapterIdIndex);
            String lastChapterTitle = query.getString(lastChapterTitleIndex);
            int isGive = query.getInt(isGiveIndex);
            int bookId = query.getInt(bookIdIndex);
            String bookName = query.getString(bookNameIndex);
            String subClassName = query.getString(subClassNameIndex);
            String badgeText = query.getString(badgeTextIndex);
            String badgeColor = query.getString(badgeColorIndex);
            String tId = query.getString(tIdIndex);
            String folderName = query.getString(folderNameIndex);
            float orderFile = query.getFloat(orderFileIndex);
            float order = query.getFloat(orderIndex);
            int top = query.getInt(topIndex);
            long createTime = query.getLong(createTimeIndex);
            boolean bookUpdateState;
            // The rule is the same as in getShelfByOrderFile: any non-zero value, such as 1 or 5,
            // becomes true.
            if (query.getInt(bookUpdateStateIndex) != 0) {
               bookUpdateState = true;
            } else {
               bookUpdateState = false;
            }

            BookBadge badge;
            // The && short-circuits, so horz is tested here only when vert is NULL.
            if (query.isNull(vertIndex) && query.isNull(horzIndex)) {
               badge = null;
            } else {
               String vert;
               if (query.isNull(vertIndex)) {
                  vert = null;
               } else {
                  vert = query.getString(vertIndex);
               }

               String horz;
               if (query.isNull(horzIndex)) {
                  horz = null;
               } else {
                  horz = query.getString(horzIndex);
               }

               badge = new BookBadge(vert, horz);
            }

            // Every value is copied out of the cursor into the new item, so the returned list
            // stays usable after the cursor is closed below.
            arrayList.add(new BookShelfItem(rowUserId, sectionId, bookStatus, bookUpdate, bookChapters, lastChapterId, lastChapterTitle, isGive, bookId, bookName, subClassName, badge, badgeText, badgeColor, tId, folderName, orderFile, order, top, createTime, bookUpdateState));
         }

         result = arrayList;
      } finally {
         query.close();
         acquire.release();
      }

      return result;
   }

   /**
    * max() over no matching rows still returns one row holding NULL, so an empty shelf is read
    * through getFloat on NULL rather than the 0 fallback.
    */
   public final float getMaxOrder(int userId) {
      // The aggregate yields a single column at index 0. For a user whose orders are 1.5, 4.0 and
      // 2.25, it returns 4.0.
      RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select max(`order`) from book_shelf where userId=?", 1);
      acquire.bindLong(1, userId);
      this.__db.assertNotSuspendingTransaction();
      Cursor query = androidx.room.util.DBUtil.query(this.__db, acquire, false);

      float result;
      try {
         // The else branch is reached only when the cursor has no row at all.
         if (query.moveToFirst()) {
            result = query.getFloat(0);
         } else {
            result = 0.0F;
         }
      } finally {
         query.close();
         acquire.release();
      }

      return result;
   }

   /**
    * Works like getMaxOrder but for orderFile. Rows with bookId <= 0 count toward the maximum
    * here, unlike in getShelfByOrderFile: orderFile 3.0 on a bookId 0 row and 2.0 on a real book
    * gives 3.0.
    */
   public final float getMaxOrderFile(int userId) {
      RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select max(orderFile) from book_shelf where userId=?", 1);
      // The same user filter as getMaxOrder, with no bookId condition, so every row of the user
      // takes part.
      acquire.bindLong(1, userId);
      this.__db.assertNotSuspendingTransaction();
      Cursor query = androidx.room.util.DBUtil.query(this.__db, acquire, false);

      float result;
      try {
         if (query.moveToFirst()) {
            result = query.getFloat(0);
         } else {
            result = 0.0F;
         }
      } finally {
         // The cursor is closed before the pooled query is released, the same order every read
         // here uses.
         query.close();
         acquire.release();
      }

      return result;
   }

   /**
    * Takes rows with userId 0 or below across the whole table, with no bind arguments. There is no
    * ORDER BY, so row order is whatever SQLite returns.
    */
   public final ArrayList getLocalBooks() {
      // The 0 passed to acquire matches the SQL, which has no placeholders. Every user value of 0
      // or below matches, so rows with userId 0 and -1 both come back.
      RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from book_shelf where userId<=0 and bookId > 0", 0);
      // The check runs after acquire here, as in the other reads, so a rejected call leaves the
      // acquired query unreleased.
      this.__db.assertNotSuspendingTransaction();
      Cursor query = androidx.room.util.DBUtil.query(this.__db, acquire, false);

      ArrayList result;
      try {
         int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "userId");
         int sectionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "sectionId");
         int bookStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookStatus");
         int bookUpdateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookUpdate");
         int bookChaptersIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookChapters");
         int lastChapterIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lastChapterId");
         int lastChapterTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lastChapterTitle");
         int isGiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isGive");
         int bookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookId");
         int bookNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookName");
         int subClassNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "subClassName");
         int badgeTextIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "badgeText");
         int badgeColorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "badgeColor");
         int tIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "tId");
         int folderNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "folderName");
         int orderFileIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "orderFile");
         int orderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "order");
         int topIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "top");
         int createTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "createTime");
         int bookUpdateStateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookUpdateState");
         int vertIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "vert");
         int horzIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "horz");
         // The list is presized to the cursor's row count, as in the other list reads.
         ArrayList arrayList = new ArrayList(query.getCount());

         while (query.moveToNext()) {
            int rowUserId = query.getInt(userIdIndex);
            int sectionId = query.getInt(sectionIdIndex);
            int bookStatus = query.getInt(bookStatusIndex);
            long bookUpdate = query.getLong(bookUpdateIndex);
            int bookChapters = query.getInt(bookChaptersIndex);
            int lastChapterId = query.getInt(lastChapterIdIndex);
            String lastChapterTitle = query.getString(lastChapterTitleIndex);
            int isGive = query.getInt(isGiveIndex);
            int bookId = query.getInt(bookIdIndex);
            String bookName = query.getString(bookNameIndex);
            String subClassName = query.getString(subClassNameIndex);
            String badgeText = query.getString(badgeTextIndex);
            String badgeColor = query.getString(badgeColorIndex);
            String tId = query.getString(tIdIndex);
            String folderName = query.getString(folderNameIndex);
            float orderFile = query.getFloat(orderFileIndex);
            float order = query.getFloat(orderIndex);
            int top = query.getInt(topIndex);
            long createTime = query.getLong(createTimeIndex);
            boolean bookUpdateState;
            if (query.getInt(bookUpdateStateIndex) != 0) {
               bookUpdateState = true;
            } else {
               bookUpdateState = false;
            }

            BookBadge badge;
            if (query.isNull(vertIndex) && query.isNull(horzIndex)) {
               badge = null;
            } else {
               String vert;
               if (query.isNull(vertIndex)) {
                  vert = null;
               } else {
                  vert = query.getString(vertIndex);
               }

               String horz;
               if (query.isNull(horzIndex)) {
                  horz = null;
               } else {
                  horz = query.getString(horzIndex);
               }

               badge = new BookBadge(vert, horz);
            }

            arrayList.add(new BookShelfItem(rowUserId, sectionId, bookStatus, bookUpdate, bookChapters, lastChapterId, lastChapterTitle, isGive, bookId, bookName, subClassName, badge, badgeText, badgeColor, tId, folderName, orderFile, order, top, createTime, bookUpdateState));
         }

         result = arrayList;
      } finally {
         query.close();
         acquire.release();
      }

      return result;
   }

   /**
    * count(*) always yields one non-NULL row, so zero books gives 0, not null. Only rows with
    * bookId > 0 are counted.
    */
   public final Integer countBooks(int userId) {
      // bookId >0 excludes the same rows that getShelfByOrderFile leaves out. If nothing changes
      // between the two calls, this count equals the size of that list for the same user.
      RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select count(*) from book_shelf where userId=? and bookId >0", 1);
      acquire.bindLong(1, userId);
      this.__db.assertNotSuspendingTransaction();
      Cursor query = androidx.room.util.DBUtil.query(this.__db, acquire, false);

      Integer result;
      try {
         // With count(*) a row always comes back holding a number, so the null result is reached
         // only if the cursor is empty or the value is NULL.
         if (query.moveToFirst() && !query.isNull(0)) {
            // getInt's result is boxed into the Integer return type. A shelf with three real books
            // gives 3.
            result = query.getInt(0);
         } else {
            result = null;
         }
      } finally {
         query.close();
         acquire.release();
      }

      return result;
   }

   /**
    * Returns the first row matching the user and tId with bookId > 0, or null when there is none.
    * Further matches are ignored.
    */
   public final BookShelfItem getBook(int userId, String tid) {
      // The two placeholders are bound userId first, then tid, matching the parameter order. With
      // no ORDER BY, SQLite decides which of several matching rows is first.
      RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from book_shelf where userId=? and tId = ? and bookId > 0", 2);
      acquire.bindLong(1, userId);
      acquire.bindString(2, tid);
      this.__db.assertNotSuspendingTransaction();
      Cursor query = androidx.room.util.DBUtil.query(this.__db, acquire, false);

      BookShelfItem item;
      try {
         // All indexes are resolved before moveToFirst, so a missing column throws even for a
         // lookup that would have returned null.
         int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "userId");
         int sectionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "sectionId");
         int bookStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookStatus");
         int bookUpdateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookUpdate");
         int bookChaptersIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookChapters");
         int lastChapterIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lastChapterId");
         int lastChapterTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lastChapterTitle");
         int isGiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isGive");
         int bookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookId");
         int bookNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookName");
         int subClassNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "subClassName");
         int badgeTextIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "badgeText");
         int badgeColorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "badgeColor");
         int tIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "tId");
         int folderNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "folderName");
         int orderFileIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "orderFile");
         int orderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "order");
         int topIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "top");
         int createTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "createTime");
         int bookUpdateStateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bookUpdateState");
         int vertIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "vert");
         int horzIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "horz");
         // moveToFirst returns false when nothing matches, which leads to the null result. Only
         // the first row is ever read.
         if (query.moveToFirst()) {
            int rowUserId = query.getInt(userIdIndex);
            int sectionId = query.getInt(sectionIdIndex);
            int bookStatus = query.getInt(bookStatusIndex);
            long bookUpdate = query.getLong(bookUpdateIndex);
            int bookChapters = query.getInt(bookChaptersIndex);
            int lastChapterId = query.getInt(lastChapterIdIndex);
            String lastChapterTitle = query.getString(lastChapterTitleIndex);
            int isGive = query.getInt(isGiveIndex);
            int bookId = query.getInt(bookIdIndex);
            String bookName = query.getString(bookNameIndex);
            String subClassName = query.getString(subClassNameIndex);
            String badgeText = query.getString(badgeTextIndex);
            String badgeColor = query.getString(badgeColorIndex);
            String tId = query.getString(tIdIndex);
            String folderName = query.getString(folderNameIndex);
            float orderFile = query.getFloat(orderFileIndex);
            float order = query.getFloat(orderIndex);
            int top = query.getInt(topIndex);
            long createTime = query.getLong(createTimeIndex);
            boolean bookUpdateState;
            if (query.getInt(bookUpdateStateIndex) != 0) {
               bookUpdateState = true;
            } else {
               bookUpdateState = false;
            }

            BookBadge badge;
            // Applies the same badge rule as the list queries, written as its negation: the badge
            // is null only when both vert and horz are NULL.
            if (!query.isNull(vertIndex) || !query.isNull(horzIndex)) {
               String vert;
               if (query.isNull(vertIndex)) {
                  vert = null;
               } else {
                  vert = query.getString(vertIndex);
               }

               String horz;
               if (query.isNull(horzIndex)) {
                  horz = null;
               } else {
                  horz = query.getString(horzIndex);
               }

               badge = new BookBadge(vert, horz);
            } else {
               badge = null;
            }

            // The constructor argument order here is the same as in the list reads, with badge
            // placed after subClassName.
            item = new BookShelfItem(rowUserId, sectionId, bookStatus, bookUpdate, bookChapters, lastChapterId, lastChapterTitle, isGive, bookId, bookName, subClassName, badge, badgeText, badgeColor, tId, folderName, orderFile, order, top, createTime, bookUpdateState);
         } else {
            item = null;
         }
      } finally {
         query.close();
         acquire.release();
      }

      return item;
   }

   /**
    * The adapter write runs in its own transaction, so if it throws, nothing from it is committed.
    */
   public final void insert(BookShelfItem item) {
      // The assertion runs before beginTransaction, so a rejected call leaves no transaction open.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfBookShelfItem.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   /**
    * Binds top, order, orderFile and id in that order. The floats are widened to double when
    * bound, e.g. 0.1f is stored as 0.10000000149011612, so an SQL comparison with 0.1 will not
    * match it.
    */
   public final void updateOrderAndTop(int top, float order, float orderFile, int id) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement query = this.__preparedStmtOfUpdateOrderAndTop.acquire();
      // top and id are ints widened to long by bindLong, so every int value binds unchanged.
      query.bindLong(1, top);
      query.bindDouble(2, order);
      query.bindDouble(3, orderFile);
      query.bindLong(4, id);

      try {
         this.__db.beginTransaction();

         try {
            query.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfUpdateOrderAndTop.release(query);
      }
   }

   /**
    * Binds order, tid and userId by position.
    */
   public final void updateOrderByTid(float order, String tid, int userId) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement query = this.__preparedStmtOfUpdateOrderByTid.acquire();
      // The float order is widened to double by bindDouble, as in updateOrderAndTop.
      query.bindDouble(1, order);
      query.bindString(2, tid);
      // The placeholder order is the same as in updateOrderFile, so the two methods differ only in
      // the wrapper they acquire.
      query.bindLong(3, userId);

      try {
         this.__db.beginTransaction();

         try {
            // The update count is discarded. If no row matches tid and userId, nothing changes and
            // no error is raised.
            query.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfUpdateOrderByTid.release(query);
      }
   }

   /**
    * Binds orderFile, tid and userId by position.
    */
   public final void updateOrderFile(float orderFile, String tid, int userId) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement query = this.__preparedStmtOfUpdateOrderFile.acquire();
      query.bindDouble(1, orderFile);
      query.bindString(2, tid);
      query.bindLong(3, userId);

      try {
         this.__db.beginTransaction();

         try {
            query.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfUpdateOrderFile.release(query);
      }
   }

   /**
    * Parameters arrive as order, userId, name, tid but bind as order, name, tid, userId.
    */
   public final void updateBookInfo(float order, int userId, String name, String tid) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement query = this.__preparedStmtOfUpdateBookInfo.acquire();
      // name and tid both bind as strings, so a caller that passes them in swapped order gets no
      // error, only a different match.
      query.bindDouble(1, order);
      query.bindString(2, name);
      query.bindString(3, tid);
      // userId fills the last placeholder, even though it is the second parameter.
      query.bindLong(4, userId);

      try {
         this.__db.beginTransaction();

         try {
            query.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfUpdateBookInfo.release(query);
      }
   }

   /** The shelf sync's update of one childless row, found by tid and bookId. */
   public final void updateBookInfo(float order, int userId, String tid, int bookId) {
      this.__db.assertNotSuspendingTransaction();
      // This statement is compiled on every call instead of being taken from a cached wrapper. It
      // sets `order` on rows where tId, bookId and userId all match.
      SupportSQLiteStatement query = this.__db.compileStatement("update book_shelf set `order`=? where tId =? and bookId=? and userId=?");
      // The binds follow the placeholder order order, tid, bookId, userId, not the parameter order
      // order, userId, tid, bookId.
      query.bindDouble(1, order);
      query.bindString(2, tid);
      query.bindLong(3, bookId);
      query.bindLong(4, userId);
      // This statement belongs to this call alone, so the finally block closes it instead of
      // releasing it to a wrapper.
      try {
         this.__db.beginTransaction();
         try {
            query.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         try {
            // close declares IOException because the statement is Closeable. Catching it keeps a
            // close failure from replacing an exception thrown by the update or failing an update
            // that already finished.
            query.close();
         } catch (IOException ignored) {
         }
      }
   }

   /**
    * Deletes only the row matching the single bound id.
    */
   public final void deleteById(int id) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement query = this.__preparedStmtOfDeleteById.acquire();
      // The id is widened to long. If no row has that id, nothing is deleted and the method
      // returns normally.
      query.bindLong(1, id);

      try {
         this.__db.beginTransaction();

         try {
            query.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteById.release(query);
      }
   }

   /** The user's whole shelf, as the cloud shelf push reads it (= getShelfByOrder). */
   public final ArrayList loadAll(int userId) {
      // Returns getShelfByOrder's list itself, so it has the same sort and also includes rows with
      // bookId 0 or less.
      return getShelfByOrder(userId);
   }

   /** The folder move of one book (kind 6: folderName, order by tId and user), as the folder task names it. */
   public final BookShelfQuery resetStatusQuery;
}

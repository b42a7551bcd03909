/*
 * An RxJava Action that does one of two jobs, chosen by the constructor used. Type 0 walks a set
 * of positions and, for each one, runs the bookmark DAO's shared update statement for the view
 * model's book and the current user, passing value. Type 1 calls the repository's local source
 * updateByIds with the ids, the logged-in user and value. run() does the work on whichever thread
 * invokes it.
 */
package app.framework.common.ui.reader_group;

import java.util.Set;

import com.elritix.data.BookDataRepository;
import com.elritix.data.CoreStore;
import com.elritix.data.database.LocalDataSource;

import dao.BookMarkDao;

public final class ChapterPositionTask implements io.reactivex.functions.Action {
   public final int taskType;
   public final Object first;
   public final int value;
   public final Object second;

   /**
    * Task type 0: positions must hold Number values, because run() reads each one through
    * intValue().
    */
   public ChapterPositionTask(Set positions, BookReaderViewModel viewModel, int value) {
      this.taskType = 0;
      this.first = positions;
      this.second = viewModel;
      this.value = value;
   }

   public ChapterPositionTask(BookDataRepository repository, int value, int[] ids) {
      this.taskType = 1;
      this.first = repository;
      this.value = value;
      this.second = ids;
   }

   @Override
   public final void run() {
      int taskType = this.taskType;
      int value = this.value;
      Object second = this.second;
      Object first = this.first;
      switch (taskType) {
         case 0:
            Set set = (Set)first;
            BookReaderViewModel viewModel = (BookReaderViewModel)second;
            // Each position gets its own acquire, transaction and release. An empty set writes
            // nothing, and a failure stops the loop with earlier positions already committed.
            for (Number number : (Set<Number>)set) {
               int position = number.intValue();
               CoreStore store = viewModel.repository.store;
               LocalDataSource localSource = store.localSource;
               int userId = store.userId();
               BookMarkDao dao = localSource.provider.database.bookMarkDao();
               ((androidx.room.RoomDatabase)dao.roomDatabase).assertNotSuspendingTransaction();
               // Placeholders 1 to 4 take book id, user id, position and value, in that order.
               androidx.sqlite.db.SupportSQLiteStatement statement = ((androidx.room.SharedSQLiteStatement)dao.updatePositionStatement).acquire();
               statement.bindLong(1, viewModel.bookId);
               statement.bindLong(2, userId);
               statement.bindLong(3, position);
               statement.bindLong(4, value);
               // The outer finally returns the statement to the DAO even if the transaction
               // throws. endTransaction rolls back unless setTransactionSuccessful was reached.
               try {
                  ((androidx.room.RoomDatabase)dao.roomDatabase).beginTransaction();
                  try {
                     statement.executeUpdateDelete();
                     ((androidx.room.RoomDatabase)dao.roomDatabase).setTransactionSuccessful();
                  } finally {
                     ((androidx.room.RoomDatabase)dao.roomDatabase).endTransaction();
                  }
               } finally {
                  ((androidx.room.SharedSQLiteStatement)dao.updatePositionStatement).release(statement);
               }
            }
            break;
         default:
            BookDataRepository repository = (BookDataRepository)first;
            int[] ids = (int[])second;
            CoreStore store = repository.store;
            // ensureLogin runs before userId is read, so the ids are updated for a logged-in user.
            store.ensureLogin();
            int userId = store.userId();
            store.localSource.updateByIds(ids, userId, value);
      }

   }
}

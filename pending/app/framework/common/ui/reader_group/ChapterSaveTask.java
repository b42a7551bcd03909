package app.framework.common.ui.reader_group;

import com.elritix.data.BookDataRepository;
import com.elritix.data.CoreStore;
import com.elritix.data.ReaderDataRepository;
import com.elritix.data.database.LocalDataSource;

import dao.BookMarkDao;
import dao.ReadHistoryDao;
import entity.BookMarkEntity;
import entity.ReadHistoryEntity;

/**
 * Kind 0 inserts a bookmark and kind 1 saves read history. The int fields change meaning by kind.
 * primaryId is the chapter in kind 0 and the book in kind 1. secondaryId is the start or the
 * chapter. offset is the end or the position.
 */
public final class ChapterSaveTask implements io.reactivex.functions.Action {
   public final int taskType;
   public final int primaryId;
   public final int secondaryId;
   public final int offset;
   public final Object owner;
   public final Object extra;
   public final String chapterTitle;

   public ChapterSaveTask(BookReaderViewModel owner, int primaryId, int secondaryId, int offset, String chapterTitle, String markDesc) {
      this.taskType = 0;
      this.owner = owner;
      this.primaryId = primaryId;
      this.secondaryId = secondaryId;
      this.offset = offset;
      this.chapterTitle = chapterTitle;
      this.extra = markDesc;
   }

   public ChapterSaveTask(BookDataRepository owner, int primaryId, int secondaryId, String chapterTitle, int offset, Integer progress) {
      this.taskType = 1;
      this.owner = owner;
      this.primaryId = primaryId;
      this.secondaryId = secondaryId;
      this.chapterTitle = chapterTitle;
      this.offset = offset;
      this.extra = progress;
   }

   @Override
   public final void run() {
      Object extra = this.extra;
      int taskType = this.taskType;
      String chapterTitle = this.chapterTitle;
      Object owner = this.owner;
      switch (taskType) {
         case 0: {
            BookReaderViewModel viewModel = (BookReaderViewModel)owner;
            int chapterId = this.primaryId;
            int start = this.secondaryId;
            int end = this.offset;
            String markDesc = (String)extra;
            int bookId = viewModel.bookId;
            long currentTimeMillis = System.currentTimeMillis();
            // This branch takes the user from RepositoryProvider, while kind 1 uses
            // store.userId().
            int userId = group.deny.velnolor.injection.RepositoryProvider.currentUserId();
            ReaderDataRepository repository = viewModel.repository;
            LocalDataSource localSource = repository.store.localSource;
            // The bookmark time is in milliseconds, while the read history below uses seconds.
            BookMarkEntity mark = new BookMarkEntity(bookId, chapterId, start, end, chapterTitle, markDesc, currentTimeMillis, userId);
            BookMarkDao dao = localSource.provider.database.bookMarkDao();
            ((androidx.room.RoomDatabase)dao.roomDatabase).assertNotSuspendingTransaction();
            ((androidx.room.RoomDatabase)dao.roomDatabase).beginTransaction();
            try {
               ((androidx.room.EntityInsertionAdapter)dao.insertionAdapter).insert(mark);
               ((androidx.room.RoomDatabase)dao.roomDatabase).setTransactionSuccessful();
            } finally {
               ((androidx.room.RoomDatabase)dao.roomDatabase).endTransaction();
            }
            break;
         }
         default: {
            BookDataRepository repository = (BookDataRepository)owner;
            int bookId = this.primaryId;
            int chapterId = this.secondaryId;
            int position = this.offset;
            Integer progress = (Integer)extra;
            CoreStore store = repository.store;
            LocalDataSource localSource = store.localSource;
            int progressValue;
            // A null progress is stored as 0.
            if (progress != null) {
               progressValue = progress;
            } else {
               progressValue = 0;
            }
            int userId = store.userId();
            ReadHistoryDao dao = localSource.provider.database.readHistoryDao();
            ReadHistoryEntity history = dao.find(userId, bookId);
            if (history == null) {
               dao.save(new ReadHistoryEntity(bookId, chapterId, position, progressValue, chapterTitle, System.currentTimeMillis() / 1000L, false, false, 0L, 0, userId, null, null, 0, 15296));
            } else {
               long readTime = System.currentTimeMillis() / 1000L;
               // An existing row keeps its favorite, subscription, sort and badge fields. Only the
               // chapter, position, progress, title and read time are replaced.
               dao.save(new ReadHistoryEntity(history.bookId, chapterId, position, progressValue, chapterTitle, readTime, history.favorite, history.autoSubscribe, history.favoriteTime, history.sortIndex, history.userId, history.badgeText, history.badgeColor, history.badgeType));
            }
            // Epoch seconds are cast to int, which holds values only up to 2147483647.
            localSource.recordReadLog(userId, bookId, chapterId, (int)(System.currentTimeMillis() / 1000L));
         }
      }

   }
}

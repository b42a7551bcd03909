/*
 * An RxJava Action that runs one of two saves, chosen by the constructor used. Type 0 builds a
 * BookmarkEntity from the view model's book id, the chapter id, the start and end offsets, the
 * title, the description, the current time and the current user, then inserts it inside a Room
 * transaction. Type 1 passes book, chapter, title, position and progress to a BookHistoryAction
 * and runs it at once.
 */
package app.framework.common.ui.reader_group;

import app.book.db.BookmarkDao;

import com.elritix.data.BookDataRepository;

import entity.BookmarkEntity;

public final class ChapterSaveTask implements io.reactivex.functions.Action {
   public final int taskType;
   public final int primaryId;
   public final int secondaryId;
   public final int offset;
   public final Object owner;
   public final Object extra;
   public final String chapterTitle;

   /**
    * In this form primaryId is the chapter id, secondaryId is the start offset and offset is the
    * end offset. markDesc is kept in extra.
    */
   public ChapterSaveTask(BookReaderViewModel owner, int primaryId, int secondaryId, int offset, String chapterTitle, String markDesc) {
      this.taskType = 0;
      this.owner = owner;
      this.primaryId = primaryId;
      this.secondaryId = secondaryId;
      this.offset = offset;
      this.chapterTitle = chapterTitle;
      this.extra = markDesc;
   }

   /**
    * In this form primaryId is the book id, secondaryId is the chapter id and offset is the
    * position. progress may be null.
    */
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
            // The timestamp is taken when run() executes, not when the task is built.
            long currentTimeMillis = System.currentTimeMillis();
            int userId = group.deny.velnolor.injection.RepositoryProvider.currentUserId();
            BookDataRepository repository = viewModel.getRepository();
            BookmarkEntity mark = new BookmarkEntity(bookId, chapterId, start, end, chapterTitle, markDesc, currentTimeMillis, userId);
            BookmarkDao dao = repository.getSources().localStore.holder.database.bookmarkDao();
            // endTransaction in the finally block rolls the insert back if it throws, because
            // setTransactionSuccessful is then skipped.
            dao.database.assertNotSuspendingTransaction();
            dao.database.beginTransaction();
            try {
               dao.insert(mark);
               dao.database.setTransactionSuccessful();
            } finally {
               dao.database.endTransaction();
            }
            break;
         }
         default: {
            BookDataRepository repository = (BookDataRepository)owner;
            int bookId = this.primaryId;
            int chapterId = this.secondaryId;
            int position = this.offset;
            Integer progress = (Integer)extra;
            // The library row and the read record, as BookHistoryAction saves them (progress in
            // the catalog-index place; a null progress is stored as 0).
            new BookHistoryAction(repository, bookId, chapterId, chapterTitle, position, progress != null ? progress : 0).run();
         }
      }

   }
}

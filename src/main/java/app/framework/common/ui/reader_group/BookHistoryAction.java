package app.framework.common.ui.reader_group;

import app.book.db.LibraryDao;

import com.elritix.data.BookDataRepository;
import com.elritix.data.CoreStore;

import entity.BookExtensionModel2;

/**
 * Saves where the current user stopped in a book, in the book's library row: the chapter, its
 * title, the position in it, the chapter's index in the catalog and the read time in seconds. An
 * existing row keeps its favourite, subscription and badge fields. (ChapterSaveTask, kind 1, saves
 * through it.)
 */
public final class BookHistoryAction implements io.reactivex.functions.Action {
    public final BookDataRepository repository;
    public final int bookId;
    public final int chapterId;
    public final String chapterTitle;
    public final int position;
    public final int index;

    public BookHistoryAction(BookDataRepository repository, int bookId, int chapterId, String chapterTitle, int position, int index) {
        this.repository = repository;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterTitle = chapterTitle;
        this.position = position;
        this.index = index;
    }

    @Override
    public final void run() {
        CoreStore store = repository.getSources();
        int userId = store.userId();
        LibraryDao dao = store.database.local.appDatabase.libraryDao();
        BookExtensionModel2 history = dao.getLibraryBook(userId, bookId);
        long readTime = System.currentTimeMillis() / 1000L;
        if (history == null) {
            dao.saveLibraryBook(new BookExtensionModel2(bookId, chapterId, position, index, chapterTitle, readTime,
                    false, false, 0L, 0, userId, null, null, 0));
        } else {
            dao.saveLibraryBook(new BookExtensionModel2(history.bookId, chapterId, position, index, chapterTitle, readTime,
                    history.favorite, history.autoSubscribe, history.favTime, history.isGive, history.uid,
                    history.badgeText, history.badgeColor, history.firstChapterId));
        }
        // The read record that BookHistoryPushWorker sends (history_op), as ChapterSaveTask kind 1 records it.
        store.database.updateReadRecord(userId, bookId, chapterId, (int) readTime);
    }
}

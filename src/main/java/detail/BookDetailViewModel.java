package detail;

import app.book.db.BookDownloadDao;

/**
 * Guards the threads an event bus may be used from: checkDetach throws when the calling thread
 * is not allowed.
 */
public interface BookDetailViewModel {
    void checkDetach(BookDownloadDao bus);
}

package app.book.db;

import entity.Book;

/**
 * DAO of the book table as AppDatabase.bookDao() declares it; BookDao_Impl is its Room implementation.
 */
public abstract class BookDao {
    public abstract Book getBook(int bookId);

    public abstract void saveBook(Book book);
}

/*
 * Runs one of three shelf operations against a LocalProvider, chosen by type. Type 0 hands the
 * shelf and list to BookShelfMigrationLambda. Type 1 treats the list as Book objects and adds each
 * one to the shelf under the shelf's top folder name. Any other type treats the list as book ids,
 * marks each as a favorite in the library table and then calls updateFavoriteRecord for it. The
 * type-0 constructor stores the caller's list as given, while the other two hold an ArrayList.
 */
package com.elritix.data.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.util.ModelMappersKt;

import app.book.db.LibraryDao;

import entity.Book;
import entity.BookExtensionModel2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BookShelfMigrationTask implements Runnable {
    public final int type;
    public final List bookIds;
    public final LocalProvider owner;
    public final int shelfId;

    public BookShelfMigrationTask(LocalProvider owner, int shelfId, List bookIds) {
        this.type = 0;
        this.owner = owner;
        this.shelfId = shelfId;
        this.bookIds = bookIds;
    }

    public BookShelfMigrationTask(int shelfId, LocalProvider owner, int type, ArrayList bookIds) {
        this.type = type;
        this.bookIds = bookIds;
        this.owner = owner;
        this.shelfId = shelfId;
    }

    /** As the Kotlin shelf steps build it, from a mapped List. */
    public BookShelfMigrationTask(int shelfId, LocalProvider owner, int type, List bookIds) {
        // This resolves to the ArrayList constructor, the more specific overload, so it does not
        // call itself; the copy keeps later changes to the caller's list out of the task.
        this(shelfId, owner, type, new ArrayList(bookIds));
    }

    @Override
    public final void run() {
        int type = this.type;
        int shelfId = this.shelfId;
        LocalProvider owner = this.owner;
        List bookIds = this.bookIds;
        switch (type) {
            case 0:
                BookShelfMigrationLambda.Companion.runBookShelfMigration(owner, shelfId, bookIds);
                return;
            case 1:
                ModelMappersKt.requireParameterNotNull(bookIds, "$bookIds");
                ModelMappersKt.requireParameterNotNull(owner, "this$0");
                Iterator it = bookIds.iterator();
                int i = 0;
                while (it.hasNext()) {
                    int count = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // getTopFolderName is asked again for every book, not once before the loop.
                    owner.addBookToShelf((Book) it.next(), shelfId, owner.getTopFolderName(shelfId));
                    i = count;
                }
                return;
            default:
                ModelMappersKt.requireParameterNotNull(bookIds, "$bookIds");
                ModelMappersKt.requireParameterNotNull(owner, "this$0");
                Iterator it2 = bookIds.iterator();
                int i2 = 0;
                while (it2.hasNext()) {
                    int next = i2 + 1;
                    if (i2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    int intValue = ((Number) it2.next()).intValue();
                    // Gives descending orders: with 3 ids the first gets 3, the second 2 and the
                    // third 1.
                    int size = bookIds.size() - i2;
                    AppDatabaseHolder holder = owner.database;
                    BookExtensionModel2 libraryBook = holder.database.libraryDao().getLibraryBook(shelfId, intValue);
                    AppDatabase appDatabase = holder.database;
                    // With no library row for this shelf and id, a fresh favorite row is saved
                    // with the computed order. An existing row is only updated through
                    // updateFavoriteStatement, which is bound to the current time in seconds, the
                    // id and the shelf, so the update does not write the computed order.
                    if (libraryBook == null) {
                        BookExtensionModel2 newBook = new BookExtensionModel2(0, 0, 0, 0, (String) null, 0L, false, false, 0L, 0, 0, (String) null, (String) null, 0, 16383);
                        newBook.bookId = intValue;
                        newBook.favorite = true;
                        newBook.order = size;
                        appDatabase.libraryDao().saveLibraryBook(newBook);
                    } else {
                        LibraryDao libraryDao = appDatabase.libraryDao();
                        long time = System.currentTimeMillis() / 1000L;
                        RoomDatabase roomDatabase = libraryDao.database;
                        roomDatabase.assertNotSuspendingTransaction();
                        SharedSQLiteStatement statement = libraryDao.updateFavoriteStatement;
                        SupportSQLiteStatement acquire = statement.acquire();
                        acquire.bindLong(1, time);
                        acquire.bindLong(2, (long) intValue);
                        acquire.bindLong(3, (long) shelfId);
                        // The outer finally always hands the statement back to the
                        // SharedSQLiteStatement. endTransaction commits only if
                        // setTransactionSuccessful was reached; otherwise the update rolls back.
                        try {
                            roomDatabase.beginTransaction();
                            try {
                                acquire.executeUpdateDelete();
                                roomDatabase.setTransactionSuccessful();
                            } finally {
                                roomDatabase.endTransaction();
                            }
                        } finally {
                            statement.release(acquire);
                        }
                    }
                    // Runs for both new and existing rows.
                    owner.updateFavoriteRecord(shelfId, intValue, 0);
                    i2 = next;
                }
                return;
        }
    }
}

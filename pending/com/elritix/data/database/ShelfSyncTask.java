/*
 * Merges server-side lists into the local library and book tables for one user, as a Runnable
 * built with a kind that picks the list. Kind 0 walks cloud shelf items: it inserts or refreshes
 * each book's library row with folder data, then refreshes the cached book row from the cloud
 * fields. Any other kind walks read-log items and writes the chapter, position and read time into
 * each library row. Both paths add book ids to the caller's set in place: kind 0 only ids with no
 * local book row, the other kind every id it handled.
 */
package com.elritix.data.database;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.book.db.BookDao;
import app.book.db.LibraryDao;

import entity.Book;
import entity.BookExtensionModel2;
import entity.CloudShelfItem;
import entity.ReadLogItem;

import kotlin.collections.CollectionsKt;

import app.util.ModelMappersKt;

public final class ShelfSyncTask implements Runnable {
    /**
     * Chosen at construction and read once in run; 0 is the shelf merge and every other value the
     * read-log merge.
     */
    public final int kind;
    public final LocalProvider owner;
    public final List cloudItems;
    public final int userId;
    /**
     * Only added to during run, never read here; the caller owns it and sees the added ids after
     * the run.
     */
    public final Set rest;

    public ShelfSyncTask(LocalProvider owner, ArrayList cloudItems, int uId, LinkedHashSet rest, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.cloudItems = cloudItems;
        this.userId = uId;
        this.rest = rest;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Set set = this.rest;
        List list = this.cloudItems;
        LocalProvider owner = this.owner;
        switch (kind) {
            case 0:
                int uId = this.userId;
                ModelMappersKt.requireParameterNotNull(owner, "this$0");
                ModelMappersKt.requireParameterNotNull(list, "$cloudShelf");
                ModelMappersKt.requireParameterNotNull(set, "$rest");
                // Both DAOs come from the one database the provider holds, so library and book
                // writes go to the same file.
                AppDatabaseHolder holder = owner.database;
                BookDao bookDao = holder.database.bookDao();
                LibraryDao libDao = holder.database.libraryDao();
                int index = 0;
                // index counts items from 0 and feeds the timestamp offset for new rows; the
                // negative check throws once the counter has wrapped past Integer.MAX_VALUE.
                for (Object itemObj : list) {
                    int idx = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    CloudShelfItem item = (CloudShelfItem) itemObj;
                    // Looked up by both user id and book id, so a row written for another user
                    // does not count as a match.
                    BookExtensionModel2 _bookExtension2 = libDao.getLibraryBook(uId, item.bookId);


                    if (_bookExtension2 == null) {
                        // A missing row is built from the cloud folder data; the sixth argument,
                        // which the read-log branch fills from readTime, is the current time in
                        // seconds minus the item's index, so items earlier in the list get later
                        // times: at 1000 seconds, items 0, 1 and 2 get 1000, 999 and 998.
                        libDao.saveLibraryBook(new BookExtensionModel2(item.bookId, 0, 0, 0, null, System.currentTimeMillis() / 1000 - index,
                                true, false, item.favTime, item.folderId, uId, item.folderName, item.folderCover, 0, 8350));
                    } else {
                        // log is true only when folder id, favourite time, folder cover and folder
                        // name all already match, with the two strings compared null-safely.
                        boolean log =
                                !(_bookExtension2.folderId != item.folderId || _bookExtension2.favTime != item.favTime) && ModelMappersKt.equalsNullSafe(_bookExtension2.folderCover, item.folderCover)
                                        && ModelMappersKt.equalsNullSafe(_bookExtension2.folderName, item.folderName);
                        // true ^ log is !log: the row is rewritten only when at least one folder
                        // field differs, and a matching row is left untouched, favourite flag
                        // included.
                        if ((true ^ log)) {
                            BookExtensionModel2 bookExtensionModel2 = _bookExtension2;
                            bookExtensionModel2.folderId = item.folderId;
                            bookExtensionModel2.favorite = true;
                            bookExtensionModel2.userId = uId;
                            bookExtensionModel2.favTime = item.favTime;
                            String richText = item.folderName;
                            ModelMappersKt.requireParameterNotNull(richText, "<set-?>");
                            bookExtensionModel2.folderName = richText;
                            String v5Path = item.folderCover;
                            ModelMappersKt.requireParameterNotNull(v5Path, "<set-?>");
                            bookExtensionModel2.folderCover = v5Path;
                            // The object read from the DAO is changed and saved back, so columns
                            // this branch does not set keep their stored values.
                            libDao.saveLibraryBook(bookExtensionModel2);
                        }
                    }
                    int bookId = item.bookId;
                    Book book = bookDao.getBook(bookId);
                    // No book row is created here; the id goes into rest instead.
                    if (book == null) {
                        set.add(bookId);
                    } else {
                        long updateTime = item.updateTime;
                        // True when the cloud copy is newer and from a different source, or when
                        // the book was already flagged hasUpdate: updateTime 200 against 150 with
                        // sources 3 and 5 gives true, while the same times with source 3 on both
                        // sides give false unless hasUpdate was set.
                        boolean progress = (updateTime > book.updateTime && item.sourceId != book.sourceId) || book.hasUpdate;
                        int category = item.category;
                        String bookName = item.bookName;
                        String coverUrl = item.coverUrl;
                        int sourceId = item.sourceId;
                        String sourceBookId = item.sourceBookId;
                        // Seconds, not milliseconds, the same unit as the timestamp given to new
                        // library rows.
                        long localTime = System.currentTimeMillis() / 1000;

                        // The cloud name, category, subclass, cover, source ids and update time
                        // replace the stored ones on a copy of the book, which is saved with the
                        // current time.
                        bookDao.saveBook(Book.copy(book, bookName, category, item.subclassName, coverUrl, sourceId, sourceBookId, updateTime, localTime, 0L, progress, -18882087));
                    }
                    index = idx;
                }
                return;
            default:
                // Read-log merge: each item sets the reading position in the user's library row.
                int uId2 = this.userId;
                ModelMappersKt.requireParameterNotNull(owner, "this$0");
                ModelMappersKt.requireParameterNotNull(list, "$cloudReaLog");
                ModelMappersKt.requireParameterNotNull(set, "$rest");
                LibraryDao libDao2 = owner.database.database.libraryDao();
                int idx = 0;
                for (Object itemObj : list) {
                    int idx2 = idx + 1;
                    if (idx < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ReadLogItem item = (ReadLogItem) itemObj;
                    BookExtensionModel2 existing = libDao2.getLibraryBook(uId2, item.bookId);

                    if (existing == null) {
                        int bcode6 = item.bookId;
                        int btype7 = item.chapterId;
                        String mediaUrl = item.chapterTitle;
                        int ctype = item.chapterPosition;
                        long ref_id4 = item.readTime;
                        boolean cloud_cover = false;
                        boolean is_synced = false;
                        // A new row carries only reading data, namely chapter, title, position and
                        // read time, and no folder data.
                        libDao2.saveLibraryBook(
                                new BookExtensionModel2(
                                        bcode6,
                                        btype7,
                                        0,
                                        Math.max(ctype - 1, 0),
                                        mediaUrl,
                                        ref_id4,
                                        cloud_cover,
                                        is_synced,
                                        0L,
                                        0,
                                        uId2,
                                        null,
                                        null,
                                        0,
                                        15236
                                )
                        );
                    } else {
                        // update path
                        BookExtensionModel2 entry = existing;
                        // Only the reading fields and user id are overwritten; folder and
                        // favourite columns keep their stored values.
                        entry.chapterId = item.chapterId;
                        String mediaUrl = item.chapterTitle;
                        ModelMappersKt.requireParameterNotNull(mediaUrl, "<set-?>");
                        entry.chapterTitle = mediaUrl;
                        // Shifts the logged position down by one and floors it at 0: 5 becomes 4,
                        // and 1 and 0 both become 0, the same rule as for new rows.
                        entry.chapterPosition = java.lang.Math.max(item.chapterPosition - 1, 0);
                        entry.readTime = item.readTime;
                        entry.userId = uId2;

                        libDao2.saveLibraryBook(entry);
                    }
                    // Every handled id is added, whether its row was created or updated; rest is a
                    // Set, so a book logged twice appears once.
                    set.add(item.bookId);
                    idx = idx2;
                }
                return;
        }
    }
}

package com.elritix.data.database;

import java.util.List;
import java.util.Set;

import app.book.db.LibraryDao;
import entity.BookExtensionModel2;
import entity.CloudReadLog;

/**
 * Merges a page of the cloud reading history into the user's local reading records. A cloud log
 * that is newer than the local record (or has none) replaces the reading position, and its book id
 * goes into updatedBookIds. kind names the call site that built it.
 */
public final class CloudSyncTask implements Runnable {
    public final LocalProvider localStore;
    public final List<CloudReadLog> logs;
    public final int userId;
    public final Set<Integer> updatedBookIds;
    public final int kind;

    public CloudSyncTask(LocalProvider localStore, List<CloudReadLog> logs, int userId,
                         Set<Integer> updatedBookIds, int kind) {
        this.localStore = localStore;
        this.logs = logs;
        this.userId = userId;
        this.updatedBookIds = updatedBookIds;
        this.kind = kind;
    }

    @Override
    public void run() {
        LibraryDao libraryDao = localStore.database.database.libraryDao();
        for (CloudReadLog log : logs) {
            BookExtensionModel2 record = libraryDao.getLibraryBook(userId, log.getBookId());
            if (record != null && record.readTime >= log.getReadTime()) {
                continue;
            }
            if (record == null) {
                record = new BookExtensionModel2(log.getBookId(), 0, 0, 0, null, 0L, false, false,
                        0L, 0, userId, null, null, 0);
            }
            record.chapterId = log.getChapterId();
            record.chapterTitle = log.getChapterTitle();
            record.chapterPosition = log.getPosition();
            record.indexPosition = log.getChapterCode() - 1;
            record.readTime = log.getReadTime();
            libraryDao.saveLibraryBook(record);
            updatedBookIds.add(log.getBookId());
        }
    }
}

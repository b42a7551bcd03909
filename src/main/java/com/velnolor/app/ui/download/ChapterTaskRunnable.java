/*
 * A deferred data task whose kind picks one of three jobs. Kind 0 inserts a download record for a
 * DownloadViewModel's book inside a Room transaction. Kind 1 works out a new sort score for a
 * bookshelf entry dragged from index arg1 to index arg2 and saves it in a transaction. The second
 * constructor sets kind 2, which saves a map of paragraph comments to the cache keyed by arg1 and
 * arg2. run casts owner and data according to kind, so they must match the kind given.
 */
package com.velnolor.app.ui.download;

import androidx.lifecycle.ViewModel;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import callback.ThrowingRunnable;

import collection.ListUtils;

import com.velnolor.app.ui.library.LibraryViewModel;
import com.elritix.data.BookDataRepository;
import com.elritix.data.BookShelfDataRepository;
import com.elritix.data.CoreStore;
import com.elritix.data.database.BookScoreUpdateTask;
import com.elritix.data.database.LocalProvider;

import app.book.db.DownloadTaskQueue;

import entity.BookBadge;
import app.model.Download;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


import app.model.Book;
import app.model.Book2;
import app.model.BookCover2;
import app.model.ExtendBookShelf;

import app.util.ModelMappersKt;

public final class ChapterTaskRunnable implements ThrowingRunnable {
    /**
     * The first constructor takes this value from the caller. The second fixes it at 2, which
     * reaches the default branch.
     */
    public final int kind;
    /**
     * Cast in run to DownloadViewModel, LibraryViewModel or BookDataRepository, depending on kind.
     */
    public final Object owner;
    public final Object data;
    public final int arg1;
    public final int arg2;

    public ChapterTaskRunnable(ViewModel viewModel, Object data, int arg1, int arg2, int kind) {
        this.kind = kind;
        this.owner = viewModel;
        this.data = data;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object data = this.data;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                DownloadViewModel downloadViewModel = (DownloadViewModel) owner;
                Book book = (Book) data;
                int bookId = downloadViewModel.bookId;
                long currentTimeMillis = System.currentTimeMillis();
                String bookName = book.name;
                String subClassName = book.subclassName;
                BookDataRepository bookDataRepository = downloadViewModel.bookRepository;
                CoreStore coreStore = bookDataRepository.sources;
                LocalProvider localBookShelfStore = coreStore.database;
                int userId = coreStore.getUserId();
                BookCover2 cover = book.cover;
                // The cover is stored as the book has it. arg1 and arg2 are stored as given,
                // with the current time between them.
                Download download = new Download(userId, bookId, bookName, subClassName,
                        cover, 1, 0,
                        this.arg1, currentTimeMillis, this.arg2);
                // The insert goes straight through the DAO's database and insertion adapter.
                // endTransaction in the finally block always closes the transaction, and without
                // setTransactionSuccessful the insert is rolled back.
                DownloadTaskQueue downloadTaskQueue = localBookShelfStore.database.database.downloadDao();
                RoomDatabase roomDatabase = (RoomDatabase) downloadTaskQueue.executor;
                roomDatabase.assertNotSuspendingTransaction();
                roomDatabase.beginTransaction();
                try {
                    ((EntityInsertionAdapter) downloadTaskQueue.chain).insert(download);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return;
            case 1:
                LibraryViewModel libraryViewModel = (LibraryViewModel) owner;
                String folderName = (String) data;
                List list;
                // If the folder name is in selectedBooks, that folder's list from bookMap is used;
                // otherwise the top-level books list is used. Either list must be non-null.
                if (libraryViewModel.selectedBooks.contains(folderName)) {
                    Object folderBooks = libraryViewModel.bookMap.get(folderName);
                    ModelMappersKt.requireNotNullValue(folderBooks);
                    list = (List) folderBooks;
                } else {
                    list = libraryViewModel.books;
                }
                ModelMappersKt.requireNotNullValue(list);
                int fromIndex = this.arg1;
                // The moved entry is taken before any reordering. Its tid, free count and folder
                // name pick the row whose score is updated.
                Book2 movedBook = ((ExtendBookShelf) list.get(fromIndex)).bookShelf;
                Iterable iterable = (Iterable) list;
                ArrayList<Book2> shelfBooks = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (ExtendBookShelf extendBookShelf : (Iterable<ExtendBookShelf>) iterable) {
                    shelfBooks.add(extendBookShelf.bookShelf);
                }
                // New sort score: midway between the target book and its neighbour in the moving direction
                float score;
                if (shelfBooks.isEmpty()) {
                    score = 0.0f;
                } else {
                    Book2 fromBook = shelfBooks.get(fromIndex);
                    Book2 toBook = shelfBooks.get(this.arg2);
                    // If the target entry has type 1, the moved book keeps its current score.
                    if (toBook.type != 1) {
                        score = fromBook.score;
                        float toScore = toBook.score;
                        // movingDown is true when the moved book's score is above the target's.
                        // Example with scores [5,4,3,2]: moving index 0 to index 2 is down, the
                        // neighbour is index 3, and the score is (3+2)/2 = 2.5. Moving index 3 to
                        // index 1 is up, the neighbour is index 0, and the score is (4+5)/2 = 4.5.
                        boolean movingDown = score > toScore;
                        int index = 0;
                        // The target is found by matching tid and folderName, not by arg2, and the
                        // first match wins. If nothing matches, the score stays at the moved
                        // book's own score.
                        for (Book2 shelfBook : shelfBooks) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            if (ModelMappersKt.equalsNullSafe(shelfBook.tid, toBook.tid)
                                    && ModelMappersKt.equalsNullSafe(shelfBook.folderName, toBook.folderName)) {
                                float bookScore = shelfBook.score;
                                float neighbourScore;
                                if (movingDown) {
                                    // If the target is the last entry, the score is half of the
                                    // element that ListUtils.elementFromEnd returns for offset 1.
                                    if (index == shelfBooks.size() - 1) {
                                        score = ((Book2) ListUtils.elementFromEnd(shelfBooks, 1)).score / 2;
                                        break;
                                    }
                                    neighbourScore = shelfBooks.get(nextIndex).score;
                                } else {
                                    // If the target is the first entry, the score is placed one
                                    // above it: a target score of 5 gives 6.
                                    if (index == 0) {
                                        score = toScore + 1;
                                        break;
                                    }
                                    neighbourScore = shelfBooks.get(index - 1).score;
                                }
                                score = (neighbourScore + bookScore) / 2;
                                break;
                            }
                            index = nextIndex;
                        }
                    } else {
                        score = fromBook.score;
                    }
                }
                String tid = movedBook.tid;
                // free is true only when the book's free count is positive.
                boolean free = movedBook.free > 0;
                BookShelfDataRepository bookShelfDataRepository = libraryViewModel.dataSource;
                String bookFolderName = movedBook.folderName;
                CoreStore coreStore2 = bookShelfDataRepository.store;
                LocalProvider localBookShelfStore2 = coreStore2.database;
                int userId2 = coreStore2.getUserId();
                // BookScoreUpdateTask runs inside a Room transaction and gets the new score
                // together with the tid, user and folder name that find the row.
                localBookShelfStore2.database.database.runInTransaction(new BookScoreUpdateTask(free, localBookShelfStore2, score, tid, userId2, bookFolderName));
                return;
            default:
                // The comment map and both integers go to the cache's paragraph-comment store,
                // along with the current time and user id.
                BookDataRepository bookDataRepository2 = (BookDataRepository) owner;
                Map map = (Map) data;
                CoreStore coreStore3 = bookDataRepository2.sources;
                coreStore3.cache.saveParagraphComments(this.arg1, this.arg2, map, System.currentTimeMillis(), coreStore3.getUserId());
                return;
        }
    }

    /**
     * Builds the paragraph-comment task. Because kind is fixed at 2, run takes the default branch.
     */
    public ChapterTaskRunnable(BookDataRepository bookDataRepository, int arg1, int arg2, Map data) {
        this.kind = 2;
        this.owner = bookDataRepository;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.data = data;
    }
}

/*
 * Reads and writes the current user's book shelf through the shared CoreStore. The shelf streams
 * query the Room table extend_book_shelf and emit again whenever that table changes; folder moves
 * run inside one database transaction; cloud pull and push go through the remote API. Every query
 * binds the user id that CoreStore.getUserId() returns when the method is called, so a stream
 * built while nobody is signed in stays bound to 0. Each Rx step is a small function object
 * wrapped in FunctionAdapter or IndexedFunction and applied in the order the chain is built.
 */
package com.elritix.data;

import androidx.room.RoomSQLiteQuery;
import io.reactivex.Flowable;

import java.util.Set;

public final class BookShelfDataRepository implements repository.BookShelfRepository {
    /**
     * The shared store; its localStore, remoteProvider and cache back every method here.
     */
    public final CoreStore store;
    /**
     * Thirty minutes in milliseconds: 30 * 60 * 1000 = 1,800,000.
     */
    public final long cacheDuration;

    public BookShelfDataRepository(CoreStore coreStore) {
        this.store = coreStore;
        this.cacheDuration = 30 * 60 * 1000;
    }

    /**
     * Builds a three-step chain. The Single from SingleSources.forBook is flat-mapped through the
     * first function. The second function then runs as a side effect. The third function, which
     * also receives bookId, turns the result into completion. If any step fails, the Completable
     * ends with that error and the later steps are skipped.
     */
    public final io.reactivex.Completable addToDefaultLibrary(int bookId) {
        io.reactivex.Single bookSource = source.SingleSources.forBook(this, bookId);
        BookShelfDataRepository$addToDefaultLibrary$1 addFunction = new BookShelfDataRepository$addToDefaultLibrary$1(this);
        FunctionAdapter addMapper = new FunctionAdapter(19, addFunction);
        io.reactivex.Single added = bookSource.flatMap(addMapper);
        BookShelfDataRepository$addToDefaultLibrary$2 loadBookShelfFunction = new BookShelfDataRepository$addToDefaultLibrary$2(this);
        FunctionAdapter loadMapper = new FunctionAdapter(28, loadBookShelfFunction);
        // doOnSuccess runs the shelf load but passes the added value on unchanged, so the third
        // step still sees the first step's result.
        io.reactivex.Single loaded = added.doOnSuccess(loadMapper);
        BookShelfDataRepository$addToDefaultLibrary$3 endFunction = new BookShelfDataRepository$addToDefaultLibrary$3(this, bookId);
        FunctionAdapter endMapper = new FunctionAdapter(20, endFunction);
        return loaded.flatMapCompletable(endMapper);
    }

    /** addToDefaultLibrary under the name the reader calls. */
    public final io.reactivex.Completable addToBookshelf(int bookId) {
        return addToDefaultLibrary(bookId);
    }

    /**
     * A live stream of the user's shelf that keeps only rows with bookId greater than 0. Pinned
     * books come first (top desc), then the rest by orderFile descending. Each emission is the
     * full result, mapped.
     */
    public final Flowable getBookShelf() {
        CoreStore coreStore = store;
        com.elritix.data.database.LocalProvider localStore = coreStore.localStore;
        int userId = coreStore.getUserId();
        dao.ExtendBookShelfDao shelfDao = localStore.holder.database.extendBookShelfDao();
        // The query has one placeholder, so it is acquired with argument count 1; the count must
        // match the placeholders bound below.
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `userId`, `sectionId`, `bookStatus`, `bookUpdate`, `bookChapters`, `lastChapterId`, `lastChapterTitle`, `isGive`, `bookId`, `bookName`, `subClassName`, `badgeText`, `badgeColor`, `tId`, `folderName`, `orderFile`, `order`, `top`, `createTime`, `bookUpdateState`, `vert`, `horz`, `chapterId`, `chapterPosition`, `indexPosition`, `chapterTitle`, `readTime`, `favorite`, `autoSubscribe`, `favTime` FROM (select * from extend_book_shelf where userId=? and bookId>0  order by top desc,`orderFile` desc)", 1);
        // Room placeholders are 1-based, so index 1 is the userId placeholder.
        query.bindLong(1, userId);
        // RxRoom watches the named table and reruns the query on each change to extend_book_shelf.
        io.reactivex.Flowable rows = androidx.room.RxRoom.createFlowable((androidx.room.RoomDatabase) shelfDao.database,
                new String[]{"extend_book_shelf"}, new dao.ShelfRowsCallable(shelfDao, query, 1));
        BookShelfDataRepository$getBookShelf$1 mapFunction = BookShelfDataRepository$getBookShelf$1.INSTANCE;
        IndexedFunction mapper = new IndexedFunction(0, mapFunction);
        return rows.map(mapper);
    }

    /**
     * Unlike getBookShelf, keeps rows whose bookId is 0 or less and sorts by `order` rather than
     * `orderFile`.
     */
    public final Flowable getBookShelfAll() {
        CoreStore coreStore = store;
        com.elritix.data.database.LocalProvider localStore = coreStore.localStore;
        int userId = coreStore.getUserId();
        dao.ExtendBookShelfDao shelfDao = localStore.holder.database.extendBookShelfDao();
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `userId`, `sectionId`, `bookStatus`, `bookUpdate`, `bookChapters`, `lastChapterId`, `lastChapterTitle`, `isGive`, `bookId`, `bookName`, `subClassName`, `badgeText`, `badgeColor`, `tId`, `folderName`, `orderFile`, `order`, `top`, `createTime`, `bookUpdateState`, `vert`, `horz`, `chapterId`, `chapterPosition`, `indexPosition`, `chapterTitle`, `readTime`, `favorite`, `autoSubscribe`, `favTime` FROM (select * from extend_book_shelf where userId=? order by top desc,`order` desc)", 1);
        query.bindLong(1, userId);
        io.reactivex.Flowable rows = androidx.room.RxRoom.createFlowable((androidx.room.RoomDatabase) shelfDao.database,
                new String[]{"extend_book_shelf"}, new dao.ShelfRowsCallable(shelfDao, query, 0));
        BookShelfDataRepository$getBookShelfAll$1 mapFunction = BookShelfDataRepository$getBookShelfAll$1.INSTANCE;
        FunctionAdapter mapper = new FunctionAdapter(29, mapFunction);
        return rows.map(mapper);
    }

    /**
     * Two placeholders, bound in order: 1 is userId and 2 is bookId. Swapping them would query the
     * wrong user.
     */
    public final Flowable getFavoriteBookShelf(int bookId) {
        CoreStore coreStore = store;
        com.elritix.data.database.LocalProvider localStore = coreStore.localStore;
        int userId = coreStore.getUserId();
        dao.ExtendBookShelfDao shelfDao = localStore.holder.database.extendBookShelfDao();
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `userId`, `sectionId`, `bookStatus`, `bookUpdate`, `bookChapters`, `lastChapterId`, `lastChapterTitle`, `isGive`, `bookId`, `bookName`, `subClassName`, `badgeText`, `badgeColor`, `tId`, `folderName`, `orderFile`, `order`, `top`, `createTime`, `bookUpdateState`, `vert`, `horz`, `chapterId`, `chapterPosition`, `indexPosition`, `chapterTitle`, `readTime`, `favorite`, `autoSubscribe`, `favTime` FROM (select * from extend_book_shelf where userId=? and bookId=?)", 2);
        query.bindLong(1, userId);
        query.bindLong(2, bookId);
        io.reactivex.Flowable rows = androidx.room.RxRoom.createFlowable((androidx.room.RoomDatabase) shelfDao.database,
                new String[]{"extend_book_shelf"}, new dao.ShelfRowsCallable(shelfDao, query, 2));
        FavoriteBookShelfMapper mapFunction = FavoriteBookShelfMapper.INSTANCE;
        FunctionAdapter mapper = new FunctionAdapter(28, mapFunction);
        return rows.map(mapper);
    }

    /** The shelf rows of this book for the current user (a list): empty when it is not in the library. */
    public final Flowable observeFavorite(int bookId) {
        return observeBookExtension(bookId);
    }

    /**
     * The current user's shelf rows of one book (an empty list when it is not on the shelf), again
     * each time extend_book_shelf changes; the reader tells from it whether the book is shelved.
     */
    public final Flowable observeBookExtension(int bookId) {
        CoreStore coreStore = store;
        int userId = coreStore.getUserId();
        dao.ExtendBookShelfDao shelfDao = coreStore.localStore.holder.database.extendBookShelfDao();
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `userId`, `sectionId`, `bookStatus`, `bookUpdate`, `bookChapters`, `lastChapterId`, `lastChapterTitle`, `isGive`, `bookId`, `bookName`, `subClassName`, `badgeText`, `badgeColor`, `tId`, `folderName`, `orderFile`, `order`, `top`, `createTime`, `bookUpdateState`, `vert`, `horz`, `chapterId`, `chapterPosition`, `indexPosition`, `chapterTitle`, `readTime`, `favorite`, `autoSubscribe`, `favTime` FROM (select * from extend_book_shelf where userId=? and bookId=?)", 2);
        query.bindLong(1, userId);
        query.bindLong(2, bookId);
        // Returns the raw row list with no mapping step, unlike the other shelf streams here.
        return androidx.room.RxRoom.createFlowable((androidx.room.RoomDatabase) shelfDao.database,
                new String[]{"extend_book_shelf"}, new dao.ShelfRowsCallable(shelfDao, query, 1));
    }

    /** updateBooks under the name the folder moves call it by. */
    public final void updateBookShelf(String name, Set bookIds, boolean flag) {
        updateBooks(name, bookIds, flag);
    }

    /**
     * Fails at once on a null set, before touching the database. FolderBookUpdateTask runs
     * synchronously on the calling thread inside runInTransaction, so its writes are applied
     * together or not at all. name and flag are passed through unchanged.
     */
    public final void updateBooks(String name, Set bookIds, boolean flag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookIds, "bookIds");
        CoreStore coreStore = store;
        com.elritix.data.database.LocalProvider localStore = coreStore.localStore;
        int userId = coreStore.getUserId();
        localStore.holder.database.runInTransaction(new com.elritix.data.database.FolderBookUpdateTask(localStore, userId, flag, name, bookIds));
    }

    /**
     * Fetches the raw cloud shelf body for type and filename. It maps the body through the save
     * function, applies SingleTransforms, then flat-maps through a final function that also gets
     * filename.
     */
    public final io.reactivex.Single pullCloudBookShelfAllWithResponse(int type, String filename) {
        io.reactivex.Single<okhttp3.ResponseBody> response = store.remoteProvider.api.getCloudBookShelf(type, filename);
        BookShelfDataRepository$pullCloudBookShelfAllWithResponse$1 saveFunction = new BookShelfDataRepository$pullCloudBookShelfAllWithResponse$1(this);
        FunctionAdapter saveMapper = new FunctionAdapter(26, saveFunction);
        io.reactivex.Single saved = response.map(saveMapper);
        kotlin.Lazy handler = com.elritix.common.transform.ExceptionTransform.lazyHandler;
        io.reactivex.Single transformed = app.framework.common.ui.reader_group.SingleTransforms.apply(saved);
        BookShelfDataRepository$pullCloudBookShelfAllWithResponse$2 endFunction = new BookShelfDataRepository$pullCloudBookShelfAllWithResponse$2(this,
                filename);
        FunctionAdapter endMapper = new FunctionAdapter(27, endFunction);
        return transformed.flatMap(endMapper);
    }

    /**
     * Uploads the local shelf. The migration flag is read under the key "uer_is_migration:" plus
     * the user id and defaults to false; for user 42 the key is "uer_is_migration:42".
     */
    public final io.reactivex.Single pushCloudBookShelfAllWithResponse(String filename) {
        CoreStore coreStore = store;
        app.holder.TypedHolder cache = coreStore.cache;
        int currentUserId = coreStore.getUserId();
        boolean migrated = cache.getBoolean("uer_is_migration:" + currentUserId, false);
        com.elritix.data.database.LocalProvider localStore = coreStore.localStore;
        int userId = coreStore.getUserId();
        // loadAll runs now, on the calling thread, when this method is called; Single.just only
        // holds the list already loaded, so subscribing later does not reload it.
        io.reactivex.Single localBooks = io.reactivex.Single.just(kotlin.collections.CollectionsKt.toList(localStore.holder.database.bookShelfDao().loadAll(userId)));
        BookShelfDataRepository$pushCloudBookShelfAllWithResponse$1 filterFunction = BookShelfDataRepository$pushCloudBookShelfAllWithResponse$1.INSTANCE;
        FunctionAdapter filter = new FunctionAdapter(23, filterFunction);
        // filter turns the Single into a Maybe. If the list is rejected, the Maybe is empty and
        // flatMapSingle signals NoSuchElementException instead of uploading.
        io.reactivex.Maybe filtered = localBooks.filter(filter);
        // The migration flag and filename read above are captured here, so they are fixed before
        // any upload runs.
        BookShelfDataRepository$pushCloudBookShelfAllWithResponse$2 uploadFunction = new BookShelfDataRepository$pushCloudBookShelfAllWithResponse$2(this,
                migrated, filename);
        FunctionAdapter uploadMapper = new FunctionAdapter(24, uploadFunction);
        io.reactivex.Single upload = filtered.flatMapSingle(uploadMapper);
        kotlin.Lazy handler = com.elritix.common.transform.ExceptionTransform.lazyHandler;
        io.reactivex.Single transformed = upload.compose(new com.elritix.common.transform.SingleResultTransformer());
        BookShelfDataRepository$pushCloudBookShelfAllWithResponse$3 endFunction = new BookShelfDataRepository$pushCloudBookShelfAllWithResponse$3(this);
        FunctionAdapter endMapper = new FunctionAdapter(25, endFunction);
        return transformed.flatMap(endMapper);
    }
}

/*
 * Reconciles a user's stored book_shelf rows with a list of shelf entries, couldShelf. Stored
 * books and folders that are absent from the list are deleted, local books not in the list are
 * moved to the end, and each entry is then inserted or merged into its row. invoke reads the
 * counts and the current max order values first, then passes them to runInTransaction inside an
 * UpdateBookShelfTask. runUpdateBookShelfInfo makes the changes only when shelfCount is at most
 * 100. The two max order values live in Ref.FloatRef holders, so every step that appends a row
 * advances the same shared counters.
 */
package com.elritix.data.database

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow

import kotlin.jvm.internal.Ref
import app.book.db.BookDao_Impl
import entity.BookBadge
import entity.BookShelfItem

class UpdateBookShelfInfoLambda(
    private val outer: LocalProvider,
    private val userId: Int,
    private val couldShelf: List<BookShelfItem>
) : Function1<List<BookShelfItem>, Boolean> {
    /**
     * Returns true when at least one local book has no matching entry in couldShelf. The result
     * comes only from needMigrateBook, which is computed before the transaction, so it can be true
     * even when the shelfCount check skips every change.
     */
    override fun invoke(books: List<BookShelfItem>): Boolean {
        val db = outer.database.database
        val localBooks = db.bookShelfDao().getLocalBooks().filterIsInstance<BookShelfItem>()
        // Keeps the local books whose bookId matches no couldShelf entry. For example, local ids
        // {3, 5} against couldShelf ids {5, 8} gives [3].
        val needMigrateBook = localBooks.filterNot { couldShelf.any { couldShowBook ->
            couldShowBook.bookId == it.bookId
        } }
        // A null count is treated as 0, which passes the shelfCount <= 100 check.
        val shelfCount = db.bookShelfDao().countBooks(userId) ?: 0
        // The maxima are wrapped in FloatRef so that increments made inside the transaction body
        // stay visible across all of its steps.
        val maxOrderFile = Ref.FloatRef()
        maxOrderFile.element = db.bookShelfDao().getMaxOrderFile(userId)
        val maxOrder = Ref.FloatRef()
        maxOrder.element = db.bookShelfDao().getMaxOrder(userId)
        // The count and both maxima are read before this call, so the task sees the table state
        // from just before the transaction began.
        db.runInTransaction(
            UpdateBookShelfTask(
                shelfCount,
                outer,
                userId,
                needMigrateBook,
                couldShelf,
                maxOrder,
                maxOrderFile
            )
        )
        return needMigrateBook.isNotEmpty()
    }

    companion object {
        fun runUpdateBookShelfInfo(
            shelfCount: Int,
            outer: LocalProvider,
            userId: Int,
            needMigrateBook: List<BookShelfItem>,
            couldShelf: List<BookShelfItem>,
            maxOrder: Ref.FloatRef,
            maxOrderFile: Ref.FloatRef
        ) {
            // When shelfCount is above 100, no row is read, deleted or inserted, and the counters
            // stay unchanged.
            if (shelfCount <= 100) {
                val db = outer.database.database
                val shelfDao = db.bookShelfDao()
                // Reads all of this user's rows, highest order first. order is backquoted because
                // ORDER is an SQL keyword.
                val query = RoomSQLiteQuery.acquire("select * from book_shelf where userId=? order by `order` desc", 1)
                val userIdArg = userId.toLong()
                query.bindLong(1, userIdArg)
                val roomDb = shelfDao.database
                roomDb.assertNotSuspendingTransaction()
                val cursor = androidx.room.util.query(roomDb, query, false)
                // This list is a snapshot taken before any delete or insert below, so the deletion
                // pass judges rows as they stood at the start.
                val books = try {
                    val userIdColumn = getColumnIndexOrThrow(cursor, "userId")
                    val sectionIdColumn = getColumnIndexOrThrow(cursor, "sectionId")
                    val bookStatusColumn = getColumnIndexOrThrow(cursor, "bookStatus")
                    val bookUpdateColumn = getColumnIndexOrThrow(cursor, "bookUpdate")
                    val bookChaptersColumn = getColumnIndexOrThrow(cursor, "bookChapters")
                    val lastChapterIdColumn = getColumnIndexOrThrow(cursor, "lastChapterId")
                    val lastChapterTitleColumn = getColumnIndexOrThrow(cursor, "lastChapterTitle")
                    val isGiveColumn = getColumnIndexOrThrow(cursor, "isGive")
                    val bookIdColumn = getColumnIndexOrThrow(cursor, "bookId")
                    val bookNameColumn = getColumnIndexOrThrow(cursor, "bookName")
                    val subClassNameColumn = getColumnIndexOrThrow(cursor, "subClassName")
                    val badgeTextColumn = getColumnIndexOrThrow(cursor, "badgeText")
                    val badgeColorColumn = getColumnIndexOrThrow(cursor, "badgeColor")
                    val tIdColumn = getColumnIndexOrThrow(cursor, "tId")
                    val folderNameColumn = getColumnIndexOrThrow(cursor, "folderName")
                    val orderFileColumn = getColumnIndexOrThrow(cursor, "orderFile")
                    val orderColumn = getColumnIndexOrThrow(cursor, "order")
                    val topColumn = getColumnIndexOrThrow(cursor, "top")
                    val createTimeColumn = getColumnIndexOrThrow(cursor, "createTime")
                    val bookUpdateStateColumn = getColumnIndexOrThrow(cursor, "bookUpdateState")
                    val vertColumn = getColumnIndexOrThrow(cursor, "vert")
                    val horzColumn = getColumnIndexOrThrow(cursor, "horz")
                    val list = ArrayList<BookShelfItem>(cursor.count)
                    while (cursor.moveToNext()) {
                        // Same badge rule as for books: the badge is null only when both vert and
                        // horz are NULL.
                        val badge = if (cursor.isNull(vertColumn) && cursor.isNull(horzColumn)) {
                            null
                        } else {
                            BookBadge(
                                if (cursor.isNull(vertColumn)) null else cursor.getString(vertColumn),
                                if (cursor.isNull(horzColumn)) null else cursor.getString(horzColumn)
                            )
                        }
                        // The arguments are positional and must follow the order of
                        // BookShelfItem's constructor. A non-zero bookUpdateState becomes true.
                        list.add(
                            BookShelfItem(
                                cursor.getInt(userIdColumn),
                                cursor.getInt(sectionIdColumn),
                                cursor.getInt(bookStatusColumn),
                                cursor.getLong(bookUpdateColumn),
                                cursor.getInt(bookChaptersColumn),
                                cursor.getInt(lastChapterIdColumn),
                                cursor.getString(lastChapterTitleColumn),
                                cursor.getInt(isGiveColumn),
                                cursor.getInt(bookIdColumn),
                                cursor.getString(bookNameColumn),
                                cursor.getString(subClassNameColumn),
                                badge,
                                cursor.getString(badgeTextColumn),
                                cursor.getString(badgeColorColumn),
                                cursor.getString(tIdColumn),
                                cursor.getString(folderNameColumn),
                                cursor.getFloat(orderFileColumn),
                                cursor.getFloat(orderColumn),
                                cursor.getInt(topColumn),
                                cursor.getLong(createTimeColumn),
                                cursor.getInt(bookUpdateStateColumn) != 0
                            )
                        )
                    }
                    list
                } finally {
                    cursor.close()
                    query.release()
                }
                // A stored book (bookId > 0) is deleted when no entry has its bookId. A stored
                // folder (bookId 0, non-empty folderName, top below 2) is deleted when no entry's
                // tId equals its folderName. For example, a folder "A" with top 1 is removed if
                // the only tId in the entries is "B", but kept if its top is 2. Rows with a
                // negative bookId are never deleted here.
                books.forEach { book ->
                    if (book.bookId > 0 && couldShelf.none { it.bookId == book.bookId })
                        db.bookShelfDao().deleteByBookAndUser(userId, book.bookId)
                    else if (book.bookId == 0 && book.folderName.isNotEmpty() && book.top < 2 && couldShelf.none { it.tId == book.folderName })
                        db.bookShelfDao()
                            .deleteByTid(userId, book.folderName)

                }
                // Each local book missing from couldShelf gets the next order pair. For example,
                // maxOrder 10 gives 11, then 12.
                if (needMigrateBook.isNotEmpty())
                    needMigrateBook.forEach {
                        maxOrder.element += 1f
                        maxOrderFile.element += 1f
                        db.bookShelfDao()
                            .updateOrderAndTop(userId, maxOrder.element, maxOrderFile.element, it.bookId)
                    }
                db.bookShelfDao().deleteById(userId)
                db.bookShelfDao().deleteAll()

                (if (couldShelf.size <= 1)
                    couldShelf
                else couldShelf.reversed()).forEach {
                    // Entries are visited from last to first, and reversal is skipped for zero or
                    // one entry, where it changes nothing. New rows therefore get rising order
                    // values from the end of couldShelf toward its start: entries [A, B] insert B
                    // at max+1 and A at max+2.
                    val bookId = it.bookId
                    if (bookId > 0) {
                        // The stored row is looked up by user and by bookId passed as text.
                        val book = db.bookShelfDao().getBook(userId, bookId.toString())
                        // For a new book, tId is set to the bookId as text and the folder falls
                        // back to getTopFolderName when the entry's folderName is empty.
                        // createTime is the current time in whole seconds. Both order counters
                        // advance first.
                        if (book == null) {
                            maxOrder.element += 1f
                            maxOrderFile.element += 1f
                            val folderName = if (it.folderName.isEmpty()) {
                                outer.getTopFolderName(userId)
                            } else it.folderName
                            db.bookShelfDao().insert(
                                BookShelfItem(
                                    userId,
                                    it.sectionId,
                                    it.bookStatus,
                                    it.bookUpdate,
                                    it.bookChapters,
                                    it.lastChapterId,
                                    it.lastChapterTitle,
                                    it.isGive,
                                    it.bookId,
                                    it.bookName,
                                    it.subClassName,
                                    it.badge,
                                    it.badgeText,
                                    it.badgeColor,
                                    bookId.toString(),
                                    folderName,
                                    maxOrderFile.element,
                                    maxOrder.element,
                                    it.top,
                                    System.currentTimeMillis() / 1000,
                                )
                            )

                        } else {
                            // updateBook is true in three cases: the entry is newer and points to
                            // a different last chapter; the stored row is already flagged; or the
                            // entry has more chapters. For example, stored bookChapters 10 against
                            // an entry with 12 gives true even when bookUpdate is equal.
                            val updateBook =
                                (it.bookUpdate > book.bookUpdate && book.lastChapterId != it.lastChapterId) ||
                                        book.bookUpdateState ||
                                        book.bookChapters < it.bookChapters

                            if (!(book.isGive == it.isGive &&
                                        book.bookName == it.bookName &&
                                        book.lastChapterTitle == it.lastChapterTitle &&
                                        book.lastChapterId == it.lastChapterId &&
                                        book.bookUpdate == it.bookUpdate &&
                                        book.badge == it.badge &&
                                        book.top == it.top &&
                                        book.order == it.order &&
                                        book.orderFile == it.orderFile &&
                                        book.folderName == it.folderName &&
                                        book.badgeColor == it.badgeColor &&
                                        book.badgeColor == it.badgeColor &&
                                        book.badgeText == it.badgeText &&
                                        book.bookChapters == it.bookChapters &&
                                        book.subClassName == it.subClassName
                                        )
                            ) {
                                // The stored row is removed before its fields change and is
                                // written back by the insert that ends this branch.
                                db.bookShelfDao().deleteByBookAndUser(userId, book.bookId)
                                book.tId = it.tId
                                book.bookId = it.bookId
                                book.order = it.order
                                book.folderName = it.folderName
                                book.orderFile = it.orderFile
                                book.lastChapterId = it.lastChapterId
                                book.lastChapterTitle = it.lastChapterTitle
                                book.bookUpdate = it.bookUpdate
                                book.top = it.top
                                book.bookName = it.bookName
                                book.badge = it.badge
                                book.userId = userId
                                book.isGive = it.isGive
                                book.badgeText = it.badgeText
                                book.badgeColor = it.badgeColor
                                book.bookChapters = it.bookChapters
                                book.bookStatus = it.bookStatus
                                book.subClassName = it.subClassName
                            }
                            // The reset runs only when the books table has a row for this bookId;
                            // when bookDao.getBook returns null, nothing is reset.
                            if (updateBook) {
                                val bookDao = db.bookDao()
                                val item = bookDao.getBook(it.bookId)
                                if (item != null) {
                                    // reset the cached book row in its own transaction
                                    val bookDaoImpl = bookDao as BookDao_Impl
                                    val bookDb = bookDaoImpl.database
                                    bookDb.assertNotSuspendingTransaction()
                                    val resetStatement = bookDaoImpl.bookResetStatement
                                    // The statement is borrowed from bookResetStatement's pool and
                                    // handed back in the outer finally, even if the update or
                                    // transaction throws.
                                    val statement = resetStatement.acquire()
                                    statement.bindLong(1, item.bookId.toLong())
                                    try {
                                        bookDb.beginTransaction()
                                        try {
                                            statement.executeUpdateDelete()
                                            bookDb.setTransactionSuccessful()
                                        } finally {
                                            bookDb.endTransaction()
                                        }
                                    } finally {
                                        resetStatement.release(statement)
                                    }
                                }
                            }
                            // Because updateBook includes book.bookUpdateState, a row stored with
                            // the flag set keeps it on every later run of this path.
                            book.bookUpdateState = updateBook
                            db.bookShelfDao().insert(book)
                        }
                    } else {
                        // A non-positive bookId marks a folder entry. Its stored row is found by
                        // folderName equal to the entry's tId with bookId <= 0.
                        val folderQuery = RoomSQLiteQuery.acquire("select * from book_shelf where userId=? and folderName = ? and bookId <= 0", 2)
                        folderQuery.bindLong(1, userIdArg)
                        folderQuery.bindString(2, it.tId)
                        // roomDb is the book_shelf DAO's database, already asserted once for the
                        // first query.
                        roomDb.assertNotSuspendingTransaction()
                        val folderCursor = androidx.room.util.query(roomDb, folderQuery, false)
                        val book = try {
                            val userIdColumn = getColumnIndexOrThrow(folderCursor, "userId")
                            val sectionIdColumn = getColumnIndexOrThrow(folderCursor, "sectionId")
                            val bookStatusColumn = getColumnIndexOrThrow(folderCursor, "bookStatus")
                            val bookUpdateColumn = getColumnIndexOrThrow(folderCursor, "bookUpdate")
                            val bookChaptersColumn = getColumnIndexOrThrow(folderCursor, "bookChapters")
                            val lastChapterIdColumn = getColumnIndexOrThrow(folderCursor, "lastChapterId")
                            val lastChapterTitleColumn = getColumnIndexOrThrow(folderCursor, "lastChapterTitle")
                            val isGiveColumn = getColumnIndexOrThrow(folderCursor, "isGive")
                            val bookIdColumn = getColumnIndexOrThrow(folderCursor, "bookId")
                            val bookNameColumn = getColumnIndexOrThrow(folderCursor, "bookName")
                            val subClassNameColumn = getColumnIndexOrThrow(folderCursor, "subClassName")
                            val badgeTextColumn = getColumnIndexOrThrow(folderCursor, "badgeText")
                            val badgeColorColumn = getColumnIndexOrThrow(folderCursor, "badgeColor")
                            val tIdColumn = getColumnIndexOrThrow(folderCursor, "tId")
                            val folderNameColumn = getColumnIndexOrThrow(folderCursor, "folderName")
                            val orderFileColumn = getColumnIndexOrThrow(folderCursor, "orderFile")
                            val orderColumn = getColumnIndexOrThrow(folderCursor, "order")
                            val topColumn = getColumnIndexOrThrow(folderCursor, "top")
                            val createTimeColumn = getColumnIndexOrThrow(folderCursor, "createTime")
                            val bookUpdateStateColumn = getColumnIndexOrThrow(folderCursor, "bookUpdateState")
                            val vertColumn = getColumnIndexOrThrow(folderCursor, "vert")
                            val horzColumn = getColumnIndexOrThrow(folderCursor, "horz")
                            // Only the first matching row is used. An empty result gives null,
                            // which leads to a new folder row below.
                            if (folderCursor.moveToFirst()) {
                                val badge = if (folderCursor.isNull(vertColumn) && folderCursor.isNull(horzColumn)) {
                                    null
                                } else {
                                    BookBadge(
                                        if (folderCursor.isNull(vertColumn)) null else folderCursor.getString(vertColumn),
                                        if (folderCursor.isNull(horzColumn)) null else folderCursor.getString(horzColumn)
                                    )
                                }
                                BookShelfItem(
                                    folderCursor.getInt(userIdColumn),
                                    folderCursor.getInt(sectionIdColumn),
                                    folderCursor.getInt(bookStatusColumn),
                                    folderCursor.getLong(bookUpdateColumn),
                                    folderCursor.getInt(bookChaptersColumn),
                                    folderCursor.getInt(lastChapterIdColumn),
                                    folderCursor.getString(lastChapterTitleColumn),
                                    folderCursor.getInt(isGiveColumn),
                                    folderCursor.getInt(bookIdColumn),
                                    folderCursor.getString(bookNameColumn),
                                    folderCursor.getString(subClassNameColumn),
                                    badge,
                                    folderCursor.getString(badgeTextColumn),
                                    folderCursor.getString(badgeColorColumn),
                                    folderCursor.getString(tIdColumn),
                                    folderCursor.getString(folderNameColumn),
                                    folderCursor.getFloat(orderFileColumn),
                                    folderCursor.getFloat(orderColumn),
                                    folderCursor.getInt(topColumn),
                                    folderCursor.getLong(createTimeColumn),
                                    folderCursor.getInt(bookUpdateStateColumn) != 0
                                )
                            } else {
                                null
                            }
                        } finally {
                            folderCursor.close()
                            folderQuery.release()
                        }
                        // A new folder advances only maxOrder, not maxOrderFile. It takes the
                        // entry's tId as both folderName and tId, and every other field keeps its
                        // constructor default.
                        if (book == null) {
                            maxOrder.element += 1f
                            db.bookShelfDao().insert(
                                BookShelfItem(
                                    userId = userId,
                                    folderName = it.tId,
                                    order = maxOrder.element,
                                    top = it.top,
                                    tId = it.tId,
                                    createTime = System.currentTimeMillis() / 1000,
                                )
                            )
                        } else {
                            // An existing folder keeps all its stored fields except order and top,
                            // which come from the entry.
                            book.order = it.order
                            book.top = it.top
                            db.bookShelfDao().insert(book)
                        }

                    }

                }

            }

        }
    }
}

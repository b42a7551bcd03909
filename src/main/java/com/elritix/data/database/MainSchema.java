/*
 * Room's open helper calls this delegate to build, drop, open and check the main database.
 * createAllTables runs the CREATE statements in array order and then records the identity hash.
 * dropAllTables removes the two views and then every table in TABLES. onValidateSchema checks each
 * name in TABLES for columns. Creation reads one array while dropping and checking read the other,
 * so the table statements of CREATE and the names in TABLES must cover the same sixteen tables.
 * The only state the delegate keeps is the AppDatabase_Impl that it reports opens to.
 */
package com.elritix.data.database;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema version 31 of the main database: the tables with the columns that the DAOs' statements
 * and row readers use, and the two views extend_book and extend_book_shelf.
 */
final class MainSchema extends RoomOpenHelper.Delegate {
    /**
     * The order here is the order in which tables are dropped and checked. A table missing from
     * this list is neither dropped nor validated.
     */
    static final String[] TABLES = {"user", "book", "library", "comment_like", "shelf_op", "history_op", "search_history", "reading_statistic", "subscribe", "payment_order", "PopupActEntity", "user_action_show_time", "bookmark", "ads_config", "book_shelf", "download"};

    /**
     * The sixteen tables come first and the two views after them, since the views read from
     * library, book and book_shelf.
     */
    static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER, `nick` TEXT, `avatar` TEXT, `mobile` TEXT, `email` TEXT, `email_verify` INTEGER, `regTime` INTEGER, `vipLevel` INTEGER, `vipTime` INTEGER, `vipExpiredTime` INTEGER, `coin` INTEGER, `premium` INTEGER, `dedicated_premium` INTEGER, `checkedIn` INTEGER, `vipState` INTEGER, `lastLoginType` INTEGER, `token` TEXT, `lastLoginTime` INTEGER, `followAuthorNumber` INTEGER, `user_identity` INTEGER, PRIMARY KEY(`uid`))",
            "CREATE TABLE IF NOT EXISTS `book` (`bookId` INTEGER, `name` TEXT, `chapterCount` INTEGER, `authorName` TEXT, `authorId` INTEGER, `caption` TEXT, `shortCaption` TEXT, `category` TEXT, `subcategory` TEXT, `lastChapterId` INTEGER, `lastChapterTitle` TEXT, `chapterUpdateTime` INTEGER, `voteNumber` INTEGER, `readNumber` INTEGER, `status` INTEGER, `label` TEXT, `tags` TEXT, `wordCount` INTEGER, `sectionId` INTEGER, `entireSubscribe` INTEGER, `bookUpdateTime` INTEGER, `chapterLatestUpdate` INTEGER, `evaluation` TEXT, `bookUpdateState` INTEGER, `score` REAL, `bookTag` TEXT, `createTime` INTEGER, `copyright` TEXT, `isOriginal` INTEGER, `ageClass` TEXT, `authorHomeLink` TEXT, `totalPv` TEXT, `vipBookLabel` INTEGER, `bookVip` INTEGER, `isVipPreempt` INTEGER, `vert` TEXT, `horz` TEXT, PRIMARY KEY(`bookId`))",
            "CREATE TABLE IF NOT EXISTS `library` (`bookId` INTEGER, `chapterId` INTEGER, `chapterPosition` INTEGER, `indexPosition` INTEGER, `chapterTitle` TEXT, `readTime` INTEGER, `favorite` INTEGER, `autoSubscribe` INTEGER, `favTime` INTEGER, `isGive` INTEGER, `uid` INTEGER, `badgeText` TEXT, `badgeColor` TEXT, `firstChapterId` INTEGER, PRIMARY KEY(`bookId`, `uid`))",
            "CREATE TABLE IF NOT EXISTS `comment_like` (`id` INTEGER, `like` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `shelf_op` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` INTEGER, `bookId` INTEGER, `favorite` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `history_op` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` INTEGER, `bookId` INTEGER, `chapterId` INTEGER, `readTime` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `search_history` (`keyword` TEXT, `createTime` INTEGER, PRIMARY KEY(`keyword`))",
            "CREATE TABLE IF NOT EXISTS `reading_statistic` (`date` INTEGER, `userId` INTEGER, `totalTimeSeconds` INTEGER, `pendingTimeSeconds` INTEGER, PRIMARY KEY(`date`, `userId`))",
            "CREATE TABLE IF NOT EXISTS `subscribe` (`userId` INTEGER, `bookId` INTEGER, `chapterId` INTEGER, `entire` INTEGER, PRIMARY KEY(`userId`, `bookId`, `chapterId`))",
            "CREATE TABLE IF NOT EXISTS `payment_order` (`skuId` TEXT, `id` TEXT, `coin` INTEGER, `premium` INTEGER, `price` REAL, `createTime` INTEGER, `status` INTEGER, `statusDesc` TEXT, `expiryTime` INTEGER, `channel` TEXT, `orderType` INTEGER, `purchaseToken` TEXT, PRIMARY KEY(`skuId`, `channel`))",
            "CREATE TABLE IF NOT EXISTS `PopupActEntity` (`id` INTEGER, `popPosition` INTEGER, `title` TEXT, `desc` TEXT, `image` TEXT, `url` TEXT, `startTime` INTEGER, `endTime` INTEGER, `icon` TEXT, `cancelRectF` TEXT, `confirmRectF` TEXT, `displayTime` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `user_action_show_time` (`id` INTEGER, `showTime` INTEGER, `floatDialogClose` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER, `userId` INTEGER, `chapterId` INTEGER, `chapterPosition` INTEGER, `indexPosition` INTEGER, `chapterTitle` TEXT, `markDesc` TEXT, `createTime` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `ads_config` (`id` INTEGER, `userId` INTEGER, `platform` TEXT, `page` TEXT, `pageTitle` TEXT, `desc` TEXT, `reward` INTEGER, `showNum` INTEGER, `interval` INTEGER, `lastShowTime` INTEGER, `totalNum` INTEGER, `versionId` INTEGER, `pageId` TEXT, `advertisType` INTEGER, `nextAdIntervalTime` INTEGER, `loopUnit` INTEGER, `loopNum` INTEGER, PRIMARY KEY(`id`, `userId`))",
            "CREATE TABLE IF NOT EXISTS `book_shelf` (`userId` INTEGER, `sectionId` INTEGER, `bookStatus` INTEGER, `bookUpdate` INTEGER, `bookChapters` INTEGER, `lastChapterId` INTEGER, `lastChapterTitle` TEXT, `isGive` INTEGER, `bookId` INTEGER, `bookName` TEXT, `subClassName` TEXT, `badgeText` TEXT, `badgeColor` TEXT, `tId` TEXT, `folderName` TEXT, `orderFile` REAL, `order` REAL, `top` INTEGER, `createTime` INTEGER, `bookUpdateState` INTEGER, `vert` TEXT, `horz` TEXT, PRIMARY KEY(`userId`, `bookId`))",
            "CREATE TABLE IF NOT EXISTS `download` (`userId` INTEGER, `bookId` INTEGER, `bookName` TEXT, `subClassName` TEXT, `downloadState` INTEGER, `downloadedChapterNum` INTEGER, `chapterId` INTEGER, `updateTime` INTEGER, `downloadingChapterNum` INTEGER, `vert` TEXT, `horz` TEXT, PRIMARY KEY(`userId`, `bookId`))",
            "CREATE VIEW IF NOT EXISTS `extend_book` AS select * from library inner join book on library.bookId =book.bookId",
            "CREATE VIEW IF NOT EXISTS `extend_book_shelf` AS select book_shelf.*, library.chapterId, library.chapterPosition, library.indexPosition, library.chapterTitle, library.readTime, library.favorite, library.autoSubscribe, library.favTime from book_shelf left join library on library.bookId = book_shelf.bookId and library.uid = book_shelf.userId"
    };

    /**
     * The database object that onOpen hands each opened connection to.
     */
    private final AppDatabase_Impl database;

    MainSchema(AppDatabase_Impl database) {
        // The schema version this delegate stands for, which Room compares with the file's version
        // to decide whether to create or migrate.
        super(31);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Every statement uses IF NOT EXISTS, so running this on a file that already has some of
        // the tables skips those tables instead of failing.
        for (String sql : CREATE) {
            db.execSQL(sql);
        }
        // Room's own bookkeeping table, kept outside TABLES.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room reads this row on later opens to check the file's schema against the hash it
        // expects. INSERT OR REPLACE at the fixed id 42 rewrites that single row on a repeat run
        // instead of adding another.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd5e5377aa272f0998c24f0ce86d3a7bd')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // The views go first, before the tables they select from are removed.
        db.execSQL("DROP VIEW IF EXISTS `extend_book`");
        db.execSQL("DROP VIEW IF EXISTS `extend_book_shelf`");
        // Only the names in TABLES are dropped, so room_master_table stays.
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    /**
     * No extra setup happens after creation; createAllTables has already built everything.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Every open, whether fresh or migrated, is reported to AppDatabase_Impl.
        database.onOpen(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes the triggers Room keeps for FTS tables before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /** Every table must exist with columns; a missing one is named in the result. */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Only existence is checked: a table counts as present if it has any columns, whatever
        // their names or types, and the two views are not checked.
        for (String table : TABLES) {
            // TableInfo.read gives no columns for a table the file lacks. If `bookmark` is absent,
            // for example, the check stops here with "bookmark: missing table", even when later
            // tables are missing too.
            if (TableInfo.read(db, table).columns.isEmpty()) {
                return new RoomOpenHelper.ValidationResult(false, table + ": missing table");
            }
        }
        // Reached only when all sixteen tables exist.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}

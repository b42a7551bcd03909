/*
 * One insert adapter serves several tables, and its kind picks both the SQL text and the way an
 * entity is bound. For every kind, createQuery and bind must agree: each placeholder of the INSERT
 * is matched one to one, in the same order, by a bind call. Room's EntityInsertionAdapter compiles
 * the query and then calls bind for each entity to insert. The entity must therefore be of the
 * type that the kind expects, or the cast in bind throws. Six kinds have their own branch, and any
 * other kind falls to the user table.
 */
package app.book.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.Book;
import entity.BookBadge;
import entity.BookExtensionModel2;
import entity.BookShelfItem;
import entity.CommentLikeEntity;
import entity.ChapterRecord;
import entity.User;

import app.model.Download;

/**
 * Insert-or-replace adapters of the app database's tables, picked by kind: 7 comment_like (the
 * comment cache database), 9 the book table, 10
 * library, 11 book_shelf, 13 download, 18 subscribe (TaggedHolder's records), 19 user. The columns are those the DAOs read back with select *.
 */
public final class EntityAdapter extends EntityInsertionAdapter<Object> {
    public final Object dao;
    /**
     * The kind is fixed at construction, so one adapter instance writes to only one table.
     */
    public final int kind;

    public EntityAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // An unlisted kind is not rejected: it gets the user statement and is then bound through
        // the User cast.
        switch (kind) {
            case 7:
                // OR REPLACE deletes any row that collides on a primary or unique key and inserts
                // the new one, so writing the same key twice keeps the later values.
                return "INSERT OR REPLACE INTO `comment_like` (`id`,`like`) VALUES (?,?)";
            case 18:
                return "INSERT OR REPLACE INTO `subscribe` (`entire`,`bookId`,`chapterId`,`userId`) VALUES (?,?,?,?)";
            case 9:
                // The book statement has 37 slots: 35 scalar columns, then vert and horz, both
                // filled from the cover badge.
                return "INSERT OR REPLACE INTO `book` (`bookId`,`name`,`chapterCount`,`authorName`,`authorId`,`caption`,`shortCaption`,`category`,`subcategory`,`lastChapterId`,`lastChapterTitle`,`chapterUpdateTime`,`voteNumber`,`readNumber`,`status`,`label`,`tags`,`wordCount`,`sectionId`,`entireSubscribe`,`bookUpdateTime`,`chapterLatestUpdate`,`evaluation`,`bookUpdateState`,`score`,`bookTag`,`createTime`,`copyright`,`isOriginal`,`ageClass`,`authorHomeLink`,`totalPv`,`vipBookLabel`,`bookVip`,`isVipPreempt`,`vert`,`horz`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 10:
                return "INSERT OR REPLACE INTO `library` (`bookId`,`chapterId`,`chapterPosition`,`indexPosition`,`chapterTitle`,`readTime`,`favorite`,`autoSubscribe`,`favTime`,`isGive`,`uid`,`badgeText`,`badgeColor`,`firstChapterId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 11:
                // There are 22 slots here, and the last two take the badge. The name order is
                // quoted because it is an SQL keyword.
                return "INSERT OR REPLACE INTO `book_shelf` (`userId`,`sectionId`,`bookStatus`,`bookUpdate`,`bookChapters`,`lastChapterId`,`lastChapterTitle`,`isGive`,`bookId`,`bookName`,`subClassName`,`badgeText`,`badgeColor`,`tId`,`folderName`,`orderFile`,`order`,`top`,`createTime`,`bookUpdateState`,`vert`,`horz`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 13:
                // The download statement has 11 slots. Its vert and horz are filled straight from
                // the cover fields and not through bindBadge.
                return "INSERT OR REPLACE INTO `download` (`userId`,`bookId`,`bookName`,`subClassName`,`downloadState`,`downloadedChapterNum`,`chapterId`,`updateTime`,`downloadingChapterNum`,`vert`,`horz`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // These 20 columns match the order in which bindUser binds them.
                return "INSERT OR REPLACE INTO `user` (`uid`,`nick`,`avatar`,`mobile`,`email`,`email_verify`,`regTime`,`vipLevel`,`vipTime`,`vipExpiredTime`,`coin`,`premium`,`dedicated_premium`,`checkedIn`,`vipState`,`lastLoginType`,`token`,`lastLoginTime`,`followAuthorNumber`,`user_identity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 7: {
                // The comment cache's like row: {comment id, like state}, the two columns
                // CommentLikeLookup reads back.
                if (entity instanceof CommentLikeEntity) {
                    CommentLikeEntity row = (CommentLikeEntity) entity;
                    statement.bindLong(1, row.id);
                    // SQLite has no boolean type, so every boolean in this method is stored as 1
                    // or 0.
                    statement.bindLong(2, row.like ? 1 : 0);
                    // This break skips the array path below once a typed row has been bound.
                    break;
                }
                // Otherwise the entity must be an int array of at least two entries, the id first
                // and the like state second. For example, {42, 1} binds id 42 as liked. A shorter
                // array throws ArrayIndexOutOfBoundsException.
                int[] like = (int[]) entity;
                statement.bindLong(1, like[0]);
                statement.bindLong(2, like[1]);
                break;
            }
            case 18: {
                ChapterRecord record = (ChapterRecord) entity;
                // The bind order follows the column list: entire, bookId, chapterId, userId.
                statement.bindLong(1, record.entire ? 1 : 0);
                statement.bindLong(2, record.bookId);
                statement.bindLong(3, record.chapterId);
                statement.bindLong(4, record.userId);
                break;
            }
            case 9: {
                Book book = (Book) entity;
                statement.bindLong(1, book.bookId);
                bindText(statement, 2, book.name);
                statement.bindLong(3, book.chapterCount);
                bindText(statement, 4, book.authorName);
                statement.bindLong(5, book.authorId);
                bindText(statement, 6, book.caption);
                bindText(statement, 7, book.shortCaption);
                bindText(statement, 8, book.category);
                bindText(statement, 9, book.subcategory);
                statement.bindLong(10, book.lastChapterId);
                bindText(statement, 11, book.lastChapterTitle);
                statement.bindLong(12, book.chapterUpdateTime);
                statement.bindLong(13, book.voteNumber);
                statement.bindLong(14, book.readNumber);
                statement.bindLong(15, book.status);
                bindText(statement, 16, book.label);
                bindText(statement, 17, book.tags);
                statement.bindLong(18, book.wordCount);
                statement.bindLong(19, book.sectionId);
                statement.bindLong(20, book.entireSubscribe ? 1 : 0);
                statement.bindLong(21, book.bookUpdateTime);
                statement.bindLong(22, book.chapterLatestUpdate);
                bindText(statement, 23, book.evaluation);
                statement.bindLong(24, book.bookUpdateState ? 1 : 0);
                // The score is bound as a double, so it is stored as an SQLite REAL and keeps its
                // fraction.
                statement.bindDouble(25, book.score);
                bindText(statement, 26, book.bookTag);
                statement.bindLong(27, book.createTime);
                bindText(statement, 28, book.copyright);
                statement.bindLong(29, book.isOriginal);
                bindText(statement, 30, book.ageClass);
                bindText(statement, 31, book.authorHomeLink);
                bindText(statement, 32, book.totalPv);
                statement.bindLong(33, book.vipBookLabel);
                statement.bindLong(34, book.bookVip);
                statement.bindLong(35, book.isVipPreempt);
                // The cover takes two slots, 36 and 37, which are the last placeholders of the
                // book statement.
                bindBadge(statement, 36, book.cover);
                break;
            }
            case 10: {
                BookExtensionModel2 library = (BookExtensionModel2) entity;
                statement.bindLong(1, library.bookId);
                statement.bindLong(2, library.chapterId);
                statement.bindLong(3, library.chapterPosition);
                statement.bindLong(4, library.indexPosition);
                bindText(statement, 5, library.chapterTitle);
                statement.bindLong(6, library.readTime);
                statement.bindLong(7, library.favorite ? 1 : 0);
                statement.bindLong(8, library.autoSubscribe ? 1 : 0);
                statement.bindLong(9, library.favTime);
                statement.bindLong(10, library.isGive);
                statement.bindLong(11, library.uid);
                bindText(statement, 12, library.badgeText);
                bindText(statement, 13, library.badgeColor);
                statement.bindLong(14, library.firstChapterId);
                break;
            }
            case 11: {
                BookShelfItem item = (BookShelfItem) entity;
                statement.bindLong(1, item.userId);
                statement.bindLong(2, item.sectionId);
                statement.bindLong(3, item.bookStatus);
                statement.bindLong(4, item.bookUpdate);
                statement.bindLong(5, item.bookChapters);
                statement.bindLong(6, item.lastChapterId);
                bindText(statement, 7, item.lastChapterTitle);
                statement.bindLong(8, item.isGive);
                statement.bindLong(9, item.bookId);
                bindText(statement, 10, item.bookName);
                bindText(statement, 11, item.subClassName);
                bindText(statement, 12, item.badgeText);
                bindText(statement, 13, item.badgeColor);
                bindText(statement, 14, item.tId);
                bindText(statement, 15, item.folderName);
                // orderFile and order are bound as doubles, so sort positions may fall between
                // whole numbers.
                statement.bindDouble(16, item.orderFile);
                statement.bindDouble(17, item.order);
                statement.bindLong(18, item.top);
                statement.bindLong(19, item.createTime);
                statement.bindLong(20, item.bookUpdateState ? 1 : 0);
                // The badge fills slots 21 and 22, which end the book_shelf statement.
                bindBadge(statement, 21, item.badge);
                break;
            }
            case 13: {
                Download download = (Download) entity;
                statement.bindLong(1, download.userId);
                statement.bindLong(2, download.bookId);
                bindText(statement, 3, download.bookName);
                bindText(statement, 4, download.subClassName);
                statement.bindLong(5, download.downloadState);
                statement.bindLong(6, download.downloadedChapterNum);
                statement.bindLong(7, download.chapterId);
                statement.bindLong(8, download.updateTime);
                statement.bindLong(9, download.downloadingChapterNum);
                // A null cover stores NULL in both columns instead of throwing. Note that column
                // 10, named vert, takes cover.url.
                bindText(statement, 10, download.cover == null ? null : download.cover.url);
                bindText(statement, 11, download.cover == null ? null : download.cover.horz);
                break;
            }
            default:
                // Every unlisted kind arrives here, so an entity that is not a User throws
                // ClassCastException.
                bindUser(statement, (User) entity);
        }
    }

    /** The user row in column order; the update adapter reuses it before binding its WHERE uid. */
    static void bindUser(SupportSQLiteStatement statement, User user) {
        // The indexes run 1 to 20 in the column order of the user insert. Any statement that
        // reuses this method must put its own extra parameters after slot 20.
        statement.bindLong(1, user.uid);
        bindText(statement, 2, user.nick);
        bindText(statement, 3, user.avatar);
        bindText(statement, 4, user.mobile);
        bindText(statement, 5, user.email);
        statement.bindLong(6, user.emailVerify);
        statement.bindLong(7, user.regTime);
        statement.bindLong(8, user.vipLevel);
        statement.bindLong(9, user.vipTime);
        statement.bindLong(10, user.vipExpiredTime);
        statement.bindLong(11, user.coin);
        statement.bindLong(12, user.premium);
        statement.bindLong(13, user.dedicatedPremium);
        statement.bindLong(14, user.checkedIn ? 1 : 0);
        statement.bindLong(15, user.vipState ? 1 : 0);
        statement.bindLong(16, user.lastLoginType);
        bindText(statement, 17, user.token);
        // lastLoginTime is checked for null before binding, so a missing login time is stored as
        // NULL instead of failing on unboxing.
        if (user.lastLoginTime == null) {
            statement.bindNull(18);
        } else {
            statement.bindLong(18, user.lastLoginTime);
        }
        statement.bindLong(19, user.followAuthorNumber);
        statement.bindLong(20, user.userIdentity);
    }

    /**
     * Android's bindString rejects a null value, so a null string is bound as an explicit NULL
     * instead.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /** A missing badge stores NULL in both vert and horz, which the readers turn back into null. */
    private static void bindBadge(SupportSQLiteStatement statement, int index, BookBadge badge) {
        // The index and index + 1 must be the vert and horz slots. For example, index 36 in the
        // book statement fills slots 36 and 37.
        bindText(statement, index, badge == null ? null : badge.getVert());
        bindText(statement, index + 1, badge == null ? null : badge.getHorz());
    }
}

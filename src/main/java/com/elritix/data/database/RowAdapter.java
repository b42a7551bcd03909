/*
 * Turns four entity types into Room insert statements, one adapter per table. The kind fixed in
 * the constructor drives two parallel switches. createQuery picks the SQL text, and bind casts the
 * entity and fills its placeholders, so both must agree on table and column order. Every statement
 * is INSERT OR REPLACE, so a row that clashes on a key replaces the stored one. bindStatistic is
 * package-visible because RowUpdateAdapter binds the same four reading_statistic values with it.
 */
package com.elritix.data.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.FavoriteRecord;
import entity.HistoryEntry;
import entity.PaymentOrder;
import entity.ReadingStatistic;

/**
 * Insert adapters of the main database's op-log and order tables, by kind: 14 history_op (a read
 * record), 15 payment_order, 16 reading_statistic, 17 shelf_op (a favourite change).
 */
public final class RowAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Any kind other than 14, 15 or 16 reaches both default branches and is handled as shelf_op
     * with a FavoriteRecord, so kind 3 behaves exactly like 17.
     */
    public final int kind;

    public RowAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 14:
                // Placeholders are filled by position, so the column order in each statement must
                // match the bind indexes used for that kind in bind.
                return "INSERT OR REPLACE INTO `history_op` (`id`,`uid`,`bookId`,`chapterId`,`readTime`) VALUES (?,?,?,?,?)";
            case 15:
                return "INSERT OR REPLACE INTO `payment_order` (`skuId`,`id`,`coin`,`premium`,`price`,`createTime`,`status`,`statusDesc`,`expiryTime`,`channel`,`orderType`,`purchaseToken`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 16:
                return "INSERT OR REPLACE INTO `reading_statistic` (`date`,`userId`,`totalTimeSeconds`,`pendingTimeSeconds`) VALUES (?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `shelf_op` (`id`,`uid`,`bookId`,`favorite`) VALUES (?,?,?,?)";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 14: {
                // The cast relies on the caller passing the entity type that matches kind; a
                // mismatch throws ClassCastException before anything is bound.
                HistoryEntry entry = (HistoryEntry) entity;
                bindId(statement, 1, entry.id);
                statement.bindLong(2, entry.userId);
                statement.bindLong(3, entry.bookId);
                // Binding is by position, so indexPosition fills the chapterId column and
                // indexOffset fills readTime.
                statement.bindLong(4, entry.indexPosition);
                statement.bindLong(5, entry.indexOffset);
                break;
            }
            case 15: {
                PaymentOrder order = (PaymentOrder) entity;
                // Nullable strings go through bindText. skuId is bound first because it leads the
                // column list, ahead of id.
                bindText(statement, 1, order.skuId);
                bindText(statement, 2, order.id);
                statement.bindLong(3, order.coin);
                statement.bindLong(4, order.premium);
                statement.bindDouble(5, order.price);
                statement.bindLong(6, order.createTime);
                statement.bindLong(7, order.status);
                bindText(statement, 8, order.statusDesc);
                statement.bindLong(9, order.expiryTime);
                bindText(statement, 10, order.channel);
                statement.bindLong(11, order.orderType);
                bindText(statement, 12, order.purchaseToken);
                break;
            }
            case 16:
                bindStatistic(statement, (ReadingStatistic) entity);
                break;
            default: {
                FavoriteRecord record = (FavoriteRecord) entity;
                bindId(statement, 1, record.id);
                statement.bindLong(2, record.userId);
                statement.bindLong(3, record.bookId);
                statement.bindLong(4, record.favorite);
            }
        }
    }

    /**
     * Indexes 1 to 4 are fixed here. RowUpdateAdapter relies on them and starts its WHERE key at
     * 5.
     */
    static void bindStatistic(SupportSQLiteStatement statement, ReadingStatistic statistic) {
        statement.bindLong(1, statistic.date);
        statement.bindLong(2, statistic.userId);
        statement.bindLong(3, statistic.totalSeconds);
        statement.bindLong(4, statistic.pendingSeconds);
    }

    /** A null id binds NULL, so SQLite gives the row the next id. */
    private static void bindId(SupportSQLiteStatement statement, int index, Long id) {
        if (id == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, id);
        }
    }

    /**
     * Mirrors bindId for strings: a null value binds SQL NULL instead of being passed to
     * bindString.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}

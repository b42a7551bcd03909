package app.book.db;

/**
 * DAO of the payment_order table. AppDatabase_Impl fills every field before it hands the DAO
 * out: the database, the insertion adapter and the update and delete statements
 * (PaymentOrderStatement kinds 0 and 1). Callers run the queries through these fields.
 */
public final class PaymentOrderDao {
    public androidx.room.RoomDatabase database;

    // The same database, under the name the pending-order read uses (AppDatabase_Impl sets it).
    public androidx.room.RoomDatabase db;

    public Object insertionAdapter;

    public Object updateStatement;

    public Object deleteStatement;

    /** The statement that drops a completed order by skuId and channel (PaymentOrderStatement kind 0). */
    public Object statement;

    /** Inserts one order in its own transaction. */
    public final void insert(entity.PaymentOrder order) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((androidx.room.EntityInsertionAdapter) insertionAdapter).insert(order);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Deletes the order of skuId and channel (statement: kind 0 of PaymentOrderStatement). */
    public final void delete(String skuId, String channel) {
        database.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement statement = (androidx.room.SharedSQLiteStatement) this.statement;
        androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
        if (skuId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, skuId);
        }
        if (channel == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, channel);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statement.release(stmt);
        }
    }

    /**
     * Stores the purchase token on the order of skuId and channel (kind 1, the update, which
     * AppDatabase_Impl keeps under deleteStatement; its updateStatement holds kind 0, the delete).
     */
    public final void updatePurchaseToken(String purchaseToken, String skuId, String channel) {
        database.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement statement = (androidx.room.SharedSQLiteStatement) deleteStatement;
        androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
        String[] values = {purchaseToken, skuId, channel};
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                stmt.bindNull(i + 1);
            } else {
                stmt.bindString(i + 1, values[i]);
            }
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statement.release(stmt);
        }
    }
}

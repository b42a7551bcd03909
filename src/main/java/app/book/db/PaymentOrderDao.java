package app.book.db;

/**
 * DAO of the payment_order table. AppDatabase_Impl fills every field before it hands the DAO
 * out: the database, the insertion adapter and the update and delete statements
 * (PaymentOrderStatement kinds 0 and 1). Callers run the queries through these fields.
 */
public final class PaymentOrderDao {
    public androidx.room.RoomDatabase database;

    public Object insertionAdapter;

    public Object updateStatement;

    public Object deleteStatement;
}

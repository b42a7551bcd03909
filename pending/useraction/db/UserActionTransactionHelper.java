package useraction.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import java.util.ArrayList;

import useraction.entity.UserActionRecord;

public final class UserActionTransactionHelper {
    public Object database;
    public Object operationList;
    public Object showTime;
    public Object tag;

    /**
     * database starts null, so it must be assigned before insertInTransaction.
     */
    public UserActionTransactionHelper() {
        database = null;
        operationList = new ArrayList<>();
        showTime = null;
        tag = "";
    }

    public final void insertInTransaction(UserActionRecord entity) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        ((RoomDatabase) database).beginTransaction();
        // The finally block makes the last call on database run even when the insert or the call
        // before it throws.
        try {
            ((EntityInsertionAdapter) operationList).insert(entity);
            ((RoomDatabase) database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) database).endTransaction();
        }
    }

    // Leaves every field unset.
    public UserActionTransactionHelper(int ignored) {}
}

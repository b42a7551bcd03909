package useraction.db;

import androidx.room.b0_2;
import androidx.room.h_2;

import java.util.ArrayList;

import useraction.entity.UserActionShowTime;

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

    public final void insertInTransaction(UserActionShowTime entity) {
        ((b0_2) database).b();
        ((b0_2) database).c();
        // The finally block makes the last call on database run even when the insert or the call
        // before it throws.
        try {
            ((h_2) operationList).f(entity);
            ((b0_2) database).q();
        } finally {
            ((b0_2) database).f();
        }
    }

    // Leaves every field unset.
    public UserActionTransactionHelper(int ignored) {}
}

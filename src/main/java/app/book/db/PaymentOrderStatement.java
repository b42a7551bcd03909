/*
 * Gives Room a fixed payment_order statement: kind 0 deletes the order for a skuId and channel,
 * and any other kind sets its purchaseToken.
 */
package app.book.db;

import androidx.room.SharedSQLiteStatement;

import com.elritix.data.database.AppDatabase;

public final class PaymentOrderStatement extends SharedSQLiteStatement {
    public final int kind;
    public PaymentOrderStatement(AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "delete from payment_order where skuId=? and channel=?";
            default:
                // Placeholders bind in order: token, skuId, channel.
                return "update payment_order set purchaseToken=? where skuId=? and channel=?";
        }
    }
}

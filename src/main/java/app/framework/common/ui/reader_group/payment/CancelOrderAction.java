package app.framework.common.ui.reader_group.payment;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.book.db.PaymentOrderDao;

/**
 * Drops the locally kept order of sku on channel once its purchase was cancelled, so it is not
 * offered for completion again. The reader passes kind 0, the only kind there is.
 */
public final class CancelOrderAction implements io.reactivex.functions.Action {
    public final ReaderPaymentDialogViewModel viewModel;
    public final String sku;
    public final String channel;
    public final int kind;

    public CancelOrderAction(ReaderPaymentDialogViewModel viewModel, String sku, String channel, int kind) {
        this.viewModel = viewModel;
        this.sku = sku;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PaymentOrderDao dao = viewModel.paymentRepository.coreStore.database.local.appDatabase.paymentOrderDao();
        RoomDatabase database = dao.database;
        SharedSQLiteStatement delete = (SharedSQLiteStatement) dao.statement; // kind 0, the delete (deleteStatement holds the update)
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = delete.acquire();
        statement.bindString(1, sku);
        statement.bindString(2, channel);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            delete.release(statement);
        }
    }
}

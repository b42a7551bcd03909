/*
 * An RxJava action whose run performs one step chosen by type. Types 0, 2 and any other value
 * delete an order by SKU and channel through the payment repository of the matching view model.
 * Type 1 renames a bookshelf folder for the current user. The owner must be the view model class
 * its type expects, or run throws ClassCastException.
 */
package app.framework.common.ui.reader_group.payment;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.library.LibraryViewModel;
import com.velnolor.app.ui.payment.PaymentViewModel;
import com.velnolor.app.ui.payment.dialog.PaymentDialogViewModel;
import com.elritix.data.database.LocalProvider;
import com.elritix.data.BookShelfDataRepository;
import com.elritix.data.CoreStore;

public final class PaymentCompletionTask implements io.reactivex.functions.Action {
    public final int type;
    public final ViewModel owner;
    /**
     * For type 1 this holds the new folder name, not a SKU.
     */
    public final String skuId;
    /**
     * For type 1 this holds the folder name being replaced.
     */
    public final String channel;

    public PaymentCompletionTask(ViewModel owner, String skuId, String channel, int type) {
        this.type = type;
        this.owner = owner;
        this.skuId = skuId;
        this.channel = channel;
    }

    @Override
    public final void run() {
        int type = this.type;
        String channel = this.channel;
        String skuId = this.skuId;
        ViewModel owner = this.owner;
        switch (type) {
            case 0:
                ReaderPaymentDialogViewModel dialogViewModel = (ReaderPaymentDialogViewModel) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skuId, "$skuId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "$channel");
                dialogViewModel.paymentRepository.deleteOrder(skuId, channel);
                return;
            case 1:
                LibraryViewModel libraryViewModel = (LibraryViewModel) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(libraryViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skuId, "$folderName");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "$originFolderName");
                BookShelfDataRepository bookShelfDataRepository = libraryViewModel.dataSource;
                // getClass on a null reference throws NullPointerException, so a missing
                // repository stops the step before the store is read.
                bookShelfDataRepository.getClass();
                CoreStore coreStore = bookShelfDataRepository.store;
                LocalProvider localBookShelfStore = coreStore.database;
                // The user id is read when the action runs, so the rows moved belong to whichever
                // user is current at that time.
                int userId = coreStore.getUserId();
                localBookShelfStore.getClass();
                // Example: with a new name "Read later" and an old name "Unsorted", every row of
                // this user in "Unsorted" moves to "Read later". If no row matches, the table is
                // left unchanged. An exception thrown inside runInTransaction rolls the update
                // back.
                localBookShelfStore.database.database.runInTransaction(() -> localBookShelfStore.database.database.getOpenHelper().getWritableDatabase().execSQL("update book_shelf set folderName=? where folderName=? and userId=?", new Object[]{skuId, channel, userId}));
                return;
            case 2:
                PaymentViewModel paymentViewModel = (PaymentViewModel) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skuId, "$skuId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "$channel");
                paymentViewModel.paymentRepository.deleteOrder(skuId, channel);
                return;
            // Type 3 and any other value outside 0 to 2 land here.
            default:
                PaymentDialogViewModel paymentDialogViewModel = (PaymentDialogViewModel) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentDialogViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skuId, "$skuId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "$channel");
                paymentDialogViewModel.paymentRepository.deleteOrder(skuId, channel);
                return;
        }
    }
}

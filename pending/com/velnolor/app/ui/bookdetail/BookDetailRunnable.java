/*
 * Acts as an RxJava Action that runs one of three steps on a BookDetailViewModel, picked by kind.
 * Kind 0 writes the current user's favorite record for the model's bookId, then updates the
 * matching row through recordDao. Kind 1 emits true on resultSubject, and any other kind emits
 * true on stateSubject.
 */
package com.velnolor.app.ui.bookdetail;

import app.util.ModelMappersKt;
import com.elritix.data.AppDataSource;
import com.elritix.data.database.DatabaseStore;
import io.reactivex.functions.Action;

public final class BookDetailRunnable
implements Action {
    public final int kind;
    public final BookDetailViewModel viewModel;

    public BookDetailRunnable(BookDetailViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        BookDetailViewModel viewModel = this.viewModel;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                ModelMappersKt.requireParameterNotNull(viewModel, "this$0");
                int bookId = viewModel.bookId;
                AppDataSource source = viewModel.dataRepository.source;
                DatabaseStore localStore = source.database;
                // userId comes from the same source whose database is written, so both writes
                // below use one user and one bookId.
                int userId = source.getUserId();
                localStore.updateFavoriteRecord(userId, bookId, 1);
                localStore.database.appDatabase.recordDao().updateRecord(userId, bookId);
                return;
            }
            case 1: {
                ModelMappersKt.requireParameterNotNull(viewModel, "this$0");
                viewModel.resultSubject.onNext(true);
                return;
            }
        }
        // Any kind other than 0 or 1, negative values included, reaches this branch.
        ModelMappersKt.requireParameterNotNull(viewModel, "this$0");
        viewModel.stateSubject.onNext(true);
    }

}

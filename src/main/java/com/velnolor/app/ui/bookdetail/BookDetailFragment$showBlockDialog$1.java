/*
 * Runs when the block confirmation is accepted: it asks the report repository to block userId and
 * delivers the outcome to BlockUserHandler on the main thread. The subscription goes into the view
 * model's disposables, so clearing them cancels a block still in flight, and the handler then
 * receives nothing.
 */
package com.velnolor.app.ui.bookdetail;

import com.elritix.data.ReportRepository;

import app.util.ModelMappersKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import resource.Resource;

/**
 * The block confirmation of the detail page's comment popup: blocks the comment's author
 * (userId); BlockUserHandler gets the position, the comment id and the server's message, or the
 * error.
 */
public final class BookDetailFragment$showBlockDialog$1 implements Function0<Unit> {
    public final BookDetailFragment fragment;
    public final int position;
    public final int commentId;
    public final String userId;

    public BookDetailFragment$showBlockDialog$1(BookDetailFragment fragment, int position, int commentId, String userId) {
        this.fragment = fragment;
        this.position = position;
        this.commentId = commentId;
        this.userId = userId;
    }

    @Override
    public Unit invoke() {
        ReportBookViewModel viewModel = fragment.getReportBookViewModel();
        BlockUserHandler handler = new BlockUserHandler(fragment);
        // The view model's repository field is cast to ReportRepository; any other type fails here
        // with ClassCastException.
        io.reactivex.Single<Object> block = ((ReportRepository) viewModel.repository).blockUser(userId);
        // A failure is turned through toResolvedError into a code and a description, so the
        // handler always gets a Resource, never the raw throwable.
        Disposable disposable = block.observeOn(AndroidSchedulers.mainThread()).subscribe(
                message -> handler.invoke(Resource.success(new Triple<>(position, commentId, message))),
                error -> handler.invoke(Resource.error(ModelMappersKt.toResolvedError(error).getCode(),
                        ModelMappersKt.toResolvedError(error).getDesc())));
        viewModel.disposables.add(disposable);
        // The dialog callback needs a Unit at once, while the block itself finishes later and
        // asynchronously.
        return Unit.INSTANCE;
    }
}

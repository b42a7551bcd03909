package com.velnolor.app.ui.bookdetail;

import androidx.lifecycle.ViewModel;

import com.elritix.data.comment.CommentDataRepository;

import comment.CommentRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Sends comments; results reach observers through resultSubject via the handlers in submitComment.
 */
public final class CommentEditViewModel extends ViewModel {
    public final CommentRepository commentRepository;
    public final CompositeDisposable disposables;
    public final io.reactivex.subjects.f_2 resultSubject;

    public CommentEditViewModel(CommentDataRepository commentRepository) {
        this.commentRepository = commentRepository;
        disposables = new CompositeDisposable();
        resultSubject = new io.reactivex.subjects.f_2();
    }

    @Override
    public final void onCleared() {
        disposables.e();
    }

    /**
     * Argument order differs from sendComment, which takes bookId, text, chapterId, n, at; keep
     * the mapping when editing either.
     */
    public final void submitComment(int n, String text, int bookId, int chapterId, int at) {
        io.reactivex.internal.operators.single.g_2 request = ((CommentDataRepository) this.commentRepository)
                .sendComment(bookId, text, chapterId, n, at);
        CommentEditViewModel$submitComment$dispose$1 responseHandler = new CommentEditViewModel$submitComment$dispose$1(
                this);
        CallbackAdapter responseCallback = new CallbackAdapter(23, responseHandler);
        io.reactivex.internal.operators.single.f_2 withResponse = new io.reactivex.internal.operators.single.f_2(request,
                responseCallback, 1);
        // The response passes responseHandler first and then stateHandler, and the combined
        // subscription joins disposables.
        CommentEditViewModel$submitComment$dispose$2 stateHandler = new CommentEditViewModel$submitComment$dispose$2(this);
        CallbackAdapter stateCallback = new CallbackAdapter(24, stateHandler);
        Disposable disposable = new io.reactivex.internal.operators.single.f_2(withResponse, stateCallback, 0).h();
        disposables.b(disposable);
    }
}

/*
 * Sends comments through the comment repository and reports their outcome through handler objects
 * built around this view model. submitComment and sendComment make the same request. Each
 * subscription joins one CompositeDisposable, which onCleared disposes. resultSubject and data are
 * the same PublishSubject, so a value sent on one reaches the observers of the other.
 */
package com.velnolor.app.ui.bookdetail;

import com.velnolor.app.ui.gift.FunctionConsumer;
import androidx.lifecycle.ViewModel;

import com.elritix.data.comment.CommentDataRepository;

import repository.CommentRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class CommentEditViewModel extends ViewModel {
    public final CommentRepository commentRepository;
    public final CompositeDisposable disposables;
    public final io.reactivex.subjects.PublishSubject resultSubject;
    /** resultSubject, under the name the comment dialog reads. */
    public final io.reactivex.subjects.PublishSubject<resource.Resource<?>> data;

    public CommentEditViewModel(CommentDataRepository commentRepository) {
        this.commentRepository = commentRepository;
        disposables = new CompositeDisposable();
        resultSubject = io.reactivex.subjects.PublishSubject.create();
        // data is the same object as resultSubject, not a wrapper around it, so subscribing to
        // either receives every value.
        data = resultSubject;
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }

    /**
     * The arguments reach sendComment reordered as bookId, text, chapterId, n, at.
     * CommentSubmitResultHandler handles a success and CommentSubmitErrorHandler handles a
     * failure.
     */
    public final void submitComment(int n, String text, int bookId, int chapterId, int at) {
        io.reactivex.Single request = ((CommentDataRepository) this.commentRepository)
                .sendComment(bookId, text, chapterId, n, at);
        CommentSubmitResultHandler responseHandler = new CommentSubmitResultHandler(
                this);
        FunctionConsumer responseCallback = new FunctionConsumer(23, responseHandler);
        io.reactivex.Single withResponse = request.doOnSuccess(responseCallback);
        CommentSubmitErrorHandler stateHandler = new CommentSubmitErrorHandler(this);
        FunctionConsumer stateCallback = new FunctionConsumer(24, stateHandler);
        Disposable disposable = withResponse.doOnError(stateCallback).subscribe();
        // Added to disposables, so a request still pending when the view model is cleared is
        // cancelled and its handlers never run.
        disposables.add(disposable);
    }

    /** The results of sent comments (resultSubject), as the comment list dialog reads them. */
    public final io.reactivex.subjects.PublishSubject<resource.Resource<?>> getSendResult() {
        return data;
    }

    /** Sends a comment; the same request as submitComment, in the dialog's argument order. */
    public final void sendComment(int type, String text, int bookId, int chapterId, int paragraph) {
        submitComment(type, text, bookId, chapterId, paragraph);
    }
}

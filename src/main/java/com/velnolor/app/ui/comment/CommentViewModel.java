/*
 * Holds the comment screen's state and turns repository calls into RxJava streams that the
 * fragment observes. The constructor loads the book once on the io scheduler, starts the first
 * comment page and subscribes to vote taps. Loads, deletes, blocks and reports each map the
 * repository's Single through a CommentSubscriber-wrapped mapper and replace errors with the value
 * IndexedFunction(24) returns. A handler then runs on success. Every subscription joins one
 * CompositeDisposable, which is disposed in onCleared.
 */
package com.velnolor.app.ui.comment;

import androidx.lifecycle.ViewModel;

import com.elritix.data.BookDataRepository;
import com.elritix.data.BookLoadTask;
import com.elritix.data.ReportRepository;
import com.elritix.data.comment.CommentDataRepository;

import com.velnolor.app.ui.feedback.detail.IndexedFunction;

import repository.CommentRepository;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import repository.BookReportRepository;

import resource.Resource;

import app.model.Book;
import app.model.BookPageSingle;
import app.model.ComplaintChapter;
import app.model.Message2;
import com.elritix.data.ReportRepository;
import comment.Comment;
import kotlin.Pair;
import kotlin.Triple;

public final class CommentViewModel extends ViewModel {

    public final int bookId;

    /**
     * The constructor only accepts CommentDataRepository, so the casts back to it at each call
     * hold.
     */
    public final CommentRepository repository;

    /**
     * Used for block and report requests and cast back to ReportRepository where it is used.
     */
    public final BookReportRepository scheduler;

    public final io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Backs getCommentListResult; as a BehaviorSubject it hands its latest value to each new
     * observer.
     */
    public final io.reactivex.subjects.BehaviorSubject commentsSubject;

    public final io.reactivex.subjects.BehaviorSubject refreshSubject;

    /**
     * Backs getClickVoteProofread; the constructor subscribes to it itself, so every tap reaches
     * the throttle even with no outside observer.
     */
    public final PublishSubject clickVoteSubject;

    /**
     * Backs getVoteResult; a PublishSubject does not replay, so a result sent while nothing
     * observes is lost.
     */
    public final PublishSubject clickLikeSubject;

    public final io.reactivex.subjects.BehaviorSubject errorSubject;

    public final PublishSubject replySubject;

    public final io.reactivex.subjects.BehaviorSubject loadingSubject;

    /**
     * Page index for the next load; it starts at 0, and a negative value marks the end of the
     * list.
     */
    public int page;

    /**
     * Starts at 1; refresh overwrites it with its argument, and it goes to getNewComments as the
     * third argument.
     */
    public int pageNumber;

    public CommentViewModel(int bookId, CommentDataRepository commentRepository, BookDataRepository bookRepository,
            ReportRepository reportRepository) {
        this.bookId = bookId;
        this.repository = commentRepository;
        this.scheduler = reportRepository;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.commentsSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.refreshSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.clickVoteSubject = io.reactivex.subjects.PublishSubject.create();
        this.clickLikeSubject = io.reactivex.subjects.PublishSubject.create();
        this.errorSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.replySubject = io.reactivex.subjects.PublishSubject.create();
        this.loadingSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.pageNumber = 1;
        // Deferring the BookLoadTask means the request runs only on subscription, on the io
        // scheduler. subscribe() has no error consumer, so a failed load goes to RxJava's global
        // error handler.
        BookLoadTask bookLoadTask = new BookLoadTask(bookRepository, bookId, 1, false);
        Single bookSingle = io.reactivex.Single.defer(bookLoadTask).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        ObserverBookSubscriber onBook = new ObserverBookSubscriber(this);
        CommentSubscriber bookConsumer = new CommentSubscriber(15, onBook);
        this.disposables.add(bookSingle.doOnSuccess(bookConsumer).subscribe());
        // The first load uses page 0 and pageNumber 1.
        loadComments();
        // vote clicks are debounced before they reach the repository
        Observable voteClicks = this.clickVoteSubject.hide().throttleFirst(400L, TimeUnit.MILLISECONDS);
        // throttleFirst passes the first tap in each 400 ms window; taps at 0, 150 and 450 ms let
        // through those at 0 and 450.
        ObserveClickVoteSubscriber onVote = new ObserveClickVoteSubscriber(this);
        CommentSubscriber voteConsumer = new CommentSubscriber(16, onVote);
        // These empty callbacks handle nothing, so a stream error still goes to RxJava's global
        // handler and ends vote handling.
        io.reactivex.functions.Consumer onError = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        this.disposables.add(voteClicks.doOnNext(voteConsumer).doOnError(onError).doOnComplete(onComplete).subscribe());
    }

    @Override
    public final void onCleared() {
        // Cancels all pending requests; a disposed composite also disposes anything added later at
        // once.
        this.disposables.dispose();
    }

    public final void loadComments() {
        // a negative page means there is nothing more to load
        if (this.page < 0) {
            Resource b = Resource.end();
            this.commentsSubject.onNext(b);
            return;
        }
        int bookId = this.bookId;
        Integer integer = 1;
        int page = this.page;
        int pageNumber = this.pageNumber;
        Single comments = ((CommentDataRepository) this.repository).getNewComments(bookId, page, pageNumber, integer, null, null);
        GetAllCommentsMapper onComments = new GetAllCommentsMapper(this);
        CommentSubscriber commentsMapper = new CommentSubscriber(0, onComments);
        // With the error fallback, a failed request or mapper still reaches the result handler
        // instead of ending the stream in an error.
        Single mapped = comments.map(commentsMapper);
        IndexedFunction errorMapper = new IndexedFunction(24);
        Single withFallback = mapped.onErrorReturn(errorMapper);
        GetAllCommentsSubscriber onResult = new GetAllCommentsSubscriber(this);
        CommentSubscriber resultConsumer = new CommentSubscriber(14, onResult);
        io.reactivex.disposables.Disposable subscribe = withFallback.doOnSuccess(resultConsumer).subscribe();
        this.disposables.add(subscribe);
    }

    public final void refresh(int i) {
        // Resetting to 0 also clears a negative end marker; e.g. page -1 after the last page
        // becomes 0, so loading resumes from the start.
        this.page = 0;
        this.pageNumber = i;
        loadComments();
    }

    /** The book, loaded once at construction. */
    public final io.reactivex.subjects.BehaviorSubject<Book> getBookDetail() {
        return this.refreshSubject;
    }

    /** Each page of comments (or the empty/end/error state of a load). */
    public final io.reactivex.subjects.BehaviorSubject<Resource<BookPageSingle>> getCommentListResult() {
        return this.commentsSubject;
    }

    /** Vote taps as (row position, comment), before the throttled request goes out. */
    public final PublishSubject<Pair<Integer, Comment>> getClickVoteProofread() {
        return this.clickVoteSubject;
    }

    /** The (row position, comment) of a finished vote request. */
    public final PublishSubject<Resource<Pair<Integer, Comment>>> getVoteResult() {
        return this.clickLikeSubject;
    }

    /** Block results as (row position, comment id, message); BlockUserSubscriber writes them. */
    public final io.reactivex.subjects.BehaviorSubject<Resource<Triple<Integer, Integer, Message2>>> getBlockUserResult() {
        return this.loadingSubject;
    }

    /** Delete results as (row position, comment id, message); DeleteCommentSubscriber writes them. */
    public final PublishSubject<Resource<Triple<Integer, Integer, ?>>> getDeleteMessage() {
        return this.replySubject;
    }

    /** Report results; ReportCommentSubscriber writes them. */
    public final io.reactivex.subjects.BehaviorSubject<Resource<ComplaintChapter>> getMessageResult() {
        return this.errorSubject;
    }

    public final void clickVote(int position, Comment comment) {
        // Only emits the tap; the throttled subscription set up in the constructor makes the
        // request.
        this.clickVoteSubject.onNext(new Pair(Integer.valueOf(position), comment));
    }

    public final void deleteComment(int position, int commentId) {
        Single deletion = ((CommentDataRepository) this.repository).deleteComment(commentId);
        // The mapper keeps the row position and comment id so the result can be matched back to
        // its row.
        Single mapped = deletion.map(new CommentSubscriber(1, new DeleteCommentMapper(position, commentId)));
        Single withFallback = mapped.onErrorReturn(new IndexedFunction(24));
        this.disposables.add(withFallback.doOnSuccess(new CommentSubscriber(14, new DeleteCommentSubscriber(this))).subscribe());
    }

    /** blockUserId is the commenter's user id as text, as the block request takes it. */
    public final void blockUser(int position, int commentId, String blockUserId) {
        Single block = ((ReportRepository) this.scheduler).blockUser(blockUserId);
        Single mapped = block.map(new CommentSubscriber(1, new BlockUserMapper(position, commentId)));
        Single withFallback = mapped.onErrorReturn(new IndexedFunction(24));
        this.disposables.add(withFallback.doOnSuccess(new CommentSubscriber(14, new BlockUserSubscriber(this))).subscribe());
    }

    public final void reportComment(int commentId, int reason) {
        Single report = ((ReportRepository) this.scheduler).reportComment(commentId, reason);
        // A single shared mapper carries no per-call data, unlike the delete and block mappers,
        // which keep the row position and comment id.
        Single mapped = report.map(new CommentSubscriber(1, ReportCommentMapper.INSTANCE));
        Single withFallback = mapped.onErrorReturn(new IndexedFunction(24));
        this.disposables.add(withFallback.doOnSuccess(new CommentSubscriber(14, new ReportCommentSubscriber(this))).subscribe());
    }
}

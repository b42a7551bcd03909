/*
 * Loads, pages, votes on, deletes and reports comments for one RequestCommentModel, exposing each
 * outcome through an Rx subject. The constructor creates all subjects, requests the page at
 * pageIndex (0 at first) and wires throttled vote clicks to VoteCommentSubscriber. Each request
 * method builds a repository Single, maps its value, replaces an error with a fallback value
 * through onErrorReturn, and hands the result to a consumer wrapped in FunctionConsumer, adding
 * the subscription to disposables so onCleared cancels it. Several getters return the same subject
 * under different names.
 */
package com.velnolor.app.ui.reader.dialog.comment;

import androidx.lifecycle.ViewModel;


import com.velnolor.app.ui.bookdetail.BookDetailFunctionAdapter;
import com.velnolor.app.ui.message.AnalyticsCallbacks;

import com.elritix.data.ReportRepository;
import com.elritix.data.comment.CommentDataRepository;

import repository.CommentRepository;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;



import resource.Resource;

public final class CommentsViewModel extends ViewModel {
    /**
     * Page that getAllComments requests; 0 also makes it push a loading state and delay the
     * result. getAllComments reads it but never changes it.
     */
    public int pageIndex;
    public final RequestCommentModel requestModel;
    public final CommentRepository commentRepository;
    public final ReportRepository reportRepository;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final io.reactivex.subjects.BehaviorSubject loadingSubject;
    public final io.reactivex.subjects.BehaviorSubject commentsSubject;
    public final PublishSubject voteClickSubject;
    public final PublishSubject voteSubject;
    public final io.reactivex.subjects.BehaviorSubject deleteCommentSubject;
    public final PublishSubject reportSubject;

    public CommentsViewModel(RequestCommentModel requestCommentModel, CommentDataRepository commentDataRepository, ReportRepository reportRepository) {
        Intrinsics.checkNotNullParameter(requestCommentModel, "requestCommentModel");
        this.requestModel = requestCommentModel;
        this.commentRepository = commentDataRepository;
        this.reportRepository = reportRepository;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.loadingSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.commentsSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.voteClickSubject = io.reactivex.subjects.PublishSubject.create();
        this.voteSubject = io.reactivex.subjects.PublishSubject.create();
        this.deleteCommentSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.reportSubject = io.reactivex.subjects.PublishSubject.create();
        // Must come after every subject is created, since getAllComments pushes into
        // loadingSubject when pageIndex is 0.
        getAllComments();
        // throttleFirst passes the first click and drops the rest for 400 ms: clicks at 0, 150 and
        // 500 ms give votes for the first and third.
        Observable voteClicks = voteClickSubject.hide().throttleFirst(400L, TimeUnit.MILLISECONDS);
        VoteCommentSubscriber onVoteClick = new VoteCommentSubscriber(this);
        FunctionConsumer voteConsumer = new FunctionConsumer(3, onVoteClick);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        disposables.add(voteClicks.doOnNext(voteConsumer).subscribe());
    }

    public final void deleteComment(int id) {
        // The field is typed CommentRepository but always holds the constructor's
        // CommentDataRepository, so the cast succeeds.
        io.reactivex.Single deletion = ((CommentDataRepository) commentRepository).deleteComment(id);
        // The mapper is given the id, which getDeleteResult's data.first then carries.
        DeleteCommentResultMapper mapper = new DeleteCommentResultMapper(id);
        BookDetailFunctionAdapter mapFunction = new BookDetailFunctionAdapter(18, mapper);
        io.reactivex.Single mapped = deletion.map(mapFunction);
        AnalyticsCallbacks errorMapper = new AnalyticsCallbacks(3);
        // onErrorReturn turns a failed delete into a normal value, so doOnSuccess runs for
        // failures too and the stream ends without an error.
        Single withFallback = mapped.onErrorReturn(errorMapper);
        DeleteCommentRefreshEmitter onResult = new DeleteCommentRefreshEmitter(this);
        FunctionConsumer resultConsumer = new FunctionConsumer(0, onResult);
        io.reactivex.disposables.Disposable disposable = withFallback.doOnSuccess(resultConsumer).subscribe();
        disposables.add(disposable);
    }

    public final void getAllComments() {
        if (this.pageIndex == 0) {
            // Only the first page shows a full loading state; later pages load without one.
            Resource loading = Resource.loading();
            loadingSubject.onNext(loading);
        }
        RequestCommentModel model = requestModel;
        int bookId = model.bookId;
        Integer type = model.type;
        int page = this.pageIndex;
        Integer chapterId = model.chapterId;
        Integer indexOfParagraph = model.indexOfParagraph;
        io.reactivex.Single comments = ((CommentDataRepository) commentRepository)
                .getComments(bookId, page, 1, type, chapterId, indexOfParagraph);
        BookPageResourceMapper mapper = new BookPageResourceMapper(this);
        BookDetailFunctionAdapter mapFunction = new BookDetailFunctionAdapter(20, mapper);
        io.reactivex.Single mapped = comments.map(mapFunction);
        AnalyticsCallbacks errorMapper = new AnalyticsCallbacks(5);
        Single withFallback = mapped.onErrorReturn(errorMapper);
        // The first page is delayed so the loading state stays visible briefly
        long delay = this.pageIndex == 0 ? 400L : 0L;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // Even with a 0 ms delay the value is handed over on the computation scheduler, so
        // CommentPageConsumer runs off the calling thread; page 0 waits 400 ms, page 3 none.
        io.reactivex.Single delayed = withFallback.delay(delay, unit, scheduler);
        CommentPageConsumer onResult = new CommentPageConsumer(this);
        FunctionConsumer resultConsumer = new FunctionConsumer(2, onResult);
        io.reactivex.disposables.Disposable disposable = delayed.doOnSuccess(resultConsumer).subscribe();
        disposables.add(disposable);
    }

    public final void reportComment(int id, int type) {
        // The report result is mapped by ComplaintChapterMapper and an error becomes a fallback
        // value, as in deleteComment, before ReportCommentEmitter gets it.
        Single report = ((ReportRepository) reportRepository).reportComment(id, type);
        ComplaintChapterMapper mapper = ComplaintChapterMapper.INSTANCE;
        BookDetailFunctionAdapter mapFunction = new BookDetailFunctionAdapter(19, mapper);
        io.reactivex.Single mapped = report.map(mapFunction);
        AnalyticsCallbacks errorMapper = new AnalyticsCallbacks(4);
        Single withFallback = mapped.onErrorReturn(errorMapper);
        ReportCommentEmitter onResult = new ReportCommentEmitter(this);
        FunctionConsumer resultConsumer = new FunctionConsumer(1, onResult);
        io.reactivex.disposables.Disposable disposable = withFallback.doOnSuccess(resultConsumer).subscribe();
        disposables.add(disposable);
    }

    /** Delete results (DeleteCommentRefreshEmitter publishes them here). */
    public final io.reactivex.subjects.BehaviorSubject getRefreshSubject() {
        // Same BehaviorSubject as getDeleteResult, so both see the latest delete result.
        return commentsSubject;
    }

    /** The comment after a vote, or the vote's error (VoteCommentUpdater/ErrorHandler). */
    public final PublishSubject getPageChangeSubject() {
        // Same subject getVoteResult returns.
        return reportSubject;
    }

    /** The first page of comments. */
    public final io.reactivex.subjects.Subject<Resource<app.model.BookPageSingle>> getComments() {
        // Also receives the loading state getAllComments pushes when pageIndex is 0; as a
        // BehaviorSubject it replays its latest value to new subscribers.
        return loadingSubject;
    }

    /** The pages after the first. */
    public final io.reactivex.subjects.Subject<Resource<app.model.BookPageSingle>> getMoreComments() {
        return voteSubject;
    }

    public final io.reactivex.subjects.Subject<Resource<comment.Comment>> getVoteResult() {
        // reportSubject, shared with getPageChangeSubject.
        return reportSubject;
    }

    public final io.reactivex.subjects.Subject<Resource<app.model.ComplaintChapter>> getReportResult() {
        // Returns deleteCommentSubject, a BehaviorSubject, so a new subscriber gets its latest
        // value at once.
        return deleteCommentSubject;
    }

    /** Delete results; data.first is the deleted comment's id. */
    public final io.reactivex.subjects.Subject<Resource<kotlin.Pair<Integer, ?>>> getDeleteResult() {
        return commentsSubject;
    }

    /** Vote clicks on a comment (throttled in the constructor). */
    public final io.reactivex.subjects.Subject<comment.Comment> getLikeAction() {
        return voteClickSubject;
    }

    @Override
    protected void onCleared() {
        // Cancels every pending request and the vote chain before the base ViewModel cleanup.
        disposables.dispose();
        super.onCleared();
    }

    public final int getPage() {
        return pageIndex;
    }

    /**
     * Set the page before requestComments or loadComments; getAllComments requests whatever
     * pageIndex holds at that moment.
     */
    public final void setPage(int page) {
        this.pageIndex = page;
    }

    public final void requestComments() {
        getAllComments();
    }

    /** The next page of comments (requestComments), as the comment dialog's load-more listener asks for it. */
    public final void loadComments() {
        requestComments();
    }

    /** A vote click on a comment (the constructor's throttled chain votes). */
    public final void addLike(comment.Comment comment) {
        voteClickSubject.onNext(comment);
    }

    /** Deletes a comment of this list; the request model is the one the list was loaded for. */
    public final void deleteComment(comment.Comment comment, RequestCommentModel request) {
        // Deletes by comment.id through deleteComment(int), so the delete result carries that id.
        deleteComment(comment.id);
    }
}

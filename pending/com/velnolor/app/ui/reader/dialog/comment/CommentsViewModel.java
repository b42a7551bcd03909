package com.velnolor.app.ui.reader.dialog.comment;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.measurement.internal.u_2;

import com.velnolor.app.ui.bookdetail.BookDetailFunctionAdapter;
import com.velnolor.app.ui.message.AnalyticsCallbacks;

import com.elritix.data.ReportRepository;
import com.elritix.data.comment.CommentDataRepository;

import domain.CommentRepository;

import io.reactivex.internal.operators.completable.j_2;
import io.reactivex.internal.operators.observable.l_2;
import io.reactivex.internal.operators.observable.t0_2;
import io.reactivex.subjects.f_2;

import java.util.concurrent.TimeUnit;

import nd.w_2;
import nd.x_2;

import app.util.g_2;

import repository.ReportingRepository;

import resource.Resource;

/**
 * Loads pages of comments for one RequestCommentModel and handles deleting, reporting and vote
 * clicks. Every request adds its own subscription to disposables.
 */
public final class CommentsViewModel extends ViewModel {
    /**
     * Starts at 0, which makes getAllComments publish a loading state and wait 400 ms. Nothing in
     * this class changes it.
     */
    public int pageIndex;
    public final RequestCommentModel requestModel;
    public final CommentRepository commentRepository;
    public final ReportingRepository reportRepository;
    public final io.reactivex.disposables.a disposables;
    public final io.reactivex.subjects.c_2 loadingSubject;
    public final io.reactivex.subjects.c_2 commentsSubject;
    public final f_2 voteClickSubject;
    public final f_2 voteSubject;
    public final io.reactivex.subjects.c_2 deleteCommentSubject;
    public final f_2 reportSubject;

    public CommentsViewModel(RequestCommentModel requestCommentModel, CommentDataRepository commentDataRepository, ReportRepository reportRepository) {
        g_2.l(requestCommentModel, "requestCommentModel");
        this.requestModel = requestCommentModel;
        this.commentRepository = commentDataRepository;
        this.reportRepository = reportRepository;
        this.disposables = new io.reactivex.disposables.a();
        this.loadingSubject = new io.reactivex.subjects.c_2();
        this.commentsSubject = new io.reactivex.subjects.c_2();
        this.voteClickSubject = new f_2();
        this.voteSubject = new f_2();
        this.deleteCommentSubject = new io.reactivex.subjects.c_2();
        this.reportSubject = new f_2();
        // Must run after the subjects are created, because page 0 pushes a loading Resource into
        // loadingSubject straight away.
        getAllComments();
        // Vote clicks go through d() and then through j with a 400 ms window before reaching
        // onVoteClick.
        t0_2 voteClicks = voteClickSubject.d().j(400L, TimeUnit.MILLISECONDS);
        CommentsViewModel$observeClickVoteComment$subscribe$1 onVoteClick = new CommentsViewModel$observeClickVoteComment$subscribe$1(this);
        FunctionConsumer voteConsumer = new FunctionConsumer(3, onVoteClick);
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        disposables.b(new l_2(voteClicks, voteConsumer, emptyConsumer, emptyAction).h());
    }

    /**
     * The id goes both to the repository and to the mapper, so the mapped result can refer to the
     * deleted comment.
     */
    public final void deleteComment(int id) {
        io.reactivex.internal.operators.single.g_2 deletion = ((CommentDataRepository) commentRepository).deleteComment(id);
        CommentsViewModel$deleteComment$deleteComment$1 mapper = new CommentsViewModel$deleteComment$deleteComment$1(id);
        BookDetailFunctionAdapter mapFunction = new BookDetailFunctionAdapter(18, mapper);
        io.reactivex.internal.operators.single.g_2 mapped = new io.reactivex.internal.operators.single.g_2(deletion, mapFunction, 2);
        AnalyticsCallbacks errorMapper = new AnalyticsCallbacks(3);
        j_2 withFallback = new j_2(mapped, 1, errorMapper, null);
        CommentsViewModel$deleteComment$deleteComment$3 onResult = new CommentsViewModel$deleteComment$deleteComment$3(this);
        FunctionConsumer resultConsumer = new FunctionConsumer(0, onResult);
        // Earlier deletions are not cancelled; each call adds one more subscription.
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.single.f_2(withFallback, resultConsumer, 1).h();
        disposables.b(disposable);
    }

    public final void getAllComments() {
        // Only the first page publishes a loading state; later pages load without one.
        if (this.pageIndex == 0) {
            Resource loading = u_2.k();
            loadingSubject.onNext(loading);
        }
        RequestCommentModel model = requestModel;
        int bookId = model.bookId;
        Integer type = model.type;
        int page = this.pageIndex;
        Integer chapterId = model.chapterId;
        Integer indexOfParagraph = model.indexOfParagraph;
        io.reactivex.internal.operators.single.g_2 comments = ((CommentDataRepository) commentRepository)
                .getComments(bookId, page, 1, type, chapterId, indexOfParagraph);
        CommentsViewModel$getAllComments$subscribe$1 mapper = new CommentsViewModel$getAllComments$subscribe$1(this);
        BookDetailFunctionAdapter mapFunction = new BookDetailFunctionAdapter(20, mapper);
        io.reactivex.internal.operators.single.g_2 mapped = new io.reactivex.internal.operators.single.g_2(comments, mapFunction, 2);
        AnalyticsCallbacks errorMapper = new AnalyticsCallbacks(5);
        j_2 withFallback = new j_2(mapped, 1, errorMapper, null);
        // The first page is delayed so the loading state stays visible briefly
        long delay = this.pageIndex == 0 ? 400L : 0L;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        w_2 scheduler = ud.e_2.b;
        // unit is a constant here, so this check never throws. The scheduler check fails only if
        // ud.e_2.b is null.
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // Example: page 0 waits 400 ms after the fallback stage, and any later page waits 0 ms.
        io.reactivex.internal.operators.single.e_2 delayed = new io.reactivex.internal.operators.single.e_2(withFallback, delay, unit, scheduler);
        CommentsViewModel$getAllComments$subscribe$3 onResult = new CommentsViewModel$getAllComments$subscribe$3(this);
        FunctionConsumer resultConsumer = new FunctionConsumer(2, onResult);
        // A request for a newer page does not cancel one already in flight, so overlapping calls
        // each reach onResult.
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.single.f_2(delayed, resultConsumer, 1).h();
        disposables.b(disposable);
    }

    /**
     * type is passed to the repository unchanged, and the mapped result reaches onResult.
     */
    public final void reportComment(int id, int type) {
        x_2 report = ((ReportRepository) reportRepository).reportComment(id, type);
        CommentsViewModel$reportComment$disposable$1 mapper = CommentsViewModel$reportComment$disposable$1.INSTANCE;
        BookDetailFunctionAdapter mapFunction = new BookDetailFunctionAdapter(19, mapper);
        io.reactivex.internal.operators.single.g_2 mapped = new io.reactivex.internal.operators.single.g_2(report, mapFunction, 2);
        AnalyticsCallbacks errorMapper = new AnalyticsCallbacks(4);
        j_2 withFallback = new j_2(mapped, 1, errorMapper, null);
        CommentsViewModel$reportComment$disposable$3 onResult = new CommentsViewModel$reportComment$disposable$3(this);
        FunctionConsumer resultConsumer = new FunctionConsumer(1, onResult);
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.single.f_2(withFallback, resultConsumer, 1).h();
        disposables.b(disposable);
    }
}

package com.velnolor.app.ui.comment;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.measurement.internal.u_2;
import com.elritix.data.BookDataRepository;
import com.elritix.data.BookLoadTask;
import com.elritix.data.ReportRepository;
import com.elritix.data.comment.CommentDataRepository;

import common.ErrorResourceMapper;

import domain.CommentRepository;

import io.reactivex.internal.operators.completable.j_2;
import io.reactivex.internal.operators.observable.l_2;
import io.reactivex.internal.operators.observable.t0_2;
import io.reactivex.internal.operators.single.g_2;
import io.reactivex.internal.operators.single.i_2;
import io.reactivex.subjects.f_2;

import java.util.concurrent.TimeUnit;

import report.ReportSource;

import state.Resource;

/**
 * Loads one book's comments page by page into subjects. Every subscription is kept in disposables,
 * so d() cancels them all together.
 */
public final class CommentViewModel extends ViewModel {

    public final int bookId;

    public final CommentRepository repository;

    public final ReportSource scheduler;

    public final io.reactivex.disposables.a disposables;

    public final io.reactivex.subjects.c_2 commentsSubject;

    public final io.reactivex.subjects.c_2 refreshSubject;

    public final f_2 clickVoteSubject;

    public final f_2 clickLikeSubject;

    public final io.reactivex.subjects.c_2 errorSubject;

    public final f_2 replySubject;

    public final io.reactivex.subjects.c_2 loadingSubject;

    public int page;

    public int pageNumber;

    public CommentViewModel(int bookId, CommentDataRepository commentRepository, BookDataRepository bookRepository,
            ReportRepository reportRepository) {
        this.bookId = bookId;
        this.repository = commentRepository;
        this.scheduler = reportRepository;
        this.disposables = new io.reactivex.disposables.a();
        this.commentsSubject = new io.reactivex.subjects.c_2();
        this.refreshSubject = new io.reactivex.subjects.c_2();
        this.clickVoteSubject = new f_2();
        this.clickLikeSubject = new f_2();
        this.errorSubject = new io.reactivex.subjects.c_2();
        this.replySubject = new f_2();
        this.loadingSubject = new io.reactivex.subjects.c_2();
        // After this, pageNumber only ever comes from refresh's argument, which the click listener
        // fills with the fragment's sortType.
        this.pageNumber = 1;
        BookLoadTask bookLoadTask = new BookLoadTask(bookRepository, bookId, 1, false);
        i_2 bookSingle = new io.reactivex.internal.operators.single.c_2(bookLoadTask, 0).k(ud.e_2.c);
        CommentViewModel$observerBook$disposable$1 onBook = new CommentViewModel$observerBook$disposable$1(this);
        CommentSubscriber bookConsumer = new CommentSubscriber(15, onBook);
        // The book is loaded once, at construction. Its subscription is held so that clearing the
        // model cancels it.
        this.disposables.b(new io.reactivex.internal.operators.single.f_2(bookSingle, bookConsumer, 1).h());
        // The first load runs right away with page at its default of 0 and pageNumber at 1.
        loadComments();
        // vote clicks are debounced before they reach the repository
        t0_2 voteClicks = this.clickVoteSubject.d().j(400L, TimeUnit.MILLISECONDS);
        CommentViewModel$observeClickVoteComment$subscribe$1 onVote = new CommentViewModel$observeClickVoteComment$subscribe$1(this);
        CommentSubscriber voteConsumer = new CommentSubscriber(16, onVote);
        io.reactivex.internal.functions.b_2 onError = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a onComplete = io.reactivex.internal.functions.f_2.c;
        this.disposables.b(new l_2(voteClicks, voteConsumer, onError, onComplete).h());
    }

    @Override
    public final void onCleared() {
        // Disposes every held subscription, including in-flight loads and the debounced vote
        // stream, so nothing reaches the subjects afterwards.
        this.disposables.e();
    }

    public final void loadComments() {
        // a negative page means there is nothing more to load
        if (this.page < 0) {
            // Emits this Resource in place of making a request, so subscribers still get a value
            // when paging has ended.
            Resource b = u_2.b();
            this.commentsSubject.onNext(b);
            return;
        }
        int bookId = this.bookId;
        Integer integer = 1;
        int page = this.page;
        int pageNumber = this.pageNumber;
        g_2 comments = ((CommentDataRepository) this.repository).getNewComments(bookId, page, pageNumber, integer, null, null);
        CommentViewModel$getAllComments$disposable$1 onComments = new CommentViewModel$getAllComments$disposable$1(this);
        CommentSubscriber commentsMapper = new CommentSubscriber(0, onComments);
        g_2 mapped = new g_2(comments, commentsMapper, 2);
        ErrorResourceMapper errorMapper = new ErrorResourceMapper(24);
        // Steps are chained in order: map the response, wrap it with ErrorResourceMapper, then
        // subscribe. Each step takes the previous one as its source.
        j_2 withFallback = new j_2(mapped, 1, errorMapper, null);
        CommentViewModel$getAllComments$disposable$3 onResult = new CommentViewModel$getAllComments$disposable$3(this);
        CommentSubscriber resultConsumer = new CommentSubscriber(14, onResult);
        io.reactivex.disposables.b_2 subscribe = new io.reactivex.internal.operators.single.f_2(withFallback, resultConsumer, 1).h();
        // Each load adds its own subscription here, so d() also cancels requests that are still
        // pending.
        this.disposables.b(subscribe);
    }

    public final void refresh(int i) {
        // Resetting to 0 also clears a negative page, so loading works again after paging has
        // ended.
        this.page = 0;
        this.pageNumber = i;
        loadComments();
    }
}

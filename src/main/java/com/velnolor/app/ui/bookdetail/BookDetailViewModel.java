/*
 * Holds the book detail screen's state as RxJava subjects and feeds them from the book, shelf,
 * user and comment repositories. The constructor calls loadBook, which clears the shared
 * CompositeDisposable and starts the streams for the current bookId: the book and its
 * recommendations, favorite status, the first comments, vote clicks, the current user, the reward
 * top three and the extension. Handler objects built around this view model receive each result.
 * Comment, library and report actions add their own subscriptions to the same set, so the next
 * loadBook cancels them, and onCleared disposes the set for good.
 */
package com.velnolor.app.ui.bookdetail;

import com.velnolor.app.ui.gift.FunctionConsumer;
import androidx.lifecycle.ViewModel;

import com.elritix.data.FunctionAdapter;

import booksetdomain.BookSetRepository;

import com.elritix.data.BookDataRepository;
import com.elritix.data.BookShelfDataRepository;
import com.elritix.data.ProfileDataRepository;
import com.elritix.data.UserDataRepository;
import com.elritix.data.bookset.BookSetDataRepository;
import com.elritix.data.comment.CommentDataRepository;
import com.elritix.data.search.SearchDataRepository;

import repository.CommentRepository;

import repository.BookRepository;
import repository.ProfileRepository;
import repository.UserRepository;

import group.deny.velnolor.injection.AppInjection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import com.velnolor.app.ui.feedback.detail.IndexedFunction;

import io.reactivex.Flowable;

import resource.Resource;

import util.RepositoryHelpers;

public final class BookDetailViewModel extends ViewModel {
    /**
     * The latest reward-top-three subscription, kept so requestRewardTopThree can take it out of
     * disposables before it starts another one.
     */
    public Disposable rewardDisposable;
    /**
     * Rewritten by loadBook from its string id; a null id becomes 0.
     */
    public int bookId;
    public final BookRepository bookRepository;
    public final UserRepository userRepository;
    public final BookSetRepository bookSetRepository;
    public final CommentRepository commentRepository;
    /**
     * Set from the constructor's ProfileDataRepository parameter.
     */
    public final ProfileRepository searchRepository;
    /**
     * Shared by every request. loadBook clears it and onCleared disposes it; after dispose, RxJava
     * disposes anything added to it at once.
     */
    public final CompositeDisposable disposables;
    /**
     * Taken from AppInjection's read store rather than from the constructor; it serves the book
     * request, the favorite status and the shelf changes.
     */
    public final BookShelfDataRepository dataRepository;
    /**
     * BehaviorSubjects replay their latest value to a new subscriber, while the PublishSubjects
     * below pass on only the values sent after a subscription.
     */
    public final BehaviorSubject<app.model.Book> bookSubject;
    public final BehaviorSubject<app.model.SameAuthorBooks> favoriteSubject;
    public final BehaviorSubject<app.model.BookPageSingle> commentSubject;
    public final BehaviorSubject<bookset.BookSetEndRecommendList> userSubject;
    public final BehaviorSubject<app.model.NewBookInfo> chapterSubject;
    public final BehaviorSubject rewardSubject;
    public final io.reactivex.subjects.PublishSubject bookEventSubject;
    public final io.reactivex.subjects.PublishSubject<resource.Resource<?>> likeSubject;
    public final io.reactivex.subjects.PublishSubject<resource.Resource<?>> extensionSubject;
    public final io.reactivex.subjects.PublishSubject<kotlin.Pair<Integer, comment.Comment>> voteClickSubject;
    public final io.reactivex.subjects.PublishSubject<resource.Resource<?>> replySubject;
    public final BehaviorSubject<app.model.RewardTopThree> shareSubject;
    public final io.reactivex.subjects.PublishSubject<resource.Resource<?>> errorSubject;
    public final BehaviorSubject<Boolean> loadingSubject;
    public final io.reactivex.subjects.PublishSubject<resource.Resource<?>> refreshSubject;
    public final io.reactivex.subjects.PublishSubject<Boolean> stateSubject;
    public final io.reactivex.subjects.PublishSubject<Boolean> resultSubject;

    /**
     * loadBook must stay last, because it emits into extensionSubject and subscribes handlers that
     * use the subjects, and each subject field is null until its assignment runs.
     */
    public BookDetailViewModel(int bookId, BookDataRepository bookRepository, UserDataRepository userRepository,
            BookSetDataRepository bookSetRepository, CommentDataRepository commentRepository,
            SearchDataRepository searchRepository, ProfileDataRepository include) {
        this.bookId = bookId;
        this.bookRepository = bookRepository;
        this.userRepository = userRepository;
        this.bookSetRepository = bookSetRepository;
        this.commentRepository = commentRepository;
        this.searchRepository = include;
        this.disposables = new CompositeDisposable();
        dataRepository = AppInjection.getReadStore();
        bookSubject = BehaviorSubject.create();
        favoriteSubject = BehaviorSubject.create();
        commentSubject = BehaviorSubject.create();
        userSubject = BehaviorSubject.create();
        // Leftover state of an inlined BehaviorSubject; none of it is kept
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        lock.readLock();
        lock.writeLock();
        Object[] emptySubscribers = new Object[0];
        new AtomicReference<>(emptySubscribers);
        new AtomicReference<>();
        new AtomicReference<>();
        chapterSubject = BehaviorSubject.create();
        rewardSubject = BehaviorSubject.create();
        bookEventSubject = io.reactivex.subjects.PublishSubject.create();
        likeSubject = io.reactivex.subjects.PublishSubject.create();
        ReentrantReadWriteLock secondLock = new ReentrantReadWriteLock();
        secondLock.readLock();
        secondLock.writeLock();
        new AtomicReference<>(emptySubscribers);
        new AtomicReference<>();
        new AtomicReference<>();
        extensionSubject = io.reactivex.subjects.PublishSubject.create();
        voteClickSubject = io.reactivex.subjects.PublishSubject.create();
        replySubject = io.reactivex.subjects.PublishSubject.create();
        shareSubject = BehaviorSubject.create();
        errorSubject = io.reactivex.subjects.PublishSubject.create();
        loadingSubject = BehaviorSubject.create();
        refreshSubject = io.reactivex.subjects.PublishSubject.create();
        stateSubject = io.reactivex.subjects.PublishSubject.create();
        resultSubject = io.reactivex.subjects.PublishSubject.create();
        loadBook(String.valueOf(this.bookId));
    }

    @Override
    public final void onCleared() {
        // dispose() rather than clear(): the view model is finished, so nothing added later should
        // run.
        disposables.dispose();
    }

    /** The comment popup's delete confirmation (MoreTipsReportAction): deleteComment. */
    public final void handleCommentAction(int position, int commentId) {
        deleteComment(position, commentId);
    }

    /**
     * Deletes one comment on the server and maps the reply through DeleteCommentMapper with its
     * position and id. DeleteCommentSuccessHandler is the only consumer of the outcome.
     */
    public final void deleteComment(int position, int commentId) {
        io.reactivex.Single deletion = ((CommentDataRepository) commentRepository)
                .deleteComment(commentId);
        com.velnolor.app.ui.comment.DeleteCommentMapper resultMapper = new com.velnolor.app.ui.comment.DeleteCommentMapper(
                position, commentId);
        FunctionAdapter mapFunction = new FunctionAdapter(1, resultMapper);
        // map comes before onErrorReturn, so an error thrown by the mapper is also turned into a
        // value and reaches doOnSuccess like a normal reply.
        io.reactivex.Single mapped = deletion.map(mapFunction);
        IndexedFunction typedFunction = new IndexedFunction(17);
        io.reactivex.Single guarded = mapped.onErrorReturn(typedFunction);
        DeleteCommentSuccessHandler resultHandler = new DeleteCommentSuccessHandler(
                this);
        FunctionConsumer resultCallback = new FunctionConsumer(6, resultHandler);
        Disposable disposable = guarded.doOnSuccess(resultCallback).subscribe();
        disposables.add(disposable);
    }

    /**
     * Fetches the current book's comments as observeComments(bookId, 5, 1, 1). An error becomes a
     * value through onErrorReturn, so CommentHandler runs in either case.
     */
    public final void observerComment() {
        int currentBookId = bookId;
        Integer limit = 5;
        Integer first = 1;
        io.reactivex.Single comments = ((CommentDataRepository) commentRepository)
                .observeComments(currentBookId, limit, first, first);
        IndexedFunction typedFunction = new IndexedFunction(18);
        io.reactivex.Single guarded = comments.onErrorReturn(typedFunction);
        CommentHandler commentHandler = new CommentHandler(
                this);
        FunctionConsumer commentCallback = new FunctionConsumer(8, commentHandler);
        Disposable disposable = guarded.doOnSuccess(commentCallback).subscribe();
        disposables.add(disposable);
    }

    /** stateSubject, under the name AddToLibraryErrorHandler writes it by (false: the library is full). */
    public final io.reactivex.subjects.PublishSubject<Boolean> getBookStateSubject() {
        return stateSubject;
    }

    /** Adds this book to the default shelf; true on stateSubject when it is in, false when the shelf is full. */
    public final void addToLibrary() {
        io.reactivex.Completable add = dataRepository.addToDefaultLibrary(bookId);
        // doOnError runs AddToLibraryErrorHandler when the add fails.
        io.reactivex.Completable done = add.doOnError(new FunctionConsumer(9, new AddToLibraryErrorHandler(this)));
        // Only a completed add sends true. The empty error consumer keeps a failure from going on
        // to RxJava's global error handler once the handler above has seen it.
        disposables.add(done.subscribe(() -> stateSubject.onNext(true), io.reactivex.internal.functions.Functions.emptyConsumer()));
    }

    /**
     * Takes this book off the user's shelf, as the library's delete does (FolderTask); the
     * favorite stream of loadBook then reports it out of the library.
     */
    public final void removeFromLibrary() {
        com.elritix.data.CoreStore store = dataRepository.store;
        java.util.Set<Integer> ids = java.util.Collections.singleton(bookId);
        // fromAction defers the FolderTask, with this single book id and the store's user id,
        // until subscription, and runs it inside one database transaction.
        io.reactivex.Completable remove = io.reactivex.Completable.fromAction(() -> store.database.database.db
                .runInTransaction(new com.elritix.data.database.FolderTask(ids, store.database, store.getUserId())));
        // subscribeOn(io) keeps the database transaction off the calling thread; success and
        // failure are both ignored here.
        disposables.add(remove.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
    }

    /** A tap on a comment's like: the vote-click stream set up by loadBook sends it. */
    public final void addLikeComment(String bookId, int position, comment.Comment comment) {
        // Only position and comment are sent. loadBook throttles this stream, so of several clicks
        // within 400 ms only the first is handled.
        voteClickSubject.onNext(new kotlin.Pair<>(position, comment));
    }

    /**
     * Reports a comment (type names what is reported, "comment") through the report service; the
     * request joins disposables and its answer is not shown.
     */
    public final void reportComment(String type, int commentId) {
        // The request goes through the follow store from AppInjection, not through this view
        // model's repositories; both the answer and any error are ignored.
        io.reactivex.Single report = group.deny.velnolor.injection.AppInjection.getFollowStore().reportBook(commentId, type);
        disposables.add(report.subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.emptyConsumer()));
    }

    /** Deletes the comment at position in the list; the result reaches the comment list. */
    public final void deleteComment(String bookId, int position, comment.Comment comment) {
        deleteComment(position, comment.id);
    }

    /** Loads the book again (the retry of the detail page); the same as loadBook. */
    public final void loadDetail(String id) {
        loadBook(id);
    }

    /** Switches the screen to another book (same as loadBook). */
    public final void refreshBook(String id) {
        loadBook(id);
    }

    public final void loadBook(String id) {
        // Integer.parseInt throws NumberFormatException for an id that is not a number, e.g.
        // "12a", before anything is cleared.
        bookId = id != null ? Integer.parseInt(id) : 0;
        CompositeDisposable disposables = this.disposables;
        // clear(), not dispose(): the set is reused for the new book's subscriptions.
        disposables.clear();
        Resource loading = Resource.loading();
        // Marks the extension stream as loading before any request for the new book starts.
        extensionSubject.onNext(loading);
        int currentBookId = bookId;
        BookShelfDataRepository shelfRepository = dataRepository;
        // Book request through RepositoryHelpers, using the shelf repository and the id just
        // parsed.
        io.reactivex.Single bookRequest = RepositoryHelpers.requestBook(shelfRepository,
                currentBookId);
        ObserverBookErrorHandler bookHandler = new ObserverBookErrorHandler(this);
        FunctionConsumer bookCallback = new FunctionConsumer(9, bookHandler);
        // The book's answer (or its error) reaches extensionSubject, a PublishSubject, on the main
        // thread, after the page that made this view model (the constructor runs this) has subscribed.
        io.reactivex.Single bookStep = bookRequest.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnError(bookCallback);
        ObserverBookSuccessHandler bookResultHandler = new ObserverBookSuccessHandler(
                this);
        FunctionConsumer bookResultCallback = new FunctionConsumer(10, bookResultHandler);
        // doOnSuccess hands the book to ObserverBookSuccessHandler before the flatMapSingle below
        // maps it, so that handler always runs first.
        io.reactivex.Single bookResult = bookStep.doOnSuccess(bookResultCallback);
        Flowable bookFlowable;
        // Fuses straight into a flowable when the source supports it
        if ((Object) bookResult instanceof Flowable) {
            Flowable fused = (Flowable) (Object) bookResult;
            bookFlowable = fused;
        } else {
            bookFlowable = bookResult.toFlowable();
        }
        ObserverBookRecommendMapper detailMapper = new ObserverBookRecommendMapper(this);
        FunctionAdapter detailFunction = new FunctionAdapter(2, detailMapper);
        io.reactivex.internal.functions.ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        // flatMapSingle subscribes to the Single that ObserverBookRecommendMapper builds for each
        // book; a Single source emits at most one, so at most one mapping runs per load.
        disposables.add(bookFlowable.flatMapSingle(detailFunction)
                .subscribe());
        // observeFavorite is a Flowable, so FavoriteListHandler runs for each value it emits until
        // the next loadBook clears the subscription.
        Flowable favorite = shelfRepository.observeFavorite(bookId);
        FavoriteListHandler favoriteHandler = new FavoriteListHandler(
                this);
        FunctionConsumer favoriteCallback = new FunctionConsumer(1, favoriteHandler);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        disposables.add(favorite.doOnNext(favoriteCallback).subscribe());
        // observerComment adds its request to the set that was just cleared, so the comments
        // follow the new bookId.
        observerComment();
        // hide() keeps the subject from being cast back by subscribers. With throttleFirst, a
        // double tap within 400 ms sends one vote and the second tap is dropped.
        Observable voteClicks = this.voteClickSubject.hide().throttleFirst(400L, TimeUnit.MILLISECONDS);
        ObserveClickVoteCommentSubscriber voteHandler = new ObserveClickVoteCommentSubscriber(
                this);
        FunctionConsumer voteCallback = new FunctionConsumer(11, voteHandler);
        // Cleared by the next loadBook like the rest, so a later click only reaches the
        // subscription made for the new book.
        disposables.add(voteClicks.doOnNext(voteCallback).subscribe());
        Flowable currentUser = ((UserDataRepository) this.userRepository).currentUser();
        RequestUserHandler userHandler = new RequestUserHandler(this);
        FunctionConsumer userCallback = new FunctionConsumer(14, userHandler);
        // Two handlers are chained on the same current-user Flowable, so each user value runs
        // RequestUserHandler and then RequestUserNoopHandler, in that order.
        io.reactivex.Flowable userFlow = currentUser.doOnNext(userCallback);
        RequestUserNoopHandler userResultHandler = new RequestUserNoopHandler(
                this);
        FunctionConsumer userResultCallback = new FunctionConsumer(15, userResultHandler);
        disposables.add(userFlow.doOnNext(userResultCallback).subscribe());
        // Also drops any earlier reward subscription before making its own request.
        requestRewardTopThree();
        int extensionBookId = bookId;
        // Extension request for the same id; RequestExtensionHandler receives the result.
        io.reactivex.Single extension = ((BookDataRepository) bookRepository)
                .requestBookExtension(extensionBookId);
        RequestExtensionHandler extensionHandler = new RequestExtensionHandler(
                this);
        FunctionConsumer extensionCallback = new FunctionConsumer(2, extensionHandler);
        disposables.add(extension.doOnSuccess(extensionCallback).subscribe());
    }

    public final void requestRewardTopThree() {
        Disposable previous = this.rewardDisposable;
        CompositeDisposable disposables = this.disposables;
        // After loadBook's clear, the old subscription is already disposed and no longer in the
        // set, so remove finds nothing and does no harm.
        if (previous != null) {
            // remove also disposes the subscription, so a reward reply still pending for the
            // previous call no longer reaches its handler.
            disposables.remove(previous);
        }
        int currentBookId = bookId;
        io.reactivex.Single rewards = ((BookDataRepository) bookRepository)
                .requestRewardTopThree(currentBookId);
        RewardTopThreeHandler rewardHandler = new RewardTopThreeHandler(this);
        FunctionConsumer rewardCallback = new FunctionConsumer(7, rewardHandler);
        // Stored as it is added, so the next call can find and remove it.
        disposables.add(this.rewardDisposable = rewards.doOnSuccess(rewardCallback)
                .subscribe());
    }

    /** Results of a like vote on the book: VoteLikeSuccessHandler sends true, VoteLikeErrorHandler the error. */
    public final io.reactivex.subjects.PublishSubject<resource.Resource<?>> voteSubject = io.reactivex.subjects.PublishSubject.create();
}

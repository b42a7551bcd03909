package app.framework.common.ui.reader_group;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import app.model.Book;
import app.model.BookAndExtension;
import app.model.BookInfo2;
import app.model.CatalogChapter;
import app.model.ChapterDownloadList;
import app.pages.ChapterPosition;
import app.pages.ContentItem;

import com.velnolor.app.ui.reader.TextFontType;
import com.elritix.data.network.request.ChapterBatchModel;
import com.elritix.domain.model.ChapterDetail;

import functions.ItemFunction;

import io.reactivex.internal.operators.flowable.t0_2;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.internal.operators.observable.x0_2;
import io.reactivex.internal.subscribers.LambdaSubscriber;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import prefs.PreferenceHolder;

import reader.state.ChapterCover;
import reader.state.ChapterLoading;
import reader.state.ChapterState;

import state.LoadingState2;
import state.Resource;

import tasks.RepositoryTask;

/**
 * Reader state for a single book. Every stream except subscribeIdsSubscriber goes into
 * `disposables`, which onCleared and resetAndReload clear. Ids -1 and 0 have special meaning
 * throughout: cover and default chapter.
 */
public final class BookReaderViewModel extends ViewModel {
    public boolean isRetrying;
    public long vipExpireTime;
    public boolean isDownloading;
    public boolean isCatalogRequested;
    public ChapterState currentChapter;
    public ChapterDetail chapterDetail;
    public boolean isReading;
    public boolean isCompleted;
    public int lastChapterIndex;
    public boolean isShowingComment;
    public boolean isPrepared;
    public Integer lastReadChapterId;
    public boolean isAutoScroll;
    public LambdaSubscriber subscribeIdsSubscriber;
    public final int bookId;
    public int chapterCount;
    public final String logTag;
    public int lastRequestedChapterId;
    public final io.reactivex.subjects.c_2 stateSubject;
    public final com.elritix.data.UserDataRepository shieldRepository;
    public final com.elritix.data.BookShelfDataRepository bookshelfRepository;
    public final com.elritix.data.BookDataRepository chapterRepository;
    public final com.elritix.data.ProfileDataRepository bookmarkRepository;
    public final com.elritix.data.comment.CommentDataRepository commentRepository;
    public final com.elritix.data.SystemRepository configRepository;
    public final com.elritix.data.ReportRepository userRepository;
    public final io.reactivex.subjects.c_2 chapterInfoSubject;
    public final io.reactivex.subjects.c_2 chapterListSubject;
    public final io.reactivex.subjects.c_2 progressSubject;
    public final io.reactivex.subjects.c_2 fontSubject;
    public final io.reactivex.subjects.c_2 loadingSubject;
    public final io.reactivex.subjects.f_2 refreshSubject;
    public final io.reactivex.subjects.f_2 autoSubscribeSubject;
    public final io.reactivex.subjects.f_2 catalogSubject;
    public final io.reactivex.subjects.f_2 chapterActionSubject;
    public final io.reactivex.subjects.f_2 subscribeSubject;
    /**
     * Ids in this set skip batch subscription, and getChapterAndBatchSub loads them without the
     * local cache.
     */
    public final LinkedHashSet subscribedChapterIds;
    /**
     * Keyed by the Integer chapter id; entries may be ChapterLoading placeholders with no detail
     * yet.
     */
    public final r.g_2 chapterCache;
    public final r.g_2 readLogCache;
    /**
     * Keyed by the chapter id as a String, unlike chapterCache, which uses the Integer id. A
     * lookup with the other key type never matches.
     */
    public final r.g_2 downloadCache;
    /**
     * Iteration order matters: findSiblingChapterIds and getDefaultChapterId read this set as the
     * ordered chapter list.
     */
    public final LinkedHashSet bookmarkChapterIds;
    public final io.reactivex.subjects.c_2 bookSubject;
    public final io.reactivex.subjects.c_2 recommendSubject;
    public final io.reactivex.subjects.c_2 chapterContentSubject;
    public final io.reactivex.subjects.c_2 pageResetSubject;
    public final io.reactivex.subjects.c_2 errorSubject;
    public final io.reactivex.subjects.f_2 downloadSubject;
    public final io.reactivex.subjects.f_2 bookmarkSubject;
    public final io.reactivex.subjects.c_2 settingSubject;
    public final io.reactivex.subjects.c_2 sortSubject;
    public final io.reactivex.disposables.a disposables;
    public final LinkedHashMap pendingRequests;
    public final io.reactivex.subjects.c_2 vipSubject;
    public final LinkedHashSet pendingChapterIds;
    public final LinkedHashSet loadingChapterIds;
    public final io.reactivex.subjects.c_2 commentSubject;
    public final io.reactivex.subjects.f_2 bookInfoSubject;
    public String lastSearchText;
    public final io.reactivex.subjects.f_2 readLogSubject;
    public final io.reactivex.subjects.f_2 ratingSubject;
    public final io.reactivex.subjects.f_2 discountSubject;
    public final r.g_2 paragraphCommentCache;
    public final io.reactivex.subjects.c_2 similarSubject;
    public final io.reactivex.subjects.f_2 shieldSubject;

    public BookReaderViewModel(int bookId, int chapterCount) {
        this.bookId = bookId;
        this.chapterCount = chapterCount;
        logTag = "---dev--Model\uff1a";
        // Starts at -100, apart from -1 (cover) and 0 (default id) used elsewhere in this class.
        lastRequestedChapterId = -100;
        stateSubject = new io.reactivex.subjects.c_2();
        shieldRepository = group.deny.velnolor.injection.AppInjection.getRepositoryShield();
        bookshelfRepository = group.deny.velnolor.injection.AppInjection.getBookshelfRepository();
        chapterRepository = group.deny.velnolor.injection.AppInjection.getBookRepository();
        com.elritix.data.CoreStore store = group.deny.velnolor.injection.AppInjection.store;
        // The store must exist before the reader is created; a null store ends construction with
        // an exception.
        if (store == null) {
            p6.g_2.V("store");
            throw null;
        }
        // Unlike the other repositories, this one is built here from the store.
        bookmarkRepository = new com.elritix.data.ProfileDataRepository(store);
        commentRepository = group.deny.velnolor.injection.AppInjection.getCommentRepository();
        configRepository = group.deny.velnolor.injection.AppInjection.getDiscountRepository();
        userRepository = group.deny.velnolor.injection.AppInjection.getFollowRepository();
        chapterInfoSubject = new io.reactivex.subjects.c_2();
        chapterListSubject = new io.reactivex.subjects.c_2();
        progressSubject = new io.reactivex.subjects.c_2();
        fontSubject = new io.reactivex.subjects.c_2();
        loadingSubject = new io.reactivex.subjects.c_2();
        refreshSubject = new io.reactivex.subjects.f_2();
        autoSubscribeSubject = new io.reactivex.subjects.f_2();
        catalogSubject = new io.reactivex.subjects.f_2();
        chapterActionSubject = new io.reactivex.subjects.f_2();
        subscribeSubject = new io.reactivex.subjects.f_2();
        subscribedChapterIds = new LinkedHashSet<>();
        chapterCache = new r.g_2(5);
        readLogCache = new r.g_2(5);
        downloadCache = new r.g_2(5);
        bookmarkChapterIds = new LinkedHashSet<>();
        bookSubject = new io.reactivex.subjects.c_2();
        recommendSubject = new io.reactivex.subjects.c_2();
        chapterContentSubject = new io.reactivex.subjects.c_2();
        pageResetSubject = new io.reactivex.subjects.c_2();
        errorSubject = new io.reactivex.subjects.c_2();
        downloadSubject = new io.reactivex.subjects.f_2();
        bookmarkSubject = new io.reactivex.subjects.f_2();
        settingSubject = new io.reactivex.subjects.c_2();
        sortSubject = new io.reactivex.subjects.c_2();
        disposables = new io.reactivex.disposables.a();
        pendingRequests = new LinkedHashMap<>();
        vipSubject = new io.reactivex.subjects.c_2();
        pendingChapterIds = new LinkedHashSet<>();
        loadingChapterIds = new LinkedHashSet<>();
        commentSubject = new io.reactivex.subjects.c_2();
        bookInfoSubject = new io.reactivex.subjects.f_2();
        lastSearchText = "";
        readLogSubject = new io.reactivex.subjects.f_2();
        ratingSubject = new io.reactivex.subjects.f_2();
        discountSubject = new io.reactivex.subjects.f_2();
        paragraphCommentCache = new r.g_2(5);
        similarSubject = new io.reactivex.subjects.c_2();
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        lock.readLock();
        lock.writeLock();
        io.reactivex.subjects.b_2[] emptySubscribers = io.reactivex.subjects.c_2.h;
        new AtomicReference<>(emptySubscribers);
        new AtomicReference<>();
        new AtomicReference<>();
        shieldSubject = new io.reactivex.subjects.f_2();
        // The loading state goes out before any stream is wired, so observers start from it;
        // resetAndReload repeats this.
        pageResetSubject.onNext(LoadingState2.INSTANCE);
        BookReaderViewModel$chapterAction$disposable$1 chapterAction = new BookReaderViewModel$chapterAction$disposable$1(this);
        FunctionAdapter chapterActionMapper = new FunctionAdapter(7, chapterAction);
        disposables.b(new io.reactivex.internal.operators.observable.p_2(chapterActionSubject, chapterActionMapper, false, 1).h());
        // Stream setup order: subscribed ids and the action subjects come first. The book load and
        // the observers follow. The one-minute timer and the remaining requests come last.
        observeSubscribeIds();
        autoSubscribeAction();
        catalogAction();
        // Registered only from the constructor; resetAndReload restarts the other streams but not
        // this one.
        io.reactivex.internal.operators.flowable.k0_2 cachedIds = chapterRepository.observeCachedChapterIds(bookId);
        BookReaderViewModel$observerCachedChapterIds$disposable$1 onCachedIds = new BookReaderViewModel$observerCachedChapterIds$disposable$1(this);
        FunctionAdapter cachedIdsConsumer = new FunctionAdapter(9, onCachedIds);
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        io.reactivex.internal.operators.flowable.p_2 cachedIdsFlow = new io.reactivex.internal.operators.flowable.p_2(cachedIds,
                cachedIdsConsumer, emptyConsumer, emptyAction);
        EmptySet emptySet = EmptySet.INSTANCE;
        if (emptySet == null) {
            throw new NullPointerException("item is null");
        }
        ItemFunction fallback = new ItemFunction(emptySet, 9);
        disposables.b(new io.reactivex.internal.operators.flowable.k0_2(cachedIdsFlow, fallback, 0).d());
        loadBook();
        observerBookExtension();
        requestBookmark();
        // fires once a minute while the reader is open
        x0_2 interval = nd.n_2.k(60L, TimeUnit.SECONDS);
        BookReaderViewModel$startOneMinTimer$timer$1 onTick = new BookReaderViewModel$startOneMinTimer$timer$1(this);
        FunctionAdapter tickConsumer = new FunctionAdapter(26, onTick);
        disposables.b(new io.reactivex.internal.operators.observable.l_2(interval, tickConsumer, emptyConsumer, emptyAction).h());
        requestBookFreeInfo();
        observerBookInHistory();
        getAllComments();
        requestSimilarRecommendBook();
        observeShieldList();
    }

    /**
     * Always refreshes id 0. Bit 1 of mask forces isRefresh to false: mask 1 gives
     * refreshChapter(0, false), while mask 0 passes isRefresh through.
     */
    public static void refreshChapterWithDefault(BookReaderViewModel viewModel, boolean isRefresh, int mask) {
        viewModel.refreshChapter(0, (mask & 1) != 0 ? false : isRefresh);
    }

    /**
     * Bits of mask override arguments: 0x10 sets isDefaultCall, 0x20 forces isBackClick to false
     * and 0x40 forces pageIndex to 0. Example: mask 112 (0x70) sets all three, so only chapterId,
     * force, source and offset come from the caller.
     */
    public static io.reactivex.internal.operators.single.g_2 buildChapterRequest(BookReaderViewModel viewModel, int chapterId,
            boolean force, int source, int offset, boolean isBackClick, int pageIndex, int mask) {
        boolean isDefaultCall = (mask & 0x10) != 0;
        boolean backClick = (mask & 0x20) != 0 ? false : isBackClick;
        int page = (mask & 0x40) != 0 ? 0 : pageIndex;
        io.reactivex.internal.operators.single.g_2 request;
        // Id -1 is the cover. currentChapter is assigned while the request is being built, before
        // anything subscribes to it.
        if (chapterId == -1) {
            io.reactivex.internal.operators.single.b_2 cover = nd.x_2.e(viewModel.currentChapter = new ChapterCover(chapterId,
                    String.valueOf(viewModel.bookId), viewModel.getDefaultChapterId()));
            BookReaderViewModel$requestChapter$1 onCover = new BookReaderViewModel$requestChapter$1(viewModel, chapterId, source, offset);
            FunctionAdapter coverMapper = new FunctionAdapter(2, onCover);
            request = new io.reactivex.internal.operators.single.g_2(cover, coverMapper, 2);
        } else {
            io.reactivex.internal.operators.single.i_2 chapter = viewModel.getChapterAndBatchSub(chapterId, offset, force, backClick)
                    .f(ud.e_2.c);
            BookReaderViewModel$requestChapter$2 onLoaded = new BookReaderViewModel$requestChapter$2(viewModel, chapterId,
                    isDefaultCall, source, offset, page);
            FunctionAdapter loadedConsumer = new FunctionAdapter(1, onLoaded);
            io.reactivex.internal.operators.single.f_2 loaded = new io.reactivex.internal.operators.single.f_2(chapter,
                    loadedConsumer, 1);
            BookReaderViewModel$requestChapter$3 onError = new BookReaderViewModel$requestChapter$3(viewModel, chapterId, source, offset);
            FunctionAdapter errorConsumer = new FunctionAdapter(2, onError);
            io.reactivex.internal.operators.single.f_2 handled = new io.reactivex.internal.operators.single.f_2(loaded,
                    errorConsumer, 0);
            BookReaderViewModel$requestChapter$4 mapResult = BookReaderViewModel$requestChapter$4.INSTANCE;
            FunctionAdapter resultMapper = new FunctionAdapter(3, mapResult);
            request = new io.reactivex.internal.operators.single.g_2(handled, resultMapper, 2);
        }
        return request;
    }

    /**
     * One batch-subscribe request for this book. The repository action is attached before the
     * result transform and ReaderAction after it. Errors go to the error handler with false.
     */
    public static void subscribeBook(BookReaderViewModel viewModel) {
        com.elritix.data.BookDataRepository repository = viewModel.chapterRepository;
        int bookId = viewModel.bookId;
        com.elritix.data.network.RemoteSource remote = repository.store.remote;
        ChapterBatchModel model = new ChapterBatchModel(bookId, new int[]{1}, Boolean.TRUE, null, 8, null);
        io.reactivex.internal.operators.completable.d_2 request = remote.api.batchSubscribe(model).d();
        com.elritix.data.RepositoryAction afterSubscribe = new com.elritix.data.RepositoryAction(repository, bookId, 1);
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        io.reactivex.internal.operators.completable.h_2 subscribed = new io.reactivex.internal.operators.completable.h_2(request,
                emptyConsumer, afterSubscribe);
        kotlin.Lazy serializer = com.elritix.common.transform.ExceptionTransform.serializer;
        io.reactivex.internal.operators.completable.i_2 transformed = com.elritix.common.transform.CompletableResultTransformer
                .apply(subscribed);
        ReaderAction onComplete = new ReaderAction(viewModel, 1);
        io.reactivex.internal.operators.completable.h_2 completed = new io.reactivex.internal.operators.completable.h_2(
                transformed, emptyConsumer, onComplete);
        BookReaderViewModel$subscribeBook$disposable$2 onError = new BookReaderViewModel$subscribeBook$disposable$2(false,
                viewModel);
        FunctionAdapter errorConsumer = new FunctionAdapter(17, onError);
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.completable.h_2(completed, errorConsumer,
                emptyAction).d();
        viewModel.disposables.b(disposable);
    }

    /**
     * Empty content is swapped for a report-the-error notice. Simplified and Traditional Chinese
     * locales get the localized text and every other locale gets the English one. Non-empty
     * content is returned unchanged.
     */
    public static final String emptyContentFallback(BookReaderViewModel viewModel, String content) {
        if (kotlin.text.StringsKt.isBlank(content)) {
            Locale locale = group.deny.velnolor.injection.AppInjection.locale;
            content = p6.g_2.d(locale, Locale.SIMPLIFIED_CHINESE) || p6.g_2.d(locale, Locale.TRADITIONAL_CHINESE)
                    ? "\u7ae0\u8282\u5185\u5bb9\u4e3a\u7a7a\uff0c\u60a8\u53ef\u5411\u6211\u4eec\u53cd\u9988\u8be5\u95ee\u9898\u3002"
                    : "Content is empty, please report the error to us.";
        }
        return content;
    }

    /**
     * Skipped entirely when getCacheSize() is zero or less. The observer is added to the
     * composite, so clearing the view model also drops a pending lookup.
     */
    public static final void requestReadLogFromCloud(BookReaderViewModel viewModel, int chapterId) {
        if (group.deny.velnolor.injection.AppInjection.getCacheSize() > 0) {
            io.reactivex.internal.operators.single.g_2 readLog = viewModel.chapterRepository.getCloudReadLog(viewModel.bookId);
            BookReaderViewModel$requestReadLogFromCloud$disposable$1 filter = new BookReaderViewModel$requestReadLogFromCloud$disposable$1(chapterId);
            FunctionAdapter filterAdapter = new FunctionAdapter(1, filter);
            io.reactivex.internal.operators.maybe.e_2 filtered = new io.reactivex.internal.operators.maybe.e_2(readLog, filterAdapter);
            BookReaderViewModel$requestReadLogFromCloud$disposable$2 mapper = new BookReaderViewModel$requestReadLogFromCloud$disposable$2(viewModel);
            FunctionAdapter mapperAdapter = new FunctionAdapter(0, mapper);
            nd.i_2 mapped = new io.reactivex.internal.operators.maybe.n_2(filtered, mapperAdapter);
            io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
            io.reactivex.internal.functions.b_2 errorConsumer = io.reactivex.internal.functions.f_2.e;
            io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
            MaybeCallbackObserver observer = new MaybeCallbackObserver<>(emptyConsumer, errorConsumer, emptyAction);
            mapped.a(observer);
            viewModel.disposables.b(observer);
        }
    }

    // previous and next chapter ids around the given one; -1 as previous marks the first chapter
    public final synchronized Pair findSiblingChapterIds(int chapterId) {
        // An empty id set gives (null, null). Id -1 gives no previous and, as next, the same entry
        // getDefaultChapterId takes from this set. Id 0 is looked up as that entry. A negative
        // index leaves both sides null. Example with ids [a, b, c]: index 0 gives (-1, b), index 1
        // gives (a, c), index 2 gives (b, null).
        Integer previous = null;
        Integer next = null;
        if (!bookmarkChapterIds.isEmpty()) {
            if (chapterId == -1) {
                return new Pair<>(null, kotlin.collections.CollectionsKt.first(bookmarkChapterIds));
            }
            LinkedHashSet ids = bookmarkChapterIds;
            int index = kotlin.collections.CollectionsKt.indexOf(ids, chapterId == 0 ? ((Number) kotlin.collections.CollectionsKt.first(ids)).intValue() : chapterId);
            if (index >= 0) {
                previous = index == 0 ? Integer.valueOf(-1) : (Integer) kotlin.collections.CollectionsKt.elementAtOrNull(bookmarkChapterIds, index - 1);
                if (index < bookmarkChapterIds.size() - 1) {
                    next = (Integer) kotlin.collections.CollectionsKt.elementAtOrNull(bookmarkChapterIds, index + 1);
                }
            }
        }
        return new Pair<>(previous, next);
    }

    /**
     * Unlike buildChapterRequest, the cover is not stored in currentChapter, so preloading never
     * moves the reader. A running download forces the load, and back click is always false.
     */
    public final void preloadChapter(int chapterId, int offset) {
        io.reactivex.disposables.a composite = disposables;
        if (chapterId == -1) {
            ChapterCover cover = new ChapterCover(chapterId, String.valueOf(bookId), getDefaultChapterId());
            io.reactivex.internal.operators.single.b_2 coverSingle = nd.x_2.e(cover);
            BookReaderViewModel$preloadChapter$1 onCover = new BookReaderViewModel$preloadChapter$1(this, chapterId, offset, cover);
            FunctionAdapter coverMapper = new FunctionAdapter(13, onCover);
            composite.b(new io.reactivex.internal.operators.single.g_2(coverSingle, coverMapper, 2).h());
            return;
        }
        io.reactivex.internal.operators.single.i_2 chapter = getChapterAndBatchSub(chapterId, offset, isDownloading, false)
                .f(ud.e_2.c);
        BookReaderViewModel$preloadChapter$disposable$1 onLoaded = new BookReaderViewModel$preloadChapter$disposable$1(this,
                chapterId, offset);
        ConsumerAdapter loadedConsumer = new ConsumerAdapter(0, onLoaded);
        composite.b(new io.reactivex.internal.operators.single.f_2(chapter, loadedConsumer, 1).h());
    }

    /**
     * The zip waits for the book, subscribed ids and reserve chapter. It is then mapped, and
     * passes through the error, success and finally handlers in that order.
     */
    public final void loadBook() {
        io.reactivex.internal.operators.single.g_2 book = chapterRepository.getBook(bookId);
        BookReaderViewModel$getBook$1 onBook = new BookReaderViewModel$getBook$1(this);
        FunctionAdapter bookConsumer = new FunctionAdapter(27, onBook);
        io.reactivex.internal.operators.single.f_2 loadedBook = new io.reactivex.internal.operators.single.f_2(book, bookConsumer, 1);
        nd.x_2 subscribeIds = requestSubscribeIds();
        nd.x_2 reserveChapter = getReserveChapterSingle();
        BookReaderViewModel$prepare$prepare$1 zipper = new BookReaderViewModel$prepare$prepare$1(this);
        nd.x_2 prepared = nd.x_2.l(loadedBook, subscribeIds, reserveChapter, new ZipperAdapter(zipper, 0));
        BookReaderViewModel$prepare$prepare$2 mapper = new BookReaderViewModel$prepare$prepare$2(this);
        FunctionAdapter mapperAdapter = new FunctionAdapter(8, mapper);
        io.reactivex.internal.operators.single.g_2 mapped = new io.reactivex.internal.operators.single.g_2(prepared, mapperAdapter, 0);
        BookReaderViewModel$prepare$prepare$3 onError = new BookReaderViewModel$prepare$prepare$3(this);
        FunctionAdapter errorConsumer = new FunctionAdapter(19, onError);
        io.reactivex.internal.operators.single.f_2 handled = new io.reactivex.internal.operators.single.f_2(mapped, errorConsumer, 0);
        BookReaderViewModel$prepare$prepare$4 onSuccess = new BookReaderViewModel$prepare$prepare$4(this);
        FunctionAdapter successConsumer = new FunctionAdapter(20, onSuccess);
        io.reactivex.internal.operators.single.f_2 succeeded = new io.reactivex.internal.operators.single.f_2(handled,
                successConsumer, 1);
        BookReaderViewModel$prepare$prepare$5 onFinally = new BookReaderViewModel$prepare$prepare$5(this);
        FunctionAdapter finallyAdapter = new FunctionAdapter(9, onFinally);
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.single.h_2(succeeded, finallyAdapter).d();
        disposables.b(disposable);
    }

    /**
     * Same ordering as onCleared, followed by a rebuild of the streams. subscribeIdsSubscriber
     * lives outside the composite, so it is disposed on its own first. The caches are emptied and
     * the loading state is pushed before any stream is registered again.
     */
    public final void resetAndReload() {
        io.reactivex.disposables.b_2 subscriber = subscribeIdsSubscriber;
        if (subscriber != null) {
            subscriber.dispose();
        }
        io.reactivex.disposables.a composite = disposables;
        composite.e();
        chapterCache.evictAll();
        readLogCache.evictAll();
        downloadCache.evictAll();
        paragraphCommentCache.evictAll();
        LoadingState2 reset = LoadingState2.INSTANCE;
        pageResetSubject.onNext(reset);
        // Same chapter-action wiring as the constructor; keep the two in step.
        BookReaderViewModel$chapterAction$disposable$1 chapterAction = new BookReaderViewModel$chapterAction$disposable$1(this);
        FunctionAdapter chapterActionMapper = new FunctionAdapter(7, chapterAction);
        composite.b(new io.reactivex.internal.operators.observable.p_2(chapterActionSubject, chapterActionMapper, false, 1).h());
        // Unlike the constructor, the cached-chapter-id observer and the one-minute timer are not
        // registered again here.
        loadBook();
        observerBookExtension();
        observeSubscribeIds();
        autoSubscribeAction();
        catalogAction();
        requestBookmark();
        requestBookFreeInfo();
        observerBookInHistory();
        getAllComments();
        requestSimilarRecommendBook();
        observeShieldList();
    }

    /**
     * Only the chapter and download caches are emptied. Read counts and paragraph comments stay
     * cached. The zipped result waits 20 ms before the mapper runs with isRefresh and chapterId.
     */
    public final void refreshChapter(int chapterId, boolean isRefresh) {
        chapterCache.evictAll();
        downloadCache.evictAll();
        io.reactivex.internal.operators.single.g_2 book = chapterRepository.getBook(bookId);
        BookReaderViewModel$getBook$1 onBook = new BookReaderViewModel$getBook$1(this);
        FunctionAdapter bookConsumer = new FunctionAdapter(27, onBook);
        io.reactivex.internal.operators.single.f_2 loadedBook = new io.reactivex.internal.operators.single.f_2(book, bookConsumer, 1);
        nd.x_2 subscribeIds = requestSubscribeIds();
        nd.x_2 reserveChapter = getReserveChapterSingle();
        BookReaderViewModel$refreshChapter$prepare$1 zipper = new BookReaderViewModel$refreshChapter$prepare$1(this);
        nd.x_2 prepared = nd.x_2.l(loadedBook, subscribeIds, reserveChapter, new ZipperAdapter(zipper, 1));
        TimeUnit unit = TimeUnit.MILLISECONDS;
        nd.w_2 scheduler = ud.e_2.b;
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        io.reactivex.internal.operators.single.e_2 delayed = new io.reactivex.internal.operators.single.e_2(prepared, 20L, unit,
                scheduler);
        BookReaderViewModel$refreshChapter$prepare$2 mapper = new BookReaderViewModel$refreshChapter$prepare$2(this, isRefresh,
                chapterId);
        FunctionAdapter mapperAdapter = new FunctionAdapter(10, mapper);
        io.reactivex.internal.operators.single.g_2 mapped = new io.reactivex.internal.operators.single.g_2(delayed, mapperAdapter, 0);
        BookReaderViewModel$refreshChapter$prepare$3 onError = new BookReaderViewModel$refreshChapter$prepare$3(this);
        FunctionAdapter errorConsumer = new FunctionAdapter(21, onError);
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.single.f_2(mapped, errorConsumer, 0).h();
        disposables.b(disposable);
    }

    public final void requestBookFreeInfo() {
        nd.x_2 freeInfo = chapterRepository.getBookFreeInfo(bookId);
        BookReaderViewModel$requestBookFreeInfo$subscribe$1 onFreeInfo = new BookReaderViewModel$requestBookFreeInfo$subscribe$1(this);
        FunctionAdapter freeInfoConsumer = new FunctionAdapter(8, onFreeInfo);
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.single.f_2(freeInfo, freeInfoConsumer, 1).h();
        disposables.b(disposable);
    }

    /**
     * Each call adds one more subscription to the composite; the constructor and resetAndReload
     * each call it once.
     */
    public final void requestBookmark() {
        int cacheSize = group.deny.velnolor.injection.AppInjection.getCacheSize();
        t0_2 bookmarks = bookmarkRepository.observeBookmarks(bookId, cacheSize).h(ud.e_2.c);
        BookReaderViewModel$requestBookmark$disposable$1 onBookmarks = new BookReaderViewModel$requestBookmark$disposable$1(this);
        FunctionAdapter bookmarksConsumer = new FunctionAdapter(6, onBookmarks);
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        io.reactivex.internal.operators.flowable.p_2 bookmarksFlow = new io.reactivex.internal.operators.flowable.p_2(bookmarks,
                bookmarksConsumer, emptyConsumer, emptyAction);
        BookReaderViewModel$requestBookmark$disposable$2 onError = new BookReaderViewModel$requestBookmark$disposable$2(this);
        FunctionAdapter errorConsumer = new FunctionAdapter(7, onError);
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.flowable.p_2(bookmarksFlow, emptyConsumer,
                errorConsumer, emptyAction).d();
        disposables.b(disposable);
    }

    /**
     * The catalog resource is emitted before the visibility flag. Once isCatalogRequested is true
     * the flag is always true: show false with isCatalogRequested true still emits true.
     */
    public final void showCatalog(boolean show) {
        Resource catalog = com.google.android.gms.measurement.internal.u_2.k();
        chapterListSubject.onNext(catalog);
        Boolean showCatalog = show || isCatalogRequested;
        catalogSubject.onNext(showCatalog);
    }

    /**
     * Runs only when the "reader_similar_switch" preference is true (default false). preferences2
     * must be initialized first, otherwise this throws.
     */
    public final void requestSimilarRecommendBook() {
        SharedPreferences preferences = PreferenceHolder.preferences2;
        if (preferences == null) {
            p6.g_2.V("mPreferences2");
            throw null;
        }
        if (!preferences.getBoolean("reader_similar_switch", false)) {
            return;
        }
        io.reactivex.internal.operators.single.i_2 similar = chapterRepository.getSimilarRecommendBooks(bookId, 9).k(ud.e_2.c);
        BookReaderViewModel$requestSimilarRecommendBook$similarRecommendBook$1 onSimilar = new BookReaderViewModel$requestSimilarRecommendBook$similarRecommendBook$1(this);
        FunctionAdapter similarConsumer = new FunctionAdapter(12, onSimilar);
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.single.f_2(similar, similarConsumer, 1).h();
        disposables.b(disposable);
    }

    /**
     * When getCacheSize() is zero or less this returns TRUE at once with no request, so the zip in
     * loadBook and refreshChapter still completes.
     */
    public final nd.x_2 requestSubscribeIds() {
        if (group.deny.velnolor.injection.AppInjection.getCacheSize() <= 0) {
            return nd.x_2.e(Boolean.TRUE);
        }
        nd.x_2 subscribeIds = chapterRepository.getSubscribeIds(bookId);
        BookReaderViewModel$requestSubscribeIds$1 onIds = new BookReaderViewModel$requestSubscribeIds$1(this);
        FunctionAdapter idsConsumer = new FunctionAdapter(5, onIds);
        io.reactivex.internal.operators.single.f_2 loaded = new io.reactivex.internal.operators.single.f_2(subscribeIds, idsConsumer, 1);
        BookReaderViewModel$requestSubscribeIds$2 mapper = BookReaderViewModel$requestSubscribeIds$2.INSTANCE;
        FunctionAdapter mapperAdapter = new FunctionAdapter(4, mapper);
        return new io.reactivex.internal.operators.single.g_2(loaded, mapperAdapter, 2).g(Boolean.TRUE);
    }

    /**
     * Counts are keyed by paragraph number as a String. The cached map is changed in place before
     * the save runs. Example: {"3": 2} becomes {"3": 3} for paragraph 3, or {"3": 2, "4": 1} for
     * paragraph 4. With no cached map a new one holding only this paragraph is saved.
     */
    public final void addReadCount(int chapterId, int paragraph) {
        Map counts = (Map) readLogCache.get(chapterId);
        Integer one = 1;
        if (counts != null) {
            Integer count = (Integer) counts.get(String.valueOf(paragraph));
            if (count == null) {
                counts.put(String.valueOf(paragraph), one);
            } else {
                counts.put(String.valueOf(paragraph), count.intValue() + 1);
            }
        } else {
            String key = String.valueOf(paragraph);
            counts = kotlin.collections.MapsKt.mapOf(new Pair<>(key, one));
        }
        com.elritix.data.BookDataRepository repository = chapterRepository;
        com.velnolor.app.ui.download.ReadLogCallable save = new com.velnolor.app.ui.download.ReadLogCallable(repository, bookId,
                chapterId, counts);
        io.reactivex.internal.operators.completable.f_2 saving = new io.reactivex.internal.operators.completable.d_2(save, 1)
                .g(ud.e_2.c);
        ReadLogAction onSaved = new ReadLogAction(this, chapterId, 0);
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.completable.h_2(saving, emptyConsumer,
                onSaved).d();
        disposables.b(disposable);
    }

    /**
     * Nothing happens when the chapter has no cached counts. A count of 1, or no count, removes
     * the key; larger counts drop by one. Example: {"3": 2} becomes {"3": 1}, then {}. The map is
     * saved even when the paragraph was absent.
     */
    public final void removeReadCount(int chapterId, int paragraph) {
        Map counts = (Map) readLogCache.get(chapterId);
        if (counts == null) {
            return;
        }
        Integer count = (Integer) counts.get(String.valueOf(paragraph));
        if (count != null && count.intValue() != 1) {
            counts.put(String.valueOf(paragraph), count.intValue() - 1);
        } else {
            counts.remove(String.valueOf(paragraph));
        }
        com.elritix.data.BookDataRepository repository = chapterRepository;
        com.velnolor.app.ui.download.ReadLogCallable save = new com.velnolor.app.ui.download.ReadLogCallable(repository, bookId,
                chapterId, counts);
        io.reactivex.internal.operators.completable.f_2 saving = new io.reactivex.internal.operators.completable.d_2(save, 1)
                .g(ud.e_2.c);
        ReadLogAction onSaved = new ReadLogAction(this, chapterId, 1);
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.completable.h_2(saving, emptyConsumer,
                onSaved).d();
        disposables.b(disposable);
    }

    /**
     * The separately held subscriber goes first, then the composite, then all four caches.
     */
    @Override
    public final void onCleared() {
        io.reactivex.disposables.b_2 subscriber = subscribeIdsSubscriber;
        if (subscriber != null) {
            subscriber.dispose();
        }
        disposables.e();
        chapterCache.evictAll();
        downloadCache.evictAll();
        readLogCache.evictAll();
        paragraphCommentCache.evictAll();
    }

    public final void addToBookshelf() {
        io.reactivex.internal.operators.completable.f_2 adding = bookshelfRepository.addToBookshelf(bookId).g(ud.e_2.c);
        BookReaderViewModel$addToBookshelf$1 onError = new BookReaderViewModel$addToBookshelf$1(this);
        FunctionAdapter errorConsumer = new FunctionAdapter(10, onError);
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        io.reactivex.internal.operators.completable.h_2 handled = new io.reactivex.internal.operators.completable.h_2(adding,
                errorConsumer, emptyAction);
        ReaderAction onAdded = new ReaderAction(this, 0);
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.completable.h_2(handled, emptyConsumer,
                onAdded).d();
        disposables.b(disposable);
    }

    public final void autoSubscribeAction() {
        nd.w_2 io = ud.e_2.c;
        io.reactivex.internal.operators.observable.c0_2 actions = autoSubscribeSubject.g(io);
        BookReaderViewModel$autoSubscribeAction$disposable$1 onAction = new BookReaderViewModel$autoSubscribeAction$disposable$1(this);
        FunctionAdapter actionConsumer = new FunctionAdapter(15, onAction);
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.observable.l_2(actions, actionConsumer,
                emptyConsumer, emptyAction).h();
        disposables.b(disposable);
    }

    public final void catalogAction() {
        BookReaderViewModel$catalogAction$disposable$1 mapper = new BookReaderViewModel$catalogAction$disposable$1(this);
        FunctionAdapter mapperAdapter = new FunctionAdapter(6, mapper);
        io.reactivex.internal.operators.observable.p_2 mapped = new io.reactivex.internal.operators.observable.p_2(catalogSubject,
                mapperAdapter, false, 1);
        BookReaderViewModel$catalogAction$disposable$2 onCatalog = new BookReaderViewModel$catalogAction$disposable$2(this);
        FunctionAdapter catalogConsumer = new FunctionAdapter(14, onCatalog);
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.observable.l_2(mapped, catalogConsumer,
                emptyConsumer, emptyAction).h();
        disposables.b(disposable);
    }

    /**
     * Null until chapterInfoSubject holds a value.
     */
    public final Book getCurrentBook() {
        BookAndExtension info = (BookAndExtension) chapterInfoSubject.l();
        return info != null ? info.book : null;
    }

    /**
     * Throws if no chapter has been set yet. It is assigned when a cover request is built or when
     * getChapterAndBatchSub loads a chapter at offset 0.
     */
    public final ChapterState getCurrentChapter() {
        ChapterState chapter = currentChapter;
        if (chapter == null) {
            p6.g_2.V("mCurrentChapter");
            throw null;
        }
        return chapter;
    }

    /**
     * Priority: an entry from bookmarkChapterIds, then the book info's firstChapterId, then 0 when
     * neither is available.
     */
    public final int getDefaultChapterId() {
        Collection ids = bookmarkChapterIds;
        int chapterId;
        if (!ids.isEmpty()) {
            chapterId = ((Number) kotlin.collections.CollectionsKt.first(ids)).intValue();
        } else {
            BookAndExtension info = (BookAndExtension) chapterInfoSubject.l();
            if (info != null) {
                BookInfo2 bookInfo = info.bookInfo;
                if (bookInfo != null) {
                    return bookInfo.firstChapterId;
                }
            }
            chapterId = 0;
        }
        return chapterId;
    }

    public final void getAllComments() {
        Integer one = 1;
        io.reactivex.internal.operators.single.g_2 comments = commentRepository.getComments(bookId, 0, 1, one, null, null);
        BookReaderViewModel$getAllComments$disposable$1 onComments = new BookReaderViewModel$getAllComments$disposable$1(this);
        FunctionAdapter commentsConsumer = new FunctionAdapter(18, onComments);
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.single.f_2(comments, commentsConsumer, 1).h();
        disposables.b(disposable);
    }

    /**
     * Loads one chapter and its batch-subscription download list, then zips the two. Side effects
     * happen right away, before the returned single is subscribed: it emits a ContentItem to
     * chapterContentSubject, and it may write a ChapterLoading placeholder into chapterCache and
     * currentChapter.
     */
    public final nd.x_2 getChapterAndBatchSub(int chapterId, int offset, boolean force, boolean isBackClick) {
        Integer key = chapterId;
        r.g_2 cache = chapterCache;
        ChapterState cached = (ChapterState) cache.get(key);
        Resource catalog = (Resource) chapterListSubject.l();
        // vip stays null when the catalog has not been emitted, has no data, or lacks this
        // chapter; the check below treats null like a paid chapter.
        Integer vip = null;
        if (catalog != null) {
            List chapters = (List) catalog.data;
            if (chapters != null) {
                Iterator iterator = ((Iterable) chapters).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (((CatalogChapter) found).id != chapterId);
                CatalogChapter chapter = (CatalogChapter) found;
                if (chapter != null) {
                    vip = chapter.vip;
                }
            }
        }
        boolean downloadListEnabled = group.deny.velnolor.injection.AppInjection.isDownloadListEnabled();
        Set subscribed = subscribedChapterIds;
        // A batch subscription is needed only when all of these hold: the download list feature is
        // on, the chapter is not in subscribedChapterIds, and its catalog vip is null or 1. The id
        // must also not be 0 and no download may be running. Example: vip 0 gives false, while a
        // chapter missing from the catalog gives true if the other checks pass.
        boolean needBatchSub = downloadListEnabled && !subscribed.contains(chapterId)
                && (vip == null || vip.intValue() == 1) && chapterId != 0 && !isDownloading;
        ChapterDownloadList downloadList = (ChapterDownloadList) downloadCache.get(String.valueOf(chapterId));
        ChapterDetail detail = cached != null ? cached.chapter : null;
        io.reactivex.subjects.c_2 contentSubject = chapterContentSubject;
        // Cached content that is blank counts as not loaded and falls through to the placeholder
        // branch. With real content, an item goes out only when a batch subscription is still
        // needed and no download list is cached for this chapter.
        if (detail != null && !kotlin.text.StringsKt.isBlank(cached.chapter.getContent())) {
            if (needBatchSub && downloadList == null) {
                contentSubject.onNext(new ContentItem(chapterId, -1, offset, isBackClick,
                        new ChapterPosition(chapterId, cached.prevChapterId, cached.nextChapterId)));
            }
        } else {
            // Sibling ids come from the cached entry first; findSiblingChapterIds fills only the
            // side that is still null.
            Integer previous = cached != null ? cached.prevChapterId : null;
            Integer next = cached != null ? cached.nextChapterId : null;
            if (previous == null) {
                previous = (Integer) findSiblingChapterIds(chapterId).getFirst();
            }
            if (next == null) {
                next = (Integer) findSiblingChapterIds(chapterId).getSecond();
            }
            ChapterLoading loading = new ChapterLoading(chapterId, previous, String.valueOf(bookId), next);
            // Only offset 0 becomes currentChapter; calls with any other offset only fill the
            // cache.
            if (offset == 0) {
                currentChapter = loading;
            }
            // The placeholder replaces any cached entry, so the lookup below reads it back.
            cache.put(chapterId, loading);
            contentSubject.onNext(new ContentItem(chapterId, -1, offset, isBackClick,
                    new ChapterPosition(chapterId, previous, next)));
        }
        ChapterState current = (ChapterState) cache.get(chapterId);
        Integer lastRead = lastReadChapterId;
        if (lastRead != null) {
            lastRead.intValue();
        }
        ChapterDetail currentDetail = current != null ? current.chapter : null;
        com.elritix.data.BookDataRepository repository = chapterRepository;
        nd.x_2 chapterSingle;
        // A cached detail is reused only while chapterCount is positive; with chapterCount 0 every
        // call goes to the repository.
        if (currentDetail != null && chapterCount > 0) {
            chapterSingle = nd.x_2.e(current);
        } else {
            // A running download forces a refresh. The local cache is bypassed while retrying or
            // for ids in subscribedChapterIds. Example: not retrying and not subscribed gives
            // useCache true.
            boolean forceRefresh = force || isDownloading;
            boolean useCache = !(isRetrying || subscribed.contains(chapterId));
            com.elritix.data.RepositoryCallable loader = new com.elritix.data.RepositoryCallable(repository, bookId, chapterId,
                    useCache, forceRefresh, true, false, 1);
            nd.x_2 loaded = new io.reactivex.internal.operators.single.c_2(loader, 0).k(ud.e_2.c);
            kotlin.Lazy serializer = com.elritix.common.transform.ExceptionTransform.serializer;
            nd.x_2 transformed = loaded.b(new com.elritix.common.transform.SingleResultTransformer());
            BookReaderViewModel$getChapter$1 mapper = new BookReaderViewModel$getChapter$1(this, chapterId);
            FunctionAdapter mapperAdapter = new FunctionAdapter(11, mapper);
            chapterSingle = new io.reactivex.internal.operators.single.g_2(transformed, mapperAdapter, 2);
        }
        nd.x_2 downloadSingle;
        // Without a batch subscription an empty ChapterDownloadList stands in, so the zip always
        // gets two values; a cached list skips the request.
        if (!needBatchSub) {
            downloadSingle = nd.x_2.e(new ChapterDownloadList(EmptyList.INSTANCE, 0, 0, 0));
        } else if (downloadList != null) {
            downloadSingle = nd.x_2.e(downloadList);
        } else {
            io.reactivex.internal.operators.single.g_2 request = repository.getDownloadList(bookId, chapterId);
            BookReaderViewModel$getDownloadList$1 onDownloadList = new BookReaderViewModel$getDownloadList$1(this, chapterId);
            FunctionAdapter downloadListConsumer = new FunctionAdapter(29, onDownloadList);
            downloadSingle = new io.reactivex.internal.operators.single.f_2(request, downloadListConsumer, 1)
                    .g(new ChapterDownloadList(EmptyList.INSTANCE, 0, 0, 0));
        }
        BookReaderViewModel$getChapterAndBatchSub$1 zipper = BookReaderViewModel$getChapterAndBatchSub$1.INSTANCE;
        return nd.x_2.m(chapterSingle, downloadSingle, new ZipperAdapter(zipper, 2));
    }

    /**
     * source is narrowed to int, so values beyond the int range wrap. Mask 112 fixes isDefaultCall
     * to true, back click to false and page to 0, and offset is always 0 here.
     */
    public final void requestChapter(long source, int chapterId, boolean force) {
        io.reactivex.disposables.b_2 disposable = buildChapterRequest(this, chapterId, force, (int) source, 0, false, 0, 112).h();
        disposables.b(disposable);
    }

    /**
     * Same guard as requestSubscribeIds: zero or negative cache size returns TRUE without a
     * request.
     */
    public final nd.x_2 getReserveChapterSingle() {
        if (group.deny.velnolor.injection.AppInjection.getCacheSize() <= 0) {
            return nd.x_2.e(Boolean.TRUE);
        }
        io.reactivex.internal.operators.single.g_2 reserve = chapterRepository.getReserveChapter(bookId);
        BookReaderViewModel$getReserveChapter$1 onReserve = new BookReaderViewModel$getReserveChapter$1(this);
        FunctionAdapter reserveConsumer = new FunctionAdapter(28, onReserve);
        io.reactivex.internal.operators.single.f_2 loaded = new io.reactivex.internal.operators.single.f_2(reserve, reserveConsumer, 1);
        BookReaderViewModel$getReserveChapter$2 mapper = BookReaderViewModel$getReserveChapter$2.INSTANCE;
        FunctionAdapter mapperAdapter = new FunctionAdapter(12, mapper);
        return new io.reactivex.internal.operators.single.g_2(loaded, mapperAdapter, 2).g(Boolean.TRUE);
    }

    /**
     * Stored value 1 maps to LATO and 2 to LIBRE; any other value, including the default 0, gives
     * SYSTEM.
     */
    public final TextFontType getTextFontType() {
        int fontType = configRepository.store.preferences.getInt(0, "reader_text_font_type");
        return fontType != 1 ? fontType != 2 ? TextFontType.SYSTEM : TextFontType.LIBRE : TextFontType.LATO;
    }

    /**
     * vipExpireTime is in seconds, compared with the current time in whole seconds. The comparison
     * is strict: vipExpireTime 1000 is active at 999,500 ms (999 s) but not at 1,000,000 ms (1000
     * s). The default 0 is never active.
     */
    public final boolean isVipActive() {
        return vipExpireTime > System.currentTimeMillis() / 1000L;
    }

    // true when the current chapter is paid and the one before it is missing or free
    public final boolean isPrevChapterFree() {
        // Needs currentChapter to be set; getCurrentChapter throws otherwise. A current chapter
        // that is not paid, or has no detail, gives false.
        ChapterDetail detail = getCurrentChapter().chapter;
        if (detail != null && detail.getVip() == 1) {
            ChapterDetail current = getCurrentChapter().chapter;
            if ((current != null ? current.getPrevChapter() : null) == null) {
                return true;
            }
            ChapterDetail again = getCurrentChapter().chapter;
            if (again != null) {
                ChapterDetail prevChapter = again.getPrevChapter();
                if (prevChapter != null && prevChapter.getVip() == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when the chapter is paid (vip 1) and either opens the catalog or follows a free (vip 0)
     * chapter. Example: with vips [0, 0, 1, 1], index 2 is true and index 3 is false. No catalog,
     * or an id not in it, gives false.
     */
    public final boolean isFirstLockedChapter(int chapterId) {
        Resource catalog = (Resource) chapterListSubject.l();
        boolean firstLocked = false;
        if (catalog != null) {
            List chapters = (List) catalog.data;
            if (chapters != null) {
                int index = p6.g_2.t(chapters, new BookReaderViewModel$isFirstLocked$1$chapterIndex$1(chapterId));
                if (index >= 0 && ((CatalogChapter) chapters.get(index)).vip == 1
                        && (index == 0 || ((CatalogChapter) chapters.get(index - 1)).vip == 0)) {
                    firstLocked = true;
                }
            }
        }
        return firstLocked;
    }

    /**
     * True only when the current chapter is free (vip 0) and its next chapter is paid (vip 1); a
     * null next gives false. Needs currentChapter, see getCurrentChapter.
     */
    public final boolean isNextChapterLocked() {
        ChapterDetail detail = getCurrentChapter().chapter;
        if (detail != null && detail.getVip() == 0) {
            ChapterDetail current = getCurrentChapter().chapter;
            if (current != null) {
                ChapterDetail nextChapter = current.getNextChapter();
                if (nextChapter != null && nextChapter.getVip() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void loadParagraphComments(int chapterId) {
        com.elritix.data.BookDataRepository repository = chapterRepository;
        RepositoryTask task = new RepositoryTask(bookId, repository, chapterId, 1);
        nd.x_2 comments = new io.reactivex.internal.operators.single.c_2(task, 0).k(ud.e_2.c);
        kotlin.Lazy serializer = com.elritix.common.transform.ExceptionTransform.serializer;
        nd.x_2 transformed = comments.b(new com.elritix.common.transform.SingleResultTransformer());
        BookReaderViewModel$loadParagraphComments$disposable$1 onComments = new BookReaderViewModel$loadParagraphComments$disposable$1(this,
                chapterId);
        FunctionAdapter commentsConsumer = new FunctionAdapter(22, onComments);
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.single.f_2(transformed, commentsConsumer, 1).h();
        disposables.b(disposable);
    }

    public final void observeShieldList() {
        io.reactivex.internal.operators.flowable.k0_2 shield = shieldRepository.observeShieldList(bookId);
        BookReaderViewModel$observeShieldList$shield$1 onShield = new BookReaderViewModel$observeShieldList$shield$1(this);
        FunctionAdapter shieldConsumer = new FunctionAdapter(25, onShield);
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        io.reactivex.disposables.b_2[] subscriptions = {new io.reactivex.internal.operators.flowable.p_2(shield, shieldConsumer,
                emptyConsumer, emptyAction).d()};
        disposables.d(subscriptions);
    }

    /**
     * Only one subscription is live at a time: the previous one is disposed before the new one is
     * stored. It is kept outside `disposables`, so onCleared and resetAndReload dispose it
     * explicitly.
     */
    public final void observeSubscribeIds() {
        io.reactivex.disposables.b_2 subscriber = subscribeIdsSubscriber;
        if (subscriber != null) {
            subscriber.dispose();
        }
        com.elritix.data.BookDataRepository repository = chapterRepository;
        com.airbnb.lottie.c_2 source = new com.airbnb.lottie.c_2(bookId, 1, repository);
        int bufferSize = nd.e_2.a;
        t0_2 subscribeIds = new io.reactivex.internal.operators.flowable.j_2(source, 0).h(ud.e_2.c);
        BookReaderViewModel$observeSubscribeIds$1 onIds = new BookReaderViewModel$observeSubscribeIds$1(this);
        FunctionAdapter idsConsumer = new FunctionAdapter(24, onIds);
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        subscribeIdsSubscriber = (LambdaSubscriber) new io.reactivex.internal.operators.flowable.p_2(subscribeIds, idsConsumer,
                emptyConsumer, emptyAction).d();
    }

    public final void observerBookExtension() {
        io.reactivex.internal.operators.flowable.k0_2 extension = bookshelfRepository.observeBookExtension(bookId);
        BookReaderViewModel$observerBookExtension$disposable$1 onExtension = new BookReaderViewModel$observerBookExtension$disposable$1(this);
        FunctionAdapter extensionConsumer = new FunctionAdapter(23, onExtension);
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.flowable.p_2(extension, extensionConsumer,
                emptyConsumer, emptyAction).d();
        disposables.b(disposable);
    }

    public final void observerBookInHistory() {
        io.reactivex.internal.operators.flowable.k0_2 history = chapterRepository.observeBookInHistory(bookId);
        BookReaderViewModel$observerBookInHistory$bookInHistory$1 onHistory = new BookReaderViewModel$observerBookInHistory$bookInHistory$1(this);
        FunctionAdapter historyConsumer = new FunctionAdapter(13, onHistory);
        io.reactivex.internal.functions.b_2 emptyConsumer = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a emptyAction = io.reactivex.internal.functions.f_2.c;
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.flowable.p_2(history, historyConsumer,
                emptyConsumer, emptyAction).d();
        disposables.b(disposable);
    }
}

/*
 * Holds the state and RxJava streams behind a book reader screen for one book id: repositories
 * taken from AppInjection, subjects the view observes, and small LRU caches of chapter states,
 * download lists, paragraph read counts and paragraph comments. The constructor wires the
 * long-lived subscriptions into one CompositeDisposable and starts the first loads. resetAndReload
 * clears that composite and the caches and wires again, and onCleared disposes it for good.
 * Chapter loads go through buildChapterRequest and getChapterAndBatchSub, which first publish a
 * loading placeholder and then zip the chapter with its download list. Results are handed to
 * handler objects wrapped in FunctionAdapter rather than handled inline, and public getters expose
 * the subjects under the names the reader view uses.
 */
package app.framework.common.ui.reader_group;

import com.elritix.data.ConsumerAdapter;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import app.model.Book;
import app.model.BookAndExtension;
import app.model.BookInfo2;
import app.model.CatalogChapter;
import app.model.ChapterDownloadList;
import app.pages.LoadingPageProvider;
import app.pages.ContentItem;
import com.elritix.data.FunctionAdapter;

import com.velnolor.app.ui.reader.TextFontType;
import com.elritix.data.network.request.ChapterBatchModel;
import com.elritix.domain.model.ChapterDetail;

import functions.ItemFunction;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.Observable;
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

import settings.ReaderPreferences;

import reader.state.ChapterCover;
import reader.state.ChapterLoading;
import reader.state.ChapterState;

import resource.LoadingState;
import resource.Resource;

import tasks.RepositoryTask;

/**
 * As an AndroidX ViewModel it outlives configuration changes, and onCleared runs once its owner is
 * finished for good. That is the only point where the composite is disposed rather than cleared.
 */
public final class BookReaderViewModel extends ViewModel {
    /**
     * When true, getChapterAndBatchSub passes useCache false to ChapterLoadTask, just as it does
     * for chapters already in subscribedChapterIds.
     */
    public boolean isRetrying;
    /**
     * Epoch seconds, compared in isVipActive against the current time divided by 1000.
     */
    public long vipExpireTime;
    /**
     * While true, chapter loads run with forceRefresh, getChapterAndBatchSub never requests a
     * download list, and preloadChapter passes this value as its force argument.
     */
    public boolean isDownloading;
    /**
     * showCatalog ORs this into the flag it pushes, so once it is true, every catalog request asks
     * to show the catalog.
     */
    public boolean isCatalogRequested;
    /**
     * Null until the first chapter request; getCurrentChapter throws while it is null. It is set
     * to a ChapterCover for id -1 in buildChapterRequest, and to a ChapterLoading placeholder when
     * an uncached chapter is loaded with offset 0.
     */
    public ChapterState currentChapter;
    public ChapterDetail chapterDetail;
    /**
     * isFirstRead returns the negation of this flag.
     */
    public boolean isReading;
    /** While true the reader skips its interstitial page counting. */
    public boolean isPaused;
    public boolean isCompleted;
    public int lastChapterIndex;
    public boolean isShowingComment;
    public boolean isPrepared;
    public Integer lastReadChapterId;
    public boolean isAutoScroll;
    /**
     * Kept outside disposables so that observeSubscribeIds can dispose only the previous
     * subscription before making a new one. resetAndReload and onCleared dispose it separately.
     */
    public LambdaSubscriber subscribeIdsSubscriber;
    public final int bookId;
    /**
     * getChapterAndBatchSub reuses a cached chapter detail only while this is above zero; at zero
     * or below, every request loads again.
     */
    public int chapterCount;
    public final String logTag;
    /**
     * Starts at -100, apart from the -1 cover id and the 0 default id used elsewhere in this
     * class.
     */
    public int lastRequestedChapterId;
    public final io.reactivex.subjects.BehaviorSubject stateSubject;
    public final com.elritix.data.UserDataRepository shieldRepository;
    public final com.elritix.data.BookShelfDataRepository bookshelfRepository;
    public final com.elritix.data.BookDataRepository chapterRepository;
    public final com.elritix.data.ProfileDataRepository bookmarkRepository;
    public final com.elritix.data.comment.CommentDataRepository commentRepository;
    public final com.elritix.data.SystemRepository configRepository;
    public final com.elritix.data.ReportRepository userRepository;
    /**
     * getCurrentBook and getDefaultChapterId read only its latest value, so both see null until
     * something has pushed a BookAndExtension.
     */
    public final io.reactivex.subjects.BehaviorSubject<BookAndExtension> chapterInfoSubject;
    /**
     * The catalog resource. showCatalog pushes a loading resource first, and getChapterAndBatchSub
     * and isFirstLockedChapter scan its data for a chapter's vip flag, treating a missing resource
     * or null data as no catalog.
     */
    public final io.reactivex.subjects.BehaviorSubject<resource.Resource<java.util.List<app.model.CatalogChapter>>> chapterListSubject;
    public final io.reactivex.subjects.BehaviorSubject cachedIdsSubject;
    public final io.reactivex.subjects.BehaviorSubject fontSubject;
    public final io.reactivex.subjects.BehaviorSubject chapterReportSubject;
    public final io.reactivex.subjects.PublishSubject refreshSubject;
    public final io.reactivex.subjects.PublishSubject autoSubscribeSubject;
    public final io.reactivex.subjects.PublishSubject catalogSubject;
    public final io.reactivex.subjects.PublishSubject chapterActionSubject;
    public final io.reactivex.subjects.PublishSubject subscribeSubject;
    /**
     * Chapter ids known to be unlocked. A member is loaded without the local cache and never
     * triggers a download-list request. The same set is returned by getUnlockedChapterIds and
     * getPurchasedChapterIds.
     */
    public final LinkedHashSet<Integer> subscribedChapterIds;
    /**
     * LruCache with max size 5 and the default size of one per entry, so at most five chapter
     * states stay cached and the least recently used is dropped first.
     */
    public final android.util.LruCache<Integer, ChapterState> chapterCache;
    /**
     * Per chapter id, a map from paragraph number (as a String) to a read count, kept by
     * addReadCount and removeReadCount.
     */
    public final android.util.LruCache readLogCache;
    /**
     * Keyed by the chapter id as a String, not an Integer, in both getChapterAndBatchSub's lookup
     * and whatever fills it; an Integer key would never match.
     */
    public final android.util.LruCache downloadCache;
    /**
     * Catalog chapter ids in catalog order. Insertion order defines previous and next in
     * findSiblingChapterIds and the first id in getDefaultChapterId.
     */
    public final LinkedHashSet catalogChapterIds;
    public final io.reactivex.subjects.BehaviorSubject readLogSubject;
    public final io.reactivex.subjects.BehaviorSubject recommendSubject;
    public final io.reactivex.subjects.BehaviorSubject chapterContentSubject;
    public final io.reactivex.subjects.BehaviorSubject pageResetSubject;
    public final io.reactivex.subjects.BehaviorSubject errorSubject;
    public final io.reactivex.subjects.PublishSubject downloadSubject;
    public final io.reactivex.subjects.BehaviorSubject bookmarkSubject;
    public final io.reactivex.subjects.BehaviorSubject settingSubject;
    public final io.reactivex.subjects.BehaviorSubject<resource.Resource<Integer>> sortSubject;
    /**
     * Holds most subscriptions this class starts. clear() in resetAndReload keeps it usable for
     * new adds, while dispose() in onCleared makes it dispose anything added later at once.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final LinkedHashMap pendingRequests;
    public final io.reactivex.subjects.BehaviorSubject<Boolean> vipSubject;
    public final LinkedHashSet pendingChapterIds;
    public final LinkedHashSet readChapterIds;
    public final io.reactivex.subjects.BehaviorSubject commentSubject;
    public final io.reactivex.subjects.BehaviorSubject bookInfoSubject;
    public String lastSearchText;
    public final io.reactivex.subjects.PublishSubject addToLibrarySubject;
    public final io.reactivex.subjects.PublishSubject ratingSubject;
    public final io.reactivex.subjects.PublishSubject discountSubject;
    /**
     * Same five-entry LRU bound as the other caches; emptied together with them on reset and on
     * clear.
     */
    public final android.util.LruCache paragraphCommentCache;
    public final io.reactivex.subjects.BehaviorSubject similarSubject;
    public final io.reactivex.subjects.PublishSubject shieldSubject;

    /**
     * The order matters: subjects and caches are built first, then the PublishSubject-fed streams
     * are wired, and only then are the loads started that may emit into them, since a
     * PublishSubject drops values sent before anything subscribes.
     */
    public BookReaderViewModel(int bookId, int chapterCount) {
        this.bookId = bookId;
        this.chapterCount = chapterCount;
        logTag = "---dev--Model\uff1a";
        lastRequestedChapterId = -100;
        stateSubject = io.reactivex.subjects.BehaviorSubject.create();
        shieldRepository = group.deny.velnolor.injection.AppInjection.getRepositoryShield();
        bookshelfRepository = group.deny.velnolor.injection.AppInjection.getBookshelfRepository();
        chapterRepository = group.deny.velnolor.injection.AppInjection.getBookRepository();
        com.elritix.data.CoreStore store = group.deny.velnolor.injection.AppInjection.store;
        // AppInjection.store must be set before this view model is built. Otherwise
        // throwUninitializedPropertyAccessException throws with the property name "store", and the
        // statement after it never runs.
        if (store == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        // A new ProfileDataRepository per view model, built over the shared store, unlike the
        // other repositories taken from AppInjection getters.
        bookmarkRepository = new com.elritix.data.ProfileDataRepository(store);
        commentRepository = group.deny.velnolor.injection.AppInjection.getCommentRepository();
        configRepository = group.deny.velnolor.injection.AppInjection.getDiscountRepository();
        userRepository = group.deny.velnolor.injection.AppInjection.getFollowRepository();
        chapterInfoSubject = io.reactivex.subjects.BehaviorSubject.create();
        chapterListSubject = io.reactivex.subjects.BehaviorSubject.create();
        cachedIdsSubject = io.reactivex.subjects.BehaviorSubject.create();
        fontSubject = io.reactivex.subjects.BehaviorSubject.create();
        chapterReportSubject = io.reactivex.subjects.BehaviorSubject.create();
        refreshSubject = io.reactivex.subjects.PublishSubject.create();
        autoSubscribeSubject = io.reactivex.subjects.PublishSubject.create();
        catalogSubject = io.reactivex.subjects.PublishSubject.create();
        chapterActionSubject = io.reactivex.subjects.PublishSubject.create();
        subscribeSubject = io.reactivex.subjects.PublishSubject.create();
        subscribedChapterIds = new LinkedHashSet<>();
        // All four caches share the same five-entry bound, so at most five chapters' states are
        // kept at once.
        chapterCache = new android.util.LruCache(5);
        readLogCache = new android.util.LruCache(5);
        downloadCache = new android.util.LruCache(5);
        catalogChapterIds = new LinkedHashSet<>();
        readLogSubject = io.reactivex.subjects.BehaviorSubject.create();
        recommendSubject = io.reactivex.subjects.BehaviorSubject.create();
        chapterContentSubject = io.reactivex.subjects.BehaviorSubject.create();
        pageResetSubject = io.reactivex.subjects.BehaviorSubject.create();
        errorSubject = io.reactivex.subjects.BehaviorSubject.create();
        downloadSubject = io.reactivex.subjects.PublishSubject.create();
        bookmarkSubject = io.reactivex.subjects.BehaviorSubject.create();
        settingSubject = io.reactivex.subjects.BehaviorSubject.create();
        sortSubject = io.reactivex.subjects.BehaviorSubject.create();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        pendingRequests = new LinkedHashMap<>();
        vipSubject = io.reactivex.subjects.BehaviorSubject.create();
        pendingChapterIds = new LinkedHashSet<>();
        readChapterIds = new LinkedHashSet<>();
        commentSubject = io.reactivex.subjects.BehaviorSubject.create();
        bookInfoSubject = io.reactivex.subjects.BehaviorSubject.create();
        lastSearchText = "";
        addToLibrarySubject = io.reactivex.subjects.PublishSubject.create();
        ratingSubject = io.reactivex.subjects.PublishSubject.create();
        discountSubject = io.reactivex.subjects.PublishSubject.create();
        paragraphCommentCache = new android.util.LruCache(5);
        similarSubject = io.reactivex.subjects.BehaviorSubject.create();
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        lock.readLock();
        lock.writeLock();
        Object[] emptySubscribers = new Object[0];
        new AtomicReference<>(emptySubscribers);
        new AtomicReference<>();
        new AtomicReference<>();
        shieldSubject = io.reactivex.subjects.PublishSubject.create();
        // BehaviorSubject replays its latest value, so a page that subscribes later still sees
        // this loading state first, until a load pushes something else.
        pageResetSubject.onNext(LoadingState.INSTANCE);
        // Every value on chapterActionSubject is turned into a Single by ChapterActionHandler and
        // merged by flatMapSingle, so several actions can be in flight at once.
        ChapterActionHandler chapterAction = new ChapterActionHandler(this);
        FunctionAdapter chapterActionMapper = new FunctionAdapter(7, chapterAction);
        disposables.add(chapterActionSubject.flatMapSingle(chapterActionMapper).subscribe());
        // The subscribe-ids, auto-subscribe and catalog streams are attached before loadBook, so
        // nothing the first load pushes into autoSubscribeSubject or catalogSubject is lost.
        observeSubscribeIds();
        autoSubscribeAction();
        catalogAction();
        // Room-style Flowable of the chapter ids cached for this book; each emission goes to
        // ObserveCachedChapterIdsConsumer.
        io.reactivex.Flowable cachedIds = chapterRepository.observeCachedChapterIds(bookId);
        ObserveCachedChapterIdsConsumer onCachedIds = new ObserveCachedChapterIdsConsumer(this);
        FunctionAdapter cachedIdsConsumer = new FunctionAdapter(9, onCachedIds);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        io.reactivex.Flowable cachedIdsFlow = cachedIds.doOnNext(cachedIdsConsumer);
        EmptySet emptySet = EmptySet.INSTANCE;
        if (emptySet == null) {
            throw new NullPointerException("item is null");
        }
        // onErrorReturn replaces an error in the cached-ids stream with the value ItemFunction
        // gives, built here from the empty set, and then the stream ends instead of failing.
        ItemFunction fallback = new ItemFunction(emptySet, 9);
        disposables.add(cachedIdsFlow.onErrorReturn(fallback).subscribe());
        // Starts the book, subscribe-id and reserve-chapter loads, then the extension and bookmark
        // observers; the rest of the one-off requests follow after the timer is set up.
        loadBook();
        observerBookExtension();
        requestBookmark();
        // fires once a minute while the reader is open
        Observable interval = io.reactivex.Observable.interval(60L, TimeUnit.SECONDS);
        // Observable.interval ticks on RxJava's computation scheduler by default, and each tick
        // goes to OneMinTimerHandler. Only the constructor starts this timer.
        OneMinTimerHandler onTick = new OneMinTimerHandler(this);
        FunctionAdapter tickConsumer = new FunctionAdapter(26, onTick);
        disposables.add(interval.doOnNext(tickConsumer).subscribe());
        requestBookFreeInfo();
        observerBookInHistory();
        getAllComments();
        requestSimilarRecommendBook();
        observeShieldList();
    }

    /**
     * Always refreshes chapter id 0, which findSiblingChapterIds reads as the first catalog
     * chapter. Bit 0 of mask forces isRefresh to false, so for example (true, 1) gives
     * refreshChapter(0, false) and (true, 0) gives refreshChapter(0, true).
     */
    public static void refreshChapterWithDefault(BookReaderViewModel viewModel, boolean isRefresh, int mask) {
        viewModel.refreshChapter(0, (mask & 1) != 0 ? false : isRefresh);
    }

    /**
     * Bit 0x10 of mask sets isDefaultCall to true, bit 0x20 forces isBackClick to false, and bit
     * 0x40 forces pageIndex to 0. For example, requestChapter's 112 (0x70) sets all three. Chapter
     * id -1 stands for the cover and skips every load.
     */
    public static io.reactivex.Single buildChapterRequest(BookReaderViewModel viewModel, int chapterId,
            boolean force, int source, int offset, boolean isBackClick, int pageIndex, int mask) {
        boolean isDefaultCall = (mask & 0x10) != 0;
        boolean backClick = (mask & 0x20) != 0 ? false : isBackClick;
        int page = (mask & 0x40) != 0 ? 0 : pageIndex;
        io.reactivex.Single request;
        if (chapterId == -1) {
            // Single.just takes its value when the chain is built, so currentChapter becomes the
            // cover as soon as this method runs, before anyone subscribes.
            io.reactivex.Single cover = io.reactivex.Single.just(viewModel.currentChapter = new ChapterCover(chapterId,
                    String.valueOf(viewModel.bookId), viewModel.getDefaultChapterId()));
            ChapterStateHandler onCover = new ChapterStateHandler(viewModel, chapterId, source, offset);
            FunctionAdapter coverMapper = new FunctionAdapter(2, onCover);
            request = cover.map(coverMapper);
        } else {
            // The chapter and download-list zip runs on the io scheduler. The success and error
            // hooks below run on whichever thread delivers the result.
            io.reactivex.Single chapter = viewModel.getChapterAndBatchSub(chapterId, offset, force, backClick)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io());
            RequestChapterLoadedAction onLoaded = new RequestChapterLoadedAction(viewModel, chapterId,
                    isDefaultCall, source, offset, page);
            FunctionAdapter loadedConsumer = new FunctionAdapter(1, onLoaded);
            io.reactivex.Single loaded = chapter.doOnSuccess(loadedConsumer);
            RequestChapterErrorHandler onError = new RequestChapterErrorHandler(viewModel, chapterId, source, offset);
            FunctionAdapter errorConsumer = new FunctionAdapter(2, onError);
            // doOnError only observes, so a failed load still reaches the caller as an error after
            // RequestChapterErrorHandler has seen it.
            io.reactivex.Single handled = loaded.doOnError(errorConsumer);
            ChapterStateExtractor mapResult = ChapterStateExtractor.INSTANCE;
            FunctionAdapter resultMapper = new FunctionAdapter(3, mapResult);
            // ChapterStateExtractor maps the zipped chapter and download result into the value the
            // caller receives.
            request = handled.map(resultMapper);
        }
        return request;
    }

    /** buildChapterRequest for this view model, under the name the reader view calls. */
    public final io.reactivex.Single handleJumpIntentCR(int chapterId, boolean force, int source, int offset,
            boolean isBackClick, int pageIndex, int mask) {
        return buildChapterRequest(this, chapterId, force, source, offset, isBackClick, pageIndex, mask);
    }

    /**
     * Subscribes the book through a single batchSubscribe call whose model carries the book id, a
     * one-element id array and Boolean.TRUE. The response body is dropped, and only completion or
     * failure matters.
     */
    public static void subscribeBook(BookReaderViewModel viewModel) {
        com.elritix.data.BookDataRepository repository = viewModel.chapterRepository;
        int bookId = viewModel.bookId;
        com.elritix.data.network.RemoteProvider remote = repository.store.remote;
        ChapterBatchModel model = new ChapterBatchModel(bookId, new int[]{1}, Boolean.TRUE, null);
        io.reactivex.Completable request = remote.api.batchSubscribe(model).ignoreElement();
        com.elritix.data.DatabaseRunnable afterSubscribe = new com.elritix.data.DatabaseRunnable(repository, bookId, 1);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // The DatabaseRunnable step runs on completion, before the error transform. If it throws,
        // the Completable fails, ReaderAction is skipped and SubscribeBookErrorHandler receives
        // that error instead.
        io.reactivex.Completable subscribed = request.doOnComplete(afterSubscribe);
        kotlin.Lazy serializer = com.elritix.common.transform.ExceptionTransform.serializer;
        io.reactivex.Completable transformed = com.elritix.common.transform.CompletableErrorTransform
                .resolveCompletable(subscribed);
        // ReaderAction runs with 1 here and with 0 in addToBookshelf.
        ReaderAction onComplete = new ReaderAction(viewModel, 1);
        io.reactivex.Completable completed = transformed.doOnComplete(onComplete);
        SubscribeBookErrorHandler onError = new SubscribeBookErrorHandler(false,
                viewModel);
        FunctionAdapter errorConsumer = new FunctionAdapter(17, onError);
        io.reactivex.disposables.Disposable disposable = completed.doOnError(errorConsumer).subscribe();
        viewModel.disposables.add(disposable);
    }

    /**
     * Blank content, meaning empty or whitespace only, is replaced with a fixed message and
     * anything else is returned unchanged. The locale test is exact equality, so zh_CN and zh_TW
     * get the Chinese text, while zh or zh_HK get the English one.
     */
    public static final String emptyContentFallback(BookReaderViewModel viewModel, String content) {
        if (kotlin.text.StringsKt.isBlank(content)) {
            Locale locale = group.deny.velnolor.injection.AppInjection.userLocale;
            content = kotlin.jvm.internal.Intrinsics.areEqual(locale, Locale.SIMPLIFIED_CHINESE) || kotlin.jvm.internal.Intrinsics.areEqual(locale, Locale.TRADITIONAL_CHINESE)
                    ? "\u7ae0\u8282\u5185\u5bb9\u4e3a\u7a7a\uff0c\u60a8\u53ef\u5411\u6211\u4eec\u53cd\u9988\u8be5\u95ee\u9898\u3002"
                    : "Content is empty, please report the error to us.";
        }
        return content;
    }

    public static final void requestReadLogFromCloud(BookReaderViewModel viewModel, int chapterId) {
        // With a cache size of zero or below, nothing is requested and no read log is offered.
        if (group.deny.velnolor.injection.AppInjection.getCacheSize() > 0) {
            io.reactivex.Single readLog = viewModel.chapterRepository.getCloudReadLog(viewModel.bookId);
            ReadLogFilter filter = new ReadLogFilter(chapterId);
            FunctionAdapter filterAdapter = new FunctionAdapter(1, filter);
            // filter turns the Single into a Maybe. When ReadLogFilter rejects the log for this
            // chapter, the Maybe completes empty and ReadLogConsumer never runs.
            io.reactivex.Maybe filtered = readLog.filter(filterAdapter);
            ReadLogConsumer mapper = new ReadLogConsumer(viewModel);
            FunctionAdapter mapperAdapter = new FunctionAdapter(0, mapper);
            io.reactivex.Maybe mapped = filtered.doOnSuccess(mapperAdapter);
            io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
            io.reactivex.functions.Consumer errorConsumer = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
            io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
            MaybeCallbackObserver observer = new MaybeCallbackObserver<>(emptyConsumer, errorConsumer, emptyAction);
            mapped.subscribe(observer);
            // The observer is itself the Disposable, so clearing or disposing the composite
            // cancels a pending request.
            viewModel.disposables.add(observer);
        }
    }

    // previous and next chapter ids around the given one; -1 as previous marks the first chapter
    public final synchronized Pair findSiblingChapterIds(int chapterId) {
        // Synchronized on this view model. Examples with catalog ids [10, 20, 30]: 20 gives (10,
        // 30), 10 gives (-1, 20), 30 gives (20, null), and 99 or an empty catalog gives (null,
        // null).
        Integer previous = null;
        Integer next = null;
        if (!catalogChapterIds.isEmpty()) {
            if (chapterId == -1) {
                return new Pair<>(null, kotlin.collections.CollectionsKt.first(catalogChapterIds));
            }
            LinkedHashSet ids = catalogChapterIds;
            // Id 0 is looked up as the first catalog id, so 0 with [10, 20, 30] gives (-1, 20).
            // indexOf walks the set in insertion order, which takes time in proportion to the
            // catalog size.
            int index = kotlin.collections.CollectionsKt.indexOf(ids, chapterId == 0 ? ((Number) kotlin.collections.CollectionsKt.first(ids)).intValue() : chapterId);
            if (index >= 0) {
                previous = index == 0 ? Integer.valueOf(-1) : (Integer) kotlin.collections.CollectionsKt.elementAtOrNull(catalogChapterIds, index - 1);
                if (index < catalogChapterIds.size() - 1) {
                    next = (Integer) kotlin.collections.CollectionsKt.elementAtOrNull(catalogChapterIds, index + 1);
                }
            }
        }
        return new Pair<>(previous, next);
    }

    /**
     * Loads a neighbouring chapter without making it the request's result. The cover case differs
     * from buildChapterRequest in that the ChapterCover here stays local and currentChapter is
     * left alone.
     */
    public final void preloadChapter(int chapterId, int offset) {
        io.reactivex.disposables.CompositeDisposable composite = disposables;
        if (chapterId == -1) {
            ChapterCover cover = new ChapterCover(chapterId, String.valueOf(bookId), getDefaultChapterId());
            io.reactivex.Single coverSingle = io.reactivex.Single.just(cover);
            PreloadChapterFunction onCover = new PreloadChapterFunction(this, chapterId, offset, cover);
            FunctionAdapter coverMapper = new FunctionAdapter(13, onCover);
            composite.add(coverSingle.map(coverMapper).subscribe());
            return;
        }
        // Offset 0 with an uncached chapter still makes getChapterAndBatchSub set the placeholder
        // as currentChapter. Only the success path is observed here.
        io.reactivex.Single chapter = getChapterAndBatchSub(chapterId, offset, isDownloading, false)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        PreloadChapterConsumer onLoaded = new PreloadChapterConsumer(this,
                chapterId, offset);
        ConsumerAdapter loadedConsumer = new ConsumerAdapter(0, onLoaded);
        composite.add(chapter.doOnSuccess(loadedConsumer).subscribe());
    }

    public final void loadBook() {
        // getBook is the only one of the three zipped sources that can fail. The subscribe-ids and
        // reserve-chapter Singles turn their errors into TRUE, so a failed zip means the book
        // itself failed to load.
        io.reactivex.Single book = chapterRepository.getBook(bookId);
        BookLoadHandler onBook = new BookLoadHandler(this);
        FunctionAdapter bookConsumer = new FunctionAdapter(27, onBook);
        io.reactivex.Single loadedBook = book.doOnSuccess(bookConsumer);
        io.reactivex.Single subscribeIds = requestSubscribeIds();
        io.reactivex.Single reserveChapter = getReserveChapterSingle();
        PrepareBookFunction zipper = new PrepareBookFunction(this);
        // The zip combiner is the same-package FunctionAdapter, named in full because the imported
        // com.elritix.data.FunctionAdapter shadows the simple name in this file.
        io.reactivex.Single prepared = io.reactivex.Single.zip(loadedBook, subscribeIds, reserveChapter, new app.framework.common.ui.reader_group.FunctionAdapter(zipper, 0));
        PrepareResultFunction mapper = new PrepareResultFunction(this);
        FunctionAdapter mapperAdapter = new FunctionAdapter(8, mapper);
        io.reactivex.Single mapped = prepared.flatMap(mapperAdapter);
        PrepareErrorConsumer onError = new PrepareErrorConsumer(this);
        FunctionAdapter errorConsumer = new FunctionAdapter(19, onError);
        // Placed after flatMap, so PrepareErrorConsumer sees failures of both the zip and
        // PrepareResultFunction. doOnSuccess and flatMapCompletable then run only on success.
        io.reactivex.Single handled = mapped.doOnError(errorConsumer);
        PrepareStateConsumer onSuccess = new PrepareStateConsumer(this);
        FunctionAdapter successConsumer = new FunctionAdapter(20, onSuccess);
        io.reactivex.Single succeeded = handled.doOnSuccess(successConsumer);
        PrepareDownloadFunction onFinally = new PrepareDownloadFunction(this);
        FunctionAdapter finallyAdapter = new FunctionAdapter(9, onFinally);
        io.reactivex.disposables.Disposable disposable = succeeded.flatMapCompletable(finallyAdapter).subscribe();
        disposables.add(disposable);
    }

    /**
     * Tears down and restarts the view model's streams without making a new instance.
     * catalogChapterIds, subscribedChapterIds and the other fields keep their values.
     */
    public final void resetAndReload() {
        io.reactivex.disposables.Disposable subscriber = subscribeIdsSubscriber;
        if (subscriber != null) {
            subscriber.dispose();
        }
        io.reactivex.disposables.CompositeDisposable composite = disposables;
        // clear() rather than dispose(), so the subscriptions added below are accepted. Unlike the
        // constructor, this method does not restart the cached-ids stream or the one-minute
        // interval, which this clear() has just disposed.
        composite.clear();
        chapterCache.evictAll();
        readLogCache.evictAll();
        downloadCache.evictAll();
        paragraphCommentCache.evictAll();
        LoadingState reset = LoadingState.INSTANCE;
        // Puts the page back into its loading state before anything is reloaded, just as the
        // constructor does.
        pageResetSubject.onNext(reset);
        ChapterActionHandler chapterAction = new ChapterActionHandler(this);
        FunctionAdapter chapterActionMapper = new FunctionAdapter(7, chapterAction);
        composite.add(chapterActionSubject.flatMapSingle(chapterActionMapper).subscribe());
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
     * Only chapter states and download lists are evicted. Paragraph read counts and paragraph
     * comments stay cached across a refresh.
     */
    public final void refreshChapter(int chapterId, boolean isRefresh) {
        chapterCache.evictAll();
        downloadCache.evictAll();
        io.reactivex.Single book = chapterRepository.getBook(bookId);
        BookLoadHandler onBook = new BookLoadHandler(this);
        FunctionAdapter bookConsumer = new FunctionAdapter(27, onBook);
        io.reactivex.Single loadedBook = book.doOnSuccess(bookConsumer);
        io.reactivex.Single subscribeIds = requestSubscribeIds();
        io.reactivex.Single reserveChapter = getReserveChapterSingle();
        RefreshBookFunction zipper = new RefreshBookFunction(this);
        io.reactivex.Single prepared = io.reactivex.Single.zip(loadedBook, subscribeIds, reserveChapter, new app.framework.common.ui.reader_group.FunctionAdapter(zipper, 1));
        TimeUnit unit = TimeUnit.MILLISECONDS;
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // The zipped result is held back 20 milliseconds on the computation scheduler before
        // RefreshResultFunction runs, so that function runs on a computation thread.
        io.reactivex.Single delayed = prepared.delay(20L, unit, scheduler);
        RefreshResultFunction mapper = new RefreshResultFunction(this, isRefresh,
                chapterId);
        FunctionAdapter mapperAdapter = new FunctionAdapter(10, mapper);
        io.reactivex.Single mapped = delayed.flatMap(mapperAdapter);
        RefreshErrorConsumer onError = new RefreshErrorConsumer(this);
        FunctionAdapter errorConsumer = new FunctionAdapter(21, onError);
        // Errors from the zip, the delay and RefreshResultFunction all pass through
        // RefreshErrorConsumer.
        io.reactivex.disposables.Disposable disposable = mapped.doOnError(errorConsumer).subscribe();
        disposables.add(disposable);
    }

    public final void requestBookFreeInfo() {
        io.reactivex.Single freeInfo = chapterRepository.getBookFreeInfo(bookId);
        RequestBookFreeInfoSubscriber onFreeInfo = new RequestBookFreeInfoSubscriber(this);
        FunctionAdapter freeInfoConsumer = new FunctionAdapter(8, onFreeInfo);
        io.reactivex.disposables.Disposable disposable = freeInfo.doOnSuccess(freeInfoConsumer).subscribe();
        disposables.add(disposable);
    }

    public final void requestBookmark() {
        int cacheSize = group.deny.velnolor.injection.AppInjection.getCacheSize();
        // The cache size is passed to the repository as the second argument. The stream subscribes
        // on the io scheduler and stays open until it errors or the composite is cleared.
        Flowable bookmarks = bookmarkRepository.observeBookmarks(bookId, cacheSize).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        BookmarkListHandler onBookmarks = new BookmarkListHandler(this);
        FunctionAdapter bookmarksConsumer = new FunctionAdapter(6, onBookmarks);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        io.reactivex.Flowable bookmarksFlow = bookmarks.doOnNext(bookmarksConsumer);
        BookmarkErrorHandler onError = new BookmarkErrorHandler(this);
        FunctionAdapter errorConsumer = new FunctionAdapter(7, onError);
        // An error reaches BookmarkErrorHandler and ends the bookmark stream. After that, only
        // resetAndReload observes bookmarks again.
        io.reactivex.disposables.Disposable disposable = bookmarksFlow.doOnError(errorConsumer).subscribe();
        disposables.add(disposable);
    }

    public final void showCatalog(boolean show) {
        // The catalog is set to loading before the request is pushed, so observers of the catalog
        // never keep showing an old list while a new one is fetched.
        Resource catalog = Resource.loading();
        chapterListSubject.onNext(catalog);
        // Example: show false with isCatalogRequested true still pushes true. The value goes
        // through catalogAction's CatalogActionMapper.
        Boolean showCatalog = show || isCatalogRequested;
        catalogSubject.onNext(showCatalog);
    }

    /** The settings menu's name for showCatalog. */
    public final void loadCatalog(boolean show) {
        showCatalog(show);
    }

    public final void requestSimilarRecommendBook() {
        // ReaderPreferences.mPreferences2 must be initialised first, or this throws. The
        // "reader_similar_switch" preference defaults to false, so no request is made until it is
        // set.
        SharedPreferences preferences = ReaderPreferences.mPreferences2;
        if (preferences == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPreferences2");
            throw null;
        }
        if (!preferences.getBoolean("reader_similar_switch", false)) {
            return;
        }
        io.reactivex.Single similar = chapterRepository.getSimilarRecommendBooks(bookId, 9).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        SimilarRecommendBookConsumer onSimilar = new SimilarRecommendBookConsumer(this);
        FunctionAdapter similarConsumer = new FunctionAdapter(12, onSimilar);
        io.reactivex.disposables.Disposable disposable = similar.doOnSuccess(similarConsumer).subscribe();
        disposables.add(disposable);
    }

    public final io.reactivex.Single requestSubscribeIds() {
        // With a cache size of zero or below, this gives TRUE at once and never touches the
        // repository.
        if (group.deny.velnolor.injection.AppInjection.getCacheSize() <= 0) {
            return io.reactivex.Single.just(Boolean.TRUE);
        }
        io.reactivex.Single subscribeIds = chapterRepository.getSubscribeIds(bookId);
        SubscribeIdsConsumer onIds = new SubscribeIdsConsumer(this);
        FunctionAdapter idsConsumer = new FunctionAdapter(5, onIds);
        io.reactivex.Single loaded = subscribeIds.doOnSuccess(idsConsumer);
        SubscribeIdsMapper mapper = SubscribeIdsMapper.INSTANCE;
        FunctionAdapter mapperAdapter = new FunctionAdapter(4, mapper);
        // Any error becomes TRUE, so this Single always succeeds and cannot fail the zips in
        // loadBook and refreshChapter.
        return loaded.map(mapperAdapter).onErrorReturnItem(Boolean.TRUE);
    }

    /**
     * Paragraph keys are strings. For example, a cached map {"3": 2} with paragraph 3 becomes
     * {"3": 3}, and a missing key starts at 1.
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
            // With no cached map, a single-entry map is built with mapOf and sent to the save. It
            // is not put into readLogCache here.
            counts = kotlin.collections.MapsKt.mapOf(new Pair<>(key, one));
        }
        com.elritix.data.BookDataRepository repository = chapterRepository;
        com.velnolor.app.ui.download.ReadLogCallable save = new com.velnolor.app.ui.download.ReadLogCallable(repository, bookId,
                chapterId, counts);
        io.reactivex.Completable saving = io.reactivex.Completable.fromCallable(save)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        // Completion reaches ParagraphCountSavedAction with 0 here and 1 in removeReadCount.
        ParagraphCountSavedAction onSaved = new ParagraphCountSavedAction(this, chapterId, 0);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.disposables.Disposable disposable = saving.doOnComplete(onSaved).subscribe();
        disposables.add(disposable);
    }

    public final void removeReadCount(int chapterId, int paragraph) {
        Map counts = (Map) readLogCache.get(chapterId);
        // Without a cached map there is nothing to lower, and no save is made.
        if (counts == null) {
            return;
        }
        Integer count = (Integer) counts.get(String.valueOf(paragraph));
        // Only a stored count of exactly 1, or no count at all, removes the key. For example,
        // {"4": 3} becomes {"4": 2}, {"4": 1} becomes {}, and any other value is decremented.
        if (count != null && count.intValue() != 1) {
            counts.put(String.valueOf(paragraph), count.intValue() - 1);
        } else {
            counts.remove(String.valueOf(paragraph));
        }
        com.elritix.data.BookDataRepository repository = chapterRepository;
        com.velnolor.app.ui.download.ReadLogCallable save = new com.velnolor.app.ui.download.ReadLogCallable(repository, bookId,
                chapterId, counts);
        io.reactivex.Completable saving = io.reactivex.Completable.fromCallable(save)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        ParagraphCountSavedAction onSaved = new ParagraphCountSavedAction(this, chapterId, 1);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.disposables.Disposable disposable = saving.doOnComplete(onSaved).subscribe();
        disposables.add(disposable);
    }

    @Override
    public final void onCleared() {
        // The subscribe-ids subscriber lives outside the composite, so it has to be disposed on
        // its own.
        io.reactivex.disposables.Disposable subscriber = subscribeIdsSubscriber;
        if (subscriber != null) {
            subscriber.dispose();
        }
        // dispose(), unlike the clear() in resetAndReload, is final: any later add to this
        // composite is disposed at once.
        disposables.dispose();
        chapterCache.evictAll();
        downloadCache.evictAll();
        readLogCache.evictAll();
        paragraphCommentCache.evictAll();
    }

    public final void addToBookshelf() {
        // Runs on the io scheduler. Failure goes to AddToBookshelfErrorHandler and completion to
        // ReaderAction with 0.
        io.reactivex.Completable adding = bookshelfRepository.addToBookshelf(bookId).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        AddToBookshelfErrorHandler onError = new AddToBookshelfErrorHandler(this);
        FunctionAdapter errorConsumer = new FunctionAdapter(10, onError);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        io.reactivex.Completable handled = adding.doOnError(errorConsumer);
        ReaderAction onAdded = new ReaderAction(this, 0);
        io.reactivex.disposables.Disposable disposable = handled.doOnComplete(onAdded).subscribe();
        disposables.add(disposable);
    }

    public final void autoSubscribeAction() {
        io.reactivex.Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();
        // observeOn(io) moves AutoSubscribeAction off the thread that called onNext, so the
        // subject can be fed from the main thread.
        io.reactivex.Observable actions = autoSubscribeSubject.observeOn(ioScheduler);
        AutoSubscribeAction onAction = new AutoSubscribeAction(this);
        FunctionAdapter actionConsumer = new FunctionAdapter(15, onAction);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        io.reactivex.disposables.Disposable disposable = actions.doOnNext(actionConsumer).subscribe();
        disposables.add(disposable);
    }

    public final void catalogAction() {
        CatalogActionMapper mapper = new CatalogActionMapper(this);
        FunctionAdapter mapperAdapter = new FunctionAdapter(6, mapper);
        // flatMapSingle merges the inner Singles as they finish, so results of quick successive
        // catalog requests can arrive out of order. An error from any inner Single ends the whole
        // catalog stream.
        io.reactivex.Observable mapped = catalogSubject.flatMapSingle(mapperAdapter);
        CatalogActionSuccessHandler onCatalog = new CatalogActionSuccessHandler(this);
        FunctionAdapter catalogConsumer = new FunctionAdapter(14, onCatalog);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        io.reactivex.disposables.Disposable disposable = mapped.doOnNext(catalogConsumer).subscribe();
        disposables.add(disposable);
    }

    public final Book getCurrentBook() {
        // Null until chapterInfoSubject has a value, or when that value holds no book.
        BookAndExtension info = (BookAndExtension) chapterInfoSubject.getValue();
        return info != null ? info.book : null;
    }

    public final ChapterState getCurrentChapter() {
        ChapterState chapter = currentChapter;
        // Throws UninitializedPropertyAccessException naming "mCurrentChapter" before any chapter
        // request has set a value. getCurrentChapterDetail is the variant that returns null
        // instead.
        if (chapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mCurrentChapter");
            throw null;
        }
        return chapter;
    }

    /**
     * Priority: an entry from catalogChapterIds, then the book info's firstChapterId, then 0 when
     * neither is available.
     */
    public final int getDefaultChapterId() {
        Collection ids = catalogChapterIds;
        int chapterId;
        if (!ids.isEmpty()) {
            // The first id in catalog insertion order. The extension's firstChapterId is used only
            // while the catalog ids are empty.
            chapterId = ((Number) kotlin.collections.CollectionsKt.first(ids)).intValue();
        } else {
            BookAndExtension info = (BookAndExtension) chapterInfoSubject.getValue();
            if (info != null) {
                BookInfo2 bookInfo = info.extension;
                if (bookInfo != null) {
                    return bookInfo.firstChapterId;
                }
            }
            chapterId = 0;
        }
        return chapterId;
    }

    /**
     * A paragraph comment posted from the reader's comment panel (chapter id, paragraph): that
     * paragraph's count goes up by one.
     */
    public final void onChapterAction(int chapterId, int paragraph) {
        addReadCount(chapterId, paragraph);
    }

    public final void getAllComments() {
        Integer one = 1;
        // The result goes to AllCommentsHandler; only success is observed.
        io.reactivex.Single comments = commentRepository.getComments(bookId, 0, 1, one, null, null);
        AllCommentsHandler onComments = new AllCommentsHandler(this);
        FunctionAdapter commentsConsumer = new FunctionAdapter(18, onComments);
        io.reactivex.disposables.Disposable disposable = comments.doOnSuccess(commentsConsumer).subscribe();
        disposables.add(disposable);
    }

    public final io.reactivex.Single getChapterAndBatchSub(int chapterId, int offset, boolean force, boolean isBackClick) {
        Integer key = chapterId;
        android.util.LruCache cache = chapterCache;
        // The Integer key matches how chapterCache is filled, unlike downloadCache, which is keyed
        // by String.
        ChapterState cached = (ChapterState) cache.get(key);
        Resource catalog = (Resource) chapterListSubject.getValue();
        Integer vip = null;
        if (catalog != null) {
            List chapters = (List) catalog.data;
            if (chapters != null) {
                Iterator iterator = ((Iterable) chapters).iterator();
                Object found;
                // Linear scan for the first catalog entry whose id equals chapterId; vip stays
                // null when there is no catalog, no data, or no match.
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
        // Example: download list on, chapter 42 not yet subscribed, vip 1 or unknown, not
        // downloading gives true; vip 0, id 0, a subscribed id, or isDownloading gives false.
        boolean needBatchSub = downloadListEnabled && !subscribed.contains(chapterId)
                && (vip == null || vip.intValue() == 1) && chapterId != 0 && !isDownloading;
        ChapterDownloadList downloadList = (ChapterDownloadList) downloadCache.get(String.valueOf(chapterId));
        ChapterDetail detail = cached != null ? cached.chapter : null;
        io.reactivex.subjects.BehaviorSubject contentSubject = chapterContentSubject;
        // A cached chapter with non-blank content is shown as is. Only when a download list still
        // has to be fetched is a loading page pushed.
        if (detail != null && !kotlin.text.StringsKt.isBlank(cached.chapter.getContent())) {
            if (needBatchSub && downloadList == null) {
                contentSubject.onNext(new ContentItem(chapterId, -1, offset, isBackClick,
                        new LoadingPageProvider(chapterId, cached.preChapterId, cached.nextChapterId)));
            }
        } else {
            // Neighbour ids come from the cached state first, then from the catalog order. Each
            // missing side makes its own findSiblingChapterIds call.
            Integer previous = cached != null ? cached.preChapterId : null;
            Integer next = cached != null ? cached.nextChapterId : null;
            if (previous == null) {
                previous = (Integer) findSiblingChapterIds(chapterId).getFirst();
            }
            if (next == null) {
                next = (Integer) findSiblingChapterIds(chapterId).getSecond();
            }
            ChapterLoading loading = new ChapterLoading(chapterId, previous, String.valueOf(bookId), next);
            // Only the main request (offset 0) replaces currentChapter with the placeholder;
            // neighbour loads with other offsets only go into the cache.
            if (offset == 0) {
                currentChapter = loading;
            }
            // The placeholder goes into chapterCache, and the view gets a loading page at once,
            // before any network or disk access starts.
            cache.put(chapterId, loading);
            contentSubject.onNext(new ContentItem(chapterId, -1, offset, isBackClick,
                    new LoadingPageProvider(chapterId, previous, next)));
        }
        // Read again because the branch above may have just put the placeholder into the cache.
        ChapterState current = (ChapterState) cache.get(chapterId);
        Integer lastRead = lastReadChapterId;
        if (lastRead != null) {
            lastRead.intValue();
        }
        ChapterDetail currentDetail = current != null ? current.chapter : null;
        com.elritix.data.BookDataRepository repository = chapterRepository;
        io.reactivex.Single chapterSingle;
        // A cached detail is reused only while chapterCount is above zero. Otherwise
        // ChapterLoadTask runs even for a chapter already in the cache, and force does not evict a
        // cached detail.
        if (currentDetail != null && chapterCount > 0) {
            chapterSingle = io.reactivex.Single.just(current);
        } else {
            boolean forceRefresh = force || isDownloading;
            // Subscribed chapters and retries bypass the local copy. For example, isRetrying false
            // with chapter 42 not in subscribedChapterIds gives useCache true.
            boolean useCache = !(isRetrying || subscribed.contains(chapterId));
            com.elritix.data.ChapterLoadTask loader = new com.elritix.data.ChapterLoadTask(repository, bookId, chapterId,
                    useCache, forceRefresh, true, false, 1);
            // defer makes ChapterLoadTask run only at subscription, on the io scheduler, so
            // building this Single does no work.
            io.reactivex.Single loaded = io.reactivex.Single.defer(loader).subscribeOn(io.reactivex.schedulers.Schedulers.io());
            kotlin.Lazy serializer = com.elritix.common.transform.ExceptionTransform.serializer;
            io.reactivex.Single transformed = loaded.compose(new com.elritix.common.transform.SingleResultTransformer());
            ChapterDetailMapper mapper = new ChapterDetailMapper(this, chapterId);
            FunctionAdapter mapperAdapter = new FunctionAdapter(11, mapper);
            chapterSingle = transformed.map(mapperAdapter);
        }
        io.reactivex.Single downloadSingle;
        // Three cases: no batch subscription needed gives an empty list with zero counts, a cached
        // list is used as is, and otherwise the list is fetched, handed to DownloadListHandler,
        // and replaced by the empty list on failure.
        if (!needBatchSub) {
            downloadSingle = io.reactivex.Single.just(new ChapterDownloadList(EmptyList.INSTANCE, 0, 0, 0));
        } else if (downloadList != null) {
            downloadSingle = io.reactivex.Single.just(downloadList);
        } else {
            io.reactivex.Single request = repository.getDownloadList(bookId, chapterId);
            DownloadListHandler onDownloadList = new DownloadListHandler(this, chapterId);
            FunctionAdapter downloadListConsumer = new FunctionAdapter(29, onDownloadList);
            downloadSingle = request.doOnSuccess(downloadListConsumer)
                    .onErrorReturnItem(new ChapterDownloadList(EmptyList.INSTANCE, 0, 0, 0));
        }
        ChapterAndDownloadPairFunction zipper = ChapterAndDownloadPairFunction.INSTANCE;
        // Since the download side never fails, a failed zip always comes from the chapter side.
        return io.reactivex.Single.zip(chapterSingle, downloadSingle, new app.framework.common.ui.reader_group.FunctionAdapter(zipper, 2));
    }

    public final void requestChapter(long source, int chapterId, boolean force) {
        // Mask 112 (0x70) makes this a default call with isBackClick false and pageIndex 0. The
        // long source is cast to int, keeping its low 32 bits, so 4294967297L becomes 1.
        io.reactivex.disposables.Disposable disposable = buildChapterRequest(this, chapterId, force, (int) source, 0, false, 0, 112).subscribe();
        disposables.add(disposable);
    }

    public final io.reactivex.Single getReserveChapterSingle() {
        // Same contract as requestSubscribeIds: TRUE without a cache, and TRUE in place of any
        // error.
        if (group.deny.velnolor.injection.AppInjection.getCacheSize() <= 0) {
            return io.reactivex.Single.just(Boolean.TRUE);
        }
        io.reactivex.Single reserve = chapterRepository.getReserveChapter(bookId);
        ReserveChapterHandler onReserve = new ReserveChapterHandler(this);
        FunctionAdapter reserveConsumer = new FunctionAdapter(28, onReserve);
        io.reactivex.Single loaded = reserve.doOnSuccess(reserveConsumer);
        ReserveChapterTrueMapper mapper = ReserveChapterTrueMapper.INSTANCE;
        FunctionAdapter mapperAdapter = new FunctionAdapter(12, mapper);
        return loaded.map(mapperAdapter).onErrorReturnItem(Boolean.TRUE);
    }

    public final TextFontType getTextFontType() {
        int fontType = configRepository.store.preferences.getInt(0, "reader_text_font_type");
        // Stored 1 gives LATO, 2 gives LIBRE, and any other value, including an unset 0, gives
        // SYSTEM.
        return fontType != 1 ? fontType != 2 ? TextFontType.SYSTEM : TextFontType.LIBRE : TextFontType.LATO;
    }

    public final boolean isVipActive() {
        // Both sides are in seconds, since the millisecond clock is divided by 1000. For example,
        // an expiry of 1700000000 is active until the clock passes 1700000000000 ms, and an expiry
        // of 0 is never active.
        return vipExpireTime > System.currentTimeMillis() / 1000L;
    }

    // true when the current chapter is paid and the one before it is missing or free
    public final boolean isPrevChapterFree() {
        // Each getCurrentChapter call reads currentChapter again and throws if it is unset. A free
        // or missing current chapter gives false.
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

    public final boolean isFirstLockedChapter(int chapterId) {
        Resource catalog = (Resource) chapterListSubject.getValue();
        boolean firstLocked = false;
        if (catalog != null) {
            List chapters = (List) catalog.data;
            if (chapters != null) {
                // The first catalog index FirstLockedChapterPredicate accepts. With vip flags [0,
                // 0, 1, 1], index 2 gives true, index 3 gives false, and index 0 counts only when
                // it is itself vip 1.
                int index = kotlin.collections.CollectionsKt.indexOfFirst(chapters, new FirstLockedChapterPredicate(chapterId));
                if (index >= 0 && ((CatalogChapter) chapters.get(index)).vip == 1
                        && (index == 0 || ((CatalogChapter) chapters.get(index - 1)).vip == 0)) {
                    firstLocked = true;
                }
            }
        }
        return firstLocked;
    }

    public final boolean isNextChapterLocked() {
        // True only when the current chapter is free (vip 0) and its next chapter is paid (vip 1);
        // throws if no current chapter is set.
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
        // The task is run by fromCallable on the io scheduler, and SingleResultTransformer
        // reshapes its result before ParagraphCommentsHandler receives it.
        RepositoryTask task = new RepositoryTask(bookId, repository, chapterId, 1);
        io.reactivex.Single comments = io.reactivex.Single.fromCallable(task).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        kotlin.Lazy serializer = com.elritix.common.transform.ExceptionTransform.serializer;
        io.reactivex.Single transformed = comments.compose(new com.elritix.common.transform.SingleResultTransformer());
        ParagraphCommentsHandler onComments = new ParagraphCommentsHandler(this,
                chapterId);
        FunctionAdapter commentsConsumer = new FunctionAdapter(22, onComments);
        // The counts reach paragraphCommentSubject (a PublishSubject) on the main thread: the first
        // request comes from the chapter load the constructor starts, before the page has subscribed.
        io.reactivex.disposables.Disposable disposable = transformed.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(commentsConsumer).subscribe();
        disposables.add(disposable);
    }

    public final void observeShieldList() {
        io.reactivex.Flowable shield = shieldRepository.observeShieldList(bookId);
        ShieldListHandler onShield = new ShieldListHandler(this);
        FunctionAdapter shieldConsumer = new FunctionAdapter(25, onShield);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // addAll with a one-element array has the same effect as add.
        io.reactivex.disposables.Disposable[] subscriptions = {shield.doOnNext(shieldConsumer).subscribe()};
        disposables.addAll(subscriptions);
    }

    public final void observeSubscribeIds() {
        // Disposing the previous subscriber first keeps at most one subscribe-ids stream alive
        // across the constructor and resetAndReload.
        io.reactivex.disposables.Disposable subscriber = subscribeIdsSubscriber;
        if (subscriber != null) {
            subscriber.dispose();
        }
        com.elritix.data.BookDataRepository repository = chapterRepository;
        // Deferred: the subscribe ids are looked up (entire flag first) when the stream is subscribed,
        // and each (entire, chapter ids) pair reaches the consumer as a BookSubscription.
        java.util.concurrent.Callable<org.reactivestreams.Publisher<?>> source = () -> repository.loadSubscribeIds(bookId)
                .map(ids -> new app.model.BookSubscription(
                        kotlin.collections.CollectionsKt.toIntArray((Collection<Integer>) ((Pair) ids).getSecond()),
                        (Boolean) ((Pair) ids).getFirst()));
        int bufferSize = io.reactivex.Flowable.bufferSize();
        Flowable subscribeIds = Flowable.defer(source).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        ObserveSubscribeIdsConsumer onIds = new ObserveSubscribeIdsConsumer(this);
        FunctionAdapter idsConsumer = new FunctionAdapter(24, onIds);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // The ids reach subscribeSubject (a PublishSubject) on the main thread, after the page that
        // made this view model (the constructor runs this) has subscribed.
        subscribeIdsSubscriber = (LambdaSubscriber) subscribeIds.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(idsConsumer).subscribe();
    }

    public final void observerBookExtension() {
        // Each extension emission goes to ObserveBookExtensionConsumer until the composite is
        // cleared.
        io.reactivex.Flowable extension = bookshelfRepository.observeBookExtension(bookId);
        ObserveBookExtensionConsumer onExtension = new ObserveBookExtensionConsumer(this);
        FunctionAdapter extensionConsumer = new FunctionAdapter(23, onExtension);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        io.reactivex.disposables.Disposable disposable = extension.doOnNext(extensionConsumer).subscribe();
        disposables.add(disposable);
    }

    public final void observerBookInHistory() {
        // Each history emission goes to ObserveBookInHistoryConsumer until the composite is
        // cleared.
        io.reactivex.Flowable history = chapterRepository.observeBookInHistory(bookId);
        ObserveBookInHistoryConsumer onHistory = new ObserveBookInHistoryConsumer(this);
        FunctionAdapter historyConsumer = new FunctionAdapter(13, onHistory);
        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        io.reactivex.disposables.Disposable disposable = history.doOnNext(historyConsumer).subscribe();
        disposables.add(disposable);
    }

    /**
     * The previous and next chapter ids of a loaded chapter, from the chapter cache; both are null
     * for a chapter that is not cached.
     */
    public final kotlin.Pair<Integer, Integer> getAdjacentChapterIds(int chapterId) {
        // Unlike findSiblingChapterIds, this never falls back to the catalog.
        ChapterState state = (ChapterState) chapterCache.get(chapterId);
        if (state == null) {
            return new kotlin.Pair<>(null, null);
        }
        return new kotlin.Pair<>(state.preChapterId, state.nextChapterId);
    }

    /** The fragment's names for getCurrentChapter(). */
    public final ChapterState currentChapter() {
        return getCurrentChapter();
    }

    /** The book's infringement report info, and the errors of its request (ReportInfoAction). */
    public final io.reactivex.subjects.PublishSubject reportInfo = io.reactivex.subjects.PublishSubject.create();
    public final io.reactivex.subjects.PublishSubject reportInfoError = io.reactivex.subjects.PublishSubject.create();

    /** Whether the book was subscribed from the reader's subscribe dialog. */
    public boolean isSubscribed;

    /**
     * Only stores the flag; no stream is told of the change.
     */
    public final void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }

    /**
     * Throws like getCurrentChapter while no chapter is set.
     */
    public final ChapterState getMCurrentChapter() {
        return getCurrentChapter();
    }

    /** Replaces the open chapter's state (the catalog mapper refreshes its neighbour ids). */
    public final void setMCurrentChapter(ChapterState state) {
        currentChapter = state;
    }

    // ---- The streams and state the reader fragment reads, under its names. ----

    /** Results of a single-chapter unlock, a batch unlock and an automatic unlock. */
    public final io.reactivex.subjects.PublishSubject unlockResultSubject = io.reactivex.subjects.PublishSubject.create();
    public final io.reactivex.subjects.PublishSubject batchUnlockSubject = io.reactivex.subjects.PublishSubject.create();
    public final io.reactivex.subjects.PublishSubject autoUnlockSubject = io.reactivex.subjects.PublishSubject.create();
    /** Paragraph comment counts of a chapter, as (chapterId, counts). */
    public final io.reactivex.subjects.PublishSubject paragraphCommentSubject = io.reactivex.subjects.PublishSubject.create();
    /** The VIP discount the unlock pages show (lastSearchText); unlock pages showing another are redrawn. */
    public final String getUnlockingKey() {
        return lastSearchText;
    }
    /** Mirrors whether the page view shows the chapter-end ad. */
    public boolean showChapterEndAd;

    /** Book and extension, once loaded. */
    public final io.reactivex.subjects.Subject getBook() {
        // Returning Subject rather than Observable lets callers also emit into these streams, and
        // each getter below hands out the same instance on every call.
        return bookInfoSubject;
    }

    /** The catalog resource. */
    public final io.reactivex.subjects.Subject getCatalog() {
        return chapterListSubject;
    }

    /** Each chapter item ready for the page view. */
    public final io.reactivex.subjects.Subject getChapterReady() {
        return chapterContentSubject;
    }

    /** Fires when the subscribed chapter ids change. */
    public final io.reactivex.subjects.Subject getSubscribeIds() {
        return subscribeSubject;
    }

    /** Loading, empty and error states of the page. */
    public final io.reactivex.subjects.Subject getPageState() {
        return pageResetSubject;
    }

    /** Ids of the chapters cached on the device. */
    public final io.reactivex.subjects.Subject getCachedIds() {
        return cachedIdsSubject;
    }

    /** The bookmark list resource. */
    public final io.reactivex.subjects.Subject getBookmarks() {
        return bookmarkSubject;
    }

    /** The book's limited-free info. */
    public final io.reactivex.subjects.Subject getBookFreeInfo() {
        return errorSubject;
    }

    /** Whether the book is in the library. */
    public final io.reactivex.subjects.Subject getBookExtension() {
        return vipSubject;
    }

    /** true when the book was added to the library, false when the library is full. */
    public final io.reactivex.subjects.Subject getLibraryFull() {
        return addToLibrarySubject;
    }

    /** The cloud read log offered to jump to. */
    public final io.reactivex.subjects.Subject getReadLog() {
        return readLogSubject;
    }

    /** The result of subscribing the book: empty on success, an error resource otherwise. */
    public final io.reactivex.subjects.Subject getSubscribeBookResult() {
        return downloadSubject;
    }

    /** Failures to show, as (code, desc). */
    public final io.reactivex.subjects.Subject getToastMessage() {
        return ratingSubject;
    }

    /** Chapter report states. */
    public final io.reactivex.subjects.Subject getSyncState() {
        return chapterReportSubject;
    }

    /** Whether the automatic unlock is on. */
    public final io.reactivex.subjects.Subject getChapterUnlocked() {
        return autoSubscribeSubject;
    }

    public final io.reactivex.subjects.Subject getParagraphComments() {
        return paragraphCommentSubject;
    }

    public final io.reactivex.subjects.Subject getUnlockResult() {
        return unlockResultSubject;
    }

    public final io.reactivex.subjects.Subject getBatchUnlockResult() {
        return batchUnlockSubject;
    }

    public final io.reactivex.subjects.Subject getAutoUnlockResult() {
        return autoUnlockSubject;
    }

    /** The detail of the current chapter; null before a chapter is set or while it loads. */
    public final ChapterDetail getCurrentChapterDetail() {
        // Unlike getCurrentChapter, this never throws and gives null while currentChapter is
        // unset.
        return currentChapter != null ? currentChapter.chapter : null;
    }

    public final boolean isChapterLoaded() {
        return getCurrentChapterDetail() != null;
    }

    /** The whole book is free while its limited-free status is non-zero. */
    public final boolean isWholeBookFree() {
        Object freeInfo = errorSubject.getValue();
        // False while errorSubject is empty or holds anything but a BookFreeInfo.
        return freeInfo instanceof app.model.BookFreeInfo && ((app.model.BookFreeInfo) freeInfo).getStatus() != 0;
    }

    /** The current chapter is paid and the one before it was the last free one. */
    public final boolean isLastFree() {
        return isPrevChapterFree();
    }

    public final boolean isFirstLocked() {
        // Throws while no chapter is set, since getCurrentChapter is read first.
        return isFirstLockedChapter(getCurrentChapter().chapterId);
    }

    /** No reading history for this book yet. */
    public final boolean isFirstRead() {
        return !isReading;
    }

    /** Leaving asks to add the book while it is not in the library. */
    public final boolean getShouldAskAddToLibrary() {
        // True while vipSubject has no value yet, as well as when it holds false.
        return !Boolean.TRUE.equals(vipSubject.getValue());
    }

    public final void reload() {
        resetAndReload();
    }

    public final void addToLibrary() {
        addToBookshelf();
    }

    /** addToBookshelf, under the name the reader's automatic add calls it by. */
    public final void addLibrary() {
        addToBookshelf();
    }

    /** The book repository, which also keeps the reading history. */
    public final com.elritix.data.BookDataRepository getRepository() {
        return chapterRepository;
    }

    /** Subscribes this book (see the static form). */
    public final void subscribeBook() {
        subscribeBook(this);
    }

    /** The no-argument form: the default chapter, without isRefresh (mask 1). */
    public final void refreshChapter() {
        // Mask 1 makes isRefresh false whatever is passed, so this always refreshes chapter 0
        // without the refresh flag.
        refreshChapterWithDefault(this, false, 1);
    }

    /**
     * Fetches the reader reward switches again when the reader comes back, and keeps the reward
     * flag where ReaderRewardSwitchWorker keeps it. A failed fetch leaves the stored flag as it is.
     */
    public final io.reactivex.Completable requestReadReward() {
        io.reactivex.Single<app.model.ReaderRewardSwitch> switches =
                group.deny.velnolor.injection.AppInjection.getBenefitsRepository().getReaderRewardSwitch();
        // Nothing runs until the caller subscribes to the returned Completable. apply() writes the
        // flag asynchronously, and onErrorComplete also turns an exception thrown while writing it
        // into plain completion.
        return switches.doOnSuccess(it -> ReaderPreferences.mPreferences2.edit()
                        .putBoolean("reader_reward_switch", it.getReward().getEnabled()).apply())
                .ignoreElement()
                .onErrorComplete();
    }

    /** For callers holding the source position as an int (a read log's position). */
    public final void requestChapter(int source, int chapterId, boolean force) {
        // Widening int to long and casting back in requestChapter leaves every int value
        // unchanged.
        requestChapter((long) source, chapterId, force);
    }

    /** Set by the one-minute timer once the reader has been open that long. */
    public boolean hasLoaded;
    /** True once the whole book is subscribed (unlocked). */
    public boolean isLocked;
    /** Paragraph/comment ids already shielded; the shield stream emits only new ones. */
    public final LinkedHashSet<Integer> shieldIds = new LinkedHashSet<>();

    /**
     * The same cache that addReadCount and removeReadCount update, holding paragraph read counts
     * rather than read logs.
     */
    public final android.util.LruCache getParagraphCache() {
        return readLogCache;
    }

    public final TextFontType textFontType() {
        return getTextFontType();
    }

    public final Book currentBook() {
        return getCurrentBook();
    }

    public final boolean isWholeBookUnlocked() {
        return isLocked;
    }

    public final Set<Integer> getUnlockedChapterIds() {
        return subscribedChapterIds;
    }
    /** The app's settings store, where the reader keeps the chosen font type. */
    public final com.elritix.data.SystemRepository systemRepository = group.deny.velnolor.injection.AppInjection.getShelfStore();

    /** The unlock page's auto-unlock box, pushed into the auto-subscribe stream. */
    public final io.reactivex.subjects.PublishSubject getAutoUnlock() {
        return autoSubscribeSubject;
    }

    /** The catalog (resource of chapters) under the name the unlock page reads it by. */
    public final io.reactivex.subjects.BehaviorSubject<resource.Resource<java.util.List<app.model.CatalogChapter>>> getChapters() {
        // The same instance as getCatalog, typed so the unlock page can read the chapter list
        // without a cast.
        return chapterListSubject;
    }

    /** The bulk unlock is held back while true, and until batchUnlockTime (seconds). */
    public boolean isBatchLocked;
    public long batchUnlockTime;

    /** The chapter ids bought in this session. */
    public final LinkedHashSet getPurchasedChapterIds() {
        return subscribedChapterIds;
    }

    /** Errors of the unlock page's bulk subscribe (errorSubject holds the book's free info). */
    public final io.reactivex.subjects.PublishSubject<Throwable> subscribeErrorSubject = io.reactivex.subjects.PublishSubject.create();

    public final io.reactivex.subjects.PublishSubject<Throwable> getSubscribeError() {
        return subscribeErrorSubject;
    }

    /** The flag PrepareBookFunction and RefreshBookFunction compute (unrestricted book, VIP not
     * active); bookmarkSubject carries only the bookmark list resources. */
    public final io.reactivex.subjects.BehaviorSubject<Boolean> bookFlagSubject = io.reactivex.subjects.BehaviorSubject.create();

    /** Requests the current chapter again, bypassing the cache. */
    public final void reloadCurrentChapter() {
        // Source 0 and force true. Force only reaches ChapterLoadTask, so a detail already cached
        // while chapterCount is above zero is still returned from chapterCache. Throws while no
        // chapter is set.
        requestChapter(0, getCurrentChapter().getId(), true);
    }

    /** The book being read (currentBook), as the add-to-library action reads it. */
    public final Book getCurrentBookInfo() {
        // Null until chapterInfoSubject has a book.
        return currentBook();
    }

    /** Whether the user is a VIP, as the VIP stream last told (false before it did). */
    public final boolean isVip() {
        Boolean vip = vipSubject.getValue();
        // False while vipSubject is empty or holds false.
        return vip != null && vip;
    }
}

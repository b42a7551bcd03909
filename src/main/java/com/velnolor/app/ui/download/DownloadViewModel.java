package com.velnolor.app.ui.download;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.reader_group.sameauthor.Function1Adapter;

import com.velnolor.app.ui.comment.dialog.CommentFunctionAdapter;
import com.elritix.data.BookDataRepository;
import com.elritix.data.UserDataRepository;

import group.deny.velnolor.injection.AppInjection;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import app.model.Book;
import app.model.ChapterDownloadList;
import app.model.Download;
import app.tasks.FolderItemClickListener;
import app.util.ModelMappersKt;
import util.RepositoryHelpers;

/**
 * State for the download screen of one book. Every subscription made here goes into disposables,
 * so onCleared ends all of them at once.
 */
public final class DownloadViewModel extends ViewModel {

    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final UserDataRepository userRepository;
    public final BookDataRepository bookRepository;

    public final PublishSubject downloadBookSubject;

    public final PublishSubject downloadListSubject;
    public final PublishSubject balanceSubject;
    public final io.reactivex.subjects.BehaviorSubject chapterIdsSubject;
    public final PublishSubject downloadBookInfoSubject;
    public final PublishSubject bookSubject;
    public final io.reactivex.subjects.BehaviorSubject downloadListStateSubject;

    public final PublishSubject chapterListSubject;
    public final PublishSubject errorSubject;


    public final int bookId;
    public final int downloadStatus;

    public Book book;
    public final ArrayList<Integer> downloadedChapterIds;
    public final ArrayList<Integer> downloadedIds;
    public final ArrayList chapterItems;
    public Download downloadItem;

    public DownloadViewModel(int bookId, int downloadStatus) {
        this.bookId = bookId;
        this.downloadStatus = downloadStatus;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        userRepository = AppInjection.getTaskStore();
        bookRepository = AppInjection.getLibraryStore();

        downloadBookSubject = io.reactivex.subjects.PublishSubject.create();
        downloadListSubject = io.reactivex.subjects.PublishSubject.create();
        balanceSubject = io.reactivex.subjects.PublishSubject.create();
        chapterIdsSubject = io.reactivex.subjects.BehaviorSubject.create();
        downloadBookInfoSubject = io.reactivex.subjects.PublishSubject.create();
        bookSubject = io.reactivex.subjects.PublishSubject.create();
        downloadListStateSubject = io.reactivex.subjects.BehaviorSubject.create();
        chapterListSubject = io.reactivex.subjects.PublishSubject.create();
        errorSubject = io.reactivex.subjects.PublishSubject.create();
        downloadedChapterIds = new ArrayList<>();
        downloadedIds = new ArrayList<>();
        chapterItems = new ArrayList<>();
        // prepare() runs last because building its streams reads bookRepository, bookId and
        // downloadStatus, and its callbacks fill the subjects and lists. All of these must be
        // assigned first.
        prepare();
    }

    /**
     * These static helpers take the view model as an argument and add each subscription to its
     * disposables, so no subscription outlives the view model.
     */
    public static final void observeBalanceAction(DownloadViewModel dvm) {
        Observable balance = dvm.balanceSubject.debounce(300L, TimeUnit.MILLISECONDS);
        io.reactivex.disposables.Disposable disposable = balance.flatMapSingle(new Function1Adapter(11, new BalanceActionMapper(dvm))).doOnNext(new Function1Adapter(12, new DownloadListForwarder(dvm))).subscribe();
        dvm.disposables.add(disposable);
    }

    public static final void observeDownloadBookInfo(DownloadViewModel dvm) {
        io.reactivex.disposables.Disposable disposable;
        io.reactivex.Flowable downloadBookInfo = dvm.bookRepository.rxDownloadBookInfo(dvm.bookId).doOnNext(new CommentFunctionAdapter(18, new DownloadInfoHandler(dvm)));
        disposable = downloadBookInfo.subscribe();
        dvm.disposables.add(disposable);
    }

    public static final void observeDownloadBookList(DownloadViewModel dvm) {
        io.reactivex.disposables.Disposable disposable;
        io.reactivex.Flowable book = dvm.bookRepository.rxDownloadList().doOnNext(new CommentFunctionAdapter(13, new DownloadBookListHandler(dvm)));
        disposable = book.subscribe();

        dvm.disposables.add(disposable);
    }

    public static final void requestUserInfo(DownloadViewModel dvm) {
        io.reactivex.disposables.Disposable disposable = dvm.userRepository.rxUser().doOnNext(new CommentFunctionAdapter(14, new UserInfoHandler(dvm))).subscribe();
        dvm.disposables.add(disposable);
    }

    // Members under the names the download screen reads, backed by the subjects and lists above.
    public final io.reactivex.subjects.BehaviorSubject<app.model.UserInfo> getUser() {
        return chapterIdsSubject;
    }

    /** A value here reloads the bulk-unlock list (through observeBalanceAction). */
    public final PublishSubject getSearchBulkUnLockChapters() {
        return balanceSubject;
    }

    public final PublishSubject<ChapterDownloadList> getChapterDownloads() {
        return downloadBookInfoSubject;
    }

    public final PublishSubject getErrorList() {
        return bookSubject;
    }

    public final PublishSubject<kotlin.Pair<Integer, String>> getError() {
        return downloadBookSubject;
    }

    public final io.reactivex.disposables.CompositeDisposable getCompositeDisposable() {
        return disposables;
    }

    public final BookDataRepository getRepository() {
        return bookRepository;
    }

    public final boolean isDownloaded(int count, int endChapterId) {
        return isChaptersDownloaded(count, endChapterId);
    }

    /** The book's chapter ids, in catalog order. */
    public final ArrayList<Integer> getChapterList() {
        return downloadedChapterIds;
    }

    /** The ids of the chapters already downloaded. */
    public final ArrayList<Integer> getDownloadedChapter() {
        return downloadedIds;
    }

    /** The book's current download task, if any. */
    public final Download getCd() {
        return downloadItem;
    }

    // The observers above, as the chapter-id and prepare handlers start them on this model.
    public final void requestUserInfo() {
        requestUserInfo(this);
    }

    public final void observerBalanceAction() {
        observeBalanceAction(this);
    }

    public final void observerDownloadBookInfo() {
        observeDownloadBookInfo(this);
    }

    public final void observerDownloadBookList() {
        observeDownloadBookList(this);
    }

    @Override
    public final void onCleared() {
        // This ends every stream started by prepare and the observe helpers. Without it, their
        // callbacks keep the view model reachable after the screen closes.
        this.disposables.dispose();
    }

    /**
     * refresh goes to the book info request and also to the next step, which gets
     * chapterDownloadList as well. prepare passes false and null.
     */
    public final io.reactivex.Single getChapterIds(boolean refresh, ChapterDownloadList chapterDownloadList) {
        return bookRepository.getBookCatalog(bookId, refresh).map(new Function1Adapter(13, ChapterIdExtractor.INSTANCE)).doOnSuccess(new CommentFunctionAdapter(17, new ChapterIdsConsumer(this, refresh, chapterDownloadList)));
    }

    /**
     * This uses the downloadStatus fixed at construction, so one view model only lists one status.
     */
    public final io.reactivex.Single getDownloadList() {
        // The loaded list goes to the screen's download-list subject.
        kotlin.jvm.functions.Function1 onDownloadList = list -> {
            downloadListSubject.onNext(list);
            return kotlin.Unit.INSTANCE;
        };
        // Its error reaches bookSubject (a PublishSubject) on the main thread, after the page that
        // made this view model (the constructor's prepare asks for the list) has subscribed.
        return bookRepository.getListChapterDownload(bookId, this.downloadStatus).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(new CommentFunctionAdapter(15, onDownloadList)).doOnError(new CommentFunctionAdapter(16, new DownloadErrorHandler(this)));
    }

    /**
     * Checks that the {@code count} chapters ending at {@code chapterId} are all downloaded.
     * A negative count means the whole chapter list.
     */
    public final boolean isChaptersDownloaded(int count, int chapterId) {
        // Example: with the chapter list [10, 11, 12, 13], count 2 and chapterId 12, endIndex is
        // 3, so chapters 11 and 12 are checked. If chapterId is absent, the first count chapters
        // are checked.
        int chapterCount = count < 0 ? downloadedChapterIds.size() : count;
        int endIndex = downloadedChapterIds.contains(Integer.valueOf(chapterId)) ? ModelMappersKt.indexOfFirst(downloadedChapterIds, new EndChapterMatcher(chapterId)) + 1 : chapterCount;
        Iterator<Integer> it;
        // count must not exceed endIndex, or the start index goes negative and subList throws. An
        // empty list with a negative count checks nothing and returns true.
        it = downloadedChapterIds.subList(endIndex - chapterCount, endIndex).iterator();
        while (it.hasNext()) {
            if (!downloadedIds.contains(Integer.valueOf(it.next().intValue()))) {
                return false;
            }
        }
        return true;
    }

    public final void prepare() {
        io.reactivex.Single singleOne = RepositoryHelpers.requestBook(bookRepository, bookId).doOnSuccess(new CommentFunctionAdapter(21, new BookUpdater(this)));

        // The book, chapter ids and download list are combined before the second callback runs.
        // Chapter ids are fetched without refresh and with no chapter list. The list reaches
        // downloadBookInfoSubject (a PublishSubject) on the main thread, after the page that made
        // this view model (the constructor runs this) has subscribed.
        io.reactivex.disposables.Disposable disposable = Single.zip(singleOne, getChapterIds(false, null), getDownloadList(), new PrepareMapper(this)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(new CommentFunctionAdapter(20, new PrepareResultHandler(this))).subscribe();
        disposables.add(disposable);
    }

    /** The result of a bulk unlock (subscribeChapters); a failure goes to getError() instead. */
    public final PublishSubject<Object> subscribeResult = PublishSubject.create();

    /** Unlocks count chapters of this book from beginChapterId. */
    public final void subscribeChapters(int count, int beginChapterId) {
        io.reactivex.disposables.Disposable disposable = bookRepository.subscribeChapters(bookId, count, beginChapterId).subscribe(
                result -> subscribeResult.onNext(result),
                e -> new ChapterErrorHandler(this).invoke((Throwable) e));
        disposables.add(disposable);
    }
}

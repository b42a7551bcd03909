package com.velnolor.app.ui.download;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.reader_group.sameauthor.Function1Adapter;

import com.velnolor.app.ui.comment.dialog.CommentFunctionAdapter;
import com.elritix.data.BookDataRepository;
import com.elritix.data.UserDataRepository;

import group.deny.velnolor.injection.AppInjection;

import io.reactivex.internal.operators.observable.p_2;
import io.reactivex.internal.operators.observable.q_2;
import io.reactivex.internal.operators.observable.t0_2;
import io.reactivex.internal.operators.single.g_2;
import io.reactivex.subjects.f_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import app.model.Book;
import app.model.ChapterDownloadList;
import app.model.Download;
import io.reactivex.Single;
import app.tasks.FolderItemClickListener;
import app.util.ModelMappersKt;
import util.RepositoryHelpers;

/**
 * State for the download screen of one book. Every subscription made here goes into disposables,
 * so onCleared ends all of them at once.
 */
public final class DownloadViewModel extends ViewModel {

    public final io.reactivex.disposables.a disposables;
    public final UserDataRepository userRepository;
    public final BookDataRepository bookRepository;

    public final f_2 downloadBookSubject;

    public final f_2 downloadListSubject;
    public final f_2 balanceSubject;
    public final io.reactivex.subjects.c_2 chapterIdsSubject;
    public final f_2 downloadBookInfoSubject;
    public final f_2 bookSubject;
    public final io.reactivex.subjects.c_2 downloadListStateSubject;

    public final f_2 chapterListSubject;
    public final f_2 errorSubject;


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
        disposables = new io.reactivex.disposables.a();
        userRepository = AppInjection.getTaskStore();
        bookRepository = AppInjection.getLibraryStore();

        downloadBookSubject = new f_2();
        downloadListSubject = new f_2();
        balanceSubject = new f_2();
        chapterIdsSubject = new io.reactivex.subjects.c_2();
        downloadBookInfoSubject = new f_2();
        bookSubject = new f_2();
        downloadListStateSubject = new io.reactivex.subjects.c_2();
        chapterListSubject = new f_2();
        errorSubject = new f_2();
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
        t0_2 balance = dvm.balanceSubject.j(300L, TimeUnit.MILLISECONDS);
        io.reactivex.disposables.b_2 disposable = new q_2(new p_2(balance,
                new Function1Adapter(11, new DownloadViewModel$observerBalanceAction$disposable$1(dvm)), false, 1),
                new Function1Adapter(12, new DownloadViewModel$observerBalanceAction$disposable$2(dvm))).d();
        dvm.disposables.b(disposable);
    }

    public static final void observeDownloadBookInfo(DownloadViewModel dvm) {
        io.reactivex.disposables.b_2 disposable;
        io.reactivex.internal.operators.flowable.p_2 downloadBookInfo = new io.reactivex.internal.operators.flowable.p_2(
                dvm.bookRepository.rxDownloadBookInfo(dvm.bookId),
                new CommentFunctionAdapter(18, new DownloadViewModel$observerDownloadBookInfo$downloadBookInfo$1(dvm)),
                io.reactivex.internal.functions.f_2.d, io.reactivex.internal.functions.f_2.c);
        disposable = downloadBookInfo.d();
        dvm.disposables.b(disposable);
    }

    public static final void observeDownloadBookList(DownloadViewModel dvm) {
        io.reactivex.disposables.b_2 disposable;
        io.reactivex.internal.operators.flowable.p_2 book = new io.reactivex.internal.operators.flowable.p_2(
                dvm.bookRepository.rxDownloadList(),
                new CommentFunctionAdapter(13, new DownloadViewModel$observerDownloadBookList$subscribe$1(dvm)),
                io.reactivex.internal.functions.f_2.d, io.reactivex.internal.functions.f_2.c);
        disposable = book.d();

        dvm.disposables.b(disposable);
    }

    public static final void requestUserInfo(DownloadViewModel dvm) {
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.flowable.p_2(
                dvm.userRepository.rxUser(),
                new CommentFunctionAdapter(14, new DownloadViewModel$requestUserInfo$disposable$1(dvm)),
                io.reactivex.internal.functions.f_2.d, io.reactivex.internal.functions.f_2.c).d();
        dvm.disposables.b(disposable);
    }

    @Override
    public final void onCleared() {
        // This ends every stream started by prepare and the observe helpers. Without it, their
        // callbacks keep the view model reachable after the screen closes.
        this.disposables.e();
    }

    /**
     * refresh goes to the book info request and also to the next step, which gets
     * chapterDownloadList as well. prepare passes false and null.
     */
    public final io.reactivex.internal.operators.single.f_2 getChapterIds(boolean refresh, ChapterDownloadList chapterDownloadList) {
        return new io.reactivex.internal.operators.single.f_2(
                new g_2(bookRepository.getBookInfo(bookId, refresh), new Function1Adapter(13, DownloadViewModel$getChapterIds$1.INSTANCE), 2),
                new CommentFunctionAdapter(17, new DownloadViewModel$getChapterIds$2(this, refresh, chapterDownloadList)), 1);
    }

    /**
     * This uses the downloadStatus fixed at construction, so one view model only lists one status.
     */
    public final io.reactivex.internal.operators.single.f_2 getDownloadList() {
        return new io.reactivex.internal.operators.single.f_2(
                new io.reactivex.internal.operators.single.f_2(bookRepository.getListChapterDownload(bookId, this.downloadStatus),
                        new CommentFunctionAdapter(15, new DownloadViewModel$getDownloadList$1(this)), 1),
                new CommentFunctionAdapter(16, new DownloadViewModel$getDownloadList$2(this)), 0);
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
        int endIndex = downloadedChapterIds.contains(Integer.valueOf(chapterId)) ? ModelMappersKt.indexOfFirst(downloadedChapterIds, new DownloadViewModel$isChaptersDownloaded$endIndex$1(chapterId)) + 1 : chapterCount;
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
        io.reactivex.internal.operators.single.f_2 singleOne = new io.reactivex.internal.operators.single.f_2(
                RepositoryHelpers.requestBook(bookRepository, bookId),
                new CommentFunctionAdapter(21, new DownloadViewModel$getBook$1(this)), 1);

        // The book, chapter ids and download list are combined before the second callback runs.
        // Chapter ids are fetched without refresh and with no chapter list.
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.single.f_2(
                Single.zip(singleOne, getChapterIds(false, null), getDownloadList(), new FolderItemClickListener(new DownloadViewModel$prepare$prepare$1(this), 20)),
                new CommentFunctionAdapter(20, new DownloadViewModel$prepare$prepare$2(this)), 1).h();
        disposables.b(disposable);
    }
}

/*
 * Sends book or chapter reports through the report repository and hands the result to
 * ChapterIssueResultHandler. ChapterIssueMapper maps the reply. An error becomes an ordinary value
 * through onErrorReturn, so the handler receives success and failure alike. Each subscription
 * joins one CompositeDisposable, which onCleared disposes.
 */
package com.velnolor.app.ui.bookdetail;

import com.velnolor.app.ui.gift.FunctionConsumer;
import androidx.lifecycle.ViewModel;

import com.elritix.data.FunctionAdapter;

import com.elritix.data.ReportRepository;

import repository.BookReportRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import com.velnolor.app.ui.feedback.detail.IndexedFunction;

import io.reactivex.Single;

public final class ReportBookViewModel extends ViewModel {
    public final BookReportRepository repository;
    public final CompositeDisposable disposables;
    /**
     * BehaviorSubjects, so an observer that subscribes late still receives the most recent value.
     */
    public final BehaviorSubject<resource.Resource<?>> reportResultSubject;
    public final BehaviorSubject<resource.Resource<?>> loadingSubject;
    public final BehaviorSubject<resource.Resource<?>> errorSubject;

    /**
     * The ReportRepository argument is stored under the BookReportRepository type and cast back
     * when it is used.
     */
    public ReportBookViewModel(ReportRepository repository) {
        this.repository = repository;
        disposables = new CompositeDisposable();
        reportResultSubject = BehaviorSubject.create();
        loadingSubject = BehaviorSubject.create();
        errorSubject = BehaviorSubject.create();
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }

    /** A report of the book with the user's text (ReportTextAction): the same book report request. */
    public final void reportBook(int bookId, String message) {
        reportChapterIssues(bookId, message);
    }

    /**
     * chapterId and type go to reportBook unchanged; reportBook above sends a book id and free
     * text through the same path.
     */
    public final void reportChapterIssues(int chapterId, String type) {
        Single request = ((ReportRepository) this.repository).reportBook(chapterId, type);
        ChapterIssueMapper resultMapper = ChapterIssueMapper.INSTANCE;
        FunctionAdapter mapFunction = new FunctionAdapter(7, resultMapper);
        io.reactivex.Single mapped = request.map(mapFunction);
        IndexedFunction typedFunction = new IndexedFunction(22);
        // onErrorReturn comes after map, so a failure in the mapper is also turned into a value
        // for the handler.
        io.reactivex.Single guarded = mapped.onErrorReturn(typedFunction);
        ChapterIssueResultHandler resultHandler = new ChapterIssueResultHandler(
                this);
        FunctionConsumer resultCallback = new FunctionConsumer(26, resultHandler);
        Disposable disposable = guarded.doOnSuccess(resultCallback).subscribe();
        disposables.add(disposable);
    }
}

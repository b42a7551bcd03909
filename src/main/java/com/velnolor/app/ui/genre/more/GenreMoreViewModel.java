/*
 * Holds the state of the genre page and runs its searches, publishing through three
 * PublishSubjects that the getters expose. Construction starts the first-page book request and a
 * one-time filter request for the group. requestGenreList resets the offset to 0 and pushes a
 * loading Resource before it queries. The load-more listener reads offset and the two filter pairs
 * directly. All subscriptions go into one CompositeDisposable, which onCleared disposes.
 */
package com.velnolor.app.ui.genre.more;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.reader_group.sameauthor.Function1Adapter;

import com.velnolor.app.ui.download.manage.Function1Consumer;
import com.velnolor.app.ui.feedback.detail.IndexedFunction;
import com.elritix.data.search.SearchDataRepository;

import resource.Resource;

import group.deny.velnolor.injection.AppInjection;

import helpers.SearchQueries;

import io.reactivex.Single;

import kotlin.Pair;

public final class GenreMoreViewModel extends ViewModel {

    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * PublishSubjects do not replay, so a subscriber sees only the values emitted after it
     * subscribes.
     */
    public final io.reactivex.subjects.PublishSubject genreListSubject;

    public final io.reactivex.subjects.PublishSubject searchFilterSubject;

    public final SearchDataRepository searchBook;
    public final String groupId;

    public final io.reactivex.subjects.PublishSubject moreResultSubject;

    /**
     * Paging offset for the next query. Only requestGenreList writes it in this class, always
     * setting it to 0.
     */
    public int offset;

    /**
     * Only the Integer first element is sent to searches, and null means no filter.
     */
    public Pair<Integer, String> firstFilter;

    public Pair<Integer, String> secondFilter;

    public GenreMoreViewModel(String groupId) {
        this.groupId = groupId;
        this.genreListSubject = io.reactivex.subjects.PublishSubject.create();
        this.searchFilterSubject = io.reactivex.subjects.PublishSubject.create();
        this.searchBook = AppInjection.getSearchStore();
        this.moreResultSubject = io.reactivex.subjects.PublishSubject.create();
        // This must stay after searchBook is assigned, because requestGenreList reads the
        // repository.
        requestGenreList();
        // Filters are requested once per view model, and requestGenreList does not repeat this
        // request, so refresh keeps the filters it already has.
        io.reactivex.disposables.Disposable disposable = SearchQueries.searchFilters(this.searchBook, 0, null, groupId, null, 232).map(new Function1Adapter(20, SearchFilterSearchBookMapper.INSTANCE)).onErrorReturn(new IndexedFunction(5)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(new Function1Consumer(19, new SearchFilterSearchBookConsumer(this))).subscribe();
        this.disposables.add(disposable);
    }

    public final void requestGenreList() {
        // Resetting here makes every refresh or reload start again at the first page.
        this.offset = 0;
        Resource resource = Resource.loading();
        // The Resource is pushed to observers before the query starts. The answer reaches the
        // PublishSubject on the main thread, after the page that made this view model (the
        // constructor runs this) has subscribed.
        this.genreListSubject.onNext(resource);
        // Uses the same filter extraction as the load-more query, and delivers its result on the
        // main thread.
        io.reactivex.disposables.Disposable disposable = SearchQueries.searchBooks(this.searchBook, this.offset, this.groupId, null, null, this.firstFilter != null ? (Integer) this.firstFilter.getFirst() : null, this.secondFilter != null ? (Integer) this.secondFilter.getFirst() : null, 96).map(new Function1Adapter(22, GenreListSearchBookMapper.INSTANCE)).onErrorReturn(new IndexedFunction(7)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(new Function1Consumer(21, new GenreListSearchBookConsumer(this))).subscribe();
        this.disposables.add(disposable);
    }

    @Override
    public final void onCleared() {
        // After dispose, in-flight requests are cancelled, and anything later added to the
        // CompositeDisposable is disposed at once.
        this.disposables.dispose();
    }

    // The names the genre page and its consumers use for the streams and requests above.
    @SuppressWarnings("unchecked")
    public final io.reactivex.subjects.PublishSubject<Resource<app.model.BookPageSingle>> getAccountSubject() {
        // Returns the subject for the first-page list.
        return genreListSubject;
    }

    @SuppressWarnings("unchecked")
    public final io.reactivex.subjects.PublishSubject<Resource<app.model.BookPageSingle>> getResultSubject() {
        return moreResultSubject;
    }

    @SuppressWarnings("unchecked")
    public final io.reactivex.subjects.PublishSubject<Resource<domain.SearchFilter>> getStateSubject() {
        return searchFilterSubject;
    }

    public final void loadGenreList() {
        // Behaves the same as refresh: both restart at offset 0 with the current filters.
        requestGenreList();
    }

    /** Pull-to-refresh and retry: the list again from its first page. */
    public final void refresh() {
        requestGenreList();
    }
}

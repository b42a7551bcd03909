package com.velnolor.app.ui.genre.more;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.reader_group.sameauthor.Function1Adapter;

import com.velnolor.app.ui.download.manage.Function1Consumer;
import com.velnolor.app.ui.feedback.detail.IndexedFunction;
import com.elritix.data.search.SearchDataRepository;

import resource.Resource;

import group.deny.velnolor.injection.AppInjection;

import helpers.SearchQueries;

import io.reactivex.internal.operators.completable.j_2;

import kotlin.Pair;

public final class GenreMoreViewModel extends ViewModel {

    public final io.reactivex.disposables.a disposables = new io.reactivex.disposables.a();

    public final io.reactivex.subjects.f_2 genreListSubject;

    public final io.reactivex.subjects.f_2 searchFilterSubject;

    public final SearchDataRepository searchBook;
    public final String groupId;

    public final io.reactivex.subjects.f_2 moreResultSubject;

    public int offset;

    public Pair firstFilter;

    public Pair secondFilter;

    /**
     * groupId, the subjects and searchBook must be assigned before requestGenreList runs, since it
     * reads all of them.
     */
    public GenreMoreViewModel(String groupId) {
        this.groupId = groupId;
        this.genreListSubject = new io.reactivex.subjects.f_2();
        this.searchFilterSubject = new io.reactivex.subjects.f_2();
        this.searchBook = AppInjection.getSearchStore();
        this.moreResultSubject = new io.reactivex.subjects.f_2();
        requestGenreList();
        // The filter request starts at offset 0 for this groupId, together with the book list.
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.single.f_2(new j_2(new io.reactivex.internal.operators.single.g_2(SearchQueries.searchFilters(this.searchBook, 0, null, groupId, null, 232), new Function1Adapter(20, GenreMoreViewModel$requestSearchFilter$searchBook$1.INSTANCE), 2), 1, new IndexedFunction(5), null), new Function1Consumer(19, new GenreMoreViewModel$requestSearchFilter$searchBook$3(this)), 1).h();
        this.disposables.b(disposable);
    }

    public final void requestGenreList() {
        // Resetting offset restarts paging at the first page. The filters are read now, so setting
        // them and calling this reloads the list.
        this.offset = 0;
        Resource resource = Resource.loading();
        // The Resource is pushed to observers before the query starts.
        this.genreListSubject.onNext(resource);
        io.reactivex.disposables.b_2 disposable = new io.reactivex.internal.operators.single.f_2(new j_2(new io.reactivex.internal.operators.single.g_2(SearchQueries.searchBooks(this.searchBook, this.offset, this.groupId, null, null, this.firstFilter != null ? (Integer) this.firstFilter.getFirst() : null, this.secondFilter != null ? (Integer) this.secondFilter.getFirst() : null, 96), new Function1Adapter(22, GenreMoreViewModel$requestGenreList$searchBook$1.INSTANCE), 2), 1, new IndexedFunction(7), null), new Function1Consumer(21, new GenreMoreViewModel$requestGenreList$searchBook$3(this)), 1).h();
        this.disposables.b(disposable);
    }

    @Override
    public final void onCleared() {
        // Runs once the ViewModel is cleared. It receives the handles from both constructor
        // requests and the scroll listener.
        this.disposables.e();
    }
}

package com.velnolor.app.ui.search.hint;

import androidx.lifecycle.ViewModel;

import com.elritix.data.RecommendDataRepository;
import com.elritix.data.search.SearchDataRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import repository.SearchRepository;

/**
 * Holds separate subjects for hot keywords, history and recommendations. repository is the search
 * data source passed in.
 */
public final class SearchHintViewModel extends ViewModel {
    public final SearchRepository repository;
    public final CompositeDisposable disposables;
    public final BehaviorSubject<java.util.List<String>> hotKeywordsSubject;
    public final BehaviorSubject<java.util.List<String>> historySubject;
    public final BehaviorSubject<model.SearchHotBooks> recommendSubject;

    public SearchHintViewModel(SearchDataRepository searchDataRepository, RecommendDataRepository recommendDataRepository) {
        repository = searchDataRepository;
        disposables = new CompositeDisposable();
        hotKeywordsSubject = io.reactivex.subjects.BehaviorSubject.create();
        historySubject = io.reactivex.subjects.BehaviorSubject.create();
        recommendSubject = io.reactivex.subjects.BehaviorSubject.create();
    }

    @Override
    public final void onCleared() {
        // onCleared is the ViewModel's last callback, so disposables is dealt with here and not in
        // any view lifecycle.
        disposables.dispose();
    }
}

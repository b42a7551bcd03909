package com.velnolor.app.ui.bookdetail.topfans;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.bookdetail.Function1Adapter;
import com.elritix.data.BookDataRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.f_2;
import io.reactivex.subjects.c_2;

import repository.BookRepository;

public final class TopFansViewModel extends ViewModel {
    public final c_2 bookRewardSubject;
    public final int bookId;
    public final BookRepository repository;
    public final CompositeDisposable disposables;

    public TopFansViewModel(int bookId, BookDataRepository repository) {
        this.bookId = bookId;
        this.repository = repository;
        // disposables must exist before loadBookRewards below, which hands it a subscription.
        // Loading starts as soon as the model is built.
        this.disposables = new CompositeDisposable();
        this.bookRewardSubject = new c_2();
        loadBookRewards();
    }

    @Override
    public final void onCleared() {
        this.disposables.e();
    }

    /**
     * Each call, including reloads from the click listener, builds a new ranking request for
     * bookId and hands its subscription to disposables.
     */
    public final void loadBookRewards() {
        TopFansViewModel$requestBookRewardList$bookReward$1 mainFunction = new TopFansViewModel$requestBookRewardList$bookReward$1(this);
        Function1Adapter function = new Function1Adapter(23, mainFunction);
        f_2 map = new f_2(((BookDataRepository) this.repository).getBookRewardRanking(this.bookId), function, 1);
        TopFansViewModel$requestBookRewardList$bookReward$2 mainFunction2 = new TopFansViewModel$requestBookRewardList$bookReward$2(this);
        Function1Adapter function2 = new Function1Adapter(24, mainFunction2);
        Disposable disposable = new f_2(map, function2, 0).subscribe();
        this.disposables.b(disposable);
    }
}

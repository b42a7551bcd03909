package com.velnolor.app.ui.library;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.bookdetail.BookDetailFunction;

import com.elritix.data.BookDataRepository;
import com.elritix.data.BookShelfDataRepository;

import group.deny.velnolor.injection.AppInjection;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.k0_2;
import io.reactivex.internal.operators.flowable.t0_2;

import java.util.List;

/**
 * ViewModel for the recommend dialog. It holds the books it was given and reports shelf contents
 * and add results through its subjects.
 */
public final class RecommendDialogViewModel extends ViewModel {

    public final BookShelfDataRepository repository;
    public final io.reactivex.disposables.a disposables;
    public final io.reactivex.subjects.c_2 addedSubject;
    public final io.reactivex.subjects.f_2 errorSubject;
    public final List books;

    /**
     * Reads the shelf using ud.e_2.c and maps each emission before consumer 3 receives it. The
     * constructor calls this, so loading begins as soon as the ViewModel is created.
     */
    private void requestBookshelf() {
        t0_2 flowable = this.repository.getBookShelf()
                .h(ud.e_2.c);
        RecommendDialogViewModel$requestBookshelf$subscribe$1 mapper = RecommendDialogViewModel$requestBookshelf$subscribe$1.INSTANCE;
        BookDetailFunction function = new BookDetailFunction(5, mapper);
        k0_2 mapped = new k0_2(flowable, function, 1);
        LibraryConsumer nConsumer = new LibraryConsumer(3, new RecommendDialogViewModel$requestBookshelf$subscribe$2(this));
        io.reactivex.internal.functions.b_2 d = io.reactivex.internal.functions.f_2.d;
        io.reactivex.internal.functions.a aVar = io.reactivex.internal.functions.f_2.c;
        disposables.b(new io.reactivex.internal.operators.flowable.p_2(mapped, nConsumer, d, aVar).d());
    }

    /**
     * Adds the book id to the default library. The result is handled by consumer 2 and registered
     * in disposables, so it ends with the ViewModel.
     */
    public final void addToLibrary(int id) {
        io.reactivex.internal.operators.completable.f_2 completable = (this.repository.addToDefaultLibrary(id))
                .g(ud.e_2.c);
        LibraryConsumer nConsumer = new LibraryConsumer(2, new RecommendDialogViewModel$addToLibrary$subscribe$1(this));
        io.reactivex.internal.functions.a aVar = io.reactivex.internal.functions.f_2.c;
        Disposable subscribe = new io.reactivex.internal.operators.completable.h_2(completable, nConsumer, aVar).d();
        disposables.b(subscribe);
    }

    @Override
    public final void onCleared() {
        disposables.e();
    }

    /**
     * disposables and repository must be assigned before requestBookshelf, which uses both. The
     * repository comes from AppInjection, not from libraryRepository.
     */
    public RecommendDialogViewModel(List books, BookDataRepository libraryRepository) {
        super();
        p6.g_2.l(books, "books");
        this.books = books;
        this.disposables = new io.reactivex.disposables.a();
        this.repository = AppInjection.getReadStore();
        this.addedSubject = new io.reactivex.subjects.c_2();
        this.errorSubject = new io.reactivex.subjects.f_2();
        this.requestBookshelf();
    }
}

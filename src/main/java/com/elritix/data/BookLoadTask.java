/*
 * Builds, on each call, an RxJava Single that loads either one book or one book's chapter catalog,
 * with the kind passed in choosing the pipeline. Kind 1 and every unlisted kind read the book row
 * from the local database and return it directly while it is fresh. Otherwise they fetch it from
 * the network, map it through a saving step, install an error handler built from the cached row,
 * and map the result to its final form. Kind 0 serves the cached catalog unless it is empty or a
 * refresh is forced. Otherwise it fetches the catalog, runs a save side effect on success and
 * resumes errors with a handler that holds the cached list.
 */
package com.elritix.data;

import app.framework.common.ui.reader_group.WelvaNoHelpers;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.network.RemoteProvider;
import com.elritix.data.network.model.BookModel;
import com.elritix.data.network.model.SimpleBookCatalogModel;
import com.elritix.data.network.model.SimpleChapterModel;
import entity.Book;
import app.util.ModelMappersKt;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;

/**
 * The database and cache reads in call() happen on the thread that invokes call(), not when the
 * returned Single is subscribed.
 */
public final class BookLoadTask implements Callable {
    /**
     * Selects the pipeline: 0 loads the catalog, 1 loads a book through BookDataRepository, and
     * any other value loads a book through BookShelfDataRepository.
     */
    public final int kind;
    /**
     * Its required type depends on kind; a mismatch fails with ClassCastException when call()
     * runs.
     */
    public final Object owner;
    public final int id;
    /**
     * When true the network is always asked, but the cached copy is still handed to the error
     * handler.
     */
    public final boolean forceRefresh;

    public BookLoadTask(Object owner, int id, int kind, boolean forceRefresh) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        boolean forceRefresh = this.forceRefresh;
        int id = this.id;
        Object owner = this.owner;
        switch (kind) {
            default: {
                BookShelfDataRepository repository = (BookShelfDataRepository) owner;
                CoreStore mStore = repository.store;
                // Null when no row exists, which sends the request to the network. bookUpdateTime
                // is in seconds and is scaled by 1000 to compare with milliseconds. For example,
                // an update time of 1,000,000 s and a clock at 1,000,600,000 ms give an age of
                // 600,000 ms, fresh only if cacheDuration is at least that. A set bookUpdateState
                // also forces the network path.
                Book book = mStore.database.local.db.bookDao().getBook(id);
                // The cached book is served while it is fresh, unless a refresh is forced
                if (book != null && System.currentTimeMillis() - book.bookUpdateTime * 1000L <= repository.cacheDuration && !forceRefresh && !book.bookUpdateState) {
                    io.reactivex.Single just = Single.just(book);
                    BookDataRepositoryGetBook14 function1 = BookDataRepositoryGetBook14.INSTANCE;
                    BookModelMapper mapper = new BookModelMapper(4, function1);
                    // The cached row still passes through a mapper, so callers get a mapped Single
                    // on both paths.
                    return just.map(mapper);
                }
                Single<BookModel> source = mStore.network.api.getBook(id);
                kotlin.Lazy transform = ExceptionTransform.serializer;
                // The API Single is wrapped before any step below sees its result.
                Single transformed = WelvaNoHelpers.transformObservable(source);
                BookShelfDataRepository$getBook$1$1 saveBook = new BookShelfDataRepository$getBook$1$1(repository);
                BookModelMapper saveMapper = new BookModelMapper(1, saveBook);
                // Because saving runs inside map, an exception thrown while saving becomes an
                // error and reaches the onErrorResumeNext step below.
                io.reactivex.Single saved = transformed.map(saveMapper);
                BookDataRepositoryGetBook12 fallback = new BookDataRepositoryGetBook12(book);
                BookModelMapper fallbackMapper = new BookModelMapper(2, fallback);
                // The handler is built with the cached row, which is null when nothing was cached.
                io.reactivex.Single resumed = saved.onErrorResumeNext(fallbackMapper);
                BookDataRepositoryGetBook13 toDomain = BookDataRepositoryGetBook13.INSTANCE;
                BookModelMapper domainMapper = new BookModelMapper(3, toDomain);
                // The final mapping runs after both the saved network result and any resumed
                // value.
                return resumed.map(domainMapper);
            }
            case 1: {
                // Same flow as the default branch, but with BookDataRepository, its
                // cacheDurationMillis and ModelMapper ids 6 to 9.
                BookDataRepository repository = (BookDataRepository) owner;
                CoreStore mStore = repository.sources;
                Book book = mStore.database.local.db.bookDao().getBook(id);
                // The cached book is served while it is fresh, unless a refresh is forced
                if (book != null && System.currentTimeMillis() - book.bookUpdateTime * 1000L <= repository.cacheDurationMillis && !forceRefresh && !book.bookUpdateState) {
                    io.reactivex.Single just = Single.just(book);
                    BookDataRepositoryGetBook14 function1 = BookDataRepositoryGetBook14.INSTANCE;
                    ModelMapper mapper = new ModelMapper(9, function1);
                    return just.map(mapper);
                }
                Single<BookModel> source = mStore.network.api.getBook(id);
                kotlin.Lazy transform = ExceptionTransform.serializer;
                Single transformed = WelvaNoHelpers.transformObservable(source);
                BookDataRepositoryGetBook11 saveBook = new BookDataRepositoryGetBook11(repository);
                ModelMapper saveMapper = new ModelMapper(6, saveBook);
                io.reactivex.Single saved = transformed.map(saveMapper);
                BookDataRepositoryGetBook12 fallback = new BookDataRepositoryGetBook12(book);
                ModelMapper fallbackMapper = new ModelMapper(7, fallback);
                io.reactivex.Single resumed = saved.onErrorResumeNext(fallbackMapper);
                BookDataRepositoryGetBook13 toDomain = BookDataRepositoryGetBook13.INSTANCE;
                ModelMapper domainMapper = new ModelMapper(8, toDomain);
                return resumed.map(domainMapper);
            }
            case 0: {
                BookDataRepository repository = (BookDataRepository) owner;
                CoreStore mStore = repository.sources;
                List cache = mStore.cache.getCatalog(id);
                // A null cache becomes an empty list, so the isEmpty check and the fallback below
                // never see null.
                if (cache == null) cache = EmptyList.INSTANCE;
                List list = cache;
                // The cached catalog is used unless a refresh is forced or nothing is cached
                if (!forceRefresh && !list.isEmpty()) {
                    Iterable iterable = list;
                    // Presized to the cached list's size; collectionSizeOrDefault gives 10 only
                    // for an iterable of unknown size.
                    ArrayList destination = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (SimpleChapterModel model : (Iterable<SimpleChapterModel>) iterable) {
                        // Each cached chapter model is converted with the book id attached.
                        destination.add(ModelMappersKt.mapSimpleChapter(model, id));
                    }
                    return Single.just(destination);
                }
                RemoteProvider mNetwork = mStore.network;
                Single<SimpleBookCatalogModel> source = mNetwork.api.getBookCatalog(id, 0, null);
                kotlin.Lazy transform = ExceptionTransform.serializer;
                Single transformed = WelvaNoHelpers.transformObservable(source);
                BookDataRepositoryGetBookCatalog11 saveCatalog = new BookDataRepositoryGetBookCatalog11(repository, id);
                FunctionAdapter listener = new FunctionAdapter(22, saveCatalog);
                // doOnSuccess runs the save as a side effect and passes the catalog model on
                // unchanged; an exception thrown by the save still turns into an error.
                io.reactivex.Single saved = transformed.doOnSuccess(listener);
                BookDataRepositoryGetBookCatalog12 toChapters = new BookDataRepositoryGetBookCatalog12(id);
                ModelMapper chapterMapper = new ModelMapper(0, toChapters);
                io.reactivex.Single mapped = saved.map(chapterMapper);
                // Given the cached list, possibly empty, and the book id, so a failed fetch can
                // resume from what was cached.
                BookDataRepositoryGetBookCatalog13 fallback = new BookDataRepositoryGetBookCatalog13(list, id);
                ModelMapper fallbackMapper = new ModelMapper(1, fallback);
                return mapped.onErrorResumeNext(fallbackMapper);
            }
        }
    }
}

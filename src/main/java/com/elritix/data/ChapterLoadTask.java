/*
 * Builds an RxJava Single that yields a chapter's detail, preferring the cached copy. It goes to
 * the network when nothing is cached, when skipPaid is set and the cached copy has vip equal to 1,
 * or when the cached copy has no next chapter. Network results pass through a success side effect
 * built from a handler holding the notify flag, repository and book id, then through a mapper.
 * Kind 0 maps even the cached model through ChapterDetailMapper. Any other kind wraps a cached hit
 * in a ChapterDetail2 directly.
 */
package com.elritix.data;

import com.elritix.data.network.RemoteProvider;
import com.elritix.data.network.model.ChapterDetailModel;

import app.model.ChapterDetail2;
import app.util.ModelMappersKt;
import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * The cache read happens when call() runs, not when the returned Single is subscribed.
 */
public final class ChapterLoadTask implements Callable {
    /**
     * Kind 0 selects the ChapterDetailNew handlers; every other value selects the TryUnlockChapter
     * handlers.
     */
    public final int kind;
    public final BookDataRepository owner;
    public final int bookId;
    public final int chapterId;
    /**
     * When set, a cached chapter with vip equal to 1 is ignored and fetched again.
     */
    public final boolean skipPaid;
    /**
     * Passed to getChapterNew as is; it plays no part in the cache check here.
     */
    public final boolean useCache;
    public final boolean autoBuy;
    /**
     * Only handed to the success handler; the branching here does not read it.
     */
    public final boolean notifyResult;

    public ChapterLoadTask(BookDataRepository owner, int bookId, int chapterId, boolean skipPaid, boolean useCache, boolean autoBuy, boolean notifyResult, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.skipPaid = skipPaid;
        this.useCache = useCache;
        this.autoBuy = autoBuy;
        this.notifyResult = notifyResult;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        boolean skipPaid = this.skipPaid;
        boolean autoBuy = this.autoBuy;
        boolean useCache = this.useCache;
        boolean notifyResult = this.notifyResult;
        int chapterId = this.chapterId;
        int bookId = this.bookId;
        BookDataRepository repository = this.owner;
        switch (kind) {
            default: {
                CoreStore mStore = repository.sources;
                ChapterDetailModel chapterDetail = mStore.cache.getChapterDetail(bookId, chapterId);
                // Built before the branch so both network paths share it; the cache-hit path never
                // invokes it.
                TryUnlockChapterHandler handleSuccess = new TryUnlockChapterHandler(notifyResult,
                        repository, bookId);
                RemoteProvider mNetwork = mStore.network;
                // Nothing usable is cached: load the chapter from the network
                if (chapterDetail == null || skipPaid && chapterDetail.getVip() == 1) {
                    io.reactivex.Single source = mNetwork.getChapterNew(bookId, chapterId, useCache, autoBuy);
                    FunctionAdapter function3 = new FunctionAdapter(26, handleSuccess);
                    io.reactivex.Single single = source.doOnSuccess(function3);
                    TryUnlockChapterFirstMapper function12 = TryUnlockChapterFirstMapper.INSTANCE;
                    ModelMapper function2 = new ModelMapper(13, function12);
                    return single.map(function2);
                }
                // Reached only with a usable cached copy, which is still fetched again when it
                // lacks a next-chapter link.
                if (chapterDetail.getNextChapter() == null) {
                    // Uses its own adapter id and mapper, so this result can be shaped differently
                    // from the uncached fetch above.
                    io.reactivex.Single source = mNetwork.getChapterNew(bookId, chapterId, useCache, autoBuy);
                    FunctionAdapter function3 = new FunctionAdapter(27, handleSuccess);
                    io.reactivex.Single single = source.doOnSuccess(function3);
                    TryUnlockChapterSecondMapper function12 = TryUnlockChapterSecondMapper.INSTANCE;
                    ModelMapper function2 = new ModelMapper(14, function12);
                    return single.map(function2);
                }
                // Cache hit: the model is converted and wrapped with fixed values around it, with
                // no network call and no success handler.
                ChapterDetail2 value = new ChapterDetail2(true, 0, "", ModelMappersKt.mapChapterDetail(chapterDetail), null, false, 0, null);
                Single single = Single.just(value);
                return single;
            }
            case 0: {
                CoreStore mStore = repository.sources;
                ChapterDetailModel chapterDetail = mStore.cache.getChapterDetail(bookId, chapterId);
                ChapterDetailNewSaveHandler handleSuccess = new ChapterDetailNewSaveHandler(notifyResult,
                        repository, bookId);
                RemoteProvider mNetwork = mStore.network;
                // Nothing usable is cached: load the chapter from the network
                if (chapterDetail == null || skipPaid && chapterDetail.getVip() == 1) {
                    io.reactivex.Single source = mNetwork.getChapterNew(bookId, chapterId, useCache, autoBuy);
                    // Here the handler is wrapped in a callback before the adapter, while the
                    // other kind passes it to the adapter directly.
                    ChapterDetailNewSuccessCallback function12 = new ChapterDetailNewSuccessCallback(handleSuccess);
                    FunctionAdapter function3 = new FunctionAdapter(23, function12);
                    io.reactivex.Single single = source.doOnSuccess(function3);
                    ChapterDetailNewPriceMapper function1 = ChapterDetailNewPriceMapper.INSTANCE;
                    ModelMapper function2 = new ModelMapper(2, function1);
                    return single.map(function2);
                }
                if (chapterDetail.getNextChapter() == null) {
                    io.reactivex.Single source = mNetwork.getChapterNew(bookId, chapterId, useCache, autoBuy);
                    ChapterDetailNewSuccessCallbackAlt function12 = new ChapterDetailNewSuccessCallbackAlt(handleSuccess);
                    FunctionAdapter function3 = new FunctionAdapter(24, function12);
                    io.reactivex.Single single = source.doOnSuccess(function3);
                    ChapterDetailNewPriceMapperAlt function1 = ChapterDetailNewPriceMapperAlt.INSTANCE;
                    ModelMapper function2 = new ModelMapper(3, function1);
                    return single.map(function2);
                }
                // Even on a hit, kind 0 converts the cached model through ChapterDetailMapper
                // instead of returning it raw.
                ChapterDetailModel value = chapterDetail;
                io.reactivex.Single source3 = Single.just(value);
                ChapterDetailMapper function1 = ChapterDetailMapper.INSTANCE;
                ModelMapper function2 = new ModelMapper(4, function1);
                return source3.map(function2);
            }
        }
    }
}

package com.elritix.data;

import app.model.ChapterDetail2;
import app.util.ModelMappersKt;
import com.elritix.data.network.model.ChapterDetailModel;
import com.elritix.data.network.model.ChapterDetailNewModel;
import java.util.concurrent.Callable;

/**
 * Loads one chapter for the reader, blocking (the caller subscribes on the io scheduler). With
 * useCache and without refresh a cached chapter answers as a readable one; otherwise the chapter
 * is fetched with the two request flags, and a readable answer is cached for the book.
 */
public final class RepositoryCallable implements Callable<ChapterDetail2> {
    public final BookDataRepository repository;
    public final int bookId;
    public final int chapterId;
    public final boolean useCache;
    public final boolean refresh;
    public final boolean tp;
    public final boolean from;
    public final int kind;

    public RepositoryCallable(BookDataRepository repository, int bookId, int chapterId, boolean useCache,
            boolean refresh, boolean tp, boolean from, int kind) {
        this.repository = repository;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.useCache = useCache;
        this.refresh = refresh;
        this.tp = tp;
        this.from = from;
        this.kind = kind;
    }

    @Override
    public ChapterDetail2 call() {
        CoreStore sources = repository.getSources();
        if (useCache && !refresh) {
            ChapterDetailModel cached = sources.cache.getChapterDetail(bookId, chapterId);
            if (cached != null) {
                return new ChapterDetail2(true, 0, "", ModelMappersKt.mapChapterDetail(cached), null, false, 0, null);
            }
        }
        ChapterDetailNewModel fetched = (ChapterDetailNewModel) sources.network.getChapterNew(bookId, chapterId, tp, from).blockingGet();
        ChapterDetail2 detail = ModelMappersKt.mapChapterDetailNew(fetched);
        if (detail.success) {
            sources.cache.saveChapterDetail(bookId, fetched.getChapter());
        }
        return detail;
    }
}

package reader.state;

import com.elritix.domain.model.ChapterDetail;

/**
 * Base for per-chapter reader states. The cover, error and loading states pass null content here.
 */
public abstract class ChapterState {
    public final int chapterId;
    public final ChapterDetail chapter;
    public Integer nextChapterId;
    public Integer preChapterId;

    public ChapterState(int chapterId, Integer preChapterId, Integer nextChapterId, ChapterDetail chapter) {
        this.chapterId = chapterId;
        this.preChapterId = preChapterId;
        this.nextChapterId = nextChapterId;
        this.chapter = chapter;
    }

    /** The reader view's name for preChapterId. */
    public final Integer getPrevChapterId() {
        return preChapterId;
    }

    /** The neighbours' ids under the reader menu's names; null at either end of the book. */
    public final Integer getPrev() {
        return preChapterId;
    }

    public final Integer getNext() {
        return nextChapterId;
    }

    /** The fragment's names for chapterId and the chapter's detail. */
    public final int getId() {
        return chapterId;
    }

    public final ChapterDetail getDetail() {
        return chapter;
    }

    /** The chapter's detail, under the name the paragraph comment action reads. */
    public final ChapterDetail getChapterDetail() {
        return chapter;
    }
}

package app.pages;

import com.welvano.app.model.PageItem;
import layout.PageLayout;

/**
 * One chapter's pages. prepareContent fills the line lists that layoutPages paginates, so call it
 * first. Neighbour chapter IDs are boxed and may be null.
 */
public abstract class PageProvider {
    public abstract int getChapterId();

    public abstract Integer getPrevChapterId();

    public abstract Integer getNextChapterId();

    /**
     * Perform pagination on the content.
     */
    public abstract void layoutPages(PageLayout layout);

    /**
     * Split the content into text lines.
     */
    public abstract void prepareContent(PageLayout layout, boolean preload);

    public abstract PageItem getCurrentPage();

    public abstract PageItem getNextPage(int index);

    public abstract PageItem getPreviousPage(int index);

    public abstract PageItem getPage(int index);

    /** Same as prepareContent; the reader view calls it under this name. */
    public final void relayout(PageLayout layout, boolean preload) {
        prepareContent(layout, preload);
    }

    /** Same as layoutPages; the reader view calls it under this name. */
    public final void paginate(PageLayout layout) {
        layoutPages(layout);
    }

    public final PageItem currentPage() {
        return getCurrentPage();
    }

    public final PageItem nextPage(int index) {
        return getNextPage(index);
    }

    public final PageItem prevPage(int index) {
        return getPreviousPage(index);
    }

    /** Same as getChapterId; Kotlin callers read it as a function. */
    public final int chapterId() {
        return getChapterId();
    }

    /** Same as getPrevChapterId; the reader view reads it as a function. */
    public final Integer prevChapterId() {
        return getPrevChapterId();
    }

    /** Same as getNextChapterId; null when there is no next chapter. */
    public final Integer nextChapterId() {
        return getNextChapterId();
    }

    /** prepareContent under the name the chapter-ready callback lays a chapter out by. */
    public final void layout(PageLayout layout, boolean preload) {
        prepareContent(layout, preload);
    }
}

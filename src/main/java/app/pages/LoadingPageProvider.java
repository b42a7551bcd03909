/*
 * Placeholder provider shown while a chapter loads. It has nothing to lay out, and every page
 * request returns a fresh LOADING item titled "loading" with an empty TextPage. Because there is
 * no next or previous page, the placeholder is a single page.
 */
package app.pages;

import com.welvano.app.model.PageItem;
import com.welvano.app.model.PageItem$PageStyle;
import layout.PageLayout;
import reader.text.TextPage;

import java.util.ArrayList;

public final class LoadingPageProvider extends PageProvider {
    public final int chapterId;
    public final Integer prevChapterId;
    public final Integer nextChapterId;

    @Override public int getChapterId() { return this.chapterId; }
    @Override public Integer getPrevChapterId() { return this.prevChapterId; }
    @Override public Integer getNextChapterId() { return this.nextChapterId; }

    public LoadingPageProvider(int chapterId, Integer prevChapterId, Integer nextChapterId) {
        this.chapterId = chapterId;
        this.prevChapterId = prevChapterId;
        this.nextChapterId = nextChapterId;
    }

    /**
     * Nothing to paginate, since the placeholder has no text.
     */
    @Override
    public void layoutPages(PageLayout layout) {
    }

    @Override
    public void prepareContent(PageLayout layout, boolean preload) {
    }

    @Override
    public PageItem getPage(int index) {
        // The index is ignored; each call builds a new item reporting page 0 of 1.
        PageItem lpi = new PageItem(PageItem$PageStyle.LOADING, this.chapterId, new TextPage(), 0, 1, "loading", "", new ArrayList(), "0");
        return lpi;
    }

    @Override
    public PageItem getCurrentPage() {
        return new PageItem(PageItem$PageStyle.LOADING, this.chapterId, new TextPage(), 0, 1, "loading", "", new ArrayList(), "0");
    }
    /**
     * Both neighbours are null, so paging cannot leave the placeholder within its chapter.
     */
    @Override
    public PageItem getNextPage(int index) { return null; }
    @Override
    public PageItem getPreviousPage(int index) { return null; }

}

/*
 * Page provider for a book's cover page. It lays out nothing and gives a single cover page, whose
 * reader data carries the book, the chapterIndex and the unlocked flag. The chapter ids of the
 * page and its neighbours are fixed when the object is built. getNextPage and getPreviousPage
 * always return null, so the provider has no page besides the cover.
 */
package app.framework.common.ui.reader_group;

import com.welvano.app.model.PageItem;

import java.util.ArrayList;

import app.model.Book;
import app.pages.PageProvider;
import com.welvano.app.model.PageItem$PageStyle;
import reader.text.TextPlaceholder;
import reader.state.ReaderHomePageData;
import layout.PageLayout;

public final class CoverPageItem extends PageProvider {
    public final Book bookInfo;
    public final int chapterIndex;
    public boolean unlocked;

    /**
     * Fields are filled by argument position. The second argument becomes pageIndex, which
     * getChapterId returns. The third becomes previousPageId, the fourth nextPageId and the fifth
     * chapterIndex.
     */
    public CoverPageItem(Book bookInfo, int chapterId, Integer nextChapterId, Integer prevChapterId, int pageIndex, boolean unlocked) {
        this.bookInfo = bookInfo;
        this.pageIndex = chapterId;
        this.previousPageId = nextChapterId;
        this.nextPageId = prevChapterId;
        this.chapterIndex = pageIndex;
        this.unlocked = unlocked;
    }

    public final int pageIndex;
    public final Integer previousPageId;
    public final Integer nextPageId;

    @Override
    public final void layoutPages(PageLayout pageMaker) {
    }

    @Override
    public final void prepareContent(PageLayout pageMaker, boolean preParse) {
    }

    @Override
    public final int getChapterId() {
        return pageIndex;
    }

    @Override
    public final PageItem getPage(int adPage) {
        // Each call builds a new PageItem with a new ReaderHomePageData. A later change to
        // unlocked therefore shows only in pages built after that change, not in earlier ones.
        PageItem page = new PageItem(PageItem$PageStyle.COVER, pageIndex, new TextPlaceholder(), 0, 1, "title", "", new ArrayList<String>(), "0");
        page.readerData = new ReaderHomePageData(bookInfo, chapterIndex, unlocked);
        return page;
    }

    @Override
    public final Integer getNextChapterId() {
        return nextPageId;
    }

    @Override
    public final Integer getPrevChapterId() {
        return previousPageId;
    }

    @Override
    public final PageItem getCurrentPage() {
        PageItem page = new PageItem(PageItem$PageStyle.COVER, pageIndex, new TextPlaceholder(), 0, 1, "title", "", new ArrayList<String>(), "0");
        page.readerData = new ReaderHomePageData(bookInfo, chapterIndex, unlocked);
        return page;
    }

    @Override
    public final PageItem getNextPage(int currentPage) {
        return null;
    }

    @Override
    public final PageItem getPreviousPage(int currentPage) {
        return null;
    }

    /** The fragment's updateCoverLock passes whether the book is in the library, as unlocked holds it. */
    public final boolean getLocked() {
        return unlocked;
    }

    public final void setLocked(boolean locked) {
        this.unlocked = locked;
    }
}

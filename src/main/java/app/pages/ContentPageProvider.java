/*
 * Holds one chapter's text and turns it into pages for the reader. prepareContent splits the text
 * into lines using a language code, and layoutPages paginates those lines, with a title block
 * unless in scroll mode, and may add a blank trailing page. The page getters then wrap TextPages
 * into PageItems. pageIndex and charOffset form the shared reading position: setPageIndex and
 * seekToOffset keep them in step, and layoutPages seeks to charOffset again so the position
 * survives a re-layout. Blank content is replaced by a fixed message in both splitting paths.
 */
package app.pages;

import com.welvano.app.model.PageItem;
import com.welvano.app.model.PageItem$PageStyle;
import group.deny.reader.config.ReaderOptions;
import layout.PageLayout;
import reader.text.TextPage;
import util.ObjectUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.EmptyList;
import app.book.db.ScreenUtils;

public final class ContentPageProvider extends PageProvider {
    public final int chapterId;
    public final String title;
    public final String content;
    public final Integer prevChapterId;
    public final Integer nextChapterId;
    /**
     * Text offsets of pages that display a page number; a page shows one only if its offsetInText
     * is listed and it has lines.
     */
    public final List pageNumbers;
    public final float minHeight;
    public final ArrayList images;
    /**
     * Not final, because tryAddTrailingPage raises it once images need room, and the next
     * layoutPages uses the new value.
     */
    public float targetHeight;
    public final boolean scrollable;
    public final ArrayList contentLines;
    public final ArrayList titleLines;
    public final ArrayList pages;
    public final LinkedHashMap annotations;
    public final int languageId;
    public String text;
    public long textLength;
    /**
     * Index into pages. It is not clamped when seekToOffset sets it, so the getters clamp it again
     * before use.
     */
    public int pageIndex;
    public int charOffset;
    /** Text positions of the chapter's bookmarks; the reader view refills it. */
    public final ArrayList<Integer> bookmarks = new ArrayList<>();

    @Override public int getChapterId() { return this.chapterId; }
    @Override public Integer getPrevChapterId() { return this.prevChapterId; }
    @Override public Integer getNextChapterId() { return this.nextChapterId; }

    public ContentPageProvider(int chapterId, String title, String content, Integer prevChapterId, Integer nextChapterId, ArrayList pageNumbers, int languageId, float targetHeight) {
        super();
        float minHeight = ScreenUtils.dpToPx(0.0F);
        this.chapterId = chapterId;
        this.title = title;
        this.content = content;
        this.prevChapterId = prevChapterId;
        this.nextChapterId = nextChapterId;
        this.pageNumbers = (List)pageNumbers;
        this.languageId = languageId;
        this.minHeight = minHeight;
        this.targetHeight = targetHeight;
        this.images = new ArrayList();
        // Scroll mode is on only when minHeight is positive.
        this.scrollable = this.minHeight > 0.0F;
        this.contentLines = new ArrayList();
        this.titleLines = new ArrayList();
        this.pages = new ArrayList();
        this.annotations = new LinkedHashMap();
        new LinkedHashMap();
        this.text = "";
    }

    @Override
    public void layoutPages(PageLayout layout) {
        ReaderOptions options = layout.options;
        options.getIndentWidth();
        layout.measurer.reset();

        String content = this.content;
        ArrayList splitParagraphs = layout.splitText(kotlin.text.StringsKt.isBlank(content) ? "Content is empty, please report the error to us." : content, this.contentLines, options.getIndentWidth());
        boolean scrollable = this.scrollable;
        List lines;
        if (!scrollable) {
            lines = PageLayout.layoutTitle(layout, this.title);
        } else {
            lines = EmptyList.INSTANCE;
        }

        this.titleLines.clear();
        this.titleLines.addAll(lines);
        ArrayList pages = layout.paginate(lines.size(), splitParagraphs);
        this.pages.clear();
        this.pages.addAll(pages);
        if (!this.pages.isEmpty()) {
            // In scroll mode a plain TextPage is added when the space left is below minHeight.
            // Otherwise a full-height empty page is added when the space left is below
            // targetHeight; for example, 50 left against a target of 100 adds a page.
            if (this.minHeight > 0.0F || this.targetHeight > 0.0F) {
                float remainingSpace = ((TextPage) ObjectUtils.getFromEnd(this.pages, 1)).remainingSpace;
                if (scrollable && remainingSpace < this.minHeight) {
                    this.pages.add(new TextPage());
                } else if (remainingSpace < this.targetHeight) {
                    int size = this.pages.size();
                    this.pages.add(new TextPage(size, EmptyList.INSTANCE, 0, layout.pageHeight, layout.pageHeight));
                }
            }
        }

        this.pages.size();
        // Re-seeks because pagination replaced the pages, so pageIndex must be found again from
        // the text offset.
        this.seekToOffset(this.charOffset);
    }

    @Override
    public void prepareContent(PageLayout layout, boolean preload) {
        String content = this.content;
        if (kotlin.text.StringsKt.isBlank(content)) {
            content = "Content is empty, please report the error to us.";
        }

        this.text = content;
        this.textLength = content.length();
        ArrayList lines = this.contentLines;
        lines.clear();
        if (this.languageId == 17) {
            lines.addAll(PageLayout.splitContent(this.text, "th", preload));
        } else {
            String language;
            switch (this.languageId) {
                case 1:
                case 2:
                    language = "zh";
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                case 8:
                case 10:
                case 12:
                case 14:
                case 15:
                case 16:
                case 18:
                case 19:
                case 20:
                case 22:
                case 23:
                case 24:
                case 26:
                // The listed ids share the default and split with an empty language code.
                default:
                    language = "";
                    break;
                case 7:
                    language = "en";
                    break;
                case 9:
                    language = "es";
                    break;
                case 11:
                    language = "id";
                    break;
                case 13:
                    language = "pt";
                    break;
                case 17:
                    language = "th";
                    break;
                case 21:
                    language = "ru";
                    break;
                case 25:
                    language = "fr";
                    break;
                case 27:
                    language = "de";
                    break;
            }

            lines.addAll(PageLayout.splitContent(this.text, language, preload));
        }

    }

    @Override
    public PageItem getCurrentPage() {
        ArrayList pages = this.pages;
        pages.size();
        if (pages.isEmpty()) {
            return null;
        }
        TextPage page = (TextPage) pages.get(Math.min(this.pageIndex, pages.size() - 1));
        PageItem item = new PageItem(PageItem$PageStyle.CONTENT, this.chapterId, page, this.pageIndex, pages.size(), this.title, this.content, this.titleLines, this.pageLabel(this.pageIndex));
        // The item's page count is read before this call, so when a trailing page is appended the
        // item still carries the old count. Images are attached only when they stay on this last
        // page.
        if (this.tryAddTrailingPage(this.pageIndex, page)) {
            item.images = this.images;
        }

        item.scrollable = this.scrollable;
        item.annotations = this.annotations;
        item.showPageNumber = this.pageNumbers.contains(page.offsetInText) && !page.lines.isEmpty();
        return item;
    }

    @Override
    public PageItem getPage(int index) {
        ArrayList pages = this.pages;
        pages.size();
        if (index >= 0 && index < pages.size()) {
            TextPage page = (TextPage) pages.get(Math.min(index, pages.size() - 1));
            PageItem item = new PageItem(PageItem$PageStyle.CONTENT, this.chapterId, page, index, pages.size(), this.title, this.content, this.titleLines, this.pageLabel(index));
            if (this.tryAddTrailingPage(index, page)) {
                item.images = this.images;
            }

            item.scrollable = this.scrollable;
            item.annotations = this.annotations;
            item.showPageNumber = this.pageNumbers.contains(page.offsetInText) && !page.lines.isEmpty();
            return item;
        }
        return null;
    }

    @Override
    public PageItem getNextPage(int index) {
        ArrayList pages = this.pages;
        pages.size();
        int nextIndex = index + 1;
        if (nextIndex < pages.size() && !pages.isEmpty()) {
            TextPage page = (TextPage) pages.get(Math.min(nextIndex, pages.size() - 1));
            PageItem item = new PageItem(PageItem$PageStyle.CONTENT, this.chapterId, page, nextIndex, pages.size(), this.title, this.content, this.titleLines, this.pageLabel(nextIndex));
            if (this.tryAddTrailingPage(nextIndex, page)) {
                item.images = this.images;
            }

            item.scrollable = this.scrollable;
            item.annotations = this.annotations;
            item.showPageNumber = this.pageNumbers.contains(page.offsetInText) && !page.lines.isEmpty();
            return item;
        }

        return null;
    }

    @Override
    public PageItem getPreviousPage(int index) {
        ArrayList pages = this.pages;
        pages.size();
        int prevIndex = index - 1;
        if (prevIndex >= 0 && !pages.isEmpty()) {
            TextPage page = (TextPage) pages.get(Math.min(prevIndex, pages.size() - 1));
            PageItem item = new PageItem(PageItem$PageStyle.CONTENT, this.chapterId, page, prevIndex, pages.size(), this.title, this.content, this.titleLines, this.pageLabel(prevIndex));
            if (this.tryAddTrailingPage(prevIndex, page)) {
                item.images = this.images;
            }

            item.scrollable = this.scrollable;
            item.annotations = this.annotations;
            item.showPageNumber = this.pageNumbers.contains(page.offsetInText) && !page.lines.isEmpty();
            return item;
        }

        return null;
    }

    /**
     * One-based label over the current page count, so index 0 of 5 pages gives "1/5".
     */
    public final String pageLabel(int index) {
        return index + 1 + "/" + this.pages.size();
    }

    /**
     * Returns true when the given page is the last one and the images stay on it.
     * If the last page lacks room, a blank trailing page is appended instead and false is returned.
     */
    public final boolean tryAddTrailingPage(int position, TextPage textPage) {
        ArrayList pages = this.pages;
        boolean isLast = position == pages.size() - 1;
        boolean result = false;
        // 188 dp is both the room the images need and the new targetHeight. The appended page
        // copies totalHeight from the page passed in, which means the passed page is no longer the
        // last one.
        if (isLast && this.images.size() > 0 && textPage.remainingSpace < ScreenUtils.dpToPx(188.0F)) {
            this.targetHeight = ScreenUtils.dpToPx(188.0F);
            int size = pages.size();
            pages.add(new TextPage(size, EmptyList.INSTANCE, 0, textPage.totalHeight, textPage.totalHeight));
        } else {
            result = isLast;
        }

        return result;
    }

    /**
     * Clamps the index into range and moves charOffset to that page's start. The pages must not be
     * empty, because the clamp would then give -1 and pages.get would throw.
     */
    public final void setPageIndex(int index) {
        ArrayList pages = this.pages;
        if (index < 0) {
            index = 0;
        } else if (index >= pages.size()) {
            index = pages.size() - 1;
        }

        this.pageIndex = index;
        this.charOffset = ((TextPage) pages.get(index)).offsetInText;
    }

    /**
     * An offset of -1 means the end of the text: the search uses textLength, but charOffset stores
     * the raw -1. The search picks the page that starts exactly at the target, otherwise the page
     * before the first one that starts past it, otherwise the last page. For page offsets 0, 500
     * and 1000, a target of 700 gives index 1. If the first page already starts past the target,
     * pageIndex becomes -1. If there are no pages, pageIndex is left unchanged.
     */
    public final void seekToOffset(long offset) {
        long key;
        if (offset == -1L) {
            key = this.textLength;
        } else {
            key = offset;
        }

        this.charOffset = (int) offset;
        ArrayList pages = this.pages;
        int size = pages.size();
        for (int index = 0; index < size; index++) {
            int pageOffset = ((TextPage) pages.get(index)).offsetInText;
            int target = (int) key;
            if (pageOffset == target) {
                this.pageIndex = index;
                break;
            }

            if (pageOffset > target) {
                index--;
                this.pageIndex = index;
                break;
            }

            if (index == pages.size() - 1) {
                this.pageIndex = index;
                break;
            }
        }
    }

    /** The reader view's name for setPageIndex. */
    public final void moveToPage(int index) {
        setPageIndex(index);
    }

    /** The reader view's name for seekToOffset. */
    public final void moveToPosition(long position) {
        seekToOffset(position);
    }

    /** The reading position: the text offset of the current page. */
    public final long getPosition() {
        return charOffset;
    }

    public final int getCurrentIndex() {
        return pageIndex;
    }

    /** Comment counts by paragraph; the pages share this map as their annotations. */
    public final LinkedHashMap getParagraphComments() {
        return annotations;
    }

    /** Space kept free below the last page in scroll mode, for the related books. */
    public final float getEndRelationBookHeight() {
        return minHeight;
    }

    /** Space the last page must have left for the chapter-end ad, or an empty page is added. */
    public final float getChapterEndAdHeight() {
        return targetHeight;
    }

    /**
     * Takes effect at the next layoutPages, which compares the last page's remaining space against
     * this value.
     */
    public final void setChapterEndAdHeight(float height) {
        this.targetHeight = height;
    }
}

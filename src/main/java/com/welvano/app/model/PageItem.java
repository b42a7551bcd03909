package com.welvano.app.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import reader.text.Page;

/**
 * One reader page as the page view shows it: its style, chapter, laid-out page and place in the
 * chapter, with what the providers and the view attach to it afterwards.
 */
public class PageItem {
    public final PageItem$PageStyle pageStyle;
    /** The same style under the name the reader's listener reads. */
    public final PageItem$PageStyle style;
    public final int chapterId;
    public final Page page;
    public final int pageIndex;
    public final int pageCount;
    public final String name;
    public final String content;
    public final List<reader.text.TextLine> paragraphLines;
    public final String pageNumber;
    public List images = new ArrayList();
    public boolean scrollable;
    public Map annotations;
    public boolean showPageNumber;
    public Page displayPage;
    public boolean hasBookmark;
    public boolean locked;
    public int bookId;
    public Object readerData;

    public PageItem(PageItem$PageStyle pageStyle, int chapterId, Page page, int pageIndex, int pageCount, String name, String content, List paragraphLines, String pageNumber) {
        this.pageStyle = pageStyle;
        this.chapterId = chapterId;
        this.page = page;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.name = name;
        this.content = content;
        this.paragraphLines = paragraphLines;
        this.pageNumber = pageNumber;
        this.style = pageStyle;
    }

    /** The page's place in its chapter (pageIndex). */
    /** The chapter-end comments shown on this page (empty unless it is its chapter's end page). */
    public List comments = new ArrayList();

    /** Whether the page shows a bookmark (hasBookmark). */
    public boolean getBookmarked() {
        return hasBookmark;
    }

    public int getIndex() {
        return pageIndex;
    }

    public PageItem$PageStyle getStyle() {
        return pageStyle;
    }

    /** Comment counts by paragraph (the annotations). */
    public Map getParagraphComments() {
        return annotations;
    }

    /** The same counts, under the name the page view reads. */
    public Map<Integer, Integer> getCommentCounts() {
        return annotations;
    }

    public void setParagraphComments(Map paragraphComments) {
        this.annotations = paragraphComments;
    }
}

/*
 * Shows a chapter that failed to load as a single error page. prepareContent splits the text,
 * blank text being replaced by a fixed message, into lines using a language code derived from
 * languageId. layoutPages paginates those lines and keeps only the first page. Both getters return
 * that one page, or an empty TextPage if layout has not produced one, and the chapter offers no
 * next or previous page.
 */
package app.pages;

import com.welvano.app.model.PageItem;
import com.welvano.app.model.PageItem$PageStyle;
import layout.PageLayout;
import reader.text.Page;
import reader.text.TextPage;

import java.util.ArrayList;

public final class ErrorPageProvider extends PageProvider {
    public final int chapterId;
    public final Integer prevChapterId;
    public final Integer nextChapterId;
    public final String title;
    public final String content;
    public final ArrayList textLines;
    public final int languageId;
    public String text;
    public Page errorPage;

    @Override public int getChapterId() { return this.chapterId; }
    @Override public Integer getPrevChapterId() { return this.prevChapterId; }
    @Override public Integer getNextChapterId() { return this.nextChapterId; }

    public ErrorPageProvider(int chapterId, Integer prevChapterId, Integer nextChapterId, String title, String content, int languageId) {
        super();
        this.chapterId = chapterId;
        this.prevChapterId = prevChapterId;
        this.nextChapterId = nextChapterId;
        this.title = title;
        this.content = content;
        this.languageId = languageId;
        this.textLines = new ArrayList();
        this.text = "";
    }

    @Override
    public void layoutPages(PageLayout layout) {
        String content = this.content;
        ArrayList splitParagraphs = layout.splitText(kotlin.text.StringsKt.isBlank(content) ? "Content is empty, please report the error to us." : content, this.textLines, layout.options.getIndentWidth());
        // Title lines are built here only to get their count, which sets where the text starts;
        // they are not kept.
        ArrayList pages = layout.paginate(PageLayout.layoutTitle(layout, this.title).size(), splitParagraphs);
        if (!pages.isEmpty()) {
            // Only the first page is kept, so error text that overflows one page is cut off.
            this.errorPage = (Page) pages.get(0);
        }
    }

    @Override
    public void prepareContent(PageLayout layout, boolean preload) {
        String content = this.content;
        // Stores the text as shown, with the fixed message standing in for blank content.
        this.text = kotlin.text.StringsKt.isBlank(content) ? "Content is empty, please report the error to us." : content;
        ArrayList lines = this.textLines;
        lines.clear();
        if (this.languageId == 17) {
            lines.addAll(PageLayout.splitContent(this.text, "th", preload));
        } else {
            int id = this.languageId;
            String language;
            // Maps ids to the same codes as ContentPageProvider: 1 and 2 give "zh", 7 "en", 9
            // "es", 11 "id", 13 "pt", 21 "ru", 25 "fr", 27 "de", and any other id gives "".
            if (id != 1 && id != 2) {
                if (id != 7) {
                    if (id != 9) {
                        if (id != 11) {
                            if (id != 13) {
                                if (id != 17) {
                                    if (id != 21) {
                                        if (id != 25) {
                                            if (id != 27) {
                                                language = "";
                                            } else {
                                                language = "de";
                                            }
                                        } else {
                                            language = "fr";
                                        }
                                    } else {
                                        language = "ru";
                                    }
                                } else {
                                    language = "th";
                                }
                            } else {
                                language = "pt";
                            }
                        } else {
                            language = "id";
                        }
                    } else {
                        language = "es";
                    }
                } else {
                    language = "en";
                }
            } else {
                language = "zh";
            }

            lines.addAll(PageLayout.splitContent(this.text, language, preload));
        }
    }

    @Override
    public PageItem getCurrentPage() {
        Page page = this.errorPage;
        // Reports page 0 of 1 with the label "0" and a fresh empty title line list. readerData
        // points back to this provider.
        PageItem item = new PageItem(PageItem$PageStyle.ERROR, this.chapterId, page != null ? page : new TextPage(), 0, 1, this.title, this.content, new ArrayList(), "0");
        item.displayPage = item.page;
        item.readerData = this;
        return item;
    }

    @Override
    public PageItem getPage(int index) {
        Page page = this.errorPage;
        // Ignores index and returns the same single page as getCurrentPage.
        PageItem item = new PageItem(PageItem$PageStyle.ERROR, this.chapterId, page != null ? page : new TextPage(), 0, 1, this.title, this.content, new ArrayList(), "0");
        item.displayPage = item.page;
        item.readerData = this;
        return item;
    }

    @Override
    public PageItem getNextPage(int index) { return null; }
    @Override
    public PageItem getPreviousPage(int index) { return null; }
}

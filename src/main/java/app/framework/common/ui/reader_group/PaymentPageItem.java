/*
 * Page provider for a chapter's payment page. prepareContent splits the content into lines using a
 * language tag chosen from contentType. layoutPages passes those lines and the title to the page
 * maker and keeps the first page that comes back. getPage and getCurrentPage wrap that page with
 * paymentState as its reader data. Because layoutPages hands lines to splitText, it works from
 * whatever prepareContent last stored. There are no pages before or after this one.
 */
package app.framework.common.ui.reader_group;

import com.welvano.app.model.PageItem;
import com.elritix.domain.model.Balance;
import com.elritix.domain.model.ChapterUnlockHint;

import java.util.ArrayList;
import java.util.List;

import app.pages.PageProvider;
import com.welvano.app.model.PageItem$PageStyle;
import reader.text.Page;
import reader.text.TextPage;
import reader.state.ReaderPaymentData;
import layout.PageLayout;

public final class PaymentPageItem extends PageProvider {

    public PaymentPageItem(int chapterId, Integer nextChapterId, Integer prevChapterId, Balance balance, ChapterUnlockHint unlockChapterHint, String title, String content, int contextType) {
        super();
        this.pageIndex = chapterId;
        this.previousPageId = nextChapterId;
        this.nextPageId = prevChapterId;
        this.balance = balance;
        this.unlockHint = unlockChapterHint;
        this.title = title;
        this.content = content;
        this.contentType = contextType;
    }

    public final int pageIndex;
    public final Integer previousPageId;
    public final Integer nextPageId;
    public final Balance balance;
    public final ChapterUnlockHint unlockHint;
    public final String title;
    public final String content;
    public final int contentType;
    /**
     * lines holds the split content from prepareContent. pageLines holds only the title lines from
     * layoutPages.
     */
    public final ArrayList<String> lines = new ArrayList<>();
    public final ArrayList<String> pageLines = new ArrayList<>();
    public String text = "";
    public Page pageLayout;
    public ReaderPaymentData paymentState;

    @Override
    public final void layoutPages(PageLayout pageMaker) {
        String content = this.content;
        // Content that is blank, meaning empty or only whitespace, is replaced by a fixed error
        // message, so blank text is never split.
        String contents = kotlin.text.StringsKt.isBlank(content) ? "Content is empty, please report the error to us." : content;
        List<String> contentLines = pageMaker.splitText(contents, lines, pageMaker.options.getIndentWidth());
        ArrayList titleLines = (ArrayList) PageLayout.layoutTitle(pageMaker, title);
        pageLines.clear();
        pageLines.addAll(titleLines);
        // Pagination is offset by the number of title lines. Only the first page is kept, and if
        // no pages come back, pageLayout keeps its earlier value, which is null at first.
        List<Page> pages = pageMaker.paginate(titleLines.size(), contentLines);
        if (!pages.isEmpty()) {
            pageLayout = pages.get(0);
        }
    }

    @Override
    public final void prepareContent(PageLayout pageMaker, boolean preParse) {
        final String tag;
        String content = this.content;
        text = kotlin.text.StringsKt.isBlank(content) ? "Content is empty, please report the error to us." : content;

        lines.clear();
        // Type 17 takes this path with the "th" tag and preParse forced to false. Every other type
        // goes through the switch and passes preParse on unchanged.
        if (contentType == 17) {
            lines.addAll(PageLayout.splitContent(text, "th", false));
        } else {
            // Language tag for the text splitter, by content type
            switch (contentType) {
                case 1:
                case 2:
                    tag = "zh";
                    break;
                case 7:
                    tag = "en";
                    break;
                case 9:
                    tag = "es";
                    break;
                case 11:
                    tag = "id";
                    break;
                case 13:
                    tag = "pt";
                    break;
                case 17:
                    tag = "th";
                    break;
                case 21:
                    tag = "ru";
                    break;
                case 25:
                    tag = "fr";
                    break;
                case 27:
                    tag = "de";
                    break;
                // Any type not listed, for example 3, falls to the default tag.
                default:
                    tag = "";
            }
            lines.addAll(
                    PageLayout.splitContent(text, tag, preParse)
            );
        }
    }

    @Override
    public final int getChapterId() {
        return pageIndex;
    }

    @Override
    public final PageItem getPage(int page) {
        // If pageLayout is null, meaning layoutPages has not run or gave no pages, a new TextPage
        // is used instead. The page label is always "1/1".
        PageItem pageItem = new PageItem(
                PageItem$PageStyle.PAYMENT,
                pageIndex,
                pageLayout != null ? pageLayout : new TextPage(),
                0,
                1,
                title,
                content,
                pageLines,
                "1/1"
        );
        // paymentState is not assigned in this class. While it is null, the page's reader data is
        // null.
        pageItem.readerData = paymentState;
        return pageItem;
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
        PageItem pageItem = new PageItem(
                PageItem$PageStyle.PAYMENT,
                pageIndex,
                pageLayout != null ? pageLayout : new TextPage(),
                0,
                1,
                title,
                content,
                pageLines,
                "1/1"
        );
        pageItem.readerData = paymentState;
        return pageItem;
    }

    @Override
    public final PageItem getNextPage(int currentPage) {
        return null;
    }

    @Override
    public final PageItem getPreviousPage(int currentPage) {
        return null;
    }
}

package layout;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

import group.deny.ad.core.database.LayoutCache;
import group.deny.reader.config.OptionConfig;
import group.deny.reader.config.ReaderOptions;
import reader.text.TextLine;
import reader.text.TextPage;
import reader.text.TextWord;

/**
 * The reader's layout (one class under the names layout/paging/typeset/page/theme.PageLayout and
 * readerlayout.ReaderLayout: the providers are laid out with the fragment's reader layout).
 * Lays a chapter's text out into pages for one page size and text size. The page providers call
 * splitContent to cut the text into paragraphs, splitText to break them into lines, layoutTitle
 * for the title's lines, and paginate to fill pages with the lines.
 */
public final class PageLayout {
    public final LayoutCache measurer;
    public final OptionConfig config;
    public final ReaderOptions options;
    /** View size, set by the reader view when it is measured. */
    public int width;
    public float height;
    /** Text area, from the view size less the config's margins; refreshed on each layout. */
    public float pageWidth;
    public float pageHeight;
    /** Extra space under every line, and under a paragraph's last line. */
    public float lineSpace;
    public float paragraphSpace;

    public PageLayout(LayoutCache measurer, OptionConfig config) {
        this.measurer = measurer;
        this.config = config;
        this.options = new ReaderOptions(config.theme, px(TypedValue.COMPLEX_UNIT_SP, config.primaryFontSize), config.indent);
        this.options.typeface = config.typeface;
        this.options.dayTheme = config.restoreTheme;
        config.options = this.options;
    }

    /** Height of a page's text area, which the extra views of non-text pages fill. */
    public float extraHeight;

    private static float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Takes the page size, text size and spacing from the view size and the config, and the font
     * from the options (where the settings panel puts the one picked).
     */
    private void refresh() {
        pageWidth = width - px(TypedValue.COMPLEX_UNIT_DIP, config.marginStart + config.marginEnd);
        pageHeight = height - px(TypedValue.COMPLEX_UNIT_DIP, config.marginTop + config.marginBottom);
        extraHeight = pageHeight;
        lineSpace = px(TypedValue.COMPLEX_UNIT_DIP, config.lineSpaceExtra);
        paragraphSpace = px(TypedValue.COMPLEX_UNIT_DIP, config.paragraphSpaceExtra);
        float textSize = px(TypedValue.COMPLEX_UNIT_SP, config.primaryFontSize);
        measurer.paint.setTextSize(textSize);
        measurer.paint.setTypeface(options.typeface);
        pageHeight -= px(TypedValue.COMPLEX_UNIT_DIP, config.marginTop + config.marginTopExtra) + 2 * measurer.getPaintHeight();
        measurer.titlePaint.setTextSize(textSize * 1.3F);
        measurer.titlePaint.setTypeface(Typeface.create(options.typeface, Typeface.BOLD));
    }

    /**
     * The chapter's paragraphs: its lines trimmed, blank ones dropped.
     */
    public static List<String> splitContent(String text, String language, boolean preload) {
        ArrayList<String> paragraphs = new ArrayList<>();
        for (String line : text.split("\n")) {
            String paragraph = line.replace('\u3000', ' ').trim();
            if (!paragraph.isEmpty()) {
                paragraphs.add(paragraph);
            }
        }
        return paragraphs;
    }

    /**
     * The title's lines, in the title paint, without indent.
     */
    public static List layoutTitle(PageLayout layout, String title) {
        layout.refresh();
        ArrayList<TextLine> lines = new ArrayList<>();
        if (title != null && !title.trim().isEmpty()) {
            layout.breakParagraph(lines, layout.measurer.titlePaint, title.trim(), 0, -1, 0F);
        }
        return lines;
    }

    /**
     * Breaks each paragraph into lines that fit the page width; the first line of a paragraph
     * starts after indent. Offsets are the paragraphs' places in text.
     */
    public ArrayList splitText(String text, List paragraphs, float indent) {
        refresh();
        ArrayList<TextLine> lines = new ArrayList<>();
        int cursor = 0;
        for (int i = 0; i < paragraphs.size(); i++) {
            String paragraph = String.valueOf(paragraphs.get(i));
            int offset = text.indexOf(paragraph, cursor);
            if (offset < 0) {
                offset = cursor;
            } else {
                cursor = offset + paragraph.length();
            }
            breakParagraph(lines, measurer.paint, paragraph, offset, i, indent);
        }
        return lines;
    }

    private void breakParagraph(ArrayList<TextLine> lines, Paint paint, String paragraph, int offset, int index, float indent) {
        ArrayList<TextWord> words = words(paragraph, offset);
        ArrayList<TextWord> line = new ArrayList<>();
        float width = indent;
        boolean first = true;
        for (int w = 0; w < words.size(); w++) {
            TextWord word = words.get(w);
            float wordWidth = measurer.width(paint, word.text);
            word.measuredWidth = wordWidth;
            if (!line.isEmpty() && width + wordWidth > pageWidth) {
                lines.add(new TextLine(line, first, false, line.get(0).offsetInText, index, width));
                line = new ArrayList<>();
                width = 0F;
                first = false;
            }
            line.add(word);
            width += wordWidth;
        }
        if (!line.isEmpty()) {
            lines.add(new TextLine(line, first, true, line.get(0).offsetInText, index, width));
        }
    }

    /**
     * Words of a paragraph: a CJK character each, else a run of letters with the space after it.
     */
    private static ArrayList<TextWord> words(String paragraph, int offset) {
        ArrayList<TextWord> words = new ArrayList<>();
        int start = 0;
        int length = paragraph.length();
        while (start < length) {
            int end = start + 1;
            if (!isCjk(paragraph.charAt(start))) {
                while (end < length && paragraph.charAt(end) != ' ' && !isCjk(paragraph.charAt(end))) {
                    end++;
                }
                while (end < length && paragraph.charAt(end) == ' ') {
                    end++;
                }
            }
            words.add(new TextWord(offset + start, end - start, start == 0, end == length, isCjk(paragraph.charAt(start)), true, false, paragraph.substring(start, end)));
            start = end;
        }
        return words;
    }

    private static boolean isCjk(char c) {
        Character.UnicodeScript script = Character.UnicodeScript.of(c);
        return script == Character.UnicodeScript.HAN || script == Character.UnicodeScript.HIRAGANA
                || script == Character.UnicodeScript.KATAKANA || script == Character.UnicodeScript.HANGUL;
    }

    /**
     * Fills pages with lines. The first page keeps room for titleLineCount title lines. A page
     * takes lines while a line's height fits; a paragraph's last line adds paragraphSpace. Each
     * page starts at its first line's offset and keeps the space left under it. Each line gets its
     * top in the page's text area (TextLine.top); on the first page the lines start where the
     * title's room ends (headerMarginTop, where the page view draws the title, then a title-paint
     * line height and lineSpace a line, then paragraphSpace).
     */
    public ArrayList paginate(int titleLineCount, List lines) {
        refresh();
        ArrayList<TextPage> pages = new ArrayList<>();
        float lineHeight = measurer.lineHeight(measurer.paint) + lineSpace;
        float remaining = pageHeight;
        float top = 0F;
        if (titleLineCount > 0) {
            top = options.getHeaderMarginTopPx() + titleLineCount * (measurer.lineHeight(measurer.titlePaint) + lineSpace) + paragraphSpace;
            remaining -= top;
        }
        ArrayList<TextLine> page = new ArrayList<>();
        for (Object item : lines) {
            TextLine line = (TextLine) item;
            if (lineHeight > remaining && !page.isEmpty()) {
                pages.add(new TextPage(pages.size(), page, page.get(0).offsetInText, remaining, pageHeight));
                page = new ArrayList<>();
                remaining = pageHeight;
                top = 0F;
            }
            line.top = top;
            page.add(line);
            remaining -= lineHeight;
            top += lineHeight;
            if (line.endOfParagraph) {
                remaining = Math.max(0F, remaining - paragraphSpace);
                top += paragraphSpace;
            }
        }
        if (!page.isEmpty() || pages.isEmpty()) {
            int offset = page.isEmpty() ? 0 : page.get(0).offsetInText;
            pages.add(new TextPage(pages.size(), page, offset, remaining, pageHeight));
        }
        return pages;
    }

    /** The options the pages are laid out with, under the name the page view reads. */
    public ReaderOptions getReaderOptions() {
        return options;
    }

    /** The theme of the config, under the name the payment controller reads (mLayout.theme). */
    public group.deny.reader.config.ReaderTheme getTheme() {
        return config.theme;
    }

    /** The config, under the name the reader view reads (mLayout.style.theme). */
    public OptionConfig getStyle() {
        return config;
    }

    /** Draws one line of text with the body paint, its top at top. */
    public void drawText(Canvas canvas, String text, float start, float top) {
        measurer.paint.setColor(options.theme.getTextColor());
        measurer.titlePaint.setColor(options.theme.titleColor());
        canvas.drawText(text, start, top - measurer.paint.ascent(), measurer.paint);
    }

    /**
     * Draws a page's lines at the tops paginate gave them (TextLine.top), in the text area's
     * coordinates. A paragraph's first line starts indent further right.
     */
    public void drawTextPage(Canvas canvas, TextPage textPage, float indent) {
        Paint paint = measurer.paint;
        paint.setColor(options.theme.getTextColor());
        for (Object item : textPage.lines) {
            TextLine line = (TextLine) item;
            StringBuilder text = new StringBuilder();
            for (Object word : line.words) {
                text.append(((TextWord) word).text);
            }
            float x = line.startOfParagraph ? indent : 0F;
            canvas.drawText(text.toString(), x, line.top - paint.getFontMetrics().ascent, paint);
        }
    }
}

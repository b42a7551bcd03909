package reader.text;

/**
 * What a reader page shows: laid-out text (TextPage) or nothing of its own (TextPlaceholder).
 */
public abstract class Page {

    /** The height the page's content takes: a text page's totalHeight, 0 for other pages. */
    public float getHeight() {
        return this instanceof TextPage ? ((TextPage) this).totalHeight : 0F;
    }
}

package app.model;

/**
 * A book cover as the server sends it inside premium books: only the vertical image url.
 */
public final class BookCover {
    public final String url;

    public BookCover(String url) {
        this.url = url;
    }
}

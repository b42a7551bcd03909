package app.model;

import java.util.List;

/**
 * A recommendation section: its title and books, with the server's three counters.
 */
public final class Recommend2 {
    public final String title;
    public final List<RecommendBook> books;
    public final int total;
    public final int limit;
    public final int type;

    public Recommend2(String title, List<RecommendBook> books, int total, int limit, int type) {
        this.title = title;
        this.books = books;
        this.total = total;
        this.limit = limit;
        this.type = type;
    }
}

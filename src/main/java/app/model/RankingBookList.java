package app.model;

import java.util.List;

/**
 * One page of a ranking: its books and the ranking's title.
 */
public final class RankingBookList {
    public final List<RankBook> books;
    public final String title;

    public RankingBookList(List<RankBook> books, String title) {
        this.books = books;
        this.title = title;
    }
}

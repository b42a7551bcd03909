package app.model;

import java.util.List;

/**
 * Built by ModelMappersKt from its network model (fields in the order the mapper passes them).
 */
public final class SelectedRecommend {
    public final int type;
    public final String name;
    public final List<Selected> books;
    public final List<Book> recommends;

    public SelectedRecommend(int type, String name, List<Selected> books, List<Book> recommends) {
        this.type = type;
        this.name = name;
        this.books = books;
        this.recommends = recommends;
    }
}

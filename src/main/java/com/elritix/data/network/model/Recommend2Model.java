package com.elritix.data.network.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A recommendation section as the server sends it: title, books and three counters.
 */
public final class Recommend2Model {
    public String a_3 = "";
    public List<RecommendBookModel> b = new ArrayList<>();
    public int c;
    public int d;
    public int e;

    /** The books (b), under the name the recommend cache callbacks read them by. */
    public List<RecommendBookModel> getBooks() {
        return b;
    }
}

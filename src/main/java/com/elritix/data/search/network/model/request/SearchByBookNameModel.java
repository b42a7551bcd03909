package com.elritix.data.search.network.model.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The body of a search by book name: the page offset, the page size, the name and the section.
 * A null limit leaves the page size to the server.
 */
@JsonClass(generateAdapter = true)
public final class SearchByBookNameModel {
    public final int offset;
    public final Integer limit;
    public final String bookName;
    public final Integer section;

    public SearchByBookNameModel(@Json(name = "offset") int offset, @Json(name = "limit") Integer limit,
                                 @Json(name = "book_name") String bookName, @Json(name = "section") Integer section) {
        this.offset = offset;
        this.limit = limit;
        this.bookName = bookName;
        this.section = section;
    }

    /**
     * Bit k of mask set: parameter k takes its default (offset 0, the others null).
     */
    public SearchByBookNameModel(int offset, Integer limit, String bookName, Integer section, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : offset, (mask & 2) != 0 ? null : limit, (mask & 4) != 0 ? null : bookName,
                (mask & 8) != 0 ? null : section);
    }
}

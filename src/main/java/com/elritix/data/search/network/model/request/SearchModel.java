package com.elritix.data.search.network.model.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The body of a book search or filter: the page offset and size, the keyword, the sections as a
 * comma list, the order, the word-count bounds, tags, category, sub-category and status, the free,
 * words and update filters, and the reader's current sections. Everything but offset may be null,
 * and a null key is left to the server.
 */
@JsonClass(generateAdapter = true)
public final class SearchModel {
    public final int offset;
    public final Integer limit;
    public final String keyword;
    public final String section;
    public final Integer order;
    public final Integer minWords;
    public final Integer maxWords;
    public final String tags;
    public final String category;
    public final String subCategory;
    public final String status;
    public final Integer free;
    public final String words;
    public final Integer update;
    public final int[] sections;

    public SearchModel(@Json(name = "offset") int offset, @Json(name = "limit") Integer limit, @Json(name = "keyword") String keyword,
                       @Json(name = "section") String section, @Json(name = "order") Integer order,
                       @Json(name = "min_words") Integer minWords, @Json(name = "max_words") Integer maxWords,
                       @Json(name = "book_tag") String tags, @Json(name = "class_id") String category,
                       @Json(name = "subclass_id") String subCategory, @Json(name = "status") String status,
                       @Json(name = "free") Integer free, @Json(name = "words") String words, @Json(name = "update") Integer update,
                       @Json(name = "section_ids") int[] sections) {
        this.offset = offset;
        this.limit = limit;
        this.keyword = keyword;
        this.section = section;
        this.order = order;
        this.minWords = minWords;
        this.maxWords = maxWords;
        this.tags = tags;
        this.category = category;
        this.subCategory = subCategory;
        this.status = status;
        this.free = free;
        this.words = words;
        this.update = update;
        this.sections = sections;
    }

    /**
     * Bit k of mask set: parameter k takes its default (null; offset is always given).
     */
    public SearchModel(int offset, Integer limit, String keyword, String section, Integer order, Integer minWords, Integer maxWords,
                       String tags, String category, String subCategory, String status, Integer free, String words, Integer update,
                       int[] sections, int mask, DefaultConstructorMarker marker) {
        this(offset, (mask & 2) != 0 ? null : limit, (mask & 4) != 0 ? null : keyword, (mask & 8) != 0 ? null : section,
                (mask & 16) != 0 ? null : order, (mask & 32) != 0 ? null : minWords, (mask & 64) != 0 ? null : maxWords,
                (mask & 128) != 0 ? null : tags, (mask & 256) != 0 ? null : category, (mask & 512) != 0 ? null : subCategory,
                (mask & 1024) != 0 ? null : status, (mask & 2048) != 0 ? null : free, (mask & 4096) != 0 ? null : words,
                (mask & 8192) != 0 ? null : update, (mask & 16384) != 0 ? null : sections);
    }
}

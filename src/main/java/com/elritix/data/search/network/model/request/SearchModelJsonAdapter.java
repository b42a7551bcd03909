/*
 * Converts SearchModel to and from a JSON object keyed by the fifteen names in options. Both
 * directions share one index space: a key's position in options is its slot in a fifteen-element
 * Object array, and that array is unpacked into, or packed from, SearchModel's constructor order.
 * When reading, the adapter for a slot is picked by its index. When writing, it is picked by the
 * value's runtime type.
 */
package com.elritix.data.search.network.model.request;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Collections;

import reflect.impl.JsonUtil;

/**
 * Moshi adapter for SearchModel, the body of a book search or filter. A null property is left out
 * of the body (the writer does not serialize nulls); a missing key reads as null (offset as 0).
 */
public final class SearchModelJsonAdapter extends JsonAdapter<SearchModel> {
    /** The position of a key here is its position in SearchModel's constructor. */
    private final JsonReader.Options options = JsonReader.Options.of("offset", "limit", "keyword", "section", "order",
            "min_words", "max_words", "book_tag", "class_id", "subclass_id", "status", "free", "words", "update", "section_ids");
    /**
     * There is one adapter per value kind, and each is shared by all the slots of that kind.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<int[]> nullableIntArrayAdapter;

    public SearchModelJsonAdapter(Moshi moshi) {
        nullableIntAdapter = moshi.adapter(Integer.class, Collections.emptySet(), "limit");
        nullableStringAdapter = moshi.adapter(String.class, Collections.emptySet(), "keyword");
        nullableIntArrayAdapter = moshi.adapter(int[].class, Collections.emptySet(), "sections");
    }

    @Override
    public SearchModel fromJson(JsonReader reader) throws java.io.IOException {
        // Every slot starts as null, so an absent key leaves its field null. If a key is seen
        // twice, its last value wins.
        Object[] v = new Object[15];
        reader.beginObject();
        while (reader.hasNext()) {
            int i = reader.selectName(options);
            if (i == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (i == 14) {
                v[i] = nullableIntArrayAdapter.fromJson(reader);
            } else if (i <= 1 || i == 4 || i == 5 || i == 6 || i == 11 || i == 13) {
                v[i] = nullableIntAdapter.fromJson(reader);
                // offset is a primitive int, so an explicit "offset": null fails here instead of
                // falling back to 0.
                if (i == 0 && v[0] == null) {
                    throw JsonUtil.unexpectedNull("offset", "offset", reader);
                }
            } else {
                v[i] = nullableStringAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        // The casts follow constructor order. They cannot fail, because each slot was filled only
        // by the adapter chosen for its index.
        return new SearchModel(v[0] == null ? 0 : (Integer) v[0], (Integer) v[1], (String) v[2], (String) v[3], (Integer) v[4],
                (Integer) v[5], (Integer) v[6], (String) v[7], (String) v[8], (String) v[9], (String) v[10], (Integer) v[11],
                (String) v[12], (Integer) v[13], (int[]) v[14]);
    }

    @Override
    public void toJson(JsonWriter writer, SearchModel value_) throws java.io.IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Values are packed in the same order as options, so index i also names the key written
        // for slot i. offset is boxed here and is never null.
        Object[] v = {value_.offset, value_.limit, value_.keyword, value_.section, value_.order, value_.minWords, value_.maxWords,
                value_.tags, value_.category, value_.subCategory, value_.status, value_.free, value_.words, value_.update, value_.sections};
        writer.beginObject();
        for (int i = 0; i < v.length; i++) {
            writer.name(options.strings().get(i));
            // The array slot is tested first because an int[] is neither a String nor an Integer.
            if (i == 14) {
                nullableIntArrayAdapter.toJson(writer, (int[]) v[i]);
            } else if (v[i] instanceof String) {
                nullableStringAdapter.toJson(writer, (String) v[i]);
            } else if (v[i] == null) {
                writer.nullValue();
            } else {
                nullableIntAdapter.toJson(writer, (Integer) v[i]);
            }
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SearchModel)";
    }
}

/*
 * Converts TagItemModel to and from a JSON object with the keys tag_name and book_num. fromJson
 * reads the keys in any order, skipping unknown ones and keeping the last value of a repeated key.
 * After endObject it requires both keys before building the model, and toJson writes them in a
 * fixed order.
 */
package com.elritix.data.network.model;


import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import reflect.impl.JsonUtil;

public final class TagItemModelJsonAdapter extends JsonAdapter<TagItemModel> {

    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Integer> intAdapter;

    public TagItemModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // tag_name is index 0 and book_num is index 1 for selectName, matching the switch cases.
        this.options = JsonReader.Options.of(new String[]{"tag_name", "book_num"});
        EmptySet set = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, set, "tagName");
        this.intAdapter = moshi.adapter(Integer.TYPE, set, "bookNum");
    }

    @Override
    public final TagItemModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String tagName_ = null;
        Integer bookNum_ = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // For an unrecognised name, the name and its complete value are skipped.
                case -1: reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    tagName_ = this.stringAdapter.fromJson(reader);
                    // A JSON null for a present key fails here with the field and JSON names,
                    // before the missing-key checks are reached.
                    if (tagName_ == null) {
                        throw JsonUtil.unexpectedNull("tagName", "tag_name", reader);
                    }
                    break;
                case 1:
                    bookNum_ = this.intAdapter.fromJson(reader);
                    if (bookNum_ == null) {
                        throw JsonUtil.unexpectedNull("bookNum", "book_num", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // A key that never appeared leaves its local null, so it is reported as missing here;
        // tag_name is checked first.
        if (tagName_ == null) {
            throw JsonUtil.missingProperty("tagName", "tag_name", reader);
        }
        if (bookNum_ == null) {
            throw JsonUtil.missingProperty("bookNum", "book_num", reader);
        }
        // bookNum_ is known to be non-null at this point, so unboxing cannot throw.
        return new TagItemModel(tagName_, bookNum_.intValue());
    }

    @Override
    public final void toJson(JsonWriter writer, TagItemModel value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model throws rather than being written as JSON null; use nullSafe() when nulls
        // must pass.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("tag_name");
        this.stringAdapter.toJson(writer, value.tagName);
        writer.name("book_num");
        this.intAdapter.toJson(writer, value.bookNum); writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(TagItemModel)";
    }
}

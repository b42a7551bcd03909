/*
 * Moshi adapter that turns a JSON object with keys tag_name and book_num into a TagItemModel, and
 * back again. A String adapter and an int adapter are fetched from Moshi once in the constructor.
 * fromJson gathers both values while streaming the keys and constructs the model only when both
 * were present. toJson writes tag_name before book_num and rejects null.
 */
package com.elritix.data.search.network.model;


import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import reflect.impl.JsonUtil;

public final class TagItemModelJsonAdapter extends JsonAdapter<TagItemModel> {
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> stringAdapter;

    /**
     * selectName returns 0 for tag_name, 1 for book_num and -1 for anything else. This order
     * drives the branches in fromJson.
     */
    private final JsonReader.Options options = JsonReader.Options.of("tag_name", "book_num");

    public TagItemModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Class<String> cls = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(cls, emptySet, "tagName");
        this.intAdapter = moshi.adapter(int.class, emptySet, "bookNum");
    }

    @Override
    public final TagItemModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        Integer num = null;
        while (reader.hasNext()) {
            // A repeated key replaces the earlier value, so the last occurrence wins.
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        num = (Integer) this.intAdapter.fromJson(reader);
                        if (num == null) {
                            throw JsonUtil.unexpectedNull("bookNum", "book_num", reader);
                        }
                    } else {
                        continue;
                    }
                } else {
                    // A JSON null for tag_name throws here, so the later null check only detects a
                    // missing key.
                    str = (String) this.stringAdapter.fromJson(reader);
                    if (str == null) {
                        throw JsonUtil.unexpectedNull("tagName", "tag_name", reader);
                    }
                }
            } else {
                // Unknown keys are skipped with their values, leaving the reader at the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // tag_name is checked first, so an object missing both keys reports tagName.
        if (str == null) {
            throw JsonUtil.missingProperty("tagName", "tag_name", reader);
        }
        // Reached with a non-null tag name. A missing book_num falls through to the final throw.
        if (num != null) {
            return new TagItemModel(str, num.intValue());
        }
        throw JsonUtil.missingProperty("bookNum", "book_num", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, TagItemModel obj) throws IOException {
        TagItemModel tagItemModel = (TagItemModel) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model throws instead of producing JSON null. Wrap the adapter with nullSafe() to
        // allow null.
        if (tagItemModel == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("tag_name");
        this.stringAdapter.toJson(writer, tagItemModel.tagName);
        writer.name("book_num");
        this.intAdapter.toJson(writer, tagItemModel.bookNum); writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(TagItemModel)";
    }
}

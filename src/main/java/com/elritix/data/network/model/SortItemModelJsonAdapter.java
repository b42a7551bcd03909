/*
 * Reads and writes SortItemModel as a JSON object with the keys id, code and name, using one int
 * adapter and one String adapter shared by code and name. fromJson collects values by key in any
 * order, skips unknown keys, then requires all three before constructing the model. toJson writes
 * the three keys in that fixed order.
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

public final class SortItemModelJsonAdapter extends JsonAdapter<SortItemModel> {

    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> stringAdapter;

    public SortItemModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Array order defines selectName's indexes, id 0, code 1 and name 2, which must match the
        // cases below.
        this.options = JsonReader.Options.of(new String[]{"id", "code", "name"});
        Class<Integer> intType = Integer.TYPE;
        EmptySet set = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(intType, set, "id");
        this.stringAdapter = moshi.adapter(String.class, set, "code");
    }

    @Override
    public final SortItemModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer id_ = null;
        String code_ = null;
        String name_ = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // For an unknown key, its name and full value are skipped so unrelated fields do
                // not break the parse.
                case -1: reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id_ = this.intAdapter.fromJson(reader);
                    // A present key with a JSON null value throws at once instead of falling
                    // through to the missing-key checks; a repeated key simply overwrites the
                    // earlier value.
                    if (id_ == null) {
                        throw JsonUtil.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    code_ = this.stringAdapter.fromJson(reader);
                    if (code_ == null) {
                        throw JsonUtil.unexpectedNull("code", "code", reader);
                    }
                    break;
                case 2:
                    name_ = this.stringAdapter.fromJson(reader);
                    if (name_ == null) {
                        throw JsonUtil.unexpectedNull("name", "name", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // These checks are reached only once the object is closed; the first absent key in the
        // order id, code, name is the one reported.
        if (id_ == null) {
            throw JsonUtil.missingProperty("id", "id", reader);
        }
        int localId_ = id_.intValue();
        if (code_ == null) {
            throw JsonUtil.missingProperty("code", "code", reader);
        }
        if (name_ == null) {
            throw JsonUtil.missingProperty("name", "name", reader);
        }
        return new SortItemModel(localId_, code_, name_);
    }

    @Override
    public final void toJson(JsonWriter writer, SortItemModel value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null models are rejected; wrap with nullSafe() to allow writing JSON null.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.intAdapter.toJson(writer, value.id); writer.name("code");
        this.stringAdapter.toJson(writer, value.code);
        writer.name("name");
        this.stringAdapter.toJson(writer, value.name);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(SortItemModel)";
    }
}

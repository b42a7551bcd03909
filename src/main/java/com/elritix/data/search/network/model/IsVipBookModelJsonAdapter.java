/*
 * Moshi adapter that turns a JSON object with keys vip_book and value_name into an IsVipBookModel,
 * and back again. The constructor gets an int adapter and a String adapter from Moshi once.
 * fromJson streams over the object's keys, matching each against a prebuilt options table. It
 * builds the model only after the object is closed and both values have been seen. toJson writes
 * the two keys in a fixed order and refuses a null model.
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

public final class IsVipBookModelJsonAdapter extends JsonAdapter<IsVipBookModel> {
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> stringAdapter;

    /**
     * selectName returns the position in this list: 0 for vip_book, 1 for value_name, -1 for any
     * other key. Reordering the names would send values to the wrong branches in fromJson.
     */
    private final JsonReader.Options options = JsonReader.Options.of("vip_book", "value_name");

    public IsVipBookModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Class<Integer> type = int.class;
        EmptySet annotations = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(type, annotations, "vipBook");
        this.stringAdapter = moshi.adapter(String.class, annotations, "valueName");
    }

    @Override
    public final IsVipBookModel fromJson(JsonReader reader) throws IOException {
        String str = null;
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer num = null;
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, so the last
            // occurrence wins.
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        // A JSON null for value_name throws here instead of being stored. The null
                        // test after the loop therefore only means the key never appeared.
                        str = (String) this.stringAdapter.fromJson(reader);
                        if (str == null) {
                            throw JsonUtil.unexpectedNull("valueName", "value_name", reader);
                        }
                    } else {
                        continue;
                    }
                } else {
                    num = (Integer) this.intAdapter.fromJson(reader);
                    if (num == null) {
                        throw JsonUtil.unexpectedNull("vipBook", "vip_book", reader);
                    }
                }
            } else {
                // An unknown key is consumed together with its value, so the reader stays
                // positioned at the next key or at the end of the object.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Missing keys are checked in a fixed order. If both are absent, the error names vip_book.
        if (num == null) {
            throw JsonUtil.missingProperty("vipBook", "vip_book", reader);
        }
        int intValue = num.intValue();
        if (str == null) {
            throw JsonUtil.missingProperty("valueName", "value_name", reader);
        }
        return new IsVipBookModel(intValue, str);
    }

    @Override
    public final void toJson(JsonWriter writer, IsVipBookModel obj) throws IOException {
        IsVipBookModel isVipBookModel = (IsVipBookModel) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null is never written as JSON null here. A caller that needs that must wrap this adapter
        // with nullSafe().
        if (isVipBookModel == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("vip_book");
        this.intAdapter.toJson(writer, isVipBookModel.vipBook); writer.name("value_name");
        this.stringAdapter.toJson(writer, isVipBookModel.valueName);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(IsVipBookModel)";
    }
}

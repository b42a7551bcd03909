/*
 * Moshi adapter that turns a JSON object with keys id, code and name into a SortItemModel, and
 * back again. The constructor fetches one int adapter and one String adapter from Moshi. fromJson
 * keeps each value in a local until the object closes, then checks that all three were present
 * before constructing. toJson writes id, code and name in that order and rejects a null model.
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

public final class SortItemModelJsonAdapter extends JsonAdapter<SortItemModel> {
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> stringAdapter;

    /**
     * The positions returned by selectName are 0 for id, 1 for code and 2 for name, or -1 for an
     * unknown key. The branches in fromJson depend on this order.
     */
    private final JsonReader.Options options = JsonReader.Options.of("id", "code", "name");

    public SortItemModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Class<Integer> type = int.class;
        EmptySet annotations = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(type, annotations, "id");
        // A single String adapter reads and writes both code and name.
        this.stringAdapter = moshi.adapter(String.class, annotations, "code");
    }

    @Override
    public final SortItemModel fromJson(JsonReader reader) throws IOException {
        String str = null;
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer num = null;
        // str2 collects code and str collects name. Both start as null so that absence can be
        // detected after the loop.
        String str2 = null;
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins.
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName == 2) {
                            // An explicit JSON null for name throws here rather than being treated
                            // as absent.
                            str = (String) this.stringAdapter.fromJson(reader);
                            if (str == null) {
                                throw JsonUtil.unexpectedNull("name", "name", reader);
                            }
                        } else {
                            continue;
                        }
                    } else {
                        str2 = (String) this.stringAdapter.fromJson(reader);
                        if (str2 == null) {
                            throw JsonUtil.unexpectedNull("code", "code", reader);
                        }
                    }
                } else {
                    num = (Integer) this.intAdapter.fromJson(reader);
                    if (num == null) {
                        throw JsonUtil.unexpectedNull("id", "id", reader);
                    }
                }
            } else {
                // Unknown keys are skipped, name and value together, so parsing continues at the
                // next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Missing keys are reported in the order id, code, name. If an object has only a name, for
        // example, the error is about id.
        if (num == null) {
            throw JsonUtil.missingProperty("id", "id", reader);
        }
        int intValue = num.intValue();
        if (str2 == null) {
            throw JsonUtil.missingProperty("code", "code", reader);
        }
        // This is reached only when id and code were both present. A missing name falls through to
        // the final throw.
        if (str != null) {
            return new SortItemModel(intValue, str2, str);
        }
        throw JsonUtil.missingProperty("name", "name", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, SortItemModel obj) throws IOException {
        SortItemModel sortItemModel = (SortItemModel) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model throws instead of being written. Wrapping the adapter with nullSafe() is
        // needed to emit JSON null.
        if (sortItemModel == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.intAdapter.toJson(writer, sortItemModel.id); writer.name("code");
        this.stringAdapter.toJson(writer, sortItemModel.code);
        writer.name("name");
        this.stringAdapter.toJson(writer, sortItemModel.name);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(SortItemModel)";
    }
}

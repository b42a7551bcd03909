/*
 * Moshi adapter that turns a JSON object with keys status and status_name into a StatusItemModel,
 * and back again. It gets an int adapter and a String adapter from Moshi once. fromJson collects
 * both values while streaming the keys and builds the model only after the object closes with both
 * present. toJson writes the two keys in a fixed order and rejects null.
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

public final class StatusItemModelJsonAdapter extends JsonAdapter<StatusItemModel> {
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> stringAdapter;

    /**
     * selectName yields 0 for status, 1 for status_name and -1 otherwise. The branches in fromJson
     * rely on this order.
     */
    private final JsonReader.Options options = JsonReader.Options.of("status", "status_name");

    public StatusItemModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Class<Integer> type = int.class;
        EmptySet annotations = EmptySet.INSTANCE;
        // The property names given here are statusId and statusName. Errors from fromJson likewise
        // pair statusId with the JSON key status.
        this.intAdapter = moshi.adapter(type, annotations, "statusId");
        this.stringAdapter = moshi.adapter(String.class, annotations, "statusName");
    }

    @Override
    public final StatusItemModel fromJson(JsonReader reader) throws IOException {
        String str = null;
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer num = null;
        while (reader.hasNext()) {
            // If a key appears more than once, the last value read is the one kept.
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        // An explicit JSON null for status_name throws at once instead of being
                        // stored.
                        str = (String) this.stringAdapter.fromJson(reader);
                        if (str == null) {
                            throw JsonUtil.unexpectedNull("statusName", "status_name", reader);
                        }
                    } else {
                        continue;
                    }
                } else {
                    num = (Integer) this.intAdapter.fromJson(reader);
                    if (num == null) {
                        throw JsonUtil.unexpectedNull("statusId", "status", reader);
                    }
                }
            } else {
                // Keys not in the options are skipped along with their values.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // status is checked before status_name, so an object missing both reports statusId.
        if (num == null) {
            throw JsonUtil.missingProperty("statusId", "status", reader);
        }
        int intValue = num.intValue();
        if (str == null) {
            throw JsonUtil.missingProperty("statusName", "status_name", reader);
        }
        return new StatusItemModel(intValue, str);
    }

    @Override
    public final void toJson(JsonWriter writer, StatusItemModel obj) throws IOException {
        StatusItemModel statusItemModel = (StatusItemModel) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null is rejected instead of written. Wrap the adapter with nullSafe() to allow it.
        if (statusItemModel == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("status");
        this.intAdapter.toJson(writer, statusItemModel.status); writer.name("status_name");
        this.stringAdapter.toJson(writer, statusItemModel.statusName);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(StatusItemModel)";
    }
}

/*
 * Maps StatusItemModel to and from JSON, where the id travels under the key status rather than
 * statusId. fromJson gathers both keys in any order, ignores unknown keys, and after closing the
 * object requires both before constructing the model. toJson writes status and then status_name.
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

public final class StatusItemModelJsonAdapter extends JsonAdapter<StatusItemModel> {

    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> stringAdapter;

    public StatusItemModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is status and index 1 is status_name; the switch in fromJson relies on this
        // order.
        this.options = JsonReader.Options.of(new String[]{"status", "status_name"});
        Class<Integer> intType = Integer.TYPE;
        EmptySet set = EmptySet.INSTANCE;
        this.intAdapter = moshi.adapter(intType, set, "statusId");
        this.stringAdapter = moshi.adapter(String.class, set, "statusName");
    }

    @Override
    public final StatusItemModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer statusId_ = null;
        String statusName_ = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Names not in options return -1, and the key and its whole value are skipped.
                case -1: reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    statusId_ = this.intAdapter.fromJson(reader);
                    // An explicit JSON null is refused at once, while an absent key is caught
                    // after endObject; a repeated key keeps its last value.
                    if (statusId_ == null) {
                        throw JsonUtil.unexpectedNull("statusId", "status", reader);
                    }
                    break;
                case 1:
                    statusName_ = this.stringAdapter.fromJson(reader);
                    if (statusName_ == null) {
                        throw JsonUtil.unexpectedNull("statusName", "status_name", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // The checks run in the order statusId then statusName, so when both are missing only
        // statusId is reported.
        if (statusId_ == null) {
            throw JsonUtil.missingProperty("statusId", "status", reader);
        }
        int localStatusId_ = statusId_.intValue();
        if (statusName_ == null) {
            throw JsonUtil.missingProperty("statusName", "status_name", reader);
        }
        return new StatusItemModel(localStatusId_, statusName_);
    }

    @Override
    public final void toJson(JsonWriter writer, StatusItemModel value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writing a null model throws instead of emitting JSON null; nullSafe() wraps the adapter
        // when null must be allowed.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("status");
        this.intAdapter.toJson(writer, value.statusId); writer.name("status_name");
        this.stringAdapter.toJson(writer, value.statusName);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(StatusItemModel)";
    }
}

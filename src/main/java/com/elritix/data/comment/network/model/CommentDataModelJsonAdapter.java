/*
 * Reads and writes CommentDataModel as a JSON object with one required string key, comment_id.
 * fromJson skips unknown keys and rejects a null or missing id with Moshi's descriptive
 * exceptions. It builds the model from the last value read. toJson writes the id back under the
 * same key.
 */
package com.elritix.data.comment.network.model;


import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import reflect.impl.JsonUtil;

import kotlin.collections.EmptySet;

public final class CommentDataModelJsonAdapter extends JsonAdapter < CommentDataModel > {
    private final JsonAdapter < String > stringAdapter;
    private final JsonReader.Options options;

    public CommentDataModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of(new String[] {"comment_id"});
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "commentId");
    }

    @Override
    public final CommentDataModel fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String commentId = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0 && (commentId = this.stringAdapter.fromJson(reader)) == null) {
                throw JsonUtil.unexpectedNull("commentId", "comment_id", reader);
            }
        }
        reader.endObject();
        // Example: {"comment_id":"81","x":true} skips x and returns CommentDataModel("81"). {}
        // reaches the missingProperty error below, which names both the property and the JSON key.
        if (commentId != null) {
            return new CommentDataModel(commentId);
        }
        throw JsonUtil.missingProperty("commentId", "comment_id", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, CommentDataModel commentDataModel) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (commentDataModel != null) {
            writer.beginObject();
            writer.name("comment_id");
            this.stringAdapter.toJson(writer, commentDataModel.commentId);
            writer.endObject();
            return;
        }
        // A null model is rejected; wrap the adapter in nullSafe() to write null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(CommentDataModel)";
    }
}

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
        // Index 0 in fromJson refers to this name's position in the list.
        this.options = JsonReader.Options.of(new String[] {"comment_id"});
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "commentId");
    }

    @Override
    public final CommentDataModel fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.e();
        String commentId = null;
        while (reader.l()) {
            int index = reader.x(this.options);
            if (index == -1) {
                reader.y();
                reader.z();
            } else if (index == 0 && (commentId = this.stringAdapter.fromJson(reader)) == null) {
                throw JsonUtil.unexpectedNull("commentId", "comment_id", reader);
            }
        }
        reader.k();
        // An object without comment_id is reported as a missing property, separately from the null
        // case above.
        if (commentId != null) {
            return new CommentDataModel(commentId);
        }
        throw JsonUtil.missingProperty("commentId", "comment_id", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, CommentDataModel commentDataModel) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (commentDataModel != null) {
            writer.e();
            writer.k("comment_id");
            this.stringAdapter.toJson(writer, commentDataModel.commentId);
            writer.j();
            return;
        }
        // Null models are rejected; wrapping with nullSafe allows them.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(CommentDataModel)";
    }
}

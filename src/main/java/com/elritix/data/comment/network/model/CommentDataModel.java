/*
 * Holds one comment id, a non-null string mapped to the JSON key comment_id, with value equality
 * on that id. The annotation asks Moshi for a generated adapter, and CommentDataModelJsonAdapter
 * is that adapter.
 */
package com.elritix.data.comment.network.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

@JsonClass(generateAdapter = true)
public final class CommentDataModel {
    public final String commentId;

    public CommentDataModel(@Json(name = "comment_id") String commentId) {
        // A null id fails here with an exception that names the parameter.
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        this.commentId = commentId;
    }

    @Override
    public final String toString() {
        return ObjectUtils.appendTwoAndGet(new StringBuilder("CommentDataModel(commentId="), this.commentId, ")");
    }

    public final CommentDataModel copy(@Json(name = "comment_id") String commentId) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        // Always returns a new instance built only from the given id.
        return new CommentDataModel(commentId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two models are equal exactly when their id strings are equal.
        if (!(obj instanceof CommentDataModel) || !Intrinsics.areEqual(this.commentId, ((CommentDataModel) obj).commentId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.commentId.hashCode();
    }
}

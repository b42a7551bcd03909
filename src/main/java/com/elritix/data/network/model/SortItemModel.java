/*
 * Holds an id, code and name as one immutable value decoded by SortItemModelJsonAdapter, with
 * field-wise equals, hashCode and toString and a copy that builds a new instance.
 */
package com.elritix.data.network.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SortItemModel {

    public final int id;
    public final String code;
    public final String name;

    /**
     * code and name must be non-null; otherwise the Intrinsics checks throw NullPointerException
     * naming the parameter.
     */
    public SortItemModel(@Json(name = "id") int id, @Json(name = "code") String code, @Json(name = "name") String name) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.code = code;
        this.name = name;
    }

    @Override
    public final int hashCode() {
        // Starts from id * 31, folds code in through ObjectUtils.hashStringSeeded with multiplier
        // 31, then adds name's hash. The same three fields decide equals, so equal items hash
        // alike.
        return this.name.hashCode() + ObjectUtils.hashStringSeeded(this.code, this.id * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SortItemModel(id=");
        sb.append(this.id);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", name=");
        return ObjectUtils.appendTwoAndGet(sb, this.name, ")");
    }

    public final SortItemModel copy(@Json(name = "id") int id, @Json(name = "code") String code, @Json(name = "name") String name) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(name, "name");
        return new SortItemModel(id, code, name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SortItemModel)) {
            return false;
        }
        SortItemModel otherTyped = (SortItemModel)other;
        // Compares id by value, and code and name with the null-tolerant Intrinsics.areEqual.
        return this.id == otherTyped.id
                && Intrinsics.areEqual(this.code, otherTyped.code)
                && Intrinsics.areEqual(this.name, otherTyped.name);
    }

}

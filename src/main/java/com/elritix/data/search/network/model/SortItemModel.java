/*
 * Immutable sort option decoded from JSON with an integer id and non-null code and name strings.
 * equals compares id, then code, then name. hashCode and copy involve the same three fields.
 */
package com.elritix.data.search.network.model;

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
     * Both strings are checked before assignment, so an instance never carries a null code or
     * name.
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
        // The id's hash times 31 is handed to ObjectUtils.hashStringSeeded together with code and
        // 31. The name's hash is then added to that result.
        return this.name.hashCode() + ObjectUtils.hashStringSeeded(this.code, ((Integer) this.id).hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SortItemModel(id=");
        sb2.append(this.id);
        sb2.append(", code=");
        sb2.append(this.code);
        sb2.append(", name=");
        // The helper receives the builder, the name and the closing parenthesis to finish the
        // text.
        return ObjectUtils.appendTwoAndGet(sb2, this.name, ")");
    }

    /**
     * The new instance is built only from the three arguments; nothing is taken from this object.
     */
    public final SortItemModel copy(@Json(name = "id") int id, @Json(name = "code") String code, @Json(name = "name") String name) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(name, "name");
        return new SortItemModel(id, code, name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortItemModel)) {
            return false;
        }
        SortItemModel sortItemModel = (SortItemModel) obj;
        if (this.id != sortItemModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, sortItemModel.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, sortItemModel.name)) {
            return false;
        }
        return true;
    }
}

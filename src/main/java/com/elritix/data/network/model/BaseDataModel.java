/*
 * Holds a response envelope: an int code, a payload of any type that may be null, and a
 * description read from the JSON key desc, with value equality over all three.
 */
package com.elritix.data.network.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Moshi generates this class's adapter from the annotated constructor parameters.
 */
@JsonClass(generateAdapter = true)
public final class BaseDataModel<T> {
    public final int code;

    public final T data;

    public final String description;

    public BaseDataModel(@Json(name = "code") int code, @Json(name = "data") T data, @Json(name = "desc") String description) {
        // description must not be null, while data is not checked and may be null.
        Intrinsics.checkNotNullParameter(description, "desc");
        this.code = code;
        this.data = data;
        this.description = description;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("BaseDataModel(code=");
        sb2.append(this.code);
        sb2.append(", data=");
        sb2.append(this.data);
        sb2.append(", desc=");
        return ObjectUtils.appendTwoAndGet(sb2, this.description, ")");
    }

    /**
     * Every value is passed in explicitly; nothing is carried over from this instance.
     */
    public final BaseDataModel<T> copy(@Json(name = "code") int code, @Json(name = "data") T data, @Json(name = "desc") String description) {
        Intrinsics.checkNotNullParameter(description, "desc");
        return new BaseDataModel<>(code, data, description);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseDataModel)) {
            return false;
        }
        BaseDataModel baseDataModel = (BaseDataModel) obj;
        int i10 = baseDataModel.code;
        if (this.code != i10) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, baseDataModel.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, baseDataModel.description)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.code * 31;
        T t = this.data;
        // Computes (code*31 + dataHash)*31 + descHash, with null data counting as 0; for code 1
        // and null data the result is 961 plus the description's hash.
        return this.description.hashCode() + ((iHashCode + (t == null ? 0 : t.hashCode())) * 31);
    }
}

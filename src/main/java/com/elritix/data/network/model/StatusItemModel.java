/*
 * Pairs a status id with its display name, read from the JSON keys status and status_name, and
 * gives them value semantics through field-wise equals and hashCode, a copy method and a readable
 * toString.
 */
package com.elritix.data.network.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * 作品状态
 */
@JsonClass(generateAdapter = true)
public final class StatusItemModel {

    /**
     * status 作品状态ID
     */
    public final int statusId;
    /**
     * status_name 作品状态名
     */
    public final String statusName;

    /**
     * statusName must not be null, or the Intrinsics check throws NullPointerException; statusId
     * is stored as given.
     */
    public StatusItemModel(@Json(name = "status") int statusId, @Json(name = "status_name") String statusName) {
        Intrinsics.checkNotNullParameter(statusName, "statusName");
        this.statusId = statusId;
        this.statusName = statusName;
    }

    /**
     * Builds a new instance from the given values under the same null check; this object is not
     * modified.
     */
    public final StatusItemModel copy(@Json(name = "status") int statusId, @Json(name = "status_name") String statusName) {
        Intrinsics.checkNotNullParameter(statusName, "statusName");
        return new StatusItemModel(statusId, statusName);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatusItemModel)) {
            return false;
        }
        StatusItemModel otherTyped = (StatusItemModel)other;
        return this.statusId == otherTyped.statusId
                && Intrinsics.areEqual(this.statusName, otherTyped.statusName);
    }

    @Override
    public final int hashCode() {
        // Weights statusId by 31 and adds the name's hash; for example, statusId 2 and a name
        // hashing to 100 give 162.
        return this.statusName.hashCode() + (this.statusId * 31);
    }

    @Override
    public final String toString() {
        return "StatusItemModel(statusId=" + this.statusId + ", statusName=" + this.statusName + ")";
    }

}

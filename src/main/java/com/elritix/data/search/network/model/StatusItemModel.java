/*
 * Immutable status entry decoded from JSON with an integer status and a non-null status_name
 * string. equals, hashCode and copy all use both fields.
 */
package com.elritix.data.search.network.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class StatusItemModel {

    public final int status;

    public final String statusName;

    /** The status id, under the name the filter mapper reads. */
    public final int getStatusId() {
        return status;
    }

    /**
     * statusName is checked before assignment, so an instance never holds a null name.
     */
    public StatusItemModel(@Json(name = "status") int status, @Json(name = "status_name") String statusName) {
        Intrinsics.checkNotNullParameter(statusName, "statusName");
        this.status = status;
        this.statusName = statusName;
    }

    public final StatusItemModel copy(@Json(name = "status") int status, @Json(name = "status_name") String statusName) {
        Intrinsics.checkNotNullParameter(statusName, "statusName");
        return new StatusItemModel(status, statusName);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusItemModel)) {
            return false;
        }
        StatusItemModel model = (StatusItemModel) obj;
        if (this.status != model.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusName, model.statusName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is statusName.hashCode() + status * 31. For status 2 and statusName "a" (hash
        // 97) this gives 62 + 97 = 159.
        return ((String) this.statusName).hashCode() + (((Integer) this.status).hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The label reads statusId even though the field is status, which matches getStatusId and
        // the adapter's property name.
        return "StatusItemModel(statusId=" + this.status + ", statusName=" + ((Object) this.statusName) + ")";
    }
}

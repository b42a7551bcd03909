/*
 * Immutable wrapper for a JSON response whose payload sits under a "data" key; equality and
 * hashing depend only on that one field.
 */
package group.deny.attribution.core.network.model;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class NdlDataRespModel {

    /**
     * Expected to be non-null: the adapter rejects a missing or null value, and hashCode
     * dereferences it directly.
     */
    public final NdlDataModel data_;

    public NdlDataRespModel(NdlDataModel data) {
        this.data_ = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NdlDataRespModel)) {
            return false;
        }
        return Intrinsics.areEqual(this.data_, ((NdlDataRespModel) obj).data_);
    }

    @Override
    public final int hashCode() {
        return this.data_.hashCode();
    }

    @Override
    public final String toString() {
        return "NdlDataRespModel(data=" + this.data_ + ")";
    }

    /** The response's data (data_), as the mapper reads it. */
    public final NdlDataModel getData() {
        return data_;
    }
}

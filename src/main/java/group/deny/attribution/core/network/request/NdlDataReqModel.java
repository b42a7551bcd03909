/*
 * Immutable request body for the NDL data call: six values that Moshi maps to snake_case JSON keys
 * through the @Json names, while the generated adapter does the reading and writing. The
 * constructor and copy share one rule: deviceType, lang and buildType must be non-null, and ndpid
 * may be null. equals, hashCode and toString all cover the same six fields, so two instances built
 * from the same values are interchangeable as map keys or in logs.
 */
package group.deny.attribution.core.network.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class NdlDataReqModel {

    /**
     * The only field the constructor accepts as null; equals and hashCode treat null as an
     * ordinary value.
     */
    public final String ndpid;

    public final String deviceType;

    public final int screenWidth;

    public final int screenHeight;

    public final String lang;

    public final String buildType;

    public NdlDataReqModel(@Json(name = "ndpid") String ndpid, @Json(name = "device_type") String deviceType, @Json(name = "screen_width") int screenWidth, @Json(name = "screen_height") int screenHeight, @Json(name = "lang") String lang, @Json(name = "build_type") String buildType) {
        // Each required value is checked before any field is assigned, and the check names the
        // JSON key, so a null shows up here rather than when the body is serialized.
        Intrinsics.checkNotNullParameter(deviceType, "device_type");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(buildType, "build_type");
        this.ndpid = ndpid;
        this.deviceType = deviceType;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.lang = lang;
        this.buildType = buildType;
    }

    @Override
    public final int hashCode() {
        String ndpid = this.ndpid;
        // Folds the fields in declaration order, passing each partial result and the multiplier 31
        // to the helper. A null ndpid starts the chain at 0, and buildType's hash is added last.
        int ndpidHash = ndpid == null ? 0 : ndpid.hashCode();
        return this.buildType.hashCode() + ObjectUtils.hashStringSeeded(this.lang, (((ObjectUtils.hashStringSeeded(this.deviceType, ndpidHash * 31, 31) + this.screenWidth) * 31) + this.screenHeight) * 31, 31);
    }

    @Override
    public final String toString() {
        return ObjectUtils.appendTwoAndGet(new StringBuilder("NdlDataReqModel(ndpid=").append(this.ndpid).append(", device_type=").append(this.deviceType)
                .append(", screen_width=").append(this.screenWidth).append(", screen_height=").append(this.screenHeight).append(", lang=").append(this.lang)
                .append(", build_type="), this.buildType, ")");
    }

    /**
     * Every argument must be supplied, including the ones that stay the same, and the same three
     * non-null checks as the constructor apply.
     */
    public final NdlDataReqModel copy(@Json(name = "ndpid") String ndpid, @Json(name = "device_type") String deviceType, @Json(name = "screen_width") int screenWidth, @Json(name = "screen_height") int screenHeight, @Json(name = "lang") String lang, @Json(name = "build_type") String buildType) {
        Intrinsics.checkNotNullParameter(deviceType, "device_type");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(buildType, "build_type");
        return new NdlDataReqModel(ndpid, deviceType, screenWidth, screenHeight, lang, buildType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NdlDataReqModel)) {
            return false;
        }
        NdlDataReqModel other = (NdlDataReqModel) obj;
        if (!Intrinsics.areEqual(this.ndpid, other.ndpid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceType, other.deviceType) || this.screenWidth != other.screenWidth || this.screenHeight != other.screenHeight || !Intrinsics.areEqual(this.lang, other.lang) || !Intrinsics.areEqual(this.buildType, other.buildType)) {
            return false;
        }
        return true;
    }
}

/*
 * Immutable entry with four required strings and an int pointsType, giving value equality, hashing
 * and a debug string over all five fields. equals and hashCode follow the same field order: desc,
 * imgUrl, pointsAdsId, pointsType, title.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class PointWall {

    public final String desc;
    public final String imgUrl;
    public final String pointsAdsId;
    public final int pointsType;
    public final String title;

    /**
     * Each of the four strings must be non-null, or the constructor throws before assigning
     * anything; pointsType accepts any int.
     */
    public PointWall(String desc, String imgUrl, String pointsAdsId, int pointsType, String title) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        Intrinsics.checkNotNullParameter(pointsAdsId, "pointsAdsId");
        Intrinsics.checkNotNullParameter(title, "title");
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.pointsAdsId = pointsAdsId;
        this.pointsType = pointsType;
        this.title = title;
    }

    /**
     * Returns false at the first mismatching field; strings compare by content through
     * Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointWall)) {
            return false;
        }
        PointWall pointWall = (PointWall) obj;
        if (!Intrinsics.areEqual(this.desc, pointWall.desc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imgUrl, pointWall.imgUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointsAdsId, pointWall.pointsAdsId)) {
            return false;
        }
        if (this.pointsType != pointWall.pointsType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, pointWall.title)) {
            return false;
        }
        return true;
    }

    /**
     * Chains the fields with multiplier 31, routing imgUrl and pointsAdsId through
     * ObjectUtils.hashStringSeeded. pointsType is added after pointsAdsId, and the total is
     * multiplied by 31 before title's hash is added. Because of this ordering, swapping two field
     * values generally changes the result.
     */
    @Override
    public final int hashCode() {
        int result = this.desc.hashCode() * 31;
        result = ObjectUtils.hashStringSeeded(this.imgUrl, result, 31);
        result = (ObjectUtils.hashStringSeeded(this.pointsAdsId, result, 31) + this.pointsType) * 31;
        return this.title.hashCode() + result;
    }

    /**
     * Output reads PointWall(desc=..., ..., title=...), with title and the closing parenthesis
     * passed to ObjectUtils.finishWithString.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PointWall(desc=");
        sb.append(this.desc);
        sb.append(", imgUrl=");
        sb.append(this.imgUrl);
        sb.append(", pointsAdsId=");
        sb.append(this.pointsAdsId);
        sb.append(", pointsType=");
        sb.append(this.pointsType);
        sb.append(", title=");
        return ObjectUtils.finishWithString(sb, this.title, ")");
    }
}

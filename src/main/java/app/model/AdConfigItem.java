/*
 * An immutable value holding one ad slot's settings. equals compares all five fields in
 * declaration order, and hashCode reads the same five, so equal items hash alike.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class AdConfigItem {

    public final String id;
    /**
     * 是否展示广告
     */
    public final boolean display;
    /**
     * 广告刷新时间
     */
    public final long refreshTime;
    /**
     * 广告的唯一标识
     */
    public final String adId;
    public final int type;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdConfigItem)) return false;
        AdConfigItem adConfigItem = (AdConfigItem) o;
        if (!Intrinsics.areEqual(id, adConfigItem.id)) return false;
        if (display != adConfigItem.display) return false;
        if (refreshTime != adConfigItem.refreshTime) return false;
        if (!Intrinsics.areEqual(adId, adConfigItem.adId)) return false;
        if (type != adConfigItem.type) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // display joins as 1231 or 1237, the values Boolean.hashCode gives. refreshTime folds its
        // high and low 32 bits together by XOR, as Long.hashCode does, so a refreshTime of 3 adds
        // 3. type is added last, with no multiply.
        return ObjectUtils.hashStringSeeded(adId, (((id.hashCode() * 31) + (display ? 1231 : 1237)) * 31
                + (int) (refreshTime ^ (refreshTime >>> 32))) * 31, 31) + type;
    }

    @Override
    public final String toString() {
        return new StringBuilder("AdConfigItem(id=").append(id).append(", display=").append(display).append(", refreshTime=").append(refreshTime).append(", adId=").append(adId).append(", type=").append(type).append(")").toString();
    }

    public AdConfigItem(String id, boolean display, long refreshTime, String adId, int type) {
        // Only id and adId are checked for null. hashCode dereferences id directly, so this check
        // is what keeps hashing from failing.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(adId, "adId");
        this.id = id;
        this.display = display;
        this.refreshTime = refreshTime;
        this.adId = adId;
        this.type = type;
    }
}

/*
 * Immutable record of one ad slot: id, page, reward, times shown, last showing time in
 * milliseconds and the wait before the next showing, which AdsGroup treats as seconds. Equality
 * and hash both cover all six fields, so two items are equal only when every value matches.
 */
package com.velnolor.app.ui.rewards.domain;

import strings.BuilderHelpers;
import app.util.ModelMappersKt;

public final class AdsItem {
    public final String id;
    public final String page;
    public final int reward;
    public final int showNum;
    public final long lastShowTime;
    public final int nextAdIntervalTime;

    /**
     * Parameter order differs from field order: the three ints come first, then lastShowTime, then
     * id and page.
     */
    public AdsItem(int reward, int showNum, int nextAdIntervalTime, long lastShowTime, String id, String page) {
        // id and page are checked as non-null before anything is stored; the number fields have no
        // range check.
        ModelMappersKt.requireParameterNotNull(id, "id");
        ModelMappersKt.requireParameterNotNull(page, "page");
        this.id = id;
        this.page = page;
        this.reward = reward;
        this.showNum = showNum;
        this.lastShowTime = lastShowTime;
        this.nextAdIntervalTime = nextAdIntervalTime;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        int hashCode2 = ((BuilderHelpers.addHash(this.page, hashCode, 31) + this.reward) * 31 + this.showNum) * 31;
        long lastShowTime = this.lastShowTime;
        // The long is folded into an int by xoring its high and low halves, the same result as
        // Long.hashCode.
        return (hashCode2 + (int) (lastShowTime ^ lastShowTime >>> 32)) * 31 + this.nextAdIntervalTime;
    }

    @Override
    public final String toString() {
        return new StringBuilder("AdsItem(id=").append(this.id).append(", page=")
                .append(this.page).append(", reward=").append(this.reward).append(", showNum=").append(this.showNum)
                .append(", lastShowTime=").append(this.lastShowTime).append(", nextAdIntervalTime=").append(this.nextAdIntervalTime).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdsItem)) {
            return false;
        }
        AdsItem adsItem = (AdsItem) obj;
        if (!ModelMappersKt.equalsNullSafe(this.id, adsItem.id)) {
            return false;
        }
        if (!ModelMappersKt.equalsNullSafe(this.page, adsItem.page)) {
            return false;
        }
        if (this.reward != adsItem.reward) {
            return false;
        }
        if (this.showNum != adsItem.showNum) {
            return false;
        }
        if (this.lastShowTime != adsItem.lastShowTime) {
            return false;
        }
        return this.nextAdIntervalTime == adsItem.nextAdIntervalTime;
    }
}

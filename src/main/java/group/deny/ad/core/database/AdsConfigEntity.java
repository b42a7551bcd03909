/*
 * Holds one row of the ads_config table, which is one ad placement config for one user. Its 17
 * fields match the columns that AdsConfigDao.getAdsConfigsByUserId reads, in the same order.
 * toAdConfig turns a row into the AdConfig the rest of the code works with. equals, hashCode and
 * toString cover every field.
 */
package group.deny.ad.core.database;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCodes;

import config.AdConfig;

public final class AdsConfigEntity {
    public final int advertisType;

    public final String desc;

    /**
     * The table's primary key on its own, without userId.
     */
    public final String id;

    public final int interval;

    /**
     * The only mutable field. equals and hashCode include it, so changing it while the entity sits
     * in a hash-based collection leaves it under its old hash.
     */
    public long lastShowTime;

    public final int loopNum;

    public final String loopUnit;

    public final int nextAdIntervalTime;

    public final String page;

    public final int pageId;

    public final String pageTitle;

    public final String platform;

    public final int reward;

    public final int showNum;

    public final int totalNum;

    /**
     * The column that the DAO's user-scoped delete and select filter on.
     */
    public final int userId;

    public final int versionId;

    public AdsConfigEntity(String id, int userId, String platform, String page, String pageTitle, String desc, int reward, int showNum, int interval, long lastShowTime, int totalNum, int versionId, int pageId, int advertisType, int nextAdIntervalTime, String loopUnit, int loopNum) {
        this.id = id;
        this.userId = userId;
        this.platform = platform;
        this.page = page;
        this.pageTitle = pageTitle;
        this.desc = desc;
        this.reward = reward;
        this.showNum = showNum;
        this.interval = interval;
        this.lastShowTime = lastShowTime;
        this.totalNum = totalNum;
        this.versionId = versionId;
        this.pageId = pageId;
        this.advertisType = advertisType;
        this.nextAdIntervalTime = nextAdIntervalTime;
        this.loopUnit = loopUnit;
        this.loopNum = loopNum;
    }

    /** The stored-configs mapper's name for toAdConfig. */
    public final AdConfig toModel() {
        return toAdConfig();
    }

    /**
     * userId is not passed on. The arguments after pageId and the trailing argument are constants,
     * not fields.
     */
    public final AdConfig toAdConfig() {
        return new AdConfig(this.id, this.platform, this.page, this.pageTitle, this.desc, this.reward, this.showNum, this.interval, this.lastShowTime, this.totalNum, this.versionId, this.pageId, 0, 0, this.advertisType, this.nextAdIntervalTime, this.loopUnit, this.loopNum, 258048);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdsConfigEntity)) {
            return false;
        }
        AdsConfigEntity adsConfigEntity = (AdsConfigEntity) obj;
        // Intrinsics.areEqual compares the strings null-safely, and primitives are compared with
        // !=. Any single differing field makes the entities unequal.
        if (!Intrinsics.areEqual(this.id, adsConfigEntity.id) || this.userId != adsConfigEntity.userId || !Intrinsics.areEqual(this.platform, adsConfigEntity.platform) || !Intrinsics.areEqual(this.page, adsConfigEntity.page) || !Intrinsics.areEqual(this.pageTitle, adsConfigEntity.pageTitle) || !Intrinsics.areEqual(this.desc, adsConfigEntity.desc) || this.reward != adsConfigEntity.reward || this.showNum != adsConfigEntity.showNum || this.interval != adsConfigEntity.interval || this.lastShowTime != adsConfigEntity.lastShowTime || this.totalNum != adsConfigEntity.totalNum || this.versionId != adsConfigEntity.versionId || this.pageId != adsConfigEntity.pageId || this.advertisType != adsConfigEntity.advertisType || this.nextAdIntervalTime != adsConfigEntity.nextAdIntervalTime || !Intrinsics.areEqual(this.loopUnit, adsConfigEntity.loopUnit) || this.loopNum != adsConfigEntity.loopNum) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields in equals' order with multiplier 31, so equal entities hash alike.
        // id.hashCode() throws on a null id. With id "a" (97) and userId 5: (97 * 31 + 5) * 31 =
        // 93372.
        int result = (this.id.hashCode() * 31 + this.userId) * 31;
        int platformHash = HashCodes.combine(this.platform, result, 31);
        int pageHash = HashCodes.combine(this.page, platformHash, 31);
        int pageTitleHash = HashCodes.combine(this.pageTitle, pageHash, 31);
        int descHash = (((HashCodes.combine(this.desc, pageTitleHash, 31) + this.reward) * 31 + this.showNum) * 31 + this.interval) * 31;
        long time = this.lastShowTime;
        // The long is folded to an int by XORing its upper and lower 32 bits, as Long.hashCode
        // does. A lastShowTime of 1 contributes 1.
        int loopHash = ((((((descHash + (int) (time ^ time >>> 32)) * 31 + this.totalNum) * 31 + this.versionId) * 31 + this.pageId) * 31 + this.advertisType) * 31 + this.nextAdIntervalTime) * 31;
        return HashCodes.combine(this.loopUnit, loopHash, 31) + this.loopNum;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AdsConfigEntity(id=");
        builder.append(this.id);
        builder.append(", userId=");
        builder.append(this.userId);
        builder.append(", platform=");
        builder.append(this.platform);
        builder.append(", page=");
        builder.append(this.page);
        builder.append(", pageTitle=");
        builder.append(this.pageTitle);
        builder.append(", desc=");
        builder.append(this.desc);
        builder.append(", reward=");
        builder.append(this.reward);
        builder.append(", showNum=");
        builder.append(this.showNum);
        builder.append(", interval=");
        builder.append(this.interval);
        builder.append(", lastShowTime=");
        builder.append(this.lastShowTime);
        builder.append(", totalNum=");
        builder.append(this.totalNum);
        builder.append(", versionId=");
        builder.append(this.versionId);
        builder.append(", pageId=");
        builder.append(this.pageId);
        builder.append(", advertisType=");
        builder.append(this.advertisType);
        builder.append(", nextAdIntervalTime=");
        builder.append(this.nextAdIntervalTime);
        builder.append(", loopUnit=");
        builder.append(this.loopUnit);
        builder.append(", loopNum=");
        return builder.append(this.loopNum).append(")").toString();
    }
}

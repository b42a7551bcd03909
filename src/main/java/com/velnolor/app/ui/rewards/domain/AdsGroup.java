/*
 * Derives the display state of a list of ad items once, in the constructor, and keeps it in final
 * fields. Two scans pick the last item never shown and the first item shown at least once. The
 * next index, the remaining cooldown and the state are then built on those picks, in that order.
 * Equality compares the list, the state, both picks and the remaining time, and the hash also
 * mixes in total reward and next index. Remaining time reads the clock, so groups built from equal
 * lists a second or more apart are not equal.
 */
package com.velnolor.app.ui.rewards.domain;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;

import strings.BuilderHelpers;
import app.util.ModelMappersKt;

public final class AdsGroup {
    public final List<AdsItem> adsList;
    public final int totalReward;
    public final AdsItem lastUnseenAd;
    public final AdsItem firstWatchedAd;
    public final int nextAdIndex;
    public final long remainingTime;
    public final int adState;
    public final int watchedCount;

    public AdsGroup(List<AdsItem> adsList) {
        this.adsList = adsList;
        int watched = 0;
        int rewardSum;
        if (!adsList.isEmpty()) {
            rewardSum = 0;
            for (AdsItem adsItem : adsList) {
                rewardSum += adsItem.reward;
            }
        } else {
            rewardSum = 0;
        }
        this.totalReward = rewardSum;
        List<AdsItem> list = this.adsList;
        AdsItem lastUnseen = null;
        if (!list.isEmpty()) {
            // Walks backward from the end, so the pick is the last item with showNum 0; it stays
            // null when every item has been shown or the list is empty.
            ListIterator<AdsItem> listIterator = list.listIterator(list.size());
            while (listIterator.hasPrevious()) {
                AdsItem previous = listIterator.previous();
                if (previous.showNum == 0) {
                    lastUnseen = previous;
                    break;
                }
            }
        }
        this.lastUnseenAd = lastUnseen;
        List<AdsItem> list2 = this.adsList;
        AdsItem firstWatched = null;
        if (!list2.isEmpty()) {
            Iterator<AdsItem> iterator = list2.iterator();
            while (iterator.hasNext()) {
                AdsItem next = iterator.next();
                if (next.showNum != 0) {
                    firstWatched = next;
                    break;
                }
            }
        }
        this.firstWatchedAd = firstWatched;
        List<AdsItem> list3 = this.adsList;
        ModelMappersKt.requireParameterNotNull(list3, "<this>");
        // Position after the last unwatched ad, capped at the last index
        this.nextAdIndex = Math.min(list3.indexOf(this.lastUnseenAd) + 1, this.adsList.size() - 1);
        AdsItem adsItem = this.lastUnseenAd;
        // Cooldown is counted in seconds: an interval of 600 with the last showing 250 s ago
        // leaves 350, and the value goes negative once the wait has passed.
        this.remainingTime = adsItem == null ? 0L : adsItem.nextAdIntervalTime - (System.currentTimeMillis() - adsItem.lastShowTime) / 1000L;
        // 3 when no item has been shown yet; otherwise 1 when the cooldown is over or there is no
        // unwatched item (remaining time 0), else 2 while waiting.
        this.adState = this.firstWatchedAd != null ? this.remainingTime <= 0L ? 1 : 2 : 3;
        List<AdsItem> list4 = this.adsList;
        if (!list4.isEmpty()) {
            Iterable<AdsItem> iterable = list4;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                watched = 0;
                for (AdsItem item : iterable) {
                    if (item.showNum != 0 && ++watched < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        this.watchedCount = watched;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AdsGroup) {
            AdsGroup adsGroup = (AdsGroup) obj;
            return ModelMappersKt.equalsNullSafe(adsGroup.adsList, this.adsList) && adsGroup.adState == this.adState && ModelMappersKt.equalsNullSafe(adsGroup.lastUnseenAd, this.lastUnseenAd) && ModelMappersKt.equalsNullSafe(adsGroup.firstWatchedAd, this.firstWatchedAd) && adsGroup.remainingTime == this.remainingTime;
        }
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.adsList.hashCode() * 31 + this.totalReward) * 31;
        AdsItem adsItem = this.lastUnseenAd;
        int hashCode2 = ((hashCode + (adsItem != null ? adsItem.hashCode() : 0)) * 31 + this.nextAdIndex) * 31;
        AdsItem adsItem2 = this.firstWatchedAd;
        int hashCode3 = ((hashCode2 + (adsItem2 != null ? adsItem2.hashCode() : 0)) * 31 + this.adState) * 31;
        long remainingTime = this.remainingTime;
        return hashCode3 + (int) (remainingTime ^ remainingTime >>> 32);
    }

    @Override
    public final String toString() {
        return BuilderHelpers.appendObjectAndClose(new StringBuilder("AdsGroup(adsList="), this.adsList, ")");
    }
}

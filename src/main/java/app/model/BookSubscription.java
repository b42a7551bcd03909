package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * A book's subscription state for the reader (mapBookSubscription): the subscribed chapter ids, the free and discount windows, whether the whole book is subscribed, and the prices.
 */
public final class BookSubscription {
    public final int[] chapterIds;
    public final long freeLimitTime;
    public final long discountTime;
    public final String discountRelief;
    public final boolean subscribeAll;
    public final String discount;
    public final String originalPrice;
    public final String realPrice;
    public final String vipPrice;

    public BookSubscription(int[] chapterIds, long freeLimitTime, long discountTime, String discountRelief, boolean subscribeAll, String discount, String originalPrice, String realPrice, String vipPrice) {
        Intrinsics.checkNotNullParameter(chapterIds, "chapterIds");
        Intrinsics.checkNotNullParameter(discountRelief, "discountRelief");
        Intrinsics.checkNotNullParameter(discount, "discount");
        Intrinsics.checkNotNullParameter(originalPrice, "originalPrice");
        Intrinsics.checkNotNullParameter(realPrice, "realPrice");
        Intrinsics.checkNotNullParameter(vipPrice, "vipPrice");
        this.chapterIds = chapterIds;
        this.freeLimitTime = freeLimitTime;
        this.discountTime = discountTime;
        this.discountRelief = discountRelief;
        this.subscribeAll = subscribeAll;
        this.discount = discount;
        this.originalPrice = originalPrice;
        this.realPrice = realPrice;
        this.vipPrice = vipPrice;
    }

    /** Only the ids and the whole-book flag are known: no free or discount window, no prices. */
    public BookSubscription(int[] chapterIds, boolean subscribeAll) {
        this(chapterIds, 0L, 0L, "", subscribeAll, "", "", "", "");
    }

    /** The free (VIP) window's end, in seconds, under the name the reader's subscription consumer reads. */
    public final long getVipExpireTime() {
        return freeLimitTime;
    }

    /** Whether the whole book is subscribed, under the name the reader's subscription consumer reads. */
    public final boolean getLocked() {
        return subscribeAll;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookSubscription)) {
            return false;
        }
        BookSubscription that = (BookSubscription) other;
        return java.util.Arrays.equals(this.chapterIds, that.chapterIds)
                && this.freeLimitTime == that.freeLimitTime
                && this.discountTime == that.discountTime
                && Intrinsics.areEqual(this.discountRelief, that.discountRelief)
                && this.subscribeAll == that.subscribeAll
                && Intrinsics.areEqual(this.discount, that.discount)
                && Intrinsics.areEqual(this.originalPrice, that.originalPrice)
                && Intrinsics.areEqual(this.realPrice, that.realPrice)
                && Intrinsics.areEqual(this.vipPrice, that.vipPrice);
    }

    public int hashCode() {
        int result = java.util.Arrays.hashCode(this.chapterIds);
        result = result * 31 + Long.hashCode(this.freeLimitTime);
        result = result * 31 + Long.hashCode(this.discountTime);
        result = result * 31 + this.discountRelief.hashCode();
        result = result * 31 + Boolean.hashCode(this.subscribeAll);
        result = result * 31 + this.discount.hashCode();
        result = result * 31 + this.originalPrice.hashCode();
        result = result * 31 + this.realPrice.hashCode();
        result = result * 31 + this.vipPrice.hashCode();
        return result;
    }

    public String toString() {
        return "BookSubscription("
                + "chapterIds=" + this.chapterIds
                + ", freeLimitTime=" + this.freeLimitTime
                + ", discountTime=" + this.discountTime
                + ", discountRelief=" + this.discountRelief
                + ", subscribeAll=" + this.subscribeAll
                + ", discount=" + this.discount
                + ", originalPrice=" + this.originalPrice
                + ", realPrice=" + this.realPrice
                + ", vipPrice=" + this.vipPrice
                + ")";
    }

    /** The subscribed chapter ids as a list. */
    public final java.util.List<Integer> getIds() {
        java.util.List<Integer> ids = new java.util.ArrayList<>(chapterIds.length);
        for (int id : chapterIds) {
            ids.add(id);
        }
        return ids;
    }

    /** True when the whole book is subscribed (subscribeAll): the catalog then marks every chapter as bought. */
    public final boolean isInAutoEditMode() {
        return subscribeAll;
    }
}

/*
 * Immutable product record of ten fields, three of them lists, with field-wise equality, hash and
 * toString. Six strings and images are null-checked at construction, while discountRank and
 * privileges are stored as given and may be null. The lists are kept by reference, not copied, so
 * equals and hashCode follow whatever the lists hold at the moment of the call; changing a list
 * after the product is placed in a hash set or map leaves it under a stale hash.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.util.DataClassHelpers;
import java.util.ArrayList;
import java.util.List;

public final class DiscountProduct {
    public final String skuId;
    public final String currencyCode;
    public final String coinName;
    public final int price;
    public final String averageReduction;
    public final String ruleDesc;
    public final List<DiscountRank> discountRank;
    public final String imageUrl;
    public final List<String> privileges;
    public final List<String> images;

    public DiscountProduct(
            String skuId,
            String currencyCode,
            String coinName,
            int price,
            String averageReduction,
            String ruleDesc,
            ArrayList<DiscountRank> discountRank,
            String imageUrl,
            ArrayList<String> privileges,
            List<String> images
    ) {
        // All checks run before any assignment, so a null among these arguments throws with
        // nothing stored.
        Intrinsics.checkNotNullParameter(skuId, "skuId");
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        Intrinsics.checkNotNullParameter(coinName, "coinName");
        Intrinsics.checkNotNullParameter(averageReduction, "averageReduction");
        Intrinsics.checkNotNullParameter(ruleDesc, "ruleDesc");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(images, "images");
        this.skuId = skuId;
        this.currencyCode = currencyCode;
        this.coinName = coinName;
        this.price = price;
        this.averageReduction = averageReduction;
        this.ruleDesc = ruleDesc;
        // discountRank and privileges have no null check, so null is accepted for both; equals
        // still copes through Intrinsics.areEqual and toString prints null. Their parameters are
        // typed ArrayList while the fields are List, so callers must supply ArrayList instances
        // for these two.
        this.discountRank = discountRank;
        this.imageUrl = imageUrl;
        this.privileges = privileges;
        this.images = images;
    }

    @Override
    public final boolean equals(Object other) {
        boolean areEqual;
        // The same reference gives true and a non-DiscountProduct gives false; otherwise fields
        // are compared in declaration order and the first difference returns false, with list
        // fields compared element by element through List.equals.
        if (this != other) {
            if (other instanceof DiscountProduct) {
                if (!Intrinsics.areEqual(this.skuId, ((DiscountProduct) other).skuId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.currencyCode, ((DiscountProduct) other).currencyCode)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.coinName, ((DiscountProduct) other).coinName)) {
                    return false;
                }
                if (this.price != ((DiscountProduct) other).price) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.averageReduction, ((DiscountProduct) other).averageReduction)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.ruleDesc, ((DiscountProduct) other).ruleDesc)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.discountRank, ((DiscountProduct) other).discountRank)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.imageUrl, ((DiscountProduct) other).imageUrl)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.privileges, ((DiscountProduct) other).privileges)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.images, ((DiscountProduct) other).images)) {
                    return false;
                }
            } else {
                areEqual = false;
                return areEqual;
            }
        }
        areEqual = true;
        return areEqual;
    }

    @Override
    public final int hashCode() {
        // skuId's hash times 31 seeds the chain; currencyCode, coinName, price, averageReduction,
        // ruleDesc, discountRank, imageUrl and privileges then enter in that order, and images'
        // hash is added last. images is null-checked in the constructor, so calling hashCode on it
        // directly here meets no null.
        return this.images.hashCode() + DataClassHelpers.hashListSeeded(this.privileges, DataClassHelpers.hashStringSeeded(this.imageUrl, DataClassHelpers.hashListSeeded(this.discountRank, DataClassHelpers.hashStringSeeded(this.ruleDesc, DataClassHelpers.hashStringSeeded(this.averageReduction, (DataClassHelpers.hashStringSeeded(this.coinName, DataClassHelpers.hashStringSeeded(this.currencyCode, this.skuId.hashCode() * 31, 31), 31) + this.price) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DiscountProduct(skuId=");
        sb.append(this.skuId);
        sb.append(", currencyCode=");
        sb.append(this.currencyCode);
        sb.append(", coinName=");
        sb.append(this.coinName);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", averageReduction=");
        sb.append(this.averageReduction);
        sb.append(", ruleDesc=");
        sb.append(this.ruleDesc);
        sb.append(", discountRank=");
        sb.append(this.discountRank);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", privileges=");
        sb.append(this.privileges);
        sb.append(", images=");
        // The lists print through their own toString, as bracketed element lists such as [a, b].
        return DataClassHelpers.appendValueAndClose(sb, this.images, ")");
    }
}

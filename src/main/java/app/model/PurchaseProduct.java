/*
 * Models one purchasable product as an immutable value of thirty-eight fields: price and currency,
 * coin and bonus amounts, VIP and prize extras, discount and event data, and badge text. The full
 * constructor null-checks every string and the type, stores its thirty-six arguments, and then
 * derives bonusPercent and firstMonthDiscount from the stored fields. The four-argument
 * constructor fills all fields but id, price, currency and type with defaults. copyWithType
 * rebuilds a product with another type through the full constructor, so both derived values are
 * always recomputed. equals and hashCode cover the thirty-six stored inputs and leave out the two
 * derived values.
 */
package app.model;

import com.elritix.domain.model.PurchaseProduct.ProductType;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseProduct {
    public final String productId;
    public final String productName;
    public final String premium;
    public final int priceValue;
    public final boolean isFirst;
    public final String currencyCode;
    public final ProductType productType;
    public final String badgeText;
    public final String badgeColor;
    public final boolean isOpenVip;
    public final String vipPremium;
    public final String prize;
    public final String coinNum;
    public final String premiumNum;
    public final boolean isActivity;
    public final long expiryTime;
    public final long currentTime;
    public final boolean isNewUserEvent;
    public final boolean defaultSelected;
    public final String prizePremium;
    public final int prizePremiumNum;
    public final long prizeExpireTime;
    public final int vipPremiumNum;
    public final String coinUnit;
    public final double discount;
    public final String discountDays;
    public final String discountDesc;
    public final String discountRelief;
    public final int eventId;
    public final int isMost;
    public final String orderSubjectNum;
    public final String premiumUnit;
    public final int vipTimeType;
    public final boolean isFirstMonth;
    public final int firstMonthPrice;
    public final int originPrice;
    public final int bonusPercent;
    public final int firstMonthDiscount;

    /**
     * Fills every other field with empty strings, zeros or false, except defaultSelected, which is
     * true, and the string "0" for coinNum, premiumNum and prizePremium. The "0" values let the
     * parseFloat calls succeed. bonusPercent then comes out 0, because 0/0 gives NaN and the int
     * cast turns NaN into 0. firstMonthDiscount is 0 because isFirstMonth is false.
     */
    public PurchaseProduct(final String id, final int priceValue, final String currencyCode, final ProductType type) {
        this(id, "", "", priceValue, false, currencyCode, type, "", "", false, "", "", "0", "0", false, 0L, 0L, false, true, "0", 0, 0L, 0, "", 0.0, "", "", "", 0, 0, "", "", 0, false, 0, 0);
    }

    public PurchaseProduct(final String productId,
                           final String productName,
                           final String premium,
                           final int priceValue,
                           final boolean isFirst,
                           final String currencyCode,
                           final ProductType productType,
                           final String badgeText,
                           final String badgeColor,
                           final boolean isOpenVip,
                           final String vipPremium,
                           final String prize,
                           final String coinNum,
                           final String premiumNum,
                           final boolean isActivity,
                           final long expiryTime,
                           final long currentTime,
                           final boolean isNewUserEvent,
                           final boolean defaultSelected,
                           final String prizePremium,
                           final int prizePremiumNum,
                           final long prizeExpireTime,
                           final int vipPremiumNum,
                           final String coinUnit,
                           final double discount,
                           final String discountDays,
                           final String discountDesc,
                           final String discountRelief,
                           final int eventId,
                           final int isMost,
                           final String orderSubjectNum,
                           final String premiumUnit,
                           final int vipTimeType,
                           final boolean isFirstMonth,
                           final int firstMonthPrice,
                           final int originPrice)
    {
        // Every string and the type are checked before any field is stored, and a null throws so
        // no object is built. The messages label productId, productName and productType as id,
        // name and type.
        Intrinsics.checkNotNullParameter(productId, "id");
        Intrinsics.checkNotNullParameter(productName, "name");
        Intrinsics.checkNotNullParameter(premium, "premium");
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        Intrinsics.checkNotNullParameter(productType, "type");
        Intrinsics.checkNotNullParameter(badgeText, "badgeText");
        Intrinsics.checkNotNullParameter(badgeColor, "badgeColor");
        Intrinsics.checkNotNullParameter(vipPremium, "vipPremium");
        Intrinsics.checkNotNullParameter(prize, "prize");
        Intrinsics.checkNotNullParameter(coinNum, "coinNum");
        Intrinsics.checkNotNullParameter(premiumNum, "premiumNum");
        Intrinsics.checkNotNullParameter(prizePremium, "prizePremium");
        Intrinsics.checkNotNullParameter(coinUnit, "coinUnit");
        Intrinsics.checkNotNullParameter(discountDays, "discountDays");
        Intrinsics.checkNotNullParameter(discountDesc, "discountDesc");
        Intrinsics.checkNotNullParameter(discountRelief, "discountRelief");
        Intrinsics.checkNotNullParameter(orderSubjectNum, "orderSubjectNum");
        Intrinsics.checkNotNullParameter(premiumUnit, "premiumUnit");
        // All plain fields must be assigned before the two derived ones at the end, because those
        // formulas read the fields, not the parameters.
        this.productId = productId;
        this.productName = productName;
        this.premium = premium;
        this.priceValue = priceValue;
        this.isFirst = isFirst;
        this.currencyCode = currencyCode;
        this.productType = productType;
        this.badgeText = badgeText;
        this.badgeColor = badgeColor;
        this.isOpenVip = isOpenVip;
        this.vipPremium = vipPremium;
        this.prize = prize;
        this.coinNum = coinNum;
        this.premiumNum = premiumNum;
        this.isActivity = isActivity;
        this.expiryTime = expiryTime;
        this.currentTime = currentTime;
        this.isNewUserEvent = isNewUserEvent;
        this.defaultSelected = defaultSelected;
        this.prizePremium = prizePremium;
        this.prizePremiumNum = prizePremiumNum;
        this.prizeExpireTime = prizeExpireTime;
        this.vipPremiumNum = vipPremiumNum;
        this.coinUnit = coinUnit;
        this.discount = discount;
        this.discountDays = discountDays;
        this.discountDesc = discountDesc;
        this.discountRelief = discountRelief;
        this.eventId = eventId;
        this.isMost = isMost;
        this.orderSubjectNum = orderSubjectNum;
        this.premiumUnit = premiumUnit;
        this.vipTimeType = vipTimeType;
        this.isFirstMonth = isFirstMonth;
        this.firstMonthPrice = firstMonthPrice;
        // Example for the two derived values: premiumNum "50", prizePremiumNum 10, isOpenVip with
        // vipPremiumNum 20 and coinNum "400" give (50+10+20)/400*100 = 20. isFirstMonth with
        // firstMonthPrice 499 and originPrice 999 gives 499/999*100 ≈ 49.95, truncated to 49, for
        // a discount of 51. A coinNum or premiumNum that parseFloat cannot read throws
        // NumberFormatException. A zero divisor gives NaN or infinity, which the int cast turns
        // into 0 or Integer.MAX_VALUE.
        this.originPrice = originPrice;
        // Premium amount plus prize and VIP extras, as a percentage of the coin amount
        this.bonusPercent = (int)((Float.parseFloat(this.premiumNum) + this.prizePremiumNum + (this.isOpenVip ? this.vipPremiumNum : 0)) / Float.parseFloat(this.coinNum) * 100);
        // Percentage saved by the first-month price against the original price
        this.firstMonthDiscount = (this.isFirstMonth ? (100 - (int)(this.firstMonthPrice / (float)this.originPrice * 100)) : 0);
    }

    /**
     * Returns a new product that matches the given one in every field except productType. A null
     * product throws at the first field read. Because the result goes through the full
     * constructor, bonusPercent and firstMonthDiscount are recomputed from the copied inputs.
     */
    public static PurchaseProduct copyWithType(final PurchaseProduct purchaseProduct, final ProductType type) {
        final String id = purchaseProduct.productId;
        final String name = purchaseProduct.productName;
        final String premium = purchaseProduct.premium;
        final int priceValue = purchaseProduct.priceValue;
        final boolean isFirst = purchaseProduct.isFirst;
        final String currencyCode = purchaseProduct.currencyCode;
        final String badgeText = purchaseProduct.badgeText;
        final String badgeColor = purchaseProduct.badgeColor;
        final boolean isOpenVip = purchaseProduct.isOpenVip;
        final String vipPremium = purchaseProduct.vipPremium;
        final String prize = purchaseProduct.prize;
        final String coinNum = purchaseProduct.coinNum;
        final String premiumNum = purchaseProduct.premiumNum;
        final boolean isActivity = purchaseProduct.isActivity;
        final long expiryTime = purchaseProduct.expiryTime;
        final long currentTime = purchaseProduct.currentTime;
        final boolean isNewUserEvent = purchaseProduct.isNewUserEvent;
        final boolean defaultSelected = purchaseProduct.defaultSelected;
        final String prizePremium = purchaseProduct.prizePremium;
        final int prizePremiumNum = purchaseProduct.prizePremiumNum;
        final long prizeExpireTime = purchaseProduct.prizeExpireTime;
        final int vipPremiumNum = purchaseProduct.vipPremiumNum;
        final String coinUnit = purchaseProduct.coinUnit;
        final double discount = purchaseProduct.discount;
        final String discountDays = purchaseProduct.discountDays;
        final String discountDesc = purchaseProduct.discountDesc;
        final String discountRelief = purchaseProduct.discountRelief;
        final int eventId = purchaseProduct.eventId;
        final int isMost = purchaseProduct.isMost;
        final String orderSubjectNum = purchaseProduct.orderSubjectNum;
        final String premiumUnit = purchaseProduct.premiumUnit;
        final int vipTimeType = purchaseProduct.vipTimeType;
        final boolean isFirstMonth = purchaseProduct.isFirstMonth;
        final int firstMonthPrice = purchaseProduct.firstMonthPrice;
        final int originPrice = purchaseProduct.originPrice;
        // The copied values come from the final fields of a product that already passed these same
        // checks, so only the new type can fail here, and it fails before anything is constructed.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(premium, "premium");
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(badgeText, "badgeText");
        Intrinsics.checkNotNullParameter(badgeColor, "badgeColor");
        Intrinsics.checkNotNullParameter(vipPremium, "vipPremium");
        Intrinsics.checkNotNullParameter(prize, "prize");
        Intrinsics.checkNotNullParameter(coinNum, "coinNum");
        Intrinsics.checkNotNullParameter(premiumNum, "premiumNum");
        Intrinsics.checkNotNullParameter(prizePremium, "prizePremium");
        Intrinsics.checkNotNullParameter(coinUnit, "coinUnit");
        Intrinsics.checkNotNullParameter(discountDays, "discountDays");
        Intrinsics.checkNotNullParameter(discountDesc, "discountDesc");
        Intrinsics.checkNotNullParameter(discountRelief, "discountRelief");
        Intrinsics.checkNotNullParameter(orderSubjectNum, "orderSubjectNum");
        Intrinsics.checkNotNullParameter(premiumUnit, "premiumUnit");
        return new PurchaseProduct(id, name, premium, priceValue, isFirst, currencyCode, type, badgeText, badgeColor, isOpenVip, vipPremium, prize, coinNum, premiumNum, isActivity, expiryTime, currentTime, isNewUserEvent, defaultSelected, prizePremium, prizePremiumNum, prizeExpireTime, vipPremiumNum, coinUnit, discount, discountDays, discountDesc, discountRelief, eventId, isMost, orderSubjectNum, premiumUnit, vipTimeType, isFirstMonth, firstMonthPrice, originPrice);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PurchaseProduct)) {
            return false;
        }
        final PurchaseProduct purchaseProduct = (PurchaseProduct)o;
        // productType is compared with ==, by reference. discount goes through Double.compare, so
        // NaN matches NaN. The two derived fields are not compared, since they follow from fields
        // that are.
        return Intrinsics.areEqual(this.productId, purchaseProduct.productId) && Intrinsics.areEqual(this.productName, purchaseProduct.productName) && Intrinsics.areEqual(this.premium, purchaseProduct.premium) && this.priceValue == purchaseProduct.priceValue && this.isFirst == purchaseProduct.isFirst && Intrinsics.areEqual(this.currencyCode, purchaseProduct.currencyCode) && this.productType == purchaseProduct.productType && Intrinsics.areEqual(this.badgeText, purchaseProduct.badgeText) && Intrinsics.areEqual(this.badgeColor, purchaseProduct.badgeColor) && this.isOpenVip == purchaseProduct.isOpenVip && Intrinsics.areEqual(this.vipPremium, purchaseProduct.vipPremium) && Intrinsics.areEqual(this.prize, purchaseProduct.prize) && Intrinsics.areEqual(this.coinNum, purchaseProduct.coinNum) && Intrinsics.areEqual(this.premiumNum, purchaseProduct.premiumNum) && this.isActivity == purchaseProduct.isActivity && this.expiryTime == purchaseProduct.expiryTime && this.currentTime == purchaseProduct.currentTime && this.isNewUserEvent == purchaseProduct.isNewUserEvent && this.defaultSelected == purchaseProduct.defaultSelected && Intrinsics.areEqual(this.prizePremium, purchaseProduct.prizePremium) && this.prizePremiumNum == purchaseProduct.prizePremiumNum && this.prizeExpireTime == purchaseProduct.prizeExpireTime && this.vipPremiumNum == purchaseProduct.vipPremiumNum && Intrinsics.areEqual(this.coinUnit, purchaseProduct.coinUnit) && Double.compare(this.discount, purchaseProduct.discount) == 0 && Intrinsics.areEqual(this.discountDays, purchaseProduct.discountDays) && Intrinsics.areEqual(this.discountDesc, purchaseProduct.discountDesc) && Intrinsics.areEqual(this.discountRelief, purchaseProduct.discountRelief) && this.eventId == purchaseProduct.eventId && this.isMost == purchaseProduct.isMost && Intrinsics.areEqual(this.orderSubjectNum, purchaseProduct.orderSubjectNum) && Intrinsics.areEqual(this.premiumUnit, purchaseProduct.premiumUnit) && this.vipTimeType == purchaseProduct.vipTimeType && this.isFirstMonth == purchaseProduct.isFirstMonth && this.firstMonthPrice == purchaseProduct.firstMonthPrice && this.originPrice == purchaseProduct.originPrice;
    }

    @Override
    public int hashCode() {
        // Chains fields in declaration order with multiplier 31. Booleans add 1231 or 1237 and
        // longs fold their halves by XOR, as Boolean.hashCode and Long.hashCode do.
        final int n = ((((31 * this.productId.hashCode() + this.productName.hashCode()) * 31 + this.premium.hashCode()) * 31 + this.priceValue) * 31 + (this.isFirst ? 1231 : 1237)) * 31 + this.currencyCode.hashCode();
        final int hashCode = this.productType.hashCode();
        final int n2 = ((n * 31 + hashCode) * 31 + this.badgeText.hashCode()) * 31 + this.badgeColor.hashCode();
        int n3;
        if (this.isOpenVip) {
            n3 = 1231;
        }
        else {
            n3 = 1237;
        }
        // The double discount is folded via doubleToLongBits, which matches Double.hashCode and
        // the Double.compare test in equals. bonusPercent and firstMonthDiscount do not enter the
        // hash.
        return ((((((((((((((((((((((((((n2 * 31 + n3) * 31 + this.vipPremium.hashCode()) * 31 + this.prize.hashCode()) * 31 + this.coinNum.hashCode()) * 31 + this.premiumNum.hashCode()) * 31 + (this.isActivity ? 1231 : 1237)) * 31 + (int)(this.expiryTime ^ this.expiryTime >>> 32)) * 31 + (int)(this.currentTime ^ this.currentTime >>> 32)) * 31 + (this.isNewUserEvent ? 1231 : 1237)) * 31 + (this.defaultSelected ? 1231 : 1237)) * 31 + this.prizePremium.hashCode()) * 31 + this.prizePremiumNum) * 31 + (int)(this.prizeExpireTime ^ this.prizeExpireTime >>> 32)) * 31 + this.vipPremiumNum) * 31 + this.coinUnit.hashCode()) * 31 + (int)(Double.doubleToLongBits(this.discount) ^ Double.doubleToLongBits(this.discount) >>> 32)) * 31 + this.discountDays.hashCode()) * 31 + this.discountDesc.hashCode()) * 31 + this.discountRelief.hashCode()) * 31 + this.eventId) * 31 + this.isMost) * 31 + this.orderSubjectNum.hashCode()) * 31 + this.premiumUnit.hashCode()) * 31 + this.vipTimeType) * 31 + (this.isFirstMonth ? 1231 : 1237)) * 31 + this.firstMonthPrice) * 31 + this.originPrice;
    }

    @Override
    public String toString() {
        // Prints productId, productName, isFirst and productType under the labels id, name, first
        // and type, and leaves out the two derived values.
        return "PurchaseProduct(id=" + this.productId + ", name=" + this.productName + ", premium=" + this.premium + ", priceValue=" + this.priceValue + ", first=" + this.isFirst + ", currencyCode=" + this.currencyCode + ", type=" + this.productType + ", badgeText=" + this.badgeText + ", badgeColor=" + this.badgeColor + ", isOpenVip=" + this.isOpenVip + ", vipPremium=" + this.vipPremium + ", prize=" + this.prize + ", coinNum=" + this.coinNum + ", premiumNum=" + this.premiumNum + ", isActivity=" + this.isActivity + ", expiryTime=" + this.expiryTime + ", currentTime=" + this.currentTime + ", isNewUserEvent=" + this.isNewUserEvent + ", defaultSelected=" + this.defaultSelected + ", prizePremium=" + this.prizePremium + ", prizePremiumNum=" + this.prizePremiumNum + ", prizeExpireTime=" + this.prizeExpireTime + ", vipPremiumNum=" + this.vipPremiumNum + ", coinUnit=" + this.coinUnit + ", discount=" + this.discount + ", discountDays=" + this.discountDays + ", discountDesc=" + this.discountDesc + ", discountRelief=" + this.discountRelief + ", eventId=" + this.eventId + ", isMost=" + this.isMost + ", orderSubjectNum=" + this.orderSubjectNum + ", premiumUnit=" + this.premiumUnit + ", vipTimeType=" + this.vipTimeType + ", isFirstMonth=" + this.isFirstMonth + ", firstMonthPrice=" + this.firstMonthPrice + ", originPrice=" + this.originPrice + ")";
    }

    /** The payment pages' names: currency code, price in minor units, coins and bonus (premium) counts. */
    public final String getSkuId() {
        return this.productId;
    }

    public final String getCurrency() {
        return this.currencyCode;
    }

    public final int getPrice() {
        return this.priceValue;
    }

    /**
     * Returns the raw coinNum string that the constructor parsed as the divisor of bonusPercent.
     * getBonus likewise returns premiumNum, the first term of that formula's dividend.
     */
    public final String getCoins() {
        return this.coinNum;
    }

    public final String getBonus() {
        return this.premiumNum;
    }

    /** The product's type, under the name the reader's SKU handler reads it by. */
    public final ProductType getType() {
        return productType;
    }
}

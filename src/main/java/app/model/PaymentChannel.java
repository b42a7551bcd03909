/*
 * Holds one payment channel as the store offers it: eleven values from the constructor, plus four
 * final alias fields copied from three of them, so different screens can read the same channel
 * under their own names. Equality, hashing and the text form use only the eleven constructor
 * values. The getters at the end return channelCode or channelName without storing anything.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * A payment channel the store offers (mapPaymentChannel), in the order of PaymentChannelModel.
 */
public final class PaymentChannel {
    public final String badgeColor;
    public final String badgeText;
    public final String channelCode;
    /**
     * channelId, channelScale and opcId are primitives, so they cannot hold null and the
     * constructor does not check them.
     */
    public final int channelId;
    public final String channelName;
    public final int channelScale;
    public final String currencyCode;
    public final String paymentType;
    public final String paymentLogo;
    public final String countryCode;
    public final int opcId;
    /** channelName, badgeText and paymentLogo under the names the channel rows read. */
    public final String name;
    public final String extraDiscount;
    public final String icon;
    public final String iconUrl;

    /**
     * Rejects a null for any of the eight string parameters before any field is assigned. Every
     * String field is therefore non-null afterwards, which lets hashCode call hashCode on each one
     * without a check.
     */
    public PaymentChannel(String badgeColor, String badgeText, String channelCode, int channelId, String channelName, int channelScale, String currencyCode, String paymentType, String paymentLogo, String countryCode, int opcId) {
        Intrinsics.checkNotNullParameter(badgeColor, "badgeColor");
        Intrinsics.checkNotNullParameter(badgeText, "badgeText");
        Intrinsics.checkNotNullParameter(channelCode, "channelCode");
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        Intrinsics.checkNotNullParameter(paymentType, "paymentType");
        Intrinsics.checkNotNullParameter(paymentLogo, "paymentLogo");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.badgeColor = badgeColor;
        this.badgeText = badgeText;
        this.channelCode = channelCode;
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelScale = channelScale;
        this.currencyCode = currencyCode;
        this.paymentType = paymentType;
        this.paymentLogo = paymentLogo;
        this.countryCode = countryCode;
        this.opcId = opcId;
        // The aliases are filled from the same parameters as their originals and are final. So
        // name always equals channelName, extraDiscount always equals badgeText, and icon and
        // iconUrl always equal paymentLogo.
        this.name = channelName;
        this.extraDiscount = badgeText;
        this.icon = paymentLogo;
        this.iconUrl = paymentLogo;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentChannel)) {
            return false;
        }
        PaymentChannel that = (PaymentChannel) other;
        // Compares the eleven constructor values. The aliases are left out; they are fixed copies
        // of those values, so including them would change no result. Two channels with the same
        // channelCode but different badgeText are unequal.
        return Intrinsics.areEqual(this.badgeColor, that.badgeColor)
                && Intrinsics.areEqual(this.badgeText, that.badgeText)
                && Intrinsics.areEqual(this.channelCode, that.channelCode)
                && this.channelId == that.channelId
                && Intrinsics.areEqual(this.channelName, that.channelName)
                && this.channelScale == that.channelScale
                && Intrinsics.areEqual(this.currencyCode, that.currencyCode)
                && Intrinsics.areEqual(this.paymentType, that.paymentType)
                && Intrinsics.areEqual(this.paymentLogo, that.paymentLogo)
                && Intrinsics.areEqual(this.countryCode, that.countryCode)
                && this.opcId == that.opcId;
    }

    public int hashCode() {
        // Folds the same eleven values as equals, multiplying by 31 before adding each one, so
        // equal channels get equal hashes. A field added to equals needs the same field here.
        int result = this.badgeColor.hashCode();
        result = result * 31 + this.badgeText.hashCode();
        result = result * 31 + this.channelCode.hashCode();
        result = result * 31 + Integer.hashCode(this.channelId);
        result = result * 31 + this.channelName.hashCode();
        result = result * 31 + Integer.hashCode(this.channelScale);
        result = result * 31 + this.currencyCode.hashCode();
        result = result * 31 + this.paymentType.hashCode();
        result = result * 31 + this.paymentLogo.hashCode();
        result = result * 31 + this.countryCode.hashCode();
        result = result * 31 + Integer.hashCode(this.opcId);
        return result;
    }

    public String toString() {
        // Lists the constructor values only; the alias fields do not appear.
        return "PaymentChannel("
                + "badgeColor=" + this.badgeColor
                + ", badgeText=" + this.badgeText
                + ", channelCode=" + this.channelCode
                + ", channelId=" + this.channelId
                + ", channelName=" + this.channelName
                + ", channelScale=" + this.channelScale
                + ", currencyCode=" + this.currencyCode
                + ", paymentType=" + this.paymentType
                + ", paymentLogo=" + this.paymentLogo
                + ", countryCode=" + this.countryCode
                + ", opcId=" + this.opcId
                + ")";
    }

    /** The store this channel pays through, under the name the payment page reads: the channel code. */
    public final String getPlatform() {
        // getPlatform and getCode both return channelCode; they are two names for one value, not
        // two separate settings.
        return this.channelCode;
    }

    /** The channel code, under the name the reader's payment page keeps as the default platform. */
    public final String getCode() {
        return this.channelCode;
    }

    /** The channel under the name the payment page matches and selects by: the channel name. */
    public final String getChannel() {
        return this.channelName;
    }
}

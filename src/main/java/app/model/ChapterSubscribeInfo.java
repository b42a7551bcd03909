/*
 * Immutable record with an int id, four strings, five more ints, a boolean and a float discount,
 * with equality, hashing and a debug string over all twelve fields. The constructor null-checks
 * the four strings, so the other methods read them without null handling. equals and hashCode
 * cover the same fields in the same order, so equal objects hash alike.
 */
package app.model;

import util.ObjectUtils;

import app.framework.common.ui.reader_group.WelvaNoHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterSubscribeInfo {

    public final int id;
    public final String title;
    public final int realPrice;
    public final String content;
    public final String readTips;
    public final int type;
    public final boolean isNewBook;
    public final int originPrice;
    public final int discountPrice;
    public final int dedicatedPremium;
    /**
     * Because this is a float, equals compares it with Float.compare: two NaN values count as
     * equal, while 0.0f and -0.0f count as different.
     */
    public final float discount;
    public final String discountText;

    /**
     * Only the four strings are checked for null; every int and the float are stored as given,
     * including zero and negative values.
     */
    public ChapterSubscribeInfo(int id, String title, int realPrice, String content, String readTips, int type, boolean isNewBook, int originPrice, int discountPrice, int dedicatedPremium, float discount, String discountText) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(readTips, "readTips");
        Intrinsics.checkNotNullParameter(discountText, "discountText");
        this.id = id;
        this.title = title;
        this.realPrice = realPrice;
        this.content = content;
        this.readTips = readTips;
        this.type = type;
        this.isNewBook = isNewBook;
        this.originPrice = originPrice;
        this.discountPrice = discountPrice;
        this.dedicatedPremium = dedicatedPremium;
        this.discount = discount;
        this.discountText = discountText;
    }

    /**
     * Checks run in declaration order and return false at the first mismatch; strings compare by
     * content through Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChapterSubscribeInfo)) {
            return false;
        }
        ChapterSubscribeInfo chapterSubscribeInfo = (ChapterSubscribeInfo) obj;
        if (this.id != chapterSubscribeInfo.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, chapterSubscribeInfo.title)) {
            return false;
        }
        if (this.realPrice != chapterSubscribeInfo.realPrice) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, chapterSubscribeInfo.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.readTips, chapterSubscribeInfo.readTips)) {
            return false;
        }
        if (this.type != chapterSubscribeInfo.type) {
            return false;
        }
        if (this.isNewBook != chapterSubscribeInfo.isNewBook) {
            return false;
        }
        if (this.originPrice != chapterSubscribeInfo.originPrice) {
            return false;
        }
        if (this.discountPrice != chapterSubscribeInfo.discountPrice) {
            return false;
        }
        if (this.dedicatedPremium != chapterSubscribeInfo.dedicatedPremium) {
            return false;
        }
        if (Float.compare(this.discount, chapterSubscribeInfo.discount) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discountText, chapterSubscribeInfo.discountText)) {
            return false;
        }
        return true;
    }

    /**
     * Builds a 31-multiplier chain in field order. Strings pass through
     * ObjectUtils.hashStringSeeded and the float through WelvaNoHelpers.hashFloatBits. isNewBook
     * adds 1231 when true and 1237 when false, the values Boolean.hashCode uses, so a chain
     * standing at 10 becomes 1241 for a new book before the next multiply. discountText's hash is
     * added last with no further multiply.
     */
    @Override
    public final int hashCode() {
        int result = this.id * 31;
        result = (ObjectUtils.hashStringSeeded(this.title, result, 31) + this.realPrice) * 31;
        result = ObjectUtils.hashStringSeeded(this.content, result, 31);
        result = (((((((((ObjectUtils.hashStringSeeded(this.readTips, result, 31) + this.type) * 31) + (this.isNewBook ? 1231 : 1237)) * 31) + this.originPrice) * 31) + this.discountPrice) * 31) + this.dedicatedPremium) * 31;
        result = WelvaNoHelpers.hashFloatBits(this.discount, result, 31);
        return this.discountText.hashCode() + result;
    }

    /**
     * Lists every field as name=value in declaration order, passing discountText and the closing
     * parenthesis to ObjectUtils.finishWithString.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChapterSubscribeInfo(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", realPrice=");
        sb.append(this.realPrice);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", readTips=");
        sb.append(this.readTips);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", isNewBook=");
        sb.append(this.isNewBook);
        sb.append(", originPrice=");
        sb.append(this.originPrice);
        sb.append(", discountPrice=");
        sb.append(this.discountPrice);
        sb.append(", dedicatedPremium=");
        sb.append(this.dedicatedPremium);
        sb.append(", discount=");
        sb.append(this.discount);
        sb.append(", discountText=");
        return ObjectUtils.finishWithString(sb, this.discountText, ")");
    }
}

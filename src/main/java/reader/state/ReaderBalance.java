/*
 * Mutable holder for a reader's coin and premium amounts together with a chapter's unlock type and
 * prices. update takes type, dedicatedPremium, realPrice and originalPrice from an unlock hint and
 * coin and premium from an optional balance, writes only fields that differ, and reports whether
 * any did. equals and hashCode cover all six fields, so the hash changes whenever a field changes,
 * and an instance must not be changed while it is a key in a hash-based collection.
 */
package reader.state;

import app.util.ModelMappersKt;

import com.elritix.domain.model.Balance;
import com.elritix.domain.model.ChapterUnlockHint;

public final class ReaderBalance {
    public int coin;
    public int dedicatedPremium;
    public int originalPrice;
    public int premium;
    public int realPrice;
    public int type;

    public ReaderBalance(int type, int coin, int premium, int dedicatedPremium, int realPrice, int originalPrice) {
        this.type = type;
        this.coin = coin;
        this.premium = premium;
        this.dedicatedPremium = dedicatedPremium;
        this.realPrice = realPrice;
        this.originalPrice = originalPrice;
    }

    /**
     * Copies the given balance and unlock hint into this object; returns whether any value changed.
     */
    public final boolean update(Balance balance, ChapterUnlockHint hint) {
        // hint must be non-null; a null balance is allowed and counts as coin 0 and premium 0.
        ModelMappersKt.requireParameterNotNull(hint, "hint");
        boolean changed = false;
        if (this.type != hint.getType()) {
            this.type = hint.getType();
            changed = true;
        }
        // Example: with coin 50 and a null balance, 50 differs from 0, so coin becomes 0 and
        // changed is set.
        if (this.coin != (balance != null ? balance.getCoin() : 0)) {
            this.coin = balance != null ? balance.getCoin() : 0;
            changed = true;
        }
        if (this.premium != (balance != null ? balance.getPremium() : 0)) {
            this.premium = balance != null ? balance.getPremium() : 0;
            changed = true;
        }
        if (this.dedicatedPremium != hint.getDedicatedPremium()) {
            this.dedicatedPremium = hint.getDedicatedPremium();
            changed = true;
        }
        if (this.realPrice != hint.getRealPrice()) {
            this.realPrice = hint.getRealPrice();
            changed = true;
        }
        // The last field returns directly: an equal originalPrice returns what the earlier checks
        // found; otherwise it is written and true is returned regardless.
        if (this.originalPrice == hint.getOriginalPrice()) {
            return changed;
        }
        this.originalPrice = hint.getOriginalPrice();
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReaderBalance)) {
            return false;
        }
        ReaderBalance readerBalance = (ReaderBalance) obj;
        return this.type == readerBalance.type && this.coin == readerBalance.coin && this.premium == readerBalance.premium && this.dedicatedPremium == readerBalance.dedicatedPremium && this.realPrice == readerBalance.realPrice && this.originalPrice == readerBalance.originalPrice;
    }

    @Override
    public int hashCode() {
        // Fields fold with 31 in constructor order: type 1, coin 2 and all others 0 give 33*31^4 =
        // 30476193.
        return ((((this.type * 31 + this.coin) * 31 + this.premium) * 31 + this.dedicatedPremium) * 31 + this.realPrice) * 31 + this.originalPrice;
    }

    @Override
    public String toString() {
        int type = this.type;
        int coin = this.coin;
        int premium = this.premium;
        int dedicatedPremium = this.dedicatedPremium;
        int realPrice = this.realPrice;
        int originalPrice = this.originalPrice;
        StringBuilder sb2 = new StringBuilder("ReaderBalance(type=").append(type).append(", coin=").append(coin).append(", premium=");
        sb2.append(premium);
        sb2.append(", dedicatedPremium=");
        sb2.append(dedicatedPremium);
        sb2.append(", realPrice=");
        sb2.append(realPrice);
        sb2.append(", originalPrice=");
        sb2.append(originalPrice);
        sb2.append(")");
        return sb2.toString();
    }

    /** The balance header's names for the two premium currencies: vouchers (premium) and gems (dedicatedPremium). */
    public final int getVoucher() {
        return premium;
    }

    public final int getGems() {
        return dedicatedPremium;
    }

    /** The coin balance, under the name the reader compares. */
    public final int getCoins() {
        return coin;
    }

    /** The chapter's price as the payment page shows it: the real price. */
    public final int getPrice() {
        return realPrice;
    }

    /** The unlock button's names for vouchers (premium) and gems (dedicatedPremium). */
    public final int getBonusCoin() {
        return premium;
    }

    public final int getExtraCoin() {
        return dedicatedPremium;
    }
}
